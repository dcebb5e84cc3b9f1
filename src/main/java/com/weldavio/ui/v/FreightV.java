/*
 * Declares callbacks on top of BaseView that hand freight data to an implementer: string lists,
 * lists of truck and train beans, and an int for getSucceed. Each method returns nothing, so data
 * reaches the implementer only as arguments.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.FreightBean;
import com.weldavio.bean.FreightTrainsBean;

import java.util.List;

public interface FreightV extends BaseView {
    void getZhongData(List<String> zhongData);

    void getTrucksData(List<FreightBean.TrucksDataBean> trucksData);

    void getQiData(List<String> qiData);

    void getTrainsData(List<FreightTrainsBean.TrainDataBean> trainData);

    void getTrainsStart(List<String> trainStart);

    void getTrainsEnd(List<String> trainEnd);

    void getTrainsType(List<String> trainType);

    void getSucceed(int type);
}
