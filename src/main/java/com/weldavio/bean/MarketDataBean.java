/*
 * Holds one row of five text cells, named one to five by column position. Each cell is read-only,
 * and the whole row can go through Java serialization.
 */
package com.weldavio.bean;

import java.io.Serializable;

/**
 * A row of a market table: five columns as shown.
 */
public class MarketDataBean implements Serializable {

    private String one;
    private String two;
    private String three;
    private String four;
    private String five;

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }

    public String getFour() {
        return four;
    }

    public String getFive() {
        return five;
    }
}
