package com.weldavio.bean;

/**
 * One banner page: a local image (resource and its uri) or an image url, with its title.
 */
public class BannerInfoBean {

    private int imageRes;
    private String imagesrc;
    private String imageurl;
    private String t;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setImagesrc(String imagesrc) {
        this.imagesrc = imagesrc;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setT(String t) {
        this.t = t;
    }
}
