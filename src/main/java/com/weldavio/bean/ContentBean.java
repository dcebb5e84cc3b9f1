/*
 * One text entry, the item type of a form row's content list.
 */
package com.weldavio.bean;

public class ContentBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
