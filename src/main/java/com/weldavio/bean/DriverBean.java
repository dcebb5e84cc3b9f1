/*
 * A driver's profile: name, avatar, sign-up time, number of truck loads carried and average score.
 * It also holds the evaluations left for the driver as nested EvaluationBean entries.
 */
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
    /**
     * The average is an int, while each evaluation's score is a float.
     */
    private int score_avg;
    /**
     * This refers to the nested DriverBean.EvaluationBean below, not the top-level EvaluationBean
     * of this package.
     */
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

        private String user_name;
        private String user_avatar;
        private String content;
        private float score;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getContent() {
            return content;
        }

        public float getScore() {
            return score;
        }
    }
}
