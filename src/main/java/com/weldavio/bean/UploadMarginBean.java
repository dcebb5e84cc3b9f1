package com.weldavio.bean;

/**
 * The uploaded deposit voucher of an auction; state -1 refused, 0 under review, 1 passed.
 */
public class UploadMarginBean {

    private String examine_img;
    private int state;

    public String getExamine_img() {
        return examine_img;
    }

    public int getState() {
        return state;
    }
}
