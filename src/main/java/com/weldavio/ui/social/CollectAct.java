/*
 * Shows a paged, searchable list of the user's collected posts in an XRecyclerView and reacts to
 * the presenter's callbacks. init builds the presenter and title bar first, then the recycler and
 * adapter, then requests the first page. succeed fills the shared posts list and advances pages.
 * Search, pull-to-refresh and a successful repost reset pages to 1, so the next reply replaces the
 * list instead of appending. Item callbacks from the adapter either go to the presenter or open
 * other screens, and the presenter's success callbacks then update the adapter in place.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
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
import com.weldavio.ui.CoalGoodsDetailsAct;
import com.weldavio.ui.StockCoalGoodsDetailsAct;
import com.weldavio.ui.p.SocialP;
import com.weldavio.ui.v.SocialClickV;
import com.weldavio.ui.v.SocialV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.utils.WechatShareManager;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.RepostOnClick;
import com.weldavio.widget.pop.RepostPop;
import com.weldavio.widget.pop.SearchDialog;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * <p>收藏</p>
 */

public class CollectAct extends BaseAct implements SocialV, SocialClickV, RepostOnClick {

    /**
     * Kept as a field so isPostUnreadNumber can show or hide the dot on the right (search) icon.
     */
    private TitleBar titleBar;
    private SocialP socialP;
    @BindView(R.id.x_recycler)
    XRecyclerView x_recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    /**
     * Next page number to request, starting at 1; succeed increments it after each applied page.
     */
    private int pages = 1;
    /**
     * Copy of pages that succeed uses to restore pages when it drops a reply.
     */
    private int pages_str = 1;
    private int limit = 10;
    /**
     * Current search term, empty by default; setNetData sends it with every request.
     */
    private String keys = "";
    /**
     * The list the adapter is built on; succeed clears it for page 1 and appends to it otherwise.
     */
    private ArrayList<CommunityMDataBean> posts = new ArrayList<>();
    private SocialAda mAdapter;
    private int tab_navigation_line_color = R.color.bg_x;
    private RepostPop repostPop;
    /**
     * Post chosen in repostClick; repost, shareWx and shareQq read it, so they expect repostClick
     * to have set it first.
     */
    private CommunityMDataBean dataBean;
    private String image_path;
    private WechatShareManager wechatShare;
    /**
     * Last follow state passed to followClick; it is only written to the log in followSucceed.
     */
    private boolean isFollow = false;
    /**
     * Follow state per user at the moment of the click, keyed by userId; SparseBooleanArray.get
     * returns false for a userId that was never put.
     */
    private SparseBooleanArray followStates = new SparseBooleanArray();

    @Override
    protected BasePresenter initPresenter() {
        // socialP is only assigned in initTitle, so this returns null until init has run.
        return socialP;
    }

    @Override
    protected int getLayout() {
        return R.layout.collect_act;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initTitle creates socialP, which initUi's click handler and initData's
        // request both use.
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        setNetData();
    }

    private void initUi() {
        initRecycle();
        // The adapter passes the post id as a string, and Integer.parseInt throws
        // NumberFormatException if it is not numeric. The dialog's delete action calls the
        // presenter, and collectionSucceed then removes the row.
        mAdapter.setClickCollection(x -> {
            new SocialMoreDialog(getActivity())
                    .setDelClick(view -> socialP.socialCollect(Integer.parseInt(x)))
                    .setTitle("取消收藏");
        });
    }

    private void initTitle() {
        socialP = new SocialP(getAct());
        // The back icon finishes the activity, and the right icon opens the search dialog.
        titleBar = new TitleBar(getAct()).setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.collect))
                .isCenterTitleBold(true)
                .setRightIco(R.mipmap.social_search_icon)
                .setLeftIcoListening(v -> finish())
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The search term is stored in keys, so later refresh and load-more
                        // requests keep the same filter.
                        new SearchDialog(getActivity(), string -> {
                            keys = string;
                            pages = 1;
                            // Passes the term directly, which at this point equals keys.
                            setNetNoData(string);
                        }).setHint("请输入搜索的内容");
                    }
                });
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNoConnectRefresh() {
        // Reloads page 1 with the current search term after a lost connection.
        pages = 1;
        setNetData();
    }

    @Override
    public void net_fail(int num) {

    }

    @Override
    public void setNo_connect(boolean net_err) {

    }

    @Override
    public void getCommunity(MineSocialBean communityMBean) {

    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        x_recycler.setLayoutManager(manager);
        x_recycler.setRefreshProgressStyle(22);
        x_recycler.setLoadingMoreProgressStyle(7);
        x_recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        x_recycler.setPullRefreshEnabled(true);
        x_recycler.setLoadingMoreEnabled(true);
        x_recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        x_recycler.getDefaultFootView().setLoadingHint("正在加载");
        x_recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        // Vertical divider sized by dp_9 and drawn in the tab_navigation_line_color field's color.
        x_recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_9, tab_navigation_line_color));
        x_recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1; succeed clears posts only when pages is 1.
                pages = 1;
                setNetData();
            }

            @Override
            public void onLoadMore() {
                setNetData();
            }
        });
        x_recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        // The adapter is built on the same posts list that succeed mutates, and setList in succeed
        // passes it back.
        mAdapter = new SocialAda(getAct(), posts);
        mAdapter.setType(1);
        // With stable ids, RecyclerView matches rows by getItemId across notifyDataSetChanged, so
        // each post's id from the adapter must stay unique.
        mAdapter.setHasStableIds(true);
        x_recycler.setAdapter(mAdapter);
        // Routes item clicks (like, follow, head, repost and similar) to this activity's
        // SocialClickV methods.
        mAdapter.setClickListener(this);
    }

    private void setNetData() {
        socialP.getCollection(pages, limit, keys);
    }

    /**
     * Same request as setNetData, but it uses the given term instead of the keys field.
     */
    private void setNetNoData(String key) {
        socialP.getCollection(pages, limit, key);
    }

    /**
     * Opens stock details with the id stored as a string under "id_no" and isCoalX set to false.
     */
    @Override
    public void coalClick(int coalId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id_no", String.valueOf(coalId));
        bundle.putBoolean("isCoalX", false);
        mStartActivity(StockCoalGoodsDetailsAct.class, bundle);
    }

    @Override
    public void goodsClick(int goodsId) {
        Bundle bundle = new Bundle();
        // Stored as an int under "id_no", whereas coalClick stores the same key as a string.
        bundle.putInt("id_no", goodsId);
        mStartActivity(CoalGoodsDetailsAct.class, bundle);
    }

    @Override
    public void succeed(List list) {
        // When the "is_succeed" preference is true, the result is dropped. Only the loading
        // indicators stop, and pages is rolled back to pages_str. Example: after page 2 was
        // applied, pages is 3 and pages_str is 3, so a dropped reply keeps pages at 3.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            x_recycler.refreshComplete();
            x_recycler.loadMoreComplete();
            pages = pages_str;
            return;
        }
        // Records the page in use, for the rollback above, until the next page is known.
        pages_str = pages;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        // For a first page, the list jumps to the top and old rows are cleared before the new ones
        // are added.
        if (pages == 1) {
            x_recycler.scrollToPosition(0);
            posts.clear();
        }
        posts.addAll(list);
        // The empty view appears only when page 1 comes back empty; an empty later page keeps the
        // existing rows and hides the empty view.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(posts);
            mAdapter.notifyDataSetChanged();
            // Example: page 1 returns 10 posts, so posts holds 10, pages becomes 2, and the next
            // load-more asks for page 2.
            pages++;
            pages_str = pages;
        }
    }

    @Override
    public void fail(String msg) {
        // pages is not changed here, so the next load-more requests the same page again.
        ErrorConnect(false);
        x_recycler.refreshComplete();
        x_recycler.loadMoreComplete();
        ToastUtil.showMessage(getActivity(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    public void likeClick(int postId, boolean currentIsLike) {
        // Sends the current like state; the presenter reports back through likeSucceed or delLike,
        // which set the row to liked or not liked.
        socialP.giveLike(postId, currentIsLike);
    }

    @Override
    public void likeSucceed(int postId) {
        mAdapter.updateLike(true, postId);
    }

    @Override
    public void followSucceed(int userId) {
        LogUtils.i("followSucceed",""+isFollow);
        // followStates holds the state recorded by followClick for this userId.
        mAdapter.updateFollow(!followStates.get(userId), userId);
    }

    @Override
    public void repostSucceed(int postId) {
        // pages is reset, so the reload fetches page 1 and replaces the list.
        pages = 1;
        keys = "";
        setNetData();
        ToastUtil.showMessage(getActivity(), "转发成功");
    }

    @Override
    public void delSucceed(int postId) {
        // Removes the row of the deleted post by its id.
        mAdapter.delList(postId);
    }

    @Override
    public void collectionSucceed(int postId) {
        ToastUtil.showMessage(getActivity(), "已取消收藏");
        // Removes the post from this screen once it is no longer collected.
        mAdapter.delList(postId);
    }

    @Override
    public void delLike(int postId) {
        mAdapter.updateLike(false, postId);
    }

    @Override
    public void followClick(int userId, boolean currentIsFollow) {
        isFollow=currentIsFollow;
        // Recorded before the request so that followSucceed can read the state for this userId.
        followStates.put(userId, currentIsFollow);
        socialP.clickCommentFollow(userId);
    }

    @Override
    public void commentClick(String content) {

    }

    @Override
    public void headClick(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        mStartActivity(MineSocialAct.class, bundle);
    }

    @Override
    public void itemClick(CommunityMDataBean communityMDataBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", communityMDataBean.getId());
        mStartActivity(SocialContentAct.class, bundle);
    }

    @Override
    public void moreClick(CommunityMDataBean communityMDataBean) {
        // The dialog's delete action deletes the post through the presenter, and delSucceed then
        // removes the row.
        new SocialMoreDialog(getActivity())
                .setDelClick(v -> {
                    socialP.delSocialPost(communityMDataBean.getId());
                });
    }

    /**
     * Receives boolean events posted under the tag "post_msg" and mirrors them onto the title bar
     * dot.
     */
    @Subscriber(tag = "post_msg")
    private void setMsgIcon(boolean requestNet) {
        isPostUnreadNumber(requestNet, "");
    }

    /**
     * 消息列表未读数量
     */
    public void isPostUnreadNumber(boolean requestNet, String code) {
        // true shows the dot on the right icon, and false hides it.
        if (requestNet) {
            titleBar.setRightIcoDot(View.VISIBLE);
        } else {
            titleBar.setRightIcoDot(View.GONE);
        }
    }

    @Override
    public void repostClick(CommunityMDataBean communityMDataBean, View view, String image_path) {
        dataBean = communityMDataBean;
        this.image_path = image_path;
        // The popup is anchored on the tapped view, and this activity handles its repost and share
        // callbacks.
        repostPop = new RepostPop(view, view.getContext(), this);
        repostPop.isShowing();
    }

    @Override
    public void repost(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", dataBean.getId());
        bundle.putString("image_path", image_path);
        bundle.putString("repost_context", dataBean.getMain_body());
        bundle.putBoolean("is_transmit", dataBean.isIs_transmit());
        bundle.putInt("user_id", dataBean.getUser_id());
        bundle.putString("at_name", dataBean.getUser_name());
        // For a forwarded post, content and title come from the original base post; otherwise they
        // come from the post itself. The "" prefix turns a null user name into the text "null"
        // before replacePhone.
        if (dataBean.isIs_transmit()) {
            BasePostBean basePostBean = dataBean.getBase_post();
            bundle.putString("content", basePostBean.getMain_body());
            bundle.putString("title", PhoneUtil.replacePhone("" + basePostBean.getUser_name()));
        } else {
            bundle.putString("content", dataBean.getMain_body());
            bundle.putString("title", PhoneUtil.replacePhone("" + dataBean.getUser_name()));
        }
        mStartActivity(TransmitAct.class, bundle);
    }

    @Override
    public void shareWx(View view) {
        wechatShare = WechatShareManager.getInstance(getActivity());
        // The share link is built by inserting the post id into Api.SHARE_SOCIAL_LINK with
        // String.format.
        wechatShare.shareWebPage(new WechatShareManager.ShareContentWebpage("示例平台", dataBean.getMain_body(), String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(dataBean.getId())), R.mipmap.ic_launcher), 0);
    }

    @Override
    public void shareQq(View view) {
        // Uses the same link format as shareWx, with ShareUtil's social title.
        ShareUtil.shareQQ(ShareUtil.SocialTitle, dataBean.getMain_body(), String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(dataBean.getId())),
                getActivity(), 1);
    }
}
