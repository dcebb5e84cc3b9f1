package com.weldavio.bean;

import java.util.List;

/**
 * Mentions (and reposts, through the same shape): one page of entries.
 */
public class AtMsgBean {

    private List<SignMeDataBean> sign_me_data;

    public List<SignMeDataBean> getSign_me_data() {
        return sign_me_data;
    }
}
