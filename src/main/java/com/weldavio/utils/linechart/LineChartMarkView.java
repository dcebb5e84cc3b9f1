/*
 * The chart shows this marker at a highlighted entry and calls refreshContent on each highlight.
 * That call updates the text and, when a Dia is set, reports the point using the formatter passed
 * in.
 */
package com.weldavio.utils.linechart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.weldavio.R;

/**
 * Marker over the picked point: shows its value and hands the x label, the value and the
 * point's index to the Dia listener.
 */
public class LineChartMarkView extends MarkerView {
    private final TextView tvValue;
    private final IAxisValueFormatter xAxisValueFormatter;
    private Dia dia;

    public interface Dia {
        void onclick(String key, float value, int pos);
    }

    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.line_chart_mark_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvValue = findViewById(R.id.tv_value);
    }

    public void setDia(Dia dia) {
        this.dia = dia;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvValue.setText(String.valueOf(e.getY()));
        if (dia != null) {
            // The axis argument is null, which the formatter from LineChartManager ignores; the
            // cast truncates x, giving the index for that manager's whole-number positions.
            dia.onclick(xAxisValueFormatter.getFormattedValue(e.getX(), null), e.getY(), (int) e.getX());
        }
        // super runs after the text change, so the marker is measured and laid out with the new
        // content.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the point.
     */
    @Override
    public MPPointF getOffset() {
        // e.g. a 100 by 40 marker gives (-50, -40), putting its bottom centre on the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
