// Stand-in for MPAndroidChart, which no registry serves: names the touch gesture a chart last performed (the stand-in reads no touches).
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE
    }
}
