/*
 * Holds a total count plus a list of message entries, each a flat set of fields with plain getters
 * and setters that store and return values unchanged. Neither class implements Serializable or
 * overrides toString, so Java serialization of either one throws NotSerializableException and
 * printing one gives only the class name and hash code.
 */
package com.weldavio.bean;

import java.util.List;

public class TransmitMsgBean {

    /**
     * Independent of sign_me_data; nothing here checks that it matches the list size, e.g. a count
     * of 20 with a list of 10 entries is held as given.
     */
    private int total_count;
    /**
     * Null until set; the setter stores the given reference, so the bean and the caller share the
     * same list.
     */
    private List<SignMeDataBean> sign_me_data;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<SignMeDataBean> getSign_me_data() {
        return sign_me_data;
    }

    public void setSign_me_data(List<SignMeDataBean> sign_me_data) {
        this.sign_me_data = sign_me_data;
    }

    public static class SignMeDataBean {

        private String c_time;
        private String first_img;
        /**
         * A boolean field named is_transmit gets the accessor isIs_transmit, so JavaBeans-style
         * lookup sees a property called is_transmit, not transmit.
         */
        private boolean is_transmit;
        private String main_body;
        private int post_id;
        private int transmit_id;
        private String transmit_main_body;
        private String user_avatar;
        private int user_id;
        private String user_name;

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getFirst_img() {
            return first_img;
        }

        public void setFirst_img(String first_img) {
            this.first_img = first_img;
        }

        public boolean isIs_transmit() {
            return is_transmit;
        }

        public void setIs_transmit(boolean is_transmit) {
            this.is_transmit = is_transmit;
        }

        public String getMain_body() {
            return main_body;
        }

        public void setMain_body(String main_body) {
            this.main_body = main_body;
        }

        public int getPost_id() {
            return post_id;
        }

        public void setPost_id(int post_id) {
            this.post_id = post_id;
        }

        public int getTransmit_id() {
            return transmit_id;
        }

        public void setTransmit_id(int transmit_id) {
            this.transmit_id = transmit_id;
        }

        public String getTransmit_main_body() {
            return transmit_main_body;
        }

        public void setTransmit_main_body(String transmit_main_body) {
            this.transmit_main_body = transmit_main_body;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
