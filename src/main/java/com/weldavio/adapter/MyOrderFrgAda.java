/*
 * Pairs the fragments handed to ViewPagerAdapter with a title array; getPageTitle indexes the
 * array directly, so it needs an entry for each page position the pager asks about.
 */
package com.weldavio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Order tabs: one fragment per title, in the same order.
 */
public class MyOrderFrgAda extends ViewPagerAdapter {
    private final String[] titles;

    public MyOrderFrgAda(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
