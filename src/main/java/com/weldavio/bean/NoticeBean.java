/*
 * Holds one notice's id, title and creation time, whether it is pinned to the top, and is_content.
 * Both booleans default to false when never filled, and every field is read-only.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A platform notice; is_content: it has a body to open.
 */
public class NoticeBean implements Serializable {

    private int id;
    private String title;
    private String c_time;
    private boolean top;
    private boolean is_content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getC_time() {
        return c_time;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isIs_content() {
        return is_content;
    }
}
