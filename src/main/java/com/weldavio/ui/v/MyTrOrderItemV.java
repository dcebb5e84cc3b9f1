/*
 * Extends BaseView with callbacks that deliver a TruckDemandBean and an ArrayList of
 * TruckCarryBean, plus others keyed by orderId, carryId or list position that carry double prices
 * or weights.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;
import com.weldavio.bean.TruckCarryBean;
import com.weldavio.bean.TruckDemandBean;

import java.util.ArrayList;

public interface MyTrOrderItemV extends BaseView {
    void getTruckDemand(TruckDemandBean demandBean);

    void getTruckCarry(ArrayList<TruckCarryBean> carry);

    void putLogisticsPrice(double price, int carryId );

    void offlinePay(int position);

    void payS(String orderId);

    void pay(String orderId);

    void offlinePayS(String orderId);

    void addWeight(String orderId, double price);

    void addPrice(String orderId, double price);

    void clickWeight(double weight, int carryId );

    void onDriver(int position);

    /**
     * Unlike the other position callbacks, this one also takes drId and score, both as Strings
     * rather than numbers.
     */
    void onDriverEvaluale(int position,String drId,String score);

    void confirm(int adapterPosition);

    void confirmS(String orderId);
}
