package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.FreTrainsBean;

import java.util.List;

/**
 * 铁运和海运
 */
public interface FreTrainsV extends BaseView {
    /**
     * Each fee is a float delivered through its own callback; yearly prices arrive as a list.
     */
    void getContainer(float v);//集装箱运费

    void getSeason(float v);//雨季保价

    void getCover(float v);//集装箱封篷费

    void getMetro(float v);//地铁费

    void getTransfer(float v);//过轨中转费

    void getBuild(float v);//新港建设费

    void getTerm(float v);//新港码头费

    void getWang(float v);//亚洲导航费

    void getPlatform(float v);//综合支持费

    void getRepair(float v);//新港疏浚费

    void getPlan(float v);//品务计划费

    void getDelivery(float v);//停靠计划费

    void getPrices(List<FreTrainsBean.PriceChangeBean> dataList);//年度货运基准价

    void getOther(float v);//其他费用

    void getEnd(String end);//终点地

    void getTypes(String types);//交易平台

    /**
     * This delivers the start place.
     */
    void getStart(String start);//起始地
}
