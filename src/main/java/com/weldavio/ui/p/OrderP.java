/*
 * Builds the four-tab order pager and tracks which tab is selected. Either constructor fills the
 * pager straight away, so the OrderView and the activity must be usable at construction time;
 * onCreate only stores the view. After setup, onPageSelected keeps page in step with the pager, so
 * getPage returns the index of the current tab.
 */
package com.weldavio.ui.p;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldavio.adapter.MyOrderFrgAda;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.MyOrderAct;
import com.weldavio.ui.fragment.GoodsOrderFrg;
import com.weldavio.widget.OrderView;

import java.util.ArrayList;
import java.util.List;

public class OrderP extends BasePresenter implements ViewPager.OnPageChangeListener{

    private BaseView v;
    private int page;//选中的页面
    private int initialTab=0;
    private OrderView orderView;
    private MyOrderAct mContext;

    public OrderP(OrderView orderView,MyOrderAct mContext){
        this.orderView=orderView;
        this.mContext=mContext;
        setViewPager();
    }
    /**
     * initialTab is the tab shown first and must index into titles, 0 to 3.
     */
    public OrderP(OrderView orderView,MyOrderAct mContext,int initialTab){
        this.orderView=orderView;
        this.mContext=mContext;
        this.initialTab=initialTab;
        setViewPager();
    }

    @Override
    public void onCreate() {
        v = mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }



    private String[] titles;
    private String[] type;
    private void setViewPager(){
        List<Fragment> fragmentList=new ArrayList<>();
        // titles and type are index-aligned: fragment i gets type[i] as its "type" argument and
        // shows under titles[i], so index 2 pairs the third title with "rec". A new tab needs an
        // entry in both arrays, at the same position.
        titles=new String[]{"全部","待付款","待收货","待评价"};
        type=new String[]{"all","pay","rec","evaluation"};
        for(int i=0;i<titles.length;i++){
            GoodsOrderFrg goodsOrderFrg=new GoodsOrderFrg();
            Bundle bundle=new Bundle();
            bundle.putString("type",type[i]);
            goodsOrderFrg.setArguments(bundle);
            fragmentList.add(goodsOrderFrg);
        }
        // The adapter is built from the activity's support FragmentManager, so the activity must
        // already have one when a constructor runs.
        MyOrderFrgAda myOrderFrgAda=new MyOrderFrgAda(mContext.getSupportFragmentManager(),titles,fragmentList);
        orderView.initModule();
        orderView.setViewPagerAdapter(myOrderFrgAda);
        // The listener is attached after this call, so page is set to initialTab here to match the tab
        // shown first.
        page=initialTab;
        orderView.setCurrentItem(initialTab,true);
        orderView.setOnPageChangeListener(this);
    }

    /**
     * Returns the last selected tab index (0 to 3). It is initialTab until the user changes tab.
     */
    public int getPage(){
        return page;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the only update after setup, so page follows whichever tab the pager reports as
        // selected.
        page=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
