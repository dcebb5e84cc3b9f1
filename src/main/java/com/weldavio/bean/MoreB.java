package com.weldavio.bean;

/**
 * An option of a bottom sheet; select is the position shown as chosen.
 */
public class MoreB {

    private int id;
    private String txt;
    private int select;

    public MoreB(int id, String txt, int select) {
        this.id = id;
        this.txt = txt;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getTxt() {
        return txt;
    }

    public int getSelect() {
        return select;
    }
}
