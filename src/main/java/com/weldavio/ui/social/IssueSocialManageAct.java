/*
 * Manages the user's community categories in two four-column grids. The top grid holds the user's
 * own categories and the bottom grid holds the remaining ones. The last HomeTabNavigationBean
 * constructor argument, later changed through setState, is 0 on the top grid and 1 on the bottom
 * grid. The presenter fetches both lists and reports back through succeed (all categories) and
 * userSucceed (the user's categories). A tap stores the item in homeTabNavigationBean and asks the
 * presenter to add or remove it; addSucceed or delSucceed then moves that same bean to the other
 * grid and refreshes both adapters. Dragging in the top grid reports a reorder through
 * moveUserSort.
 */
package com.weldavio.ui.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.adapter.SocialManageAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CommunitySortBean;
import com.weldavio.bean.HomeTabNavigationBean;
import com.weldavio.ui.p.IssueSocialManageP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.ui.v.IssueSocialManageV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.SimpleOItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理分类
 */
public class IssueSocialManageAct extends BaseAct implements IssueSocialManageV {
    /**
     * Assigned in init; initPresenter just hands back whatever this field holds.
     */
    IssueSocialManageP issueP;        //p层

    @BindView(R.id.social_tab_t_recycler)
    RecyclerView social_tab_t_recycler;
    SocialManageAda navigationAda;

    /**
     * Backing list for the top grid; rRecycle hands it back to navigationAda on every refresh.
     */
    ArrayList<HomeTabNavigationBean> navigationBean = new ArrayList<HomeTabNavigationBean>();
    @BindView(R.id.social_tab_b_recycler)
    RecyclerView social_tab_b_recycler;
    SocialManageAda navigationAdaB;

    ArrayList<HomeTabNavigationBean> navigationBeanB = new ArrayList<HomeTabNavigationBean>();
    /**
     * The last tapped item from either grid, shared by both click listeners and by
     * addSucceed/delSucceed. A second tap before the first reply arrives replaces it, and the
     * success callback then moves the newer item.
     */
    private HomeTabNavigationBean homeTabNavigationBean;

    @Override
    public void setNo_connect(boolean connect) {

    }

    @Override
    public void setNoConnectRefresh() {
        // A retry after a connection error requests data again through getSortArray.
        issueP.getSortArray();
    }

    @Override
    protected BasePresenter initPresenter() {
        return issueP;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_issue_social_manage;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initRecycle, because the click and move listeners
        // created there call it.
        issueP = new IssueSocialManageP(getAct());    //p
        initTitle();                    //设置title
        initUi();                       //设置控件
        initData();
    }

    private void initUi() {
        initRecycle();
    }

    /**
     * 设置列表
     */
    private void initRecycle() {

        navigationAda = new SocialManageAda(navigationBean, getAct());
        navigationAdaB = new SocialManageAda(navigationBeanB, getAct());
        // Tapping a bottom-grid item asks to add it to the user's categories; the grid is only
        // changed later, in addSucceed.
        navigationAdaB.setItemClickListener(new GeneralV<HomeTabNavigationBean>() {
            @Override
            public void backData(HomeTabNavigationBean object) {
                homeTabNavigationBean = object;
                issueP.addSortUserList(object.getId());
            }
        });
        // Tapping a top-grid item asks to remove it; delSucceed does the actual move.
        navigationAda.setItemClickListener(new GeneralV<HomeTabNavigationBean>() {
            @Override
            public void backData(HomeTabNavigationBean object) {
                homeTabNavigationBean = object;
                issueP.delSortUserList(object.getId());
            }
        });

        navigationAda.setOnMoveClick(new SocialManageAda.onMoveClick() {
            @Override
            public void onMoverClick(int from, int to, int move) {
                // The adapter supplies from, to and move; they are passed through unchanged, and
                // moveSucceed only shows a message.
                issueP.moveUserSort(from, to, move);
            }
        });
        //上部分====================================================
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        social_tab_t_recycler.setLayoutManager(manager);
        social_tab_t_recycler.setAdapter(navigationAda);
        social_tab_t_recycler.setNestedScrollingEnabled(false);
        //下部分====================================================

        GridLayoutManager managerb = new GridLayoutManager(getActivity(), 4);
        social_tab_b_recycler.setLayoutManager(managerb);
        social_tab_b_recycler.setAdapter(navigationAdaB);
        social_tab_b_recycler.setNestedScrollingEnabled(false);


        // Drag handling is attached to the top grid only, so bottom-grid items cannot be
        // reordered.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SimpleOItemTouchHelper(getAct(), navigationAda));
        itemTouchHelper.attachToRecyclerView(social_tab_t_recycler);


    }

    private void initTitle() {
        new TitleBar(this)
                .isCenterTitleBold(true)
                .setTitleText("管理分类")                                //标题
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleRight(getString(R.string.complete))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "complete" button only closes the screen; each add, delete or move
                        // was already sent when it happened.
                        finish();
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {   //左侧点击事件
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).getTv_title_right().setTextColor(getResources().getColor(R.color.red));
    }

    @Override
    public void succeed(List bean) {
        // When the stored flag "is_succeed" is true, the whole result is ignored and neither grid
        // changes.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // An empty result returns before the clear, so the bottom grid keeps its previous items.
        if (bean.isEmpty()) {

            return;
        }
        navigationBeanB.clear();
        ArrayList<CommunitySortBean> sorBeans = (ArrayList<CommunitySortBean>) bean;
        for (int i = 0; i < sorBeans.size(); i++) {
            // Only categories whose isMake() is false go to the bottom grid, with state 1. For
            // example, with three categories where one reports isMake() true, the bottom grid gets
            // two items.
            if (!sorBeans.get(i).isMake()) {
                navigationBeanB.add(new HomeTabNavigationBean(sorBeans.get(i).getImage(), sorBeans.get(i).getName(), sorBeans.get(i).getId(), 1));
            }

        }
rRecycle();
    }

    /**
     * 判断刷新
     */
    private void rRecycle() {
        if (navigationAda != null) {
            navigationAda.setmDatas(navigationBean);
            navigationAda.notifyDataSetChanged();
        }
        if (navigationAdaB != null) {
            navigationAdaB.setmDatas(navigationBeanB);
            navigationAdaB.notifyDataSetChanged();
        }
    }


    @Override
    public void fail(String e) {
        ErrorConnect(false);
        showMsg(e);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);

    }


    @Override
    public void $Click(View v) {

    }

    private void initData() {

    }

    @Override
    public void userSucceed(List bean) {
        // The same "is_succeed" guard as in succeed, so the top grid is also left unchanged when
        // the flag is set.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        ErrorConnect(false);
        // An empty user list returns before the clear, so the top grid keeps what it last showed.
        if (bean.isEmpty()) {
            return;
        }
        navigationBean.clear();
        ArrayList<CommunitySortBean> sorBeans = (ArrayList<CommunitySortBean>) bean;
        for (int i = 0; i < sorBeans.size(); i++) {

            // Every user category is added without filtering, each with state 0.
            navigationBean.add(new HomeTabNavigationBean(sorBeans.get(i).getImage(), sorBeans.get(i).getName(), sorBeans.get(i).getId(), 0));
        }
       rRecycle();
    }

    @Override
    public void moveSucceed(int code) {
        showMsg("移动成功");

    }

    @Override
    public void addSucceed(int code) {
        // The bean's state becomes 0, it is removed from the bottom adapter by id, and it is
        // appended to the end of the top list. For example, tapping id 7 below leaves id 7 as the
        // last item of the top grid.
        homeTabNavigationBean.setState(0);
        navigationAdaB.removeList(homeTabNavigationBean.getId());
        navigationBean.add(homeTabNavigationBean);
        rRecycle();
        showMsg("添加成功");
    }

    @Override
    public void delSucceed(int code) {
        // This mirrors addSucceed: the bean's state becomes 1, it is removed from the top adapter
        // by id, and it is appended to the bottom list.
        homeTabNavigationBean.setState(1);
        navigationAda.removeList(homeTabNavigationBean.getId());
        navigationBeanB.add(homeTabNavigationBean);
        rRecycle();
        showMsg("删除成功");
    }
}
