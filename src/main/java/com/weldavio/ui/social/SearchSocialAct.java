/*
 * Searches social posts for the keyword passed in the "keys" extra. The "type" extra sets the
 * scope: 0 searches the general post list, and 1 searches within the community given by "id".
 * Results come back either as a list in succeed or as a MineSocialBean in getCommunity; both
 * append to posts and advance the page the same way. Like, follow, delete, repost and share
 * actions from SocialAda go to SocialP or open other screens. The repost pop's buttons use the
 * post and image path that repostClick saved, so that call must come first. A "post_refresh" event
 * reloads the search from page 1.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.SocialAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.BasePostBean;
import com.weldavio.bean.CommunityMDataBean;
import com.weldavio.bean.MineSocialBean;
import com.weldavio.bean.SalesBean;
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.StockCoalGoodsDetailsAct;
import com.weldavio.ui.StockGoodsCoalAct;
import com.weldavio.ui.p.SocialP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.SocialClickV;
import com.weldavio.ui.v.SocialV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.WechatShareManager;
import com.weldavio.widget.pop.RepostOnClick;
import com.weldavio.widget.pop.RepostPop;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.status_bar.StatusBarTools;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SearchSocialAct extends BaseAct implements SocialV, GeneralV<SalesBean>, SocialClickV, RepostOnClick {

    private SocialP socialP;
    private SocialAda mAdapter;
    /**
     * The post last passed to repostClick, read later by repost, shareWx and shareQq.
     */
    private CommunityMDataBean dataBean;

    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    @BindView(R.id.iv_left_icon)
    ImageView iv_left_icon;
    @BindView(R.id.search_del_icon)
    ImageView search_del_icon;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.state_height_v)
    View state_height_v;


    private ArrayList<CommunityMDataBean> posts = new ArrayList<>();
    private int tab_navigation_line_color = R.color.bg_x;

    private int pages = 1;
    private int limit = 10;
    /**
     * The page after the last accepted response; pages is restored to it when a response is
     * dropped.
     */
    private int pages_str = 1;
    /**
     * The query of the last accepted getCommunity response, put back into the box when a later
     * response is dropped.
     */
    private String key_str = "";
    /**
     * Stays -1 if the extra is missing; setNetData then matches no case and sends no request.
     */
    private int type = -1;
    private int id = -1;

    private boolean isFollow = false;
    /**
     * The follow state at click time, keyed by user id.
     */
    private SparseBooleanArray followStates = new SparseBooleanArray();

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_search_sorial;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // socialP is assigned only in initUi, so this returns whatever it holds at the moment
        // BaseAct calls it.
        return socialP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initUi();
        initData();
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    private String editMsg;

    private void initUi() {
        socialP = new SocialP(getActivity());
        editMsg = getIntent().getExtras().getString("keys");
        type = getIntent().getIntExtra("type", -1);
        // For any type other than 1, id keeps -1.
        switch (type) {
            case 0:
                id = -1;
                break;
            case 1:
                id = getIntent().getIntExtra("id", -1);
                break;
        }
        // The text watcher is only added later in initData, so this first text does not change the
        // delete icon.
        search_edit.setText(editMsg);
        key_str = editMsg;
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) state_height_v.getLayoutParams();
        // The spacer is as tall as the status bar, so the search bar sits below it; the cast needs
        // the spacer's parent to be a LinearLayout.
        mParams.height = StatusBarTools.getStatusBarHeight(getAct());
        state_height_v.setLayoutParams(mParams);
        //下拉刷新
        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //刷新效果
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_9, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1, while load-more keeps the current page. Both read
                // the query from search_edit when they send, so edited text also applies to
                // load-more.
                setNetData("");
            }

            @Override
            public void onLoadMore() {
                setNetData();
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        mAdapter = new SocialAda(getAct(), posts);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
    }

    private void initData() {
        // The first request uses the keyword already placed in the box by initUi.
        setNetData();
        SearchSocialAct.this.search_edit.addTextChangedListener(new SearchSocialAct.EditChangedListener());
        search_edit.setHint("请输入您要搜索的内容");
        iv_left_icon.setOnClickListener(view -> finish());
        search_del_icon.setOnClickListener(v -> {
            search_edit.setText("");
            search_del_icon.setVisibility(View.GONE);
        });
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setNetData("");
                hideKeyboard();
            }
            // Returning false lets the default handling of the editor action go on.
            return false;
        });
    }

    @Override
    public void succeed(List list) {
        // When the stored "is_succeed" flag is true, the response is dropped and pages is set
        // back to the page after the last accepted one.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            pages = pages_str;
            return;
        }
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        mRecyclerView.refreshComplete();

        mRecyclerView.loadMoreComplete();
        // Page 1 replaces the list; later pages append to it.
        if (pages == 1) {
            posts.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            // Each element is cast to CommunityMDataBean, so the list must hold only that type.
            posts.add((CommunityMDataBean) list.get(i));
        }
        // The empty view is shown only when the first page comes back empty.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(posts);
            mAdapter.notifyDataSetChanged();
            // For example, after page 1 is accepted, pages and pages_str become 2, and the next
            // load-more asks for page 2.
            pages++;
            pages_str = pages;
        }
    }

    @Override
    public void net_fail(int why) {
        ErrorConnect(true);
    }

    @Override
    public void $Click(View view) {
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtil.showMessage(getActivity(), msg);
    }

    @Override
    public void setNoConnectRefresh() {
        // Retrying after a failure restarts at page 1.
        setNetData("");
    }

    @Override
    public void backData(SalesBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getId());
        bundle.putString("name", bean.getName());
        mStartActivity(StockGoodsCoalAct.class, bundle);
    }

    @Override
    public void repostClick(CommunityMDataBean dataBean, View ancView, String image_path) {
        // Saved for the repost and share callbacks that RepostPop sends back to this activity.
        this.dataBean = dataBean;
        this.image_path = image_path;
        repostPop = new RepostPop(ancView
                , ancView.getContext()
                , this);
        repostPop.isShowing();
    }

    @Override
    public void coalClick(int id, String url) {
        Bundle mBundle = new Bundle();
        // StockCoalGoodsDetailsAct gets "id_no" as a String, while goodsClick passes an int under
        // the same key to a different screen.
        mBundle.putString("id_no", String.valueOf(id));
        mBundle.putBoolean("isCoalX", false);
        mStartActivity(StockCoalGoodsDetailsAct.class, mBundle);
    }

    @Override
    public void goodsClick(int id) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("id_no", id);
        mStartActivity(CoalGoodsDetailsAct.class, mBundle);
    }

    @Override
    public void likeClick(int id, boolean isLike) {
        socialP.giveLike(id, isLike);
    }

    @Override
    public void likeSucceed(int position) {
        // The item at position is marked liked; delLike marks it not liked.
        mAdapter.updateLike(true, position);
    }

    @Override
    public void followSucceed(int position) {
        LogUtils.i("followSucceed", "" + isFollow);
        // Flips the state recorded by followClick for this user.
        mAdapter.updateFollow(!followStates.get(position), position);
    }

    private void setNetData() {
        switch (type) {
            case 0:
                socialP.getSocialList(pages, limit,
                        search_edit.getText().toString(), -1, false);
                break;
            case 1:
                socialP.getCommunityHome(pages, limit, id, search_edit.getText().toString());
                break;
        }
    }

    @Subscriber(tag = "post_refresh")
    private void setNetData(String refresh) {
        // This runs both on refresh and on the "post_refresh" event, whose argument is ignored;
        // with pages at 1, the next response clears posts first.
        pages = 1;
        mRecyclerView.scrollToPosition(0);
        switch (type) {
            case 0:
                socialP.getSocialList(pages, limit,
                        search_edit.getText().toString(), -1, false);
                break;
            case 1:
                socialP.getCommunityHome(pages, limit, id, search_edit.getText().toString());
                break;
        }
    }

    @Override
    public void repostSucceed(int position) {
        // After a repost, the whole search is reloaded from page 1.
        setNetData("");
        ToastUtil.showMessage(getActivity(), "转发成功");
    }

    @Override
    public void delSucceed(int position) {
        // The post is removed only from the adapter; nothing is reloaded.
        mAdapter.delList(position);
    }

    @Override
    public void getCommunity(MineSocialBean mineSocialBean) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            pages = pages_str;
            // A dropped response also puts back the query of the last accepted response, so the
            // box matches the rows on screen.
            search_edit.setText(key_str);
            return;
        }
        key_str = search_edit.getText().toString();
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        this.ErrorConnect(false);
        mRecyclerView.refreshComplete();

        mRecyclerView.loadMoreComplete();
        if (pages == 1) {
            posts.clear();
        }
        // Unlike succeed, this always hides the empty view, even when the first page is empty.
        posts.addAll(mineSocialBean.getCommunity_m_data());
        http_error_is_gone_ll.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.setList(posts);
            mAdapter.notifyDataSetChanged();
            pages++;
            pages_str = pages;
        }
    }

    @Override
    public void delLike(int position) {
        mAdapter.updateLike(false, position);
    }

    @Override
    public void commentClick(String name) {

    }

    @Override
    public void collectionSucceed(int position) {

    }

    @Override
    public void followClick(int user_id, boolean isFollow) {
        this.isFollow = isFollow;
        followStates.put(user_id, isFollow);
        // Unlike OtherFollowAct, both following and unfollowing are sent at once, with no confirm
        // dialog.
        socialP.clickCommentFollow(user_id);
    }

    @Override
    public void headClick(int user_id) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("user_id", user_id);
        mStartActivity( MineSocialAct.class, mBundle);
    }

    @Override
    public void itemClick(CommunityMDataBean dataBean) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", dataBean.getId());
        mBundle.putInt("type", type);
        // The detail screen gets the post id and the current search type.
        mStartActivity(SocialContentAct.class, mBundle);
    }

    @Override
    public void moreClick(CommunityMDataBean dataBean) {
        // The post is deleted only after the dialog's delete action; delSucceed then removes it
        // from the list.
        new SocialMoreDialog(getActivity()).setDelClick(view -> {
            socialP.delSocialPost(dataBean.getId());
        });
    }


    private RepostPop repostPop;

    @Override
    public void repost(View view) {
        // This reads the dataBean and image_path saved by repostClick.
        Bundle searchBundle = new Bundle();
        searchBundle.putInt("id", dataBean.getId());
        searchBundle.putString("image_path", image_path);
        searchBundle.putString("repost_context", dataBean.getMain_body());
        searchBundle.putBoolean("is_transmit", dataBean.isIs_transmit());
        searchBundle.putInt("user_id", dataBean.getUser_id());
        searchBundle.putString("at_name", dataBean.getUser_name());
        // For a repost, the original post's body and author are shown
        if (dataBean.isIs_transmit()) {
            BasePostBean base_post = dataBean.getBase_post();
            searchBundle.putString("content", base_post.getMain_body());
            searchBundle.putString("title", PhoneUtil.replacePhone("" + base_post.getUser_name()));
        } else {
            searchBundle.putString("content", dataBean.getMain_body());
            searchBundle.putString("title", PhoneUtil.replacePhone("" + dataBean.getUser_name()));
        }
        mStartActivity(TransmitAct.class, searchBundle);
    }

    private WechatShareManager wechatShare;

    @Override
    public void shareWx(View view) {
        wechatShare = WechatShareManager.getInstance(getActivity());
        // The shared link is made by putting the post id into Api.SHARE_SOCIAL_LINK with
        // String.format; shareQq builds the same link.
        wechatShare.shareWebPage(new WechatShareManager.ShareContentWebpage("示例平台",
                        dataBean.getMain_body(),
                        String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(dataBean.getId())),
                        R.mipmap.ic_launcher),
                0);
    }


    @Override
    public void shareQq(View view) {
        ShareUtil.shareQQ(
                ShareUtil.SocialTitle,
                dataBean.getMain_body(),
                String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(dataBean.getId())),
                getActivity(), 1);
    }

    private String image_path;

    class EditChangedListener implements TextWatcher {

        /**
         * Holds the CharSequence passed to beforeTextChanged; only afterTextChanged reads it.
         */
        private CharSequence textBefore;//监听前的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            textBefore = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The delete icon is shown when textBefore is non-empty and hidden otherwise.
            if (textBefore.length() > 0) {
                search_del_icon.setVisibility(View.VISIBLE);
            } else {
                search_del_icon.setVisibility(View.GONE);
            }
        }
    }

}
