/*
 * Wraps community_sort, a list of CommunitySortBean entries declared as ArrayList rather than
 * List.
 */
package com.weldavio.bean;

import java.util.ArrayList;

public class SortBean {

    private ArrayList<CommunitySortBean> community_sort;

    public ArrayList<CommunitySortBean> getCommunity_sort() {
        return community_sort;
    }
}
