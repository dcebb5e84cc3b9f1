/*
 * Shows one of four lists for the current user in a single XRecyclerView: likes, at, comments or
 * transmit messages, chosen by the int type from the launching intent. For type 1, a popup on the
 * title can switch between at and transmit. init builds the presenter and title, then the recycler
 * with its one shared adapter, then asks for page 1. setNetLike sends type to the adapter and
 * calls the matching presenter method, whose rows come back through likes, comments, at or
 * transport. Each of these appends to its own list, clearing it on page 1, hands the list to the
 * adapter and advances the page counters.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.LikesCommentMeAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.ReceiveCommentBean;
import com.weldavio.bean.ReceivePointsBean;
import com.weldavio.bean.SignMeDataBean;
import com.weldavio.ui.p.LikesCommentP;
import com.weldavio.ui.v.LikesCommentMeV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.AtTransmitPop;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 点赞
 */

public class LikesCommentMeAct extends BaseAct implements LikesCommentMeV {

    @BindView(R.id.x_recycler)
    XRecyclerView x_recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;//空数据

    private LikesCommentP commentP;
    private LikesCommentMeAda commentMeAda;
    private TitleBar titleBar;
    private ArrayList<ReceivePointsBean> likesBean = new ArrayList<>();
    private ArrayList<ReceiveCommentBean> commentsBean = new ArrayList<>();
    private ArrayList<SignMeDataBean> signMeBean = new ArrayList<>();
    /**
     * 0 calls getLikesMsg, 1 getAtMsg, 2 getCommentsMsg, 3 getTransmitMsg; it stays -1 until
     * initTitle reads the extra, and any value outside 0 to 3 leaves the title empty and sends no
     * request.
     */
    private int type = -1;

    /**
     * pages is the next page to request and starts at 1. Each accepted result advances it.
     * pages_str keeps the page after the last accepted result, and pages falls back to it when
     * a result is dropped. For example, accepting page 2 sets pages_str and pages to 3.
     */
    private int pages = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private int pages_str = 1;


    @Override
    public void setNoConnectRefresh() {
        // Retry after a connection failure restarts from page 1, so the arriving result replaces
        // the list instead of appending.
        pages = 1;
        setNetLike();
    }

    private void initRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(linearLayoutManager);
        x_recycler.setRefreshProgressStyle(22);
        x_recycler.setLoadingMoreProgressStyle(7);
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        x_recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));

        x_recycler.setPullRefreshEnabled(true);
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; the result handler then clears the list before
                // adding the new rows.
                pages = 1;
                setNetLike();
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses pages, which the last accepted result already moved to the next
                // page.
                setNetLike();
            }
        });

        typeRecycler();
    }

    private void typeRecycler() {
        // The adapter starts with a null list and gets its rows later through setList; this one
        // instance serves every type, with setNetLike updating its type before each request.
        commentMeAda = new LikesCommentMeAda(getAct(),null,type);
        commentMeAda.setItemClickListener(this);
        x_recycler.setAdapter(commentMeAda);
    }

    @Override
    protected BasePresenter initPresenter() {
        return commentP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initTitle creates commentP and reads type, initUi builds the adapter, and
        // only then can initData's setNetLike use both.
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        setNetLike();
    }

    private void initUi() {
        initRecycler();
    }


    private void initTitle() {
        commentP = new LikesCommentP(getAct());

        // A missing extra gives -1, which matches no case in getTitleStr or setNetLike.
        type = getIntent().getExtras().getInt("type",-1);

        titleBar = new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setLeftIcoListening(view -> finish());
        // getTitleStr also wires the title click for type 1, so titleBar must exist before it
        // runs.
        titleBar.setTitleText(getTitleStr());
    }

    private String getTitleStr() {
        String titleStr = "";
        switch (type) {
            case 0:
                titleStr = getString(R.string.receive_likes);
                break;
            case 1:
                titleStr = getString(R.string.receive_at);
                // Only type 1 shows the arrow and makes the title clickable; the arrow points down
                // while the popup is closed.
                setTitleIm(true);
                titleBar.setTitleClick(view -> {
                    setTitleIm(false);
                    // isAt tells the popup which entry is current, judged from the title text
                    // rather than from type.
                    boolean isAt = getString(R.string.receive_at).equals(titleBar.getTitleView().getText().toString());
                    atPop = new AtTransmitPop(titleBar.getTitleView(),getAct(), view1 -> {
                        // First popup entry: reload page 1 as type 1, retitle, and clear
                        // signMeBean, the list shared by at and transmit rows.
                        pages = 1;
                        type = 1;
                        setNetLike();
                        titleBar.setTitleText(getString(R.string.receive_at));
                        if (signMeBean != null) {
                            signMeBean.clear();
                        }
                    },view12 -> {
                        // Second popup entry: reload page 1 as type 3, the only path that reaches
                        // type 3.
                        pages = 1;
                        type = 3;
                        setNetLike();
                        titleBar.setTitleText(getString(R.string.transmit));
                        if (signMeBean != null) {
                            signMeBean.clear();
                        }
                    },view13 -> {
                        // Third popup callback puts the down arrow back.
                        setTitleIm(true);
                    },isAt);
                    atPop.isShowing();
                });
                break;
            case 2:
                titleStr = getString(R.string.comment);
                break;
        }
        return titleStr;
    }

    private AtTransmitPop atPop;


    private void setTitleIm(boolean isArrowDown) {
        Drawable nav_up = isArrowDown ?  getResources().getDrawable(R.mipmap.at_down) : getResources().getDrawable(R.mipmap.at_up);
        /// 这一步必须要做,否则不会显示.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        // The arrow sits to the right of the title text, separated from it by dp_10.
        titleBar.getTitleView().setCompoundDrawables(null, null, nav_up, null);
        titleBar.getTitleView().setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dp_10));
    }

    private void setNetLike() {
        // The adapter's type is set on every request, so a switch made from the title popup
        // reaches it too.
        commentMeAda.setType(type);
        switch (type) {
            case 0:
                commentP.getLikesMsg(pages,limit);
                break;
            case 1:
                commentP.getAtMsg(pages,limit);
                break;
            case 2:
                commentP.getCommentsMsg(pages,limit);
                break;
            case 3:
                commentP.getTransmitMsg(pages,limit);
                break;
        }
    }


    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {
        // Clears the error state, stops both loading indicators and shows the message; pages is
        // left unchanged, so the next load-more asks for the same page again.
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void likes(List likesList) {
        // When the stored is_succeed flag is true, the rows are not added and pages returns to
        // pages_str, the page after the last accepted result.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }
        pages_str = pages;
        ErrorConnect(false);

        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();

        // A page-1 result replaces the list; later pages append to it.
        if (pages == 1) {
            likesBean.clear();

        }
        for (int i = 0; i < likesList.size(); i++) {
            likesBean.add((ReceivePointsBean) likesList.get(i));
        }

        // The empty view appears only when page 1 is empty; an empty later page hides it and keeps
        // the rows already shown.
        if (likesList.isEmpty() && pages == 1) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        // Counters advance only here: page 1 with 10 rows leaves pages and pages_str at 2, so
        // load-more asks for page 2; an empty later page still advances them.
        if (commentMeAda != null) {
            pages++;
            pages_str = pages;
            commentMeAda.setList(likesBean);
        }
    }

    @Override
    public void comments(List commentList) {
        // Same flow as likes, for ReceiveCommentBean rows kept in commentsBean.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        pages_str = pages;

        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();

        if (pages == 1) {
            commentsBean.clear();
        }
        for (int i = 0; i < commentList.size(); i++) {
            commentsBean.add((ReceiveCommentBean) commentList.get(i));
        }

        if (commentList.isEmpty() && pages == 1) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        if (commentMeAda != null) {
            pages++;
            pages_str = pages;
            commentMeAda.setList(commentsBean);
        }
    }

    @Override
    public void at(List udataList) {
        // at and transport results share transportAt and the signMeBean list.
        transportAt(udataList);
    }

    @Override
    public void transport(List tdataList) {
        transportAt(tdataList);
    }

    /**
     * Each element is cast to SignMeDataBean; an element of another type throws
     * ClassCastException.
     */
    private void transportAt(List udataList) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }
        pages_str = pages;

        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();

        if (pages == 1) {
            signMeBean.clear();
        }
        for (int i = 0; i < udataList.size(); i++) {
            signMeBean.add((SignMeDataBean) udataList.get(i));
        }

        if (udataList.isEmpty() && pages == 1) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        if (commentMeAda != null) {
            pages++;
            pages_str = pages;
            commentMeAda.setList(signMeBean);
        }
    }

    @Subscriber(tag = "finish_result")
    public void finish_result (String newStr) {
        // Shows the string posted under the finish_result tag as a toast.
        ToastUtil.showMessage(getAct(),newStr);
    }





    @Override
    public void $Click(View v) {
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_likes;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean is_done) {

    }

    @Override
    public void likesCommentMeItem(int url_id,String typeStr) {
        Bundle bundle = new Bundle();
        // "post" opens SocialContentAct; "comment" opens ContentDetailAct with url_id under both
        // id and ids; any other typeStr does nothing.
        if (typeStr.equals("post")) {
            bundle.putInt("id",url_id);
            mStartActivity(SocialContentAct.class,bundle);
        } else if (typeStr.equals("comment")){
            bundle.putInt("id",url_id);
            bundle.putInt("ids",url_id);
            mStartActivity(ContentDetailAct.class,bundle);
        }
    }

    @Override
    public void headClick(int user_id) {
        // Opens MineSocialAct for the tapped user's id.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id",user_id);
        mStartActivity(MineSocialAct.class,bundle);
    }
}
