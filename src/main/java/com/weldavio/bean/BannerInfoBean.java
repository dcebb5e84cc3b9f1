package com.weldavio.bean;

/**
 * One banner page: a local image resource or an image url, with its title.
 */
public class BannerInfoBean {

    private int imageRes;
    private String imageurl;
    private String t;

    public int getImageRes() {
        return imageRes;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
