/*
 * Shows a paged community feed in a load-more list, fetching through a SocialP presenter and
 * getting results back through succeed and fail. Loading is lazy: initView and setUserVisibleHint
 * both go through isCanLoadData, which requests data only once the view is set up and the fragment
 * is visible. Page state lives in pages, pages_str and isLoading, which are shared by load-more,
 * the event-bus refresh and the result callbacks. Row clicks come from the adapter through
 * SocialClickV and either open other screens or call the presenter. repostClick stores the chosen
 * post so the later RepostPop callbacks can repost or share it, and task flags are kept in
 * SharedPreferences named after the stored user id.
 */
package com.weldavio.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.SocialAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseFrg;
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
import com.weldavio.ui.social.MineSocialAct;
import com.weldavio.ui.social.SocialContentAct;
import com.weldavio.ui.social.TransmitAct;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.SocialClickV;
import com.weldavio.ui.v.SocialV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.pop.RepostOnClick;
import com.weldavio.widget.pop.RepostPop;
import com.weldavio.widget.pop.SocialMoreDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class SocialFrg extends BaseFrg implements SocialV, GeneralV<SalesBean>, SocialClickV, RepostOnClick {
    /**
     * Created in initUi, and every network call goes through it.
     */
    private SocialP socialP;
    /**
     * Task name taken from the arguments. The values "share" and "point" turn on the share and
     * like-count flags, and it is passed on to the detail and repost screens.
     */
    private String tasks;
    /**
     * Category id from the "state" argument, sent with every list request. It is -1 when the
     * argument is absent.
     */
    private int sort_id = -1;
    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;
    private ArrayList<CommunityMDataBean> socialList;
    private int tab_navigation_line_color = R.color.bg_x;// 分割线直接颜色
    /**
     * Page number to request, starting at 1. Refreshes reset it to 1 and load-more advances it.
     */
    private int pages = 1;
    private int limit = 10;
    private SocialAda mAdapter;

    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private int shareId = -1;
    /**
     * Stays true until the first load-more. It is sent with each request, and while it is true
     * onResume keeps the empty layout hidden.
     */
    private boolean isLoading = true;

    @Override
    public void setRefresh_tv(View view) {
        pages = 1;
        setNetData("");
    }

    @Override
    public void initView(View view) {
        sort_id = mBundle.getInt("state", -1);
        tasks = mBundle.getString("tasks");
        socialList = new ArrayList<>();
        initUi();
        // isInit must be set before isCanLoadData runs, or the first visible load is skipped.
        isInit = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, so each time the fragment becomes visible after init it
        // requests the page held in pages again.
        isCanLoadData();
    }

    // 懒加载：视图已初始化且对用户可见时才请求数据
    private void isCanLoadData() {
        if (!isInit) {
            return;
        } else {
            if (getUserVisibleHint()) {
                lazyLoad();
                isLoad = true;
            } else {
                if (isLoad) {

                }
            }
        }
    }


    private void lazyLoad() {
        initData();
    }

    private boolean isInit = false;
    private boolean isLoad = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later setUserVisibleHint does not load before initView has run again.
        isInit = false;
        isLoad = false;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view recreation. It is detached from its old parent
        // first, because Android throws when a view that still has a parent is added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.frg_social_f, container, false);
        }
        return view;
    }


    @Override
    public BasePresenter initPresenter() {
        // Returns whatever socialP holds at call time; it is assigned in initUi.
        return socialP;
    }

    @Override
    protected BaseView getV() {
        return this;
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
        }
    }

    private void initData() {
        setNetData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.notifyDataSetChanged();
    }

    private void initUi() {
        socialP = new SocialP(getActivity());
        http_error_is_gone_ll.setVisibility(View.GONE);
        initRecycle();
    }

    private void setNetData() {
        // limit is set back to 10 before each request, so each page asks for up to 10 posts.
        limit = 10;
        socialP.getSocialList(pages, limit, "", sort_id, isLoading);
    }

    /**
     * Event-bus handler for the "post_refresh" tag, also called directly by setRefresh_tv and
     * repostSucceed. It reloads page 1 and scrolls to the top so the replaced list starts at its
     * first row.
     */
    @Subscriber(tag = "post_refresh")
    private void setNetData(String e) {
        pages = 1;
        mRecyclerView.scrollToPosition(0);
        setNetData();
    }

    private SharedPreferences.Editor edit;

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);// 设置为垂直滑动
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pull-to-refresh is off, so onRefresh never fires. Only load-more and explicit refreshes
        // change pages.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //文字设置
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_9, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // After the first load-more, requests carry isLoading false.
                isLoading = false;
                pages += 1;
                setNetData();
            }
        });

        mAdapter = new SocialAda(getActivity(), socialList);
        // Stable ids are on and the item animator is removed, so the adapter's notify calls redraw
        // rows without change animations.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(null);
        mAdapter.setClickListener(this);
    }

    private int count;

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are per user: the file name is the stored user id as text, or "0" when none
        // is stored. When "isShare" is set, either "doShare" or a "share" task marks the share
        // task done.
        if (getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).getBoolean("isShare", false)) {
            if (getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).getBoolean("doShare", false)) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
                editor.putBoolean("share", true);
                editor.commit();
            }
            if ("share".equals(tasks)) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
                editor.putBoolean("share", true);
                editor.commit();
            }
        }


        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            // The empty layout shows only for an empty first page, and only after a load-more has
            // cleared isLoading. For example, pages 1 with an empty list and isLoading true leaves
            // it hidden.
            if (pages == 1 && socialList.isEmpty()) {
                http_error_is_gone_ll.setVisibility(View.VISIBLE);
            } else {
                http_error_is_gone_ll.setVisibility(View.GONE);
            }
            if (isLoading) {
                http_error_is_gone_ll.setVisibility(View.GONE);
            }
        }
        // likeSucceed writes "count" with the editor cached here, so it depends on onResume having
        // run first.
        edit = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
    }

    private int pages_str = 1;

    @Override
    public void getCommunity(MineSocialBean data) {

    }

    @Override
    public void succeed(List list) {

        // When the stored "is_succeed" flag is set, the result is dropped and pages falls back to
        // the last accepted page. For example, if load-more moved pages from 2 to 3, pages returns
        // to 2 and the next load-more asks for 3 again.
        if (PStoreUtils.getBoolean(mContext, "is_succeed", false)) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            pages = pages_str;
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Remembers the page whose result was accepted, for the rollback above.
        pages_str = pages;
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Page 1 replaces the list and later pages append to it.
        if (pages == 1) {
            socialList.clear();
        }
        socialList.addAll(list);


        // Emptiness is judged on this response, not on the whole list.
        if (pages == 1 && list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(socialList);
        }
    }

    @Override
    public void fail(String err) {
        // The view may already be unbound when an error arrives, which leaves mRecyclerView null.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
        ToastUtil.showMessage(getActivity(), err);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void backData(SalesBean backData) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", backData.getId());
        mBundle.putString("name", backData.getName());
        mStartActivity(StockGoodsCoalAct.class, mBundle);
    }

    @Override
    public void net_fail(int error) {
    }

    @Subscriber(tag = "post_msg")
    private void setMsgIcon(boolean e) {
    }

    private RepostPop repostPop;

    private CommunityMDataBean dataBean;
    private String image_path;

    @Override
    public void repostClick(CommunityMDataBean data, View view, String image_path) {
        // Stores the post for the RepostPop callbacks repost, shareWx and shareQq, which read
        // dataBean, shareId and image_path. This must therefore run before any of them.
        shareId = data.getId();
        dataBean = data;
        this.image_path = image_path;
        repostPop = new RepostPop(view, view.getContext(), this);
        boolean showing = repostPop.isShowing();
    }

    @Override
    public void setNo_connect(boolean isNo_connect) {

    }

    @Override
    public void likeClick(int id, boolean isLike) {
        // The presenter answers with likeSucceed or delLike, which set the row's like state by
        // post id.
        socialP.giveLike(id, isLike);

    }

    @Override
    public void likeSucceed(int id) {
        mAdapter.updateLike(true, id);
        // Each counted like adds 1 to "count", and at 3 "point" is set. A like adds only 1 even
        // when "doPoint" is set and tasks is "point".
        if (getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).getBoolean("doPoint", false)) {
            SharedPreferences userPrefs = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE);
            // count is read from a fresh SharedPreferences but written with the editor cached in
            // onResume. For example, a stored 2 becomes 3.
            count = userPrefs.getInt("count", 0);
            count++;
            edit.putInt("count", count);
            edit.commit();
            if (count >= 3) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
                editor.putBoolean("point", true);
                editor.commit();
            }
        } else if ("point".equals(tasks)) {
            SharedPreferences userPrefs = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE);
            count = userPrefs.getInt("count", 0);
            count++;
            edit.putInt("count", count);
            edit.commit();
            if (count >= 3) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
                editor.putBoolean("point", true);
                editor.commit();
            }
        }
    }

    @Override
    public void collectionSucceed(int id) {

    }

    @Override
    public void followSucceed(int id) {
        // The follow state shown is the opposite of the follow argument from the followClick for this id.
        Boolean enter = followStates.remove(id);
        mAdapter.updateFollow(!(enter != null ? enter : isFollow), id);
    }

    @Override
    public void commentClick(String s) {

    }

    @Override
    public void repostSucceed(int id) {
        // A successful repost reloads the first page so the new post shows, then confirms with a
        // toast.
        setNetData("");
        ToastUtil.showMessage(getActivity(), "转发成功");
    }

    @Override
    public void delSucceed(int id) {
        mAdapter.delList(id);
    }

    @Override
    public void delLike(int id) {
        mAdapter.updateLike(false, id);
    }

    private boolean isFollow = false;
    private final Map<Integer, Boolean> followStates = new HashMap<>();

    @Override
    public void followClick(int id, boolean follow) {
        // isFollow keeps the last argument for any id as a fallback. followStates keeps one
        // pending value per id until followSucceed removes it.
        isFollow = follow;
        followStates.put(id, follow);
        socialP.clickCommentFollow(id);
    }

    @Override
    public void headClick(int user_id) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("user_id", user_id);
        mStartActivity(MineSocialAct.class, mBundle);
    }

    @Override
    public void itemClick(CommunityMDataBean data) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", data.getId());
        mBundle.putString("tasks", tasks);
        // Type 1 marks the viewer's own post, found by comparing the author with the stored user
        // id (0 when none is stored).
        if (data.getUser_id() == PStoreUtils.getInt(getActivity(), "user_id", 0)) {
            mBundle.putInt("type", 1);
        }
        mStartActivity(SocialContentAct.class, mBundle);
    }

    @Override
    public void moreClick(CommunityMDataBean data) {
        // The dialog's delete action asks the presenter to delete the post. The list changes only
        // when delSucceed removes it by id.
        SocialMoreDialog moreDialog = new SocialMoreDialog(getActivity()).setDelClick(v -> {
            socialP.delSocialPost(data.getId());
        }).setTitle("确认删除");
    }

    @Override
    public void coalClick(int id, String name) {
        Bundle mBundle = new Bundle();
        // StockCoalGoodsDetailsAct receives "id_no" as a String, while goodsClick gives
        // CoalGoodsDetailsAct an int under the same key.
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
    public void repost(View view) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", dataBean.getId());
        mBundle.putString("image_path", image_path);
        mBundle.putString("repost_context", dataBean.getMain_body());
        mBundle.putBoolean("is_transmit", dataBean.isIs_transmit());
        mBundle.putInt("user_id", dataBean.getUser_id());
        mBundle.putString("at_name", dataBean.getUser_name());
        mBundle.putString("tasks", tasks);
        // For a repost, the content and title come from the original post in base_post; otherwise
        // they come from this post. The name goes through PhoneUtil.replacePhone either way.
        if (dataBean.isIs_transmit()) {
            BasePostBean base_post = dataBean.getBase_post();
            mBundle.putString("content", base_post.getMain_body());
            mBundle.putString("title", PhoneUtil.replacePhone(base_post.getUser_name() + ""));
        } else {
            mBundle.putString("content", dataBean.getMain_body());
            mBundle.putString("title", PhoneUtil.replacePhone(dataBean.getUser_name() + ""));
        }
        mStartActivity(TransmitAct.class, mBundle);

    }

    @Override
    public void shareWx(View view) {
        // Uses the post's own text unless it is empty, in which case it uses the original post's
        // text.
        String text = !dataBean.getMain_body().equals("") ? dataBean.getMain_body() : dataBean.getBase_post().getMain_body();
        // The mini-program path carries shareId, which repostClick sets.
        String s = "/pages/social/item_social/item_social?id=" + shareId;
        ShareUtil.weChatMiniShare(s, getActivity(), text, image_path);
        // Same task marking as onResume, but without requiring "isShare".
        if (getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).getBoolean("doShare", false)) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
            editor.putBoolean("share", true);
            editor.commit();
        }
        if ("share".equals(tasks)) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
            editor.putBoolean("share", true);
            editor.commit();
        }
    }

    @Override
    public void shareQq(View view) {
        // Sharing to QQ clears "isShare" first, so the next onResume skips share-task marking. The
        // link is Api.SHARE_SOCIAL_LINK filled with the post id.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("" + PStoreUtils.getInt(getActivity(), "user_id", 0), Context.MODE_PRIVATE).edit();
        editor.putBoolean("isShare", false);
        editor.commit();
        ShareUtil.shareQQ(ShareUtil.SocialTitle, dataBean.getMain_body(), String.format(Api.SHARE_SOCIAL_LINK, String.valueOf(dataBean.getId())), getActivity(), 1);
    }


}
