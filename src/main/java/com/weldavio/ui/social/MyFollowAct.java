/*
 * Lists the users the current user follows, or their followers when the is_follow extra is 1, in a
 * paged XRecyclerView of 20 rows per page. init creates the presenter and title, builds the
 * recycler around dataBeans, then asks for page 1. Refresh resets to page 1, and load-more
 * requests the page that succeed last advanced to. Tapping a row returns that user to the caller
 * as a User extra and closes; tapping an avatar opens MineSocialAct; follow buttons go through
 * clickFollow and followSucceed.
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
import com.weldavio.adapter.MyFollowAda;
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

/**
 * 我的关注
 */

public class MyFollowAct extends BaseAct implements MyFollowV {

    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;//空数据
    
    private MyFollowP followP;
    private MyFollowAda mAdapter;
    private ArrayList<FollowDataBean> dataBeans = new ArrayList<>();

    /**
     * 1 selects getFollowerList and any other value getFollowList; the adapter also receives it,
     * and clickFollow decides by it whether to confirm.
     */
    private int isFollow = 0;//type
    /**
     * pages is the next page and pages_str is the page after the last accepted result. Each page
     * holds 20 rows.
     */
    private int pages = 1;
    private int limit = 20;
    private int pages_str = 1;



    @Override
    public void setNoConnectRefresh() {
        // Retry after a connection failure reloads from page 1.
        pages = 1;
        setNetGet();
    }


    @Override
    protected BasePresenter initPresenter() {
        return followP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
        initData();

    }

    private void initData() {
        setNetGet();
    }

    private void initUi() {
        initRecycler();
    }

    private void setNetGet() {
        // Both lists use the same pages and limit; only the presenter call differs.
        if (isFollow == 1) {
            followP.getFollowerList(pages,limit);
        } else {
            followP.getFollowList(pages,limit);
        }
    }


    private void initTitle() {
        followP = new MyFollowP(getAct());

        // Defaults to 0, the follow list, when the extra is absent.
        isFollow = getIntent().getExtras().getInt("is_follow",0);

        String titleStr = isFollow == 1 ? getString(R.string.my_follower) : getString(R.string.my_follow);

        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleText(titleStr)
                .isCenterTitleBold(true)
                .setLeftIcoListening(view -> finish());
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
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
                pages = 1;
                setNetGet();
            }

            @Override
            public void onLoadMore() {
                setNetGet();
            }
        });

        // The adapter is given dataBeans itself, and succeed later passes the same list back
        // through setList before notifying.
        mAdapter = new MyFollowAda(getAct(),dataBeans,isFollow);
        mAdapter.setMyFollowV(this);
        recycler.setAdapter(mAdapter);
    }

    private void resultTag(User user) {

        // Returns the chosen user to the activity that started this one for a result, then closes.
        Intent intent = new Intent();
        intent.putExtra("user",user);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void succeed(List list) {
        // When the stored is_succeed flag is true, the rows are ignored, loading stops and pages
        // returns to pages_str.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            recycler.refreshComplete();
            recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        ErrorConnect(false);

        recycler.refreshComplete();
        recycler.loadMoreComplete();

        // Page 1 replaces the rows; later pages append.
        if (pages == 1) {
            dataBeans.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            dataBeans.add((FollowDataBean) list.get(i));
        }

        // The empty view shows only for an empty first page.
        if (list.isEmpty() && pages == 1) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }

        // Accepting page 1 sets pages and pages_str to 2; an empty later page still advances them.
        if (mAdapter != null) {
            pages++;
            pages_str = pages;
            mAdapter.setList(dataBeans);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        // pages is untouched, so the next load-more retries the same page.
        showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }


    @Override
    public void $Click(View v) {

    }

    @Override
    public void otherFollowList(List list) {

    }


    //区别tag
    @Override
    public void itemClick(String nickName,int user_id) {
        // The id becomes a string, and the name goes through PhoneUtil.replacePhone twice, once
        // plain and once with an @ prefix; for example, user_id 42 gives id "42".
        resultTag(new User(""+user_id, PhoneUtil.replacePhone(nickName),"@"+PhoneUtil.replacePhone(nickName)));
    }

    /**
     * Holds isFollowing from the latest click, since followSucceed gets only user_id back.
     */
    private boolean lastIsFollowing = false;
    private SparseBooleanArray followStates = new SparseBooleanArray();
    //关注/取消关注
    @Override
    public void clickFollow(int user_id,boolean isFollowing) {
        lastIsFollowing = isFollowing;
        // followSucceed reads this entry back; a user with no entry reads false.
        followStates.put(user_id, isFollowing);
        // For isFollow 0 or 2, every click asks for confirmation first. For other values, only
        // isFollowing true asks, and otherwise the request goes out at once.
        if (isFollow == 0 || isFollow == 2) {
            // The request is sent only when the dialog's delete action is tapped.
            new SocialMoreDialog(getActivity()).setDelClick(view -> {
                followP.clickCommentFollow(user_id);
            }).setTitle("取消关注");
        } else {
            if (isFollowing) {
                new SocialMoreDialog(getActivity()).setDelClick(view -> {
                    followP.clickCommentFollow(user_id);
                }).setTitle("取消关注");
            } else {
                followP.clickCommentFollow(user_id);
            }
        }
    }

    //关注/取消关注
    @Override
    public void followSucceed(int user_id) {
        // The row is set to the opposite of the value recorded in clickFollow for this user.
        mAdapter.updateFollow(!followStates.get(user_id),user_id);
    }


    @Override
    public void clickHead(int user_id) {
        // Opens MineSocialAct for the tapped user.
        Bundle bundles = new Bundle();
        bundles.putInt("user_id",user_id);
        mStartActivity(MineSocialAct.class,bundles);
    }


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
    public void setNo_connect(boolean is_done) {

    }
}
