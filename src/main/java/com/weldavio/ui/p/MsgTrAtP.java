/*
 * Sets up a two-page ViewPager on the given OrderView and records which page is selected. The
 * pager is built in the constructor, before onCreate, using the activity's support
 * FragmentManager. The presenter registers itself as the page-change listener, so getPage reports
 * the last page the user selected.
 */
package com.weldavio.ui.p;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldavio.adapter.MyOrderFrgAda;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.msg.AtTrFrg;
import com.weldavio.ui.msg.MsgTrAtAct;
import com.weldavio.widget.OrderView;

import java.util.ArrayList;
import java.util.List;

public class MsgTrAtP extends BasePresenter implements ViewPager.OnPageChangeListener{

    private BaseView view;
    private OrderView orderView;
    private MsgTrAtAct mContext;
    private AtTrFrg trFrg;
    private AtTrFrg atFrg;
    private String[] titles;
    private int page;

    public MsgTrAtP(OrderView orderView, MsgTrAtAct context) {
        this.orderView = orderView;
        this.mContext = context;
        // The pager is ready as soon as the presenter is constructed, whenever onCreate later
        // attaches the view.
        setViewPager();
    }

    @Override
    public void onCreate() {
        view = mView;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 设置viewpager
     */
    private void setViewPager() {
        List<Fragment> list = new ArrayList<>();
        // Both pages are AtTrFrg instances that differ only by the int stored under the type key:
        // 1 for the first page and 3 for the second.
        atFrg=new AtTrFrg();
        Bundle bundle1=new Bundle();
        bundle1.putInt("type",1);
        atFrg.setArguments(bundle1);
        trFrg=new AtTrFrg();
        Bundle bundle=new Bundle();
        bundle.putInt("type",3);
        trFrg.setArguments(bundle);
        list.add(atFrg);//@我的
        list.add(trFrg);//转发
        // The titles follow the same order as the fragments in list, so index 0 is the @ page and
        // index 1 is the forward page.
        titles = new String[]{"@我的","转发"};
        MyOrderFrgAda myOrderFrgAda = new MyOrderFrgAda(mContext.getSupportFragmentManager(), titles, list);
        orderView.initModule();//初始化
        orderView.setViewPagerAdapter(myOrderFrgAda);//设置适配器
        orderView.setOnPageChangeListener(this);
    }

    /**
     * Returns 0 until onPageSelected fires, because page starts at the int default.
     */
    public int getPage() {
        return page;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        page=i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
