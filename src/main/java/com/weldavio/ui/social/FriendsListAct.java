/*
 * Lists the user's follows page by page so that one can be picked to receive a shared item. init
 * creates FriendsListP first, builds the list and then asks for page 1; the presenter answers
 * through succeed, fail and net_fail. Tapping a row parses the share JSON from the intent into a
 * SocialShareJsonBean and shows ShareContactsDialog. On confirm, the message is sent through
 * DataUtils right away if JMessageClient has a user. Otherwise it is sent after listP.getMolb,
 * when yesJG is called back, using the row kept in bean.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.FriendsListAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.FollowDataBean;
import com.weldavio.bean.SocialShareJsonBean;
import com.weldavio.ui.p.FriendsListP;
import com.weldavio.ui.v.FriendsListV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.ShareContactsDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分享好友名单
 */
public class FriendsListAct extends BaseAct implements FriendsListV {
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private FriendsListAda mAdapter;
    private FriendsListP listP;
    /**
     * Rows the adapter is built over. Page 1 clears it and later pages append to it.
     */
    private ArrayList<FollowDataBean> dataBeans = new ArrayList<>();
    private int pages = 1;
    private int limit = 10;
    /**
     * Row tapped last, read again in yesJG when sending had to wait for getMolb.
     */
    private FollowDataBean bean;
    /**
     * Share JSON from the intent extra "share_json". It stays empty when the extra is absent, and
     * then row taps do nothing.
     */
    private String social_share = "";
    /**
     * Next page after the last accepted response; succeed restores pages from it when a response
     * is dropped.
     */
    private int pages_str = 1;

    @Override
    public void $Click(View view) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return listP;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_my_follow;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void initTitle() {
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleText("分享给好友").isCenterTitleBold(true)
                .setLeftIcoListening(view -> finish());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before setNetList runs at the end of init.
        listP = new FriendsListP(getAct());
        initTitle();
        initUi();
        initRecycler();
        setNetList();
    }

    private void initUi() {
        social_share = getIntent().getExtras().getString("share_json", "");
    }

    private void setNetList() {
        listP.getFollowList(pages, limit);
    }

    /**
     * 初始化好友列表
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        //下拉HeadView箭头样式
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh is on here; onRefresh restarts from page 1.
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true); //显示时间
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.font_gray_s));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                setNetList();
            }

            @Override
            public void onLoadMore() {
                setNetList();
            }
        });
        mAdapter = new FriendsListAda(getAct(), dataBeans);
        mAdapter.setItemV(this);
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void succeed(List lists) {
        // While "is_succeed" is set, the response is dropped and pages goes back to the page
        // after the last accepted one.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            pages = pages_str;
            recycler.refreshComplete();
            recycler.loadMoreComplete();
            return;
        }
        // pages_str first takes the page just accepted, then moves on with pages below once the
        // adapter exists.
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        if (pages == 1) {
            dataBeans.clear();
        }

        // The list is raw, so each element is cast to FollowDataBean; an element of another type
        // throws ClassCastException.
        for (int i = 0; i < lists.size(); i++) {
            dataBeans.add((FollowDataBean) lists.get(i));
        }

        // The empty view shows only for an empty first page. An empty page 3 hides it and keeps
        // the rows already listed.
        if (lists.isEmpty() && pages == 1) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            // After page 1 is accepted, pages and pages_str both become 2, the page the next
            // load-more requests.
            pages = pages + 1;
            pages_str = pages;
            mAdapter.setList(dataBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failure only stops the spinners. pages is unchanged, so the next load-more asks for the same
     * page again.
     */
    @Override
    public void fail(String mes) {
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean isNo) {

    }

    @Override
    public void setNoConnectRefresh() {
        pages = 1;
        setNetList();
    }

    @Override
    public void setItemClick(FollowDataBean data) {
        bean = data;

        if (social_share != null && !social_share.equals("")) {
            Gson gson = new GsonBuilder().create();
            SocialShareJsonBean mData = gson.fromJson(social_share, SocialShareJsonBean.class);
            // The dialog shows the parsed share content along with the friend's name and avatar
            // URL, which is joined to Api.CN_BASE_URL.
            new ShareContactsDialog(getAct(), mData, data.getUser_name(), Api.CN_BASE_URL + data.getUser_avatar()).setOnClick(new GeneralV<View>() {
                @Override
                public void backData(View data1) {
                    // With no JMessageClient user, getMolb is requested and yesJG finishes the
                    // send later. Otherwise the message goes out and the screen closes at once.
                    if (JMessageClient.getMyInfo() == null) {
                        listP.getMolb();
                    } else {
                        // The receiver id is the friend's user id with "0000" put in front. The
                        // name passes through PhoneUtil.replacePhone, and the raw share JSON is
                        // the payload.
                        DataUtils.sendSocialConsMessage(getAct(), "0000" + data.getUser_id(), PhoneUtil.replacePhone(data.getUser_name()), social_share);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void yesJG(int type) {
        // Uses the row stored by setItemClick, so a tap must have come first.
        DataUtils.sendSocialConsMessage(getAct(), "0000" + bean.getUser_id(), PhoneUtil.replacePhone(bean.getUser_name()), social_share);
        finish();
    }
}
