/*
 * One page of evaluations under data, each a nested DataBean. Each holds the reviewer's name and
 * avatar, the time, the coal variety and norm bought, the amount bought, the text, a score and an
 * attached file.
 */
package com.weldavio.bean;

import java.util.List;

public class EvaluationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * This nested DataBean is distinct from the package's top-level DataBean; outside code must
     * name it EvaluationBean.DataBean.
     */
    public static class DataBean {

        private String user_name;
        private String user_avatar;
        private String c_time;
        private String coal_variety;
        private String coal_norm;
        /**
         * A double, so fractional amounts fit.
         */
        private double buy_count;
        private String content;
        private float score;
        /**
         * The attachment is described by three plain strings: its type, its file name and the
         * first file's name.
         */
        private String file_type;
        private String file_name;
        private String first_file_name;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getC_time() {
            return c_time;
        }

        public String getCoal_variety() {
            return coal_variety;
        }

        public String getCoal_norm() {
            return coal_norm;
        }

        public double getBuy_count() {
            return buy_count;
        }

        public String getContent() {
            return content;
        }

        public float getScore() {
            return score;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFirst_file_name() {
            return first_file_name;
        }
    }
}
