/*
 * Wraps a receive_points list of ReceivePointsBean entries, which reads null until filled.
 */
package com.weldavio.bean;

import java.util.List;

public class LikeMsgBean {

    private List<ReceivePointsBean> receive_points;

    public List<ReceivePointsBean> getReceive_points() {
        return receive_points;
    }
}
