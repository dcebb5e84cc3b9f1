/*
 * Builds a four-tab pager of TrorderItemFrg fragments for the order screen and tracks which tab is
 * selected. Construction does all the work: setViewPager creates one fragment per status, with the
 * arguments type and id, and installs them on the OrderView through a MyOrderFrgAda adapter. It
 * then registers this presenter as the page listener, whose onPageSelected updates page for
 * getPage.
 */
package com.weldavio.ui.p;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldavio.adapter.MyOrderFrgAda;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.mine.tracking.TrorderItemFrg;
import com.weldavio.ui.tr.MyTrOrderItemAct;
import com.weldavio.widget.OrderView;

import java.util.ArrayList;
import java.util.List;

public class MyTrorderFrmItemP extends BasePresenter implements ViewPager.OnPageChangeListener {
    private BaseView view;
    private OrderView orderView;
    private MyTrOrderItemAct mContext;
    private String[] titles;//标题栏
    private int id;//标识是哪一条数据
    private String[] type;//状态索引
    /**
     * Here id stays 0, so every fragment gets id 0.
     */
    public MyTrorderFrmItemP(OrderView orderView, MyTrOrderItemAct mContext){
        this.orderView=orderView;
        this.mContext=mContext;
        setViewPager();
    }
    /**
     * id is stored before setViewPager runs because the fragments copy it into their arguments;
     * swapping these lines would send id 0.
     */
    public MyTrorderFrmItemP(OrderView orderView, MyTrOrderItemAct mContext,int id){
        this.orderView=orderView;
        this.mContext=mContext;
        this.id=id;
        setViewPager();
    }

    @Override
    public void onCreate() {
        // view plays no part in the pager setup, which runs in the constructor before onCreate.
        view=mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 添加Fragment
     */
    private void setViewPager() {
        List<Fragment> list = new ArrayList<>();
        // titles and type are parallel arrays indexed together by tab; for example, tab 2 is
        // titled 待付款 and gets type pay. The loop is bounded by titles, so type needs at least as
        // many entries.
        titles = new String[]{"全部", "待确定", "待付款", "待评价"};
        type=new String[]{"all","confirm","pay","evaluation"};
        for (int i = 0; i < titles.length; i++) {
            TrorderItemFrg frg = new TrorderItemFrg();
            Bundle bundle = new Bundle();
            bundle.putString("type", type[i]);
            bundle.putInt("id",id);
            frg.setArguments(bundle);
            list.add(frg);
        }
        MyOrderFrgAda adapter = new MyOrderFrgAda(mContext.getSupportFragmentManager(), titles, list);
        // initModule is called on the OrderView before the adapter is set.
        orderView.initModule();
        orderView.setViewPagerAdapter(adapter);
        adapter.notifyDataSetChanged();
        orderView.setOnPageChangeListener(this);
    }
    /**
     * Stays 0 until the first onPageSelected call; afterwards it holds the selected tab index,
     * such as 2 for 待付款.
     */
    private int page;

    public int getPage() {
        return page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The field id is left unchanged. Only page tracks the selected tab.
        page=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
