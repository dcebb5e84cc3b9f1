/*
 * Carries two separate ArrayLists of CommunitySortBean, user_sorts and sorts, each set and read on
 * its own and null until its setter is called.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SortBeanUser implements Serializable {
    private ArrayList<CommunitySortBean> user_sorts;
    private ArrayList<CommunitySortBean> sorts;

    public ArrayList<CommunitySortBean> getUser_sorts() {
        return user_sorts;
    }

    public void setUser_sorts(ArrayList<CommunitySortBean> user_sorts) {
        this.user_sorts = user_sorts;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object's contents
     * too.
     */
    public ArrayList<CommunitySortBean> getSorts() {
        return sorts;
    }

    public void setSorts(ArrayList<CommunitySortBean> sorts) {
        this.sorts = sorts;
    }
}
