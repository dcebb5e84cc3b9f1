package com.weldavio.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldavio.R;

/**
 * Tabs over a pager of order lists. initModule uses the tab_layout and view_pager found in the
 * layout, or builds them inside this view; the tab titles come from the adapter's page titles.
 */
public class OrderView extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFEC736F;

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;

    public OrderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Looks up a view of the layout by id; null when there is none.
     */
    protected View find(@IdRes int id) {
        return findViewById(id);
    }

    public void initModule() {
        if (mViewPager != null) {
            return;
        }
        View tabs = find(R.id.tab_layout);
        View pager = find(R.id.view_pager);
        if (pager instanceof ViewPager) {
            mViewPager = (ViewPager) pager;
            mTabLayout = tabs instanceof TabLayout ? (TabLayout) tabs : null;
            return;
        }
        mTabLayout = new TabLayout(getContext());
        mTabLayout.setBackgroundColor(0xFFFFFFFF);
        mTabLayout.setTabTextColors(COLOR_NORMAL, COLOR_SELECTED);
        mTabLayout.setSelectedTabIndicatorColor(COLOR_SELECTED);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager = new ViewPager(getContext());
        // A FragmentPagerAdapter needs its container to have an id.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setViewPagerAdapter(PagerAdapter adapter) {
        initModule();
        mViewPager.setAdapter(adapter);
        if (mTabLayout != null) {
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabMode(adapter.getCount() > 5 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        initModule();
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public int getCurrentItem() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        initModule();
        mViewPager.addOnPageChangeListener(listener);
    }
}
