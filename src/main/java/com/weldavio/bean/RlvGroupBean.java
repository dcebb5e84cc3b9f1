package com.weldavio.bean;

/**
 * A grid cell with an icon, a name and a count badge.
 */
public class RlvGroupBean {

    private String name;
    private int image;
    private int num;

    public RlvGroupBean(String name, int image, int num) {
        this.name = name;
        this.image = image;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getNum() {
        return num;
    }
}
