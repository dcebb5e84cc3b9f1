/*
 * Draws one series on an MPAndroidChart LineChart at whole-number x positions. It keeps a list of
 * date labels indexed by position, and both the x axis and any marker from setMarkerView read that
 * list through one formatter. The constructor sets the chart's look once; showLineChart refills
 * the labels and the data together, so the labels match the current points.
 */
package com.weldavio.utils.linechart;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.weldavio.bean.IncomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格折线图：一条线，x 轴按顺序标出每个点的日期
 */
public class LineChartManager {
    private final LineChart lineChart;
    /**
     * Read by xFormatter; index i holds the trade date of point i.
     */
    private final List<String> labels = new ArrayList<>();
    /**
     * Label of point i, "" outside the data.
     */
    private final IAxisValueFormatter xFormatter = (value, axis) -> {
        // Rounds to the nearest position, e.g. 2.4 gives label 2 and 2.6 gives label 3; negative
        // or past-the-end values give "".
        int i = Math.round(value);
        return i >= 0 && i < labels.size() ? labels.get(i) : "";
    };

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setScaleEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole positions, so each label belongs to exactly one
        // data point.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xFormatter);
    }

    public LineChartMarkView setMarkerView(Context context) {
        // Gets the same formatter, so the marker reports the same date as the axis.
        LineChartMarkView markView = new LineChartMarkView(context, xFormatter);
        markView.setChartView(lineChart);
        lineChart.setMarker(markView);
        return markView;
    }

    /**
     * Point i is (i, value) labelled with its trade date; an empty list clears the chart.
     */
    public void showLineChart(List<IncomeBean> list, String name, int color) {
        // Cleared first, so an empty call leaves no stale labels behind.
        labels.clear();
        if (list == null || list.isEmpty()) {
            // With the data removed, the chart shows its no-data text.
            lineChart.clear();
            return;
        }
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            labels.add(list.get(i).getTradeDate());
            entries.add(new Entry(i, list.get(i).getValue()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawValues(false);
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
