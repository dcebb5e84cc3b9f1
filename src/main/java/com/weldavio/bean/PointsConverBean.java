/*
 * Holds one points offer: its id, name, image and bonus_points. It also has delete, an int that
 * reads 0 when never filled, which is not 2. All fields are read-only.
 */
package com.weldavio.bean;

/**
 * A goods item offered for points; delete 2: taken off.
 */
public class PointsConverBean {

    private int id;
    private String goods_name;
    private String goods_img;
    private int bonus_points;
    private int delete;

    public int getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public int getBonus_points() {
        return bonus_points;
    }

    public int getDelete() {
        return delete;
    }
}
