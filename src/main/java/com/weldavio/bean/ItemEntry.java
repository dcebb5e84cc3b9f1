package com.weldavio.bean;

/**
 * An entry of a selection list (coal variety, mine, norm...); remark holds its parent's name.
 */
public class ItemEntry {

    private int id;
    private String name;
    private String remark;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isChecked() {
        return checked;
    }
}
