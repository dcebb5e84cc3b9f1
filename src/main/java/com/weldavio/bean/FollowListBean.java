/*
 * Wraps the follow list under follow_data, with a getter only.
 */
package com.weldavio.bean;

import java.util.List;

public class FollowListBean {

    private List<FollowDataBean> follow_data;

    public List<FollowDataBean> getFollow_data() {
        return follow_data;
    }
}
