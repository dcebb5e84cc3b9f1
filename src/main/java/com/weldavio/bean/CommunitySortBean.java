package com.weldavio.bean;

import java.io.Serializable;

/**
 * A social feed category; make is true once the user has added it to his own tabs.
 */
public class CommunitySortBean implements Serializable {

    private int id;
    private String name;
    private String image;
    private boolean make;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isMake() {
        return make;
    }
}
