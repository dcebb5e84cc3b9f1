/*
 * Holds two lists of RiZhiShuBean entries, ri_zhi_shu and zhou_zhi_shu, kept and returned by
 * reference; Java serialization of it also needs the lists and their elements to be serializable.
 */
package com.weldavio.bean;

import java.io.Serializable;
import java.util.List;

public class CCIInfoBean implements Serializable {

    private List<RiZhiShuBean> ri_zhi_shu;
    private List<RiZhiShuBean> zhou_zhi_shu;
    public List<RiZhiShuBean> getRi_zhi_shu() {
        return ri_zhi_shu;
    }

    public void setRi_zhi_shu(List<RiZhiShuBean> ri_zhi_shu) {
        this.ri_zhi_shu = ri_zhi_shu;
    }

    public List<RiZhiShuBean> getZhou_zhi_shu() {
        return zhou_zhi_shu;
    }

    public void setZhou_zhi_shu(List<RiZhiShuBean> zhou_zhi_shu) {
        this.zhou_zhi_shu = zhou_zhi_shu;
    }

    /**
     * Each list prints through its own toString, so a null list shows as null.
     */
    @Override
    public String toString() {
        return "CCIInfoBean{" +
                "ri_zhi_shu=" + ri_zhi_shu +
                ", zhou_zhi_shu=" + zhou_zhi_shu +
                '}';
    }
}
