/*
 * Models one message of the robot chat: who sent it, its text, its time and whether that time is
 * shown, plus an optional refine_detail of choices. Only user_type, say, c_time and c_time_show
 * have setters, so a caller can fill those four on a new instance. id, session_id, type and
 * refine_detail are read-only and stay at their defaults unless something outside the class fills
 * them.
 */
package com.weldavio.bean;

import java.util.List;

/**
 * A message of the customer service robot chat; user_type "user" is the user's own.
 */
public class IntellCustomerBean {

    private int id;
    private String session_id;
    private String user_type;
    private String say;
    private String c_time;
    /**
     * A boolean primitive that defaults to false, so the time stays hidden until this is set true.
     */
    private boolean c_time_show;
    private String type;
    private RefineDetailBean refine_detail;

    public int getId() {
        return id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getSay() {
        return say;
    }

    public void setSay(String say) {
        this.say = say;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public boolean isC_time_show() {
        return c_time_show;
    }

    public void setC_time_show(boolean c_time_show) {
        this.c_time_show = c_time_show;
    }

    public String getType() {
        return type;
    }

    public RefineDetailBean getRefine_detail() {
        return refine_detail;
    }

    /**
     * Holds an interact string and a list of options, where each option wraps a single string.
     */
    public static class RefineDetailBean {

        private String interact;
        private List<OptionListBean> option_list;

        public String getInteract() {
            return interact;
        }

        public List<OptionListBean> getOption_list() {
            return option_list;
        }

        public static class OptionListBean {

            private String option;

            public String getOption() {
                return option;
            }
        }
    }
}
