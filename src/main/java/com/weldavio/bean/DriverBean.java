package com.weldavio.bean;

import java.util.List;

/**
 * A driver's profile with the evaluations he received.
 */
public class DriverBean {

    private String name;
    private String avatar;
    private String logon_time;
    private int truck_carry_count;
    private int score_avg;
    private List<EvaluationBean> evaluation;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLogon_time() {
        return logon_time;
    }

    public int getTruck_carry_count() {
        return truck_carry_count;
    }

    public int getScore_avg() {
        return score_avg;
    }

    public List<EvaluationBean> getEvaluation() {
        return evaluation;
    }

    public static class EvaluationBean {

    }
}
