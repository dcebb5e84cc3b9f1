/*
 * Pairs a content string with an is_title flag. There is no no-argument constructor, so each
 * instance is created with both values, which the setters can change later.
 */
package com.weldavio.bean;

public class RoadAdaBean {

    private String content;
    private boolean is_title;

    public RoadAdaBean(String content, boolean is_title) {
        this.content = content;
        this.is_title = is_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_title() {
        return is_title;
    }

    public void setIs_title(boolean is_title) {
        this.is_title = is_title;
    }
}
