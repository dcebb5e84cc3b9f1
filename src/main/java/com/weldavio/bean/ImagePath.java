/*
 * Wraps one ArrayList of LocalMedia. Java serialization of an instance requires every element of
 * that list to be Serializable.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImagePath implements Serializable {
    private ArrayList<LocalMedia> localMedia;

    public ArrayList<LocalMedia> getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(ArrayList<LocalMedia> localMedia) {
        this.localMedia = localMedia;
    }
}
