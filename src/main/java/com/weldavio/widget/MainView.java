/*
 * Builds everything in code: a pager that cannot be swiped and takes the remaining height, a
 * one-pixel divider, and a bar of four equal-width cells, each holding a title and a hidden dot.
 * Button clicks go through setCurrentItem, which jumps without animation and recolours the
 * buttons. The adapter is supplied afterwards through setViewPagerAdapter. Buttons, dots and
 * titles share the indexes 0 to 3.
 */
package com.weldavio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.utils.DensityUtil;

/**
 * The main screen: a pager of the four main pages over a row of bottom buttons. A button opens
 * its page; each button can show a red dot.
 */
public class MainView extends LinearLayout {
    /**
     * The length of this array fixes the number of buttons and dots.
     */
    private static final String[] TITLES = {"首页", "商城", "供应", "我的"};
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFEC736F;

    private final ViewPager mViewPager;
    private final TextView[] mButtons = new TextView[TITLES.length];
    private final View[] mDots = new View[TITLES.length];

    public MainView(Context context) {
        this(context, null);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        MyViewPager pager = new MyViewPager(context);
        // Pages change through the buttons only.
        pager.setScrollable(false);
        mViewPager = pager;
        // A FragmentPagerAdapter needs its container to have an id.
        mViewPager.setId(View.generateViewId());
        // Height 0 with weight 1 lets the pager fill whatever the divider and the bar leave.
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < TITLES.length; i++) {
            FrameLayout cell = new FrameLayout(context);
            TextView button = new TextView(context);
            button.setText(TITLES[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Copied into a final local so each click listener keeps its own index.
            final int page = i;
            button.setOnClickListener(v -> setCurrentItem(page));
            // Each button is 50 dp high and fills its cell; dp sizes go through
            // DensityUtil.dip2px.
            cell.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50)));
            View dot = new View(context);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFFF3B30);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            // An 8 dp dot, centred horizontally and then moved 20 dp right of centre and 8 dp
            // down, so it sits near the top right of the title.
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 8), Gravity.CENTER_HORIZONTAL);
            dotParams.topMargin = DensityUtil.dip2px(context, 8);
            dotParams.leftMargin = DensityUtil.dip2px(context, 20);
            cell.addView(dot, dotParams);
            // Width 0 with weight 1 gives the four cells equal shares of the bar.
            bar.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mButtons[i] = button;
            mDots[i] = dot;
        }
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first button starts highlighted, matching the pager's initial position 0.
        setButtonColor(0);
    }

    /**
     * All pages are kept alive, so switching does not rebuild them.
     */
    public void setViewPagerAdapter(PagerAdapter adapter) {
        // e.g. four pages give a limit of 3, so every page other than the shown one stays alive;
        // the result is never below 1.
        mViewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount() - 1));
        mViewPager.setAdapter(adapter);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds a listener rather than replacing one; page changes made by setCurrentItem reach
        // these listeners too.
        mViewPager.addOnPageChangeListener(listener);
    }

    /**
     * Highlights the button of page position.
     */
    public void setButtonColor(int position) {
        for (int i = 0; i < mButtons.length; i++) {
            // A position outside 0 to 3 leaves every button unselected.
            mButtons[i].setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            mButtons[i].setSelected(i == position);
        }
    }

    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position, false);
        setButtonColor(position);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setDotVisible(int position, boolean visible) {
        // position must be 0 to 3, or the array access throws.
        mDots[position].setVisibility(visible ? VISIBLE : GONE);
    }
}
