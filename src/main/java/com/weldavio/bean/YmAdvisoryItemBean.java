/*
 * Wraps one article reply: the data object carries its title, creation time and content, all
 * strings returned as received, with getters only.
 */
package com.weldavio.bean;

public class YmAdvisoryItemBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String c_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getC_time() {
            return c_time;
        }

        public String getContent() {
            return content;
        }
    }
}
