/*
 * Groups three separate beans, DianchangBean, GangkouBean and HaiyunBean, behind plain accessors;
 * each field starts null and holds the reference passed in, so later changes to that object show
 * through this bean.
 */
package com.weldavio.bean;

import java.io.Serializable;

public class MarketInfoBean implements Serializable {

    private DianchangBean dianchang;
    private GangkouBean gangkou;
    private HaiyunBean haiyun;


    public DianchangBean getDianchang() {
        return dianchang;
    }

    public void setDianchang(DianchangBean dianchang) {
        this.dianchang = dianchang;
    }

    public GangkouBean getGangkou() {
        return gangkou;
    }

    public void setGangkou(GangkouBean gangkou) {
        this.gangkou = gangkou;
    }

    public HaiyunBean getHaiyun() {
        return haiyun;
    }

    public void setHaiyun(HaiyunBean haiyun) {
        this.haiyun = haiyun;
    }


}
