/*
 * Callback that receives the tonnage or price-adjustment values confirmed in SetGpDialog.
 */
package com.weldavio.widget.pop;

public interface SetGpV {
    void getTon(int ton);

    void getAdjust(float persuade_price,float add_ton,String price_time);

}
