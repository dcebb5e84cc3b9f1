/*
 * Holds one mine's id, name, image and place, plus goods_num, a count of its goods that reads 0
 * when never filled. All fields are read-only.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A coal mine with goods on sale.
 */
public class SalesBean implements Serializable {

    private int id;
    private String name;
    private String image;
    private String place;
    private int goods_num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPlace() {
        return place;
    }

    public int getGoods_num() {
        return goods_num;
    }
}
