/*
 * Wraps a list of PlaceBean addresses; toString relies on List's own toString, which prints each
 * PlaceBean's toString, or prints null when no list is set.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class ManagePlaceBean implements Serializable {


    private List<PlaceBean> address_message;

    public List<PlaceBean> getAddress_message() {
        return address_message;
    }

    public void setAddress_message(List<PlaceBean> address_message) {
        this.address_message = address_message;
    }


    @Override
    public String toString() {
        return "ManagePlaceBean{" +
                "address_message=" + address_message +
                '}';
    }

}
