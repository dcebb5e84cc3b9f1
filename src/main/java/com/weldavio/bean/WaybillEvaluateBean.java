/*
 * Wraps a single int evaluation_id, which reads 0 until set, in a Serializable bean.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class WaybillEvaluateBean implements Serializable {
    private int evaluation_id;

    public int getEvaluation_id() {
        return evaluation_id;
    }

    public void setEvaluation_id(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}
