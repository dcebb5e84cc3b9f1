package com.weldavio.bean;

import java.util.List;

/**
 * One row of the bidding company form (see DataUtils.getCopInfoStr): type picks the row layout,
 * txt_type the input type, select the chosen entry of content.
 */
public class BiddingCopInfoBean {

    private boolean importance;
    private String title;
    private List<ContentBean> content;
    private int type;
    private int select;
    private String hint;
    private int top;
    private int max_length;
    private int txt_type;

    public boolean isImportance() {
        return importance;
    }

    public String getTitle() {
        return title;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getHint() {
        return hint;
    }

    public int getTop() {
        return top;
    }

    public int getMax_length() {
        return max_length;
    }

    public int getTxt_type() {
        return txt_type;
    }
}
