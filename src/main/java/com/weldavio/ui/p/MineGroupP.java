/*
 * Builds a six-tab order pager for MineGroupAct and keeps track of which tab is showing.
 * setViewPager makes one MineGroupFrg per tab and tells each which list to show through a "type"
 * argument. It then hands the fragments and titles to OrderView through MyOrderFrgAda and
 * registers this presenter as the page listener. Both constructors call setViewPager at once, so
 * orderView and mContext must be assigned before it runs. getPage returns the index most recently
 * set by setup or by onPageSelected.
 */
package com.weldavio.ui.p;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldavio.adapter.MyOrderFrgAda;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.mine.group.MineGroupAct;
import com.weldavio.ui.mine.group.MineGroupFrg;
import com.weldavio.widget.OrderView;

import java.util.ArrayList;
import java.util.List;

public class MineGroupP extends BasePresenter implements ViewPager.OnPageChangeListener {
    private int page;
    private BaseView view;
    private OrderView orderView;
    private MineGroupAct mContext;
    private String[] titles;
    private String[] type;

    private int position;

    public MineGroupP(OrderView orderView, MineGroupAct mContext) {
        this.orderView = orderView;
        this.mContext = mContext;

        setViewPager();

    }

    /**
     * position picks the tab shown first. The two-argument constructor leaves it at 0, which opens
     * on the first tab.
     */
    public MineGroupP(OrderView orderView, MineGroupAct mContext, int position) {
        this.orderView = orderView;
        this.mContext = mContext;
        this.position = position;
        setViewPager();

    }

    @Override
    public void onCreate() {
        view = mView;
    }

    /**
     * 订单
     */
    private void setViewPager() {
        List<Fragment> fragList = new ArrayList<>();
        titles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "退款"};

        // type[i] is paired with titles[i] by index. The loop is bounded by titles.length, so both
        // arrays must keep the same length and order.
        type = new String[]{"all", "pay", "logistics", "rec", "evaluation", "refund"};

        for (int i = 0; i < titles.length; i++) {
            MineGroupFrg frg = new MineGroupFrg();
            Bundle bundle = new Bundle();
            bundle.putString("type", type[i]);
            frg.setArguments(bundle);
            fragList.add(frg);
        }

        MyOrderFrgAda adapter = new MyOrderFrgAda(mContext.getSupportFragmentManager(), titles, fragList);
        orderView.initModule();
        orderView.setViewPagerAdapter(adapter);
        orderView.setCurrentItem(position,true);
        // The listener is attached only after setCurrentItem, so the initial selection never
        // reaches onPageSelected; page is seeded here instead.
        page = position;
        adapter.notifyDataSetChanged();
        orderView.setOnPageChangeListener(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public int getPage() {
        return page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps page in step with user changes; moving to the third tab makes getPage return 2.
        page = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
