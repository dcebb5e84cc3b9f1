/*
 * Pairs an int id with a url string in public fields set by its one constructor.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class VideoPlayerItemInfo implements Serializable {
    public int id;
    public String url;

    public VideoPlayerItemInfo(int id, String url) {
        this.id = id;
        this.url = url;
    }
}
