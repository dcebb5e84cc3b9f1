/*
 * Shows a paged, pull-to-refresh list of either the users another person follows or that person's
 * followers, depending on the "is_follow" extra; the "id" extra says whose list it is. Every load
 * goes through setNetGet with the current page, and the results come back through otherFollowList,
 * which appends them and moves to the next page. Tapping a row returns that user to the caller as
 * the activity result and closes the screen. Follow-button clicks go to MyFollowP, and
 * followSucceed then flips the button using the state saved at click time.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.OtherFollowAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.FollowDataBean;
import com.weldavio.ui.p.MyFollowP;
import com.weldavio.ui.v.MyFollowV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.mentions_edit.model.User;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OtherFollowAct extends BaseAct implements MyFollowV {

    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    private MyFollowP followP;
    private OtherFollowAda mAdapter;

    private ArrayList<FollowDataBean> dataBeans = new ArrayList<>();
    /**
     * 1 requests the people this user follows; any other value requests their followers.
     */
    private int isFollow = 0;
    /**
     * The page the next request asks for; it is reset to 1 on refresh and advanced only in
     * otherFollowList.
     */
    private int pages = 1;
    private int limit = 10;
    private int id = -1;
    /**
     * The page after the last accepted response; pages falls back to it when a response is
     * dropped.
     */
    private int pages_str = 1;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_my_follow;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // followP is assigned only in initTitle, so this returns whatever it holds at the moment
        // BaseAct asks.
        return followP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Bundle.getInt gives 0 when "id" is absent. initTitle must run before initUi because the
        // adapter built there takes isFollow, and initData needs followP.
        this.id = getIntent().getExtras().getInt("id");
        initTitle();
        initUi();
        initData();
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    private void initData() {
        setNetGet();
    }

    private void initUi() {
        initRecycler();
    }

    @Override
    public void setNoConnectRefresh() {
        // Retrying after a network failure reloads from the first page.
        this.pages = 1;
        setNetGet();
    }

    /**
     * pages is not changed here; for example, after page 1 is accepted, pages is 2, so a load-more
     * asks for page 2.
     */
    private void setNetGet() {
        if (isFollow == 1) {
            followP.getOtherFollow(pages, limit, id);
        } else {
            followP.getOtherFollower(pages, limit, id);
        }
    }

    private void initTitle() {
        followP = new MyFollowP(getAct());
        isFollow = getIntent().getExtras().getInt("is_follow", 0);
        String s = isFollow == 1 ? getString(R.string.her_follow) : getString(R.string.her_follower);
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleText(s)
                .isCenterTitleBold(true)
                .setLeftIcoListening(v -> finish());
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        //刷新效果
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.font_gray_s));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes otherFollowList clear the old rows before adding the
                // new ones.
                pages = 1;
                setNetGet();
            }

            @Override
            public void onLoadMore() {
                setNetGet();
            }
        });
        // The adapter shares the dataBeans list, so rows added in otherFollowList show up after
        // the notify.
        mAdapter = new OtherFollowAda(getAct(), dataBeans, isFollow);
        mAdapter.setMyFollowV(this);
        recycler.setAdapter(mAdapter);
    }

    private void resultTag(User user) {
        Intent intent = new Intent();
        intent.putExtra("user", user);
        // The caller receives the chosen user under "user" with RESULT_OK.
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // Both spinners are stopped so the list can be pulled or scrolled again.
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        showMsg(msg);
    }

    @Override
    public void net_fail(int why) {
        // Only the error view is shown here; the refresh and load-more spinners are not stopped.
        ErrorConnect(true);
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void itemClick(String name, int user_id) {
        // For example, user 42 becomes id "42", with the PhoneUtil.replacePhone form of the name
        // as the display name and, prefixed with "@", as the mention.
        resultTag(new User("" + user_id, PhoneUtil.replacePhone(name),
                "@" + PhoneUtil.replacePhone(name)));
    }

    private boolean lastIsFollowing = false;
    /**
     * The follow state at click time, keyed by user id.
     */
    private SparseBooleanArray followStates = new SparseBooleanArray();


    @Override
    public void clickFollow(int user_id, boolean isFollowing) {
        // Remembered per user so that followSucceed flips that button to the opposite state. When
        // isFollowing is true, the request is sent only after the dialog's delete action.
        this.lastIsFollowing = isFollowing;
        followStates.put(user_id, isFollowing);
        if (isFollowing) {
            new SocialMoreDialog(getActivity()).setDelClick(view -> followP.clickCommentFollow(user_id))
                    .setTitle("取消关注");
        } else {
            followP.clickCommentFollow(user_id);
        }
    }

    @Override
    public void followSucceed(int user_id) {
        // SparseBooleanArray.get returns false for an unknown id, so a user with no recorded click
        // is set to followed.
        mAdapter.updateFollow(!followStates.get(user_id), user_id);
    }

    @Override
    public void clickHead(int user_id) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("user_id", user_id);
        // Opens that user's social page.
        mStartActivity(MineSocialAct.class, mBundle);
    }

    /*
     * 他的关注
     * */
    @Override
    public void otherFollowList(List list) {
        // When the stored "is_succeed" flag is true, the response is dropped and pages goes back
        // to pages_str. For example, after page 2 is accepted (pages_str 3, pages 3), a dropped
        // response keeps pages at 3.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            pages = pages_str;
            recycler.refreshComplete();
            recycler.loadMoreComplete();
            return;
        }

        // This records the page accepted by this response before the list is changed.
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        recycler.refreshComplete();
        this.ErrorConnect(false);
        recycler.loadMoreComplete();
        if (pages == 1) {
            this.dataBeans.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            // Each element is cast to FollowDataBean, so the list must hold only that type.
            this.dataBeans.add((FollowDataBean) list.get(i));
        }
        // The empty view appears only when the first page is empty; an empty later page keeps the
        // rows already loaded.
        if (list.isEmpty() && pages == 1) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (this.mAdapter != null) {
            // For example, after page 1 with 10 rows, pages and pages_str both become 2.
            pages++;
            pages_str = pages;
            mAdapter.setList(dataBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

}
