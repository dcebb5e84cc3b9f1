// Stand-in for MPAndroidChart, which no registry serves: a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
