/*
 * Callback that receives countdown [hours, minutes] updates and an end signal.
 */
package com.weldavio.widget.time_difference;

import java.util.ArrayList;

public interface TimeCountV {

    void showTimeView(ArrayList<Long> leftTime);
    void disTimeView();
}
