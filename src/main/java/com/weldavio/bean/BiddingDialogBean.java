/*
 * Pairs a text with an int selection value, both set by the only constructor and changeable by
 * setters; Serializable lets instances pass through Java object serialization.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class BiddingDialogBean implements Serializable {
    private String txt;
    private int select;

    public BiddingDialogBean(String txt, int select) {
        this.txt = txt;
        this.select = select;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
