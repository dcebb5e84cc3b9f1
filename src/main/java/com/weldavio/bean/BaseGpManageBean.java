/*
 * Wraps the group purchase list under group_purchase, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class BaseGpManageBean {

    private List<GpManageBean> group_purchase;

    public List<GpManageBean> getGroup_purchase() {
        return group_purchase;
    }
}
