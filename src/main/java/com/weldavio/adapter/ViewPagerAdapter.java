/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count taken from that
 * list.
 */
package com.weldavio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmList;

    /**
     * Leaves the fragment list unset, and getItem and getCount read it directly; only the
     * two-argument constructor gives a usable pager.
     */
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmList) {
        super(fragmentManager);
        this.mFragmList = fragmList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmList.size();
    }
}
