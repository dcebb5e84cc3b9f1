package com.weldavio.widget.pop_menu;

/**
 * One row of PopMenuMore. resId holds the id of the selected row; the row whose id equals it is
 * drawn highlighted.
 */
public class PopMenuMoreItem {
    public int id;
    public int resId = -1;
    public String text;

    public PopMenuMoreItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public PopMenuMoreItem(int id, int resId, String text) {
        this.id = id;
        this.resId = resId;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public String getText() {
        return text;
    }
}
