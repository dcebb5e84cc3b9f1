package com.weldavio.bean;

import java.io.Serializable;

/**
 * A pick-up coal mine of the user, or a fleet group or driver chosen as a recipient (name, id and,
 * for a driver, mobile).
 */
public class CoalUser implements Serializable {

    private int id;
    private String name;
    private String mobile;

    public CoalUser(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public CoalUser(String name, int id, String mobile) {
        this(name, id);
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
