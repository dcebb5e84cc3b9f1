/*
 * A coal norm option: numeric id and display name.
 */
package com.weldavio.bean;

public class CoalNormsBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
