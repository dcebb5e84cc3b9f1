/*
 * Wraps a pays_trans_log list of PaysTransLogBean entries, which reads null until filled.
 */
package com.weldavio.bean;

import java.util.List;

public class HistoryOrderBean {

    private List<PaysTransLogBean> pays_trans_log;

    public List<PaysTransLogBean> getPays_trans_log() {
        return pays_trans_log;
    }
}
