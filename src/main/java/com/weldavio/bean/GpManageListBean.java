/*
 * Wraps gp_order_list, a list of GpOrderListBean entries, which reads null until filled from
 * outside.
 */
package com.weldavio.bean;

import java.util.List;

public class GpManageListBean {

    private List<GpOrderListBean> gp_order_list;

    public List<GpOrderListBean> getGp_order_list() {
        return gp_order_list;
    }
}
