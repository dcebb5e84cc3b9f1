/*
 * Holds one message's id, title, content and time, plus three order fields used to reach the
 * related order. order_id and order_number are strings, not ints, so they keep any leading zeros
 * or letters they arrive with. All fields are read-only through getters.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A system or order message; order_type tells which order screen order_id/order_number opens.
 */
public class NotificationsBean implements Serializable {

    private int id;
    private String title;
    private String content;
    private String ctime;
    private String order_type;
    private String order_id;
    private String order_number;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }
}
