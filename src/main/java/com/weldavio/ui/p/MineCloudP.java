/*
 * Presenter that builds the cloud-order screen's four tabs, each a MineCloudFra given a type
 * argument, and installs them in an OrderView ViewPager through MyOrderFrgAda. It then records the
 * selected position in page as the user switches tabs. All setup runs from the constructor, so
 * orderView and mContext must be usable at construction time.
 */
package com.weldavio.ui.p;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldavio.adapter.MyOrderFrgAda;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.mine.cloud_trading.MineCloudAct;
import com.weldavio.ui.mine.cloud_trading.MineCloudFra;
import com.weldavio.widget.OrderView;

import java.util.ArrayList;
import java.util.List;

public class MineCloudP extends BasePresenter implements ViewPager.OnPageChangeListener {
    private BaseView baseView;
    private OrderView orderView;
    private MineCloudAct mContext;
    private String[] titles;
    /**
     * Parallel to titles: index i gives tab i both its label and the string stored in its
     * fragment's Bundle under key type, for example index 1 pairs 待付款 with pay.
     */
    private String[] type;
    /**
     * Last position reported by onPageSelected, and read back through getPage.
     */
    private int page;
    private int initialTab;

    /**
     * initialTab stays 0 here, so the first tab is shown.
     */
    public MineCloudP(OrderView orderView, MineCloudAct mContext) {
        this.orderView = orderView;
        this.mContext = mContext;
        setViewPager();
    }

    public MineCloudP(OrderView orderView, MineCloudAct mContext, int initialTab) {
        this.orderView = orderView;
        this.mContext = mContext;
        // initialTab is assigned before setViewPager runs, because setViewPager reads it when
        // choosing the first item.
        this.initialTab = initialTab;
        setViewPager();
    }

    @Override
    public void onCreate() {
        // baseView is assigned here, but nothing in this class reads it.
        baseView = mView;

    }

    private void setViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        titles = new String[]{"全部", "待付款", "待结算", "待收货"};
        type = new String[]{"all", "pay", "settlement", "rec"};
        MineCloudFra fra;
        for (int i = 0; i < titles.length; i++) {
            fra = new MineCloudFra();
            Bundle bundle = new Bundle();
            bundle.putString("type", type[i]);
            fra.setArguments(bundle);
            fragments.add(fra);
        }
        // Fragments are hosted by the activity's support FragmentManager, and the adapter receives
        // titles and fragments in matching order.
        MyOrderFrgAda adapter = new MyOrderFrgAda(mContext.getSupportFragmentManager(), titles,
                fragments);
        orderView.initModule();
        orderView.setViewPagerAdapter(adapter);
        // The listener is attached only after this call, so selecting initialTab does not update page.
        // getPage returns 0 until the user changes tabs.
        orderView.setCurrentItem(initialTab, true);
        adapter.notifyDataSetChanged();
        orderView.setOnPageChangeListener(this);
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        page = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
