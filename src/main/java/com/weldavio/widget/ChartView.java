/*
 * Draws a line chart with a labelled y axis, dashed gridlines, an x axis with tick marks and
 * labels, a polyline through one value per x label, and dots with one highlighted selected point.
 * setValue(map, list) fills the labels and values, builds seven y labels from the data and
 * requests a layout. onLayout measures label text to place the origin (xOri, yOri) and the
 * horizontal scroll bounds, and onDraw paints from those fields. Touch pans xInit within those
 * bounds, selects a point by its x position, and on release can start a decelerating fling. An
 * OnClickOrigin listener is told during drawing whether the selected point is shown or hidden.
 */
package com.weldavio.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.weldavio.R;
import com.weldavio.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartView extends View {
    /**
     * 点击显示
     */
    public interface OnClickOrigin {
        /**
         * Called from drawBrokenPoint on every redraw while a finger is down and a point is
         * selected, with the x label and its value as text.
         */
        void setOnClickShow(String name, String value);

        /**
         * Called on every redraw while no touch is active and a point is selected, so it also
         * fires after ACTION_UP triggers its invalidate.
         */
        void setOnClickHide();
    }

    public void setOnClickOrigin(OnClickOrigin onClickOrigin) {
        this.onClickOrigin = onClickOrigin;
    }

    /**
     * Null means no callbacks; drawBrokenPoint checks before each call.
     */
    private OnClickOrigin onClickOrigin;
    //虚线和xy轴画笔
    private Paint dashPaint;
    private Paint xyPaint;
    /**
     * Draws the vertical guide through the selected point while touched, with xylinewidth as its
     * width and ylinecolor as its color.
     */
    private Paint lineBPaint;

    //x轴和y轴文本画笔
    private Paint xyTextPaint;

    //线条画笔
    private Paint linePaint;

    //多条折线的画笔
    private Paint linesPaint;

    //选中点的序号（从1开始，0为未选中）
    private int selectIndex;

    //x轴和y轴的颜色
    private int xylinecolor = 0xffe2e2e2;
    private int ylinecolor = 0xff44b5e9;

    //x轴和y轴的线宽
    private int xylinewidth = dpToPx(1);
    /**
     * These pixel sizes are computed from the display density when the view is created;
     * getContext() is usable here because field initializers run after the View super constructor.
     */
    private int bLinewidth = dpToPx(2);


    //x轴和y轴的文本的颜色
    private int xytextcolor = 0xff44b5e9;

    //x轴和y轴的文本的大小
    private int xytextsize = spToPx(12);


    //线条的颜色
    private int linecolor = 0xff44b5e9;

    //默认间隔距离
    private int interval = dpToPx(50);

    //背景颜色
    private int bgcolor = 0xffffffff;

    //是否支持滑动
    private boolean isScroll = false;

    //整个控件的宽度和高度
    private int width;
    /**
     * Copied from getWidth and getHeight in onLayout; both are 0 until the first layout.
     */
    private int height;

    //x轴起始值
    private float xInit;
    //最小值
    private float minXInit;
    /**
     * xInit is the pixel x of the first point and moves while scrolling, clamped to [minXInit,
     * maxXInit]. minXInit puts the last point 10% of the plot width short of the right edge.
     * Example: width 1000, xOri 100, interval 150 and 5 labels give 1000 - 90 - 600 = 310, so the
     * last point sits at 310 + 600 = 910.
     */
    private float maxXInit;


    //原点坐标
    private int xOri;
    /**
     * yOri is the pixel row of the x axis; values are drawn above it, and the top y label sits at
     * 10% of yOri from the top.
     */
    private int yOri;

    /**
     * One label per point, in drawing order; each must also be a key of value.
     */
    private List<String> xValue = new ArrayList<String>();
    /**
     * The last entry is the top of the scale that every point is divided by, so the list must be
     * non-empty and that entry non-zero.
     */
    private List<Integer> yValue = new ArrayList<Integer>();

    private Map<String, Float> value = new HashMap<>();

    //自定义属性
    private TypedArray array;


    /**
     * True from ACTION_DOWN until ACTION_UP; it decides whether the selected point gets the guide
     * line and the show callback or the hide callback.
     */
    private boolean isTouch = false;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initPaint, because the paints copy the colors and widths that the XML
     * attributes may override.
     */
    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Axis line and tick marks.
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xylinecolor);

        lineBPaint = new Paint();
        lineBPaint.setAntiAlias(true);
        lineBPaint.setStrokeWidth(xylinewidth);
        lineBPaint.setStrokeCap(Paint.Cap.ROUND);
        lineBPaint.setColor(ylinecolor);

        xyTextPaint = new Paint();
        xyTextPaint.setAntiAlias(true);
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(xylinewidth);//线宽度
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.STROKE);

        linesPaint = new Paint();
        linesPaint.setAntiAlias(true);
        linesPaint.setStrokeWidth(bLinewidth);//线宽度
        linesPaint.setStrokeCap(Paint.Cap.ROUND);
        linesPaint.setColor(linecolor);
        linesPaint.setStyle(Paint.Style.STROKE);


        // A 1 px hairline for the horizontal gridlines; drawXY sets its dash effect.
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor("#999999"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(1);
    }

    /**
     * 初始化自定义属性
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The chartView styleable supplies the attribute list; the array is recycled at the end of
        // this method and must not be read after that.
        array = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);
        // getIndexCount covers only attributes that have a value, so the rest keep their field
        // defaults. The case labels are positions within the chartView styleable.
        for (int i = 0, len = array.getIndexCount(); i < len; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case 0://bgcolor
                    bgcolor = array.getColor(attr, bgcolor);
                    break;
                case 1://interval
                    // The fallback is the current pixel value; applyDimension with COMPLEX_UNIT_PX
                    // returns it unchanged, so a missing value keeps the default.
                    interval = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval, getResources().getDisplayMetrics()));
                    break;
                case 2://isScroll
                    isScroll = array.getBoolean(attr, isScroll);
                    break;
                case 3://linecolor
                    linecolor = array.getColor(attr, linecolor);
                    break;
                case 4://xylinecolor
                    xylinecolor = array.getColor(attr, xylinecolor);
                    break;
                case 5://xylinewidth
                    xylinewidth = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth, getResources().getDisplayMetrics()));
                    break;
                case 6://xytextcolor
                    xytextcolor = array.getColor(attr, xytextcolor);
                    break;
                case 7://xytextsize
                    xytextsize = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize, getResources().getDisplayMetrics()));
                    break;
            }
        }
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Logs every layout pass.
        LogUtils.i("改变");
        //获取整个View的大小
        width = getWidth();
        height = getHeight();

        //获取x轴坐标，根据y轴标签文字宽度来确定
        float maxWidth = getTextBounds("000", xyTextPaint).width();//默认y轴最大标签为3位数
        // The widest y label sets the left margin, and it is never narrower than the text "000".
        for (int i = 0; i < yValue.size(); i++) {
            float y_lable_width = getTextBounds("" + yValue.get(i), xyTextPaint).width();
            if (y_lable_width > maxWidth) {
                maxWidth = y_lable_width;
            }
        }
        //文本的padding
        int text_padding = dpToPx(2);
        //线和文本之间的padding
        int xy_padding = dpToPx(3);
        // Example: with a 30 px widest label at density 2 (padding 4 px, axis 2 px), xOri = 30 + 4
        // + 4 + 2 = 40.
        xOri = (int) (maxWidth + text_padding + text_padding + xylinewidth);
        //获取y轴坐标，根据x轴标签文字高度来确定
        xValueRect = getTextBounds("000", xyTextPaint);//默认x轴坐标标签为3位数
        float maxHeight = xValueRect.height();
        // The tallest x label sets the bottom margin; xValueRect keeps the bounds of the widest
        // one.
        for (int i = 0; i < xValue.size(); i++) {
            Rect x_label_rect = getTextBounds("" + xValue.get(i), xyTextPaint);
            if (x_label_rect.height() > maxHeight) {
                maxHeight = x_label_rect.height();
            }
            if (x_label_rect.width() > xValueRect.width()) {
                xValueRect = x_label_rect;
            }
        }
        // The axis row leaves room below it for padding, the label height and the axis stroke.
        yOri = (int) (height - text_padding - maxHeight - xy_padding - xylinewidth);

        // Each layout pass resets xInit, so any new layout returns a scrolled chart to its start.
        xInit = interval + xOri;//第一个点距离y轴一个间隔
        minXInit = width - (width - xOri) * 0.1f - interval * (xValue.size() - 1);//设置最小值
        // Because the maximum is the starting position, the chart cannot be dragged right past its
        // first point.
        maxXInit = xInit;//设置最大值为起始值
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Axes and labels go straight onto the canvas first; the line and points follow on their
        // own layer.
        canvas.drawColor(bgcolor);//绘制背景颜色
        drawXY(canvas);//绘制xy坐标轴
        drawBrokenLineAndPoint(canvas);//绘制折线
    }

    //绘制折线和点
    private void drawBrokenLineAndPoint(Canvas canvas) {
        // With no points there is nothing to draw, which also keeps drawBrokenLine from reading
        // xValue.get(0).
        if (xValue.size() <= 0) {
            return;
        }
        // An offscreen layer lets the CLEAR rectangle below erase only the line and points, not
        // the y labels drawn left of xOri.
        int saveLayer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        //画折线
        drawBrokenLine(canvas);
        //画点
        drawBrokenPoint(canvas);

        //遮盖y轴左部的线条
        linePaint.setStyle(Paint.Style.FILL);
        // Under PorterDuff CLEAR the color has no effect; the rectangle makes the covered pixels
        // transparent, so points scrolled left of the y axis disappear.
        linePaint.setColor(bgcolor);//作用区域颜色
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
        // The xfermode is reset so later linePaint draws paint normally; its color and style are
        // set again before each use.
        linePaint.setXfermode(null);
        // Compositing the layer back onto the canvas happens here.
        canvas.restoreToCount(saveLayer);
    }

    private void drawBrokenPoint(Canvas canvas) {
        // Radii in pixels for plain points and for the two selection circles.
        float pointRadius = dpToPx(2);
        float selectedInnerRadius = dpToPx(4);
        float selectedOuterRadius = dpToPx(7);
        for (int i = 0; i < xValue.size(); i++) {
            float pointX = xInit + interval * i;
            // pointX holds the horizontal pixel and pointY the vertical one. The value is
            // scaled so the last y label sits at 90% of yOri. Example: yOri 500, last label 60,
            // value 30 gives 500 - 450 * 30 / 60 = 275. Every xValue entry must be a key of value,
            // and yValue must be non-empty.
            float pointY = yOri - yOri * 0.9f * value.get(xValue.get(i)) / yValue.get(yValue.size() - 1);
            // selectIndex is 1-based, so 0 matches no point.
            if (i == selectIndex - 1) {
                if (isTouch) {
                    //画直线
                    canvas.drawLine(pointX, 0, pointX, yOri, lineBPaint);
                    // This runs inside onDraw, so the listener is called on every redraw, not once
                    // per touch.
                    if (onClickOrigin != null)
                        onClickOrigin.setOnClickShow(xValue.get(i), value.get(xValue.get(i)).toString());
                } else {
                    if (onClickOrigin != null)
                        onClickOrigin.setOnClickHide();
                }
                //画圆
                linePaint.setStyle(Paint.Style.FILL);
                // The pale outer circle is drawn first and the darker inner circle over it.
                linePaint.setColor(0xffd0f3f2);
                canvas.drawCircle(pointX, pointY, selectedOuterRadius, linePaint);
                linePaint.setColor(0xff81dddb);
                canvas.drawCircle(pointX, pointY, selectedInnerRadius, linePaint);

            }

            //画白色圆圈
            linePaint.setStyle(Paint.Style.FILL);
            // Every point, the selected one included, gets the small white dot and a linecolor
            // ring, drawn last so they sit on top of the selection circles.
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(pointX, pointY, pointRadius, linePaint);
            //画圆环
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(linecolor);
            canvas.drawCircle(pointX, pointY, pointRadius, linePaint);
        }

    }

    /**
     * 绘制浮动的文字框
     *
     * @param canvas
     * @param orgX
     * @param orgY
     * @param text
     */
    private void drawFloatTextBox(Canvas canvas, float orgX, float orgY, Float text) {
        int arrowHeight = dpToPx(6);
        int rectRadius = dpToPx(18);
        //文字底部三角形
        Path path1 = new Path();
        // Traces a box 2 * rectRadius wide and rectRadius tall whose bottom edge is arrowHeight
        // above (orgX, orgY), with a notch down to that point.
        path1.moveTo(orgX, orgY);
        path1.lineTo(orgX - arrowHeight, orgY - arrowHeight);
        path1.lineTo(orgX - rectRadius, orgY - arrowHeight);
        path1.lineTo(orgX - rectRadius, orgY - arrowHeight - rectRadius);
        path1.lineTo(orgX + rectRadius, orgY - arrowHeight - rectRadius);
        path1.lineTo(orgX + rectRadius, orgY - arrowHeight);
        path1.lineTo(orgX + arrowHeight, orgY - arrowHeight);
        path1.lineTo(orgX, orgY);
        //画三角形
        canvas.drawPath(path1, linePaint);
        //画文字
        linePaint.setColor(0xffffffff);
        linePaint.setTextSize(spToPx(14));
        Rect rect = getTextBounds(text + "", linePaint);
        // Centers the text horizontally on orgX and places its baseline using integer halves of
        // the text bounds.
        canvas.drawText(text + "", orgX - rect.width() / 2, orgY - arrowHeight - (rectRadius - rect.height()) / 2, linePaint);
    }

    /**
     * 绘制折线
     *
     * @param canvas
     */
    private void drawBrokenLine(Canvas canvas) {
        linesPaint.setStyle(Paint.Style.STROKE);
        linesPaint.setColor(linecolor);
        Path path = new Path();
        // Uses the same x and y formulas as drawBrokenPoint, so the line passes through the dot
        // centers.
        path.moveTo(xInit + interval * 0, yOri - yOri * 0.9f * value.get(xValue.get(0)) / yValue.get(yValue.size() - 1));
        for (int i = 1; i < xValue.size(); i++) {
            path.lineTo(xInit + interval * i, yOri - yOri * 0.9f * value.get(xValue.get(i)) / yValue.get(yValue.size() - 1));
        }
        canvas.drawPath(path, linesPaint);
    }

    //绘制xy坐标轴
    private void drawXY(Canvas canvas) {
        //分割线距离
        int big_distance = dpToPx(4);
        //绘制y轴三角形
        xyPaint.setStyle(Paint.Style.STROKE);
        Path path1 = new Path();
        path1.moveTo(xOri - xylinewidth / 2 - dpToPx(5), dpToPx(12));
        path1.lineTo(xOri - xylinewidth / 2, xylinewidth / 2);
        path1.lineTo(xOri - xylinewidth / 2 + dpToPx(5), dpToPx(12));


        //绘制y轴
        int spaceY = (int) ((yOri * 0.9f) / (yValue.size() - 1));//这里0.9f是因为长度不能超过整个控件的90%
        float SpaceX = (xInit + interval * (xValue.size() - 1) + (width - xOri) * 0.1f);//设置起始刻度为10%
        // Labels are spaced by index: spaceY = (int)(0.9 * yOri / (count - 1)), so yOri 500 with 7
        // labels gives 75 and label i sits at 500 - 75 * i. Points scale by value against the last
        // label, so the two agree when the labels are equally spaced from 0.
        for (int i = 0; i < yValue.size(); i++) {
            xyTextPaint.setColor(xytextcolor);
            String currentText = yValue.get(i) + "";
            Rect rect = getTextBounds(currentText, xyTextPaint);
            // Right-aligns the label to end 2dp left of the axis and centers it vertically on its
            // row.
            canvas.drawText(currentText, 0, currentText.length(), xOri - xylinewidth - dpToPx(2) - rect.width(), yOri - spaceY * i + rect.height() / 2, xyTextPaint);

            //y轴虚线
            if (i != 0) {
                // Row 0 is the x axis itself, so it gets no gridline.
                Path dashPath = new Path();
                // Dashes are 5 px on and 10 px off, running from the y axis to the right edge.
                DashPathEffect effects = new DashPathEffect(new float[]{5, 10, 5, 10}, 0);
                dashPaint.setPathEffect(effects);
                dashPath.moveTo(xOri, yOri - spaceY * i + xylinewidth);
                dashPath.lineTo(width, yOri - spaceY * i + xylinewidth);
                canvas.drawPath(dashPath, dashPaint);
            }
        }
        //绘制x轴线
        canvas.drawLine(xOri, yOri + xylinewidth / 2, width, yOri + xylinewidth / 2, xyPaint);

        //绘制x轴三角形
        xyPaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        path.moveTo(SpaceX < width ? width - dpToPx(12) : SpaceX - dpToPx(12), yOri + xylinewidth / 2 - dpToPx(5));
        path.lineTo(SpaceX < width ? width - xylinewidth / 2 : SpaceX - xylinewidth / 2, yOri + xylinewidth / 2);
        path.lineTo(SpaceX < width ? width - dpToPx(12) : SpaceX - dpToPx(12), yOri + xylinewidth / 2 + dpToPx(5));


        //绘制x轴
        for (int i = 0; i < xValue.size(); i++) {
            // Ticks and labels are drawn only at or right of the y axis; the layer clear in
            // drawBrokenLineAndPoint does not cover them.
            float currentX = xInit + interval * i;
            //绘制分割线
            if (currentX >= xOri) {
                // The color is reset on each pass because a selected label changes it.
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(currentX, yOri, currentX, yOri - big_distance, xyPaint);
                //绘制文字
                if ((xValue.get(i)).contains("_")) {
                    substring = xValue.get(i).substring(0, xValue.get(i).indexOf("_"));
                    rete = getTextBounds(substring, xyTextPaint);
                } else {
                    substring = xValue.get(i);
                    rete = getTextBounds(substring, xyTextPaint);
                }
                // The selected label is drawn in linecolor, the others in xytextcolor.
                if (i == selectIndex - 1) {
                    xyTextPaint.setColor(linecolor);
                    canvas.drawText(substring, 0, substring.length(), currentX - rete.width() / 2, yOri + xylinewidth + dpToPx(2) + rete.height(), xyTextPaint);
                } else {
                    canvas.drawText(substring, 0, substring.length(), currentX - rete.width() / 2, yOri + xylinewidth + dpToPx(2) + rete.height(), xyTextPaint);
                }
            }
        }

    }

    /**
     * substring and rete are scratch values overwritten for each x label.
     */
    private String substring;

    //x轴上的文字绘制过长截取
    private Rect rete;
    private Rect xValueRect;


    /**
     * Last touch x, updated on every move so each diff is the change since the previous event.
     */
    private float startX;

    private VelocityTracker velocityTracker;

    /**
     * True while the fling animator runs; touches then go to the default View handling.
     */
    private boolean isScrolling = false;

    /**
     * Unless a fling is running, the parent is told not to intercept, so horizontal drags stay
     * here, and every event is consumed by returning true. Velocities are tracked only when
     * isScroll is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //如果在滚动中就返回
        if (isScrolling) return super.onTouchEvent(event);

        //父布局不拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);

        //这里开始处理滑动事件
        obtainVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press only records the start; selection happens on move.
                isTouch = true;
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                //如果一屏能容纳则跳过处理
                if (interval * xValue.size() > (width - xOri)) {
                    // Dragging pans only when the points are wider than the plot area, and this
                    // path does not check isScroll. Example: minXInit 310, xInit 330 and diff -40
                    // give 290, which is clamped to 310.
                    float diff = event.getX() - startX;//滑动距离

                    startX = event.getX();
                    if (xInit + diff < minXInit) {//设置滑动边界
                        xInit = minXInit;
                    } else if (xInit + diff > maxXInit) {//滑动到超出边界就不滑动
                        xInit = maxXInit;
                    } else {
                        xInit += diff;
                    }
                    invalidate();
                }

                // The selection follows the finger on every move, even when the chart cannot pan.
                clickAction(event);

                break;
            // Hands interception back to the parent and drops the tracker.
            case MotionEvent.ACTION_CANCEL://事件被拦截了重置初始状态
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                isTouch = false;
                // The fling reads the velocity before the tracker is recycled on the next line, so
                // this order must stay.
                scrollAfterActionUp();
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                // Redraws so the selected point switches to its untouched look and the hide
                // callback fires.
                invalidate();
                break;
        }
        return true;

    }

    /**
     * 处理滑动事件
     */
    private void scrollAfterActionUp() {
        if (!isScroll) return;//如果不支持滑动不处理后续事件

        // Velocity in pixels per second; its sign gives the fling direction.
        final float velocity = getVelocity();
        float maxValue = maxXInit - minXInit;
        if (Math.abs(velocity) < 10000) {
            // The fling covers the whole scroll range at 10000 px/s or more, and proportionally
            // less below that. Example: range 600 and 2500 px/s give 150 px.
            maxValue = (maxXInit - minXInit) * Math.abs(velocity) / 10000;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, maxValue);
        //范围内滑动到底部需要的时间是最大时长，取决于两端距离的总长
        valueAnimator.setDuration((long) (1000 * (maxValue / (maxXInit - minXInit))));
        valueAnimator.setInterpolator(new DecelerateInterpolator());

        //动画值是累加的，所以每帧只移动与上一帧的差值；只需判断当速度不为0，且当前x轴位置在边界内，越界时停在边界
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Each animator keeps its own lastValue, so each frame applies only the growth since
            // the previous frame.
            private float lastValue = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                float currentValue = animatedValue - lastValue;
                lastValue = animatedValue;
                // A negative velocity moves left toward minXInit and a positive one moves right
                // toward maxXInit, each stopping at its bound.
                if (velocity < 0 && xInit > minXInit) {//左滑
                    if (xInit - currentValue <= minXInit) {
                        xInit = minXInit;
                    } else {
                        xInit -= currentValue;
                    }
                } else if (velocity > 0 && xInit < maxXInit) {
                    if (xInit + currentValue >= maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit += currentValue;
                    }
                }

                invalidate();
            }
        });
        // isScrolling spans the whole animation, so touches during a fling do not change xInit.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {
                isScrolling = true;
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
                isScrolling = false;
            }

            public void onAnimationCancel(Animator animator) {
                isScrolling = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * 速度追踪
     *
     * @return
     */
    private float getVelocity() {
        // The tracker exists only when isScroll is set, so otherwise the velocity is 0.
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);//速度单位：像素/秒
            return velocityTracker.getXVelocity();
        }
        return 0;
    }

    /**
     * 点击点
     *
     * @param event
     */
    private void clickAction(MotionEvent event) {
        // Only the touch x is tested. The first point whose x is within 12dp wins; failing that,
        // the first whose label bounds, widened by 12dp on each side, contain the touch. Example:
        // with interval 100 px and a 24 px radius, a touch at xInit + 110 selects index 2
        // (1-based).
        int warpRadius = dpToPx(12);//增大可点击半径
        float clickX = event.getX();

        float currentX;
        float currentY;
        float chfX;
        float chfY;

        //是否有选中的点
        for (int i = 0; i < xValue.size(); i++) {
            currentX = xInit + interval * i;
            currentY = yOri - yOri * 0.9f * value.get(xValue.get(i)) / yValue.get(yValue.size() - 1);
            if (clickX >= currentX - warpRadius && clickX <= currentX + warpRadius) {
                selectIndex = i + 1;
                invalidate();
                return;
            } else {
                Rect hfRect = getTextBounds(xValue.get(i), xyTextPaint);
                chfX = xInit + interval * i;
                chfY = yOri + xylinewidth + dpToPx(2);

                //如果有在X轴上的标签被点击
                if (clickX >= chfX - hfRect.width() / 2 - warpRadius && clickX <= chfX + hfRect.width() / 2 + warpRadius) {
                    selectIndex = i + 1;
                    invalidate();
                    return;
                }
            }
        }

    }

    /**
     * 可追踪速度
     *
     * @param motionEvent
     */
    private void obtainVelocityTracker(MotionEvent motionEvent) {
        // Velocities are tracked only when flinging is enabled.
        if (!isScroll) return;//如果不支持滑动不处理后续事件
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionEvent);
    }

    /**
     * Nulling after recycle makes the next gesture obtain a fresh tracker.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 1-based index of the selected point; 0 means none.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Pass 0 to clear the selection.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Stores the caller's list itself, without layout or redraw, so the margins and scroll bounds
     * from onLayout stay as they were until the next layout.
     */
    public void setxValue(List<String> xValue) {
        this.xValue = xValue;
    }

    /**
     * Redraws only; the left margin still reflects the y labels measured at the last layout.
     */
    public void setyValue(List<Integer> yValue) {
        this.yValue = yValue;
        invalidate();
    }

    /**
     * Redraws only; each x label must still be a key in the new map.
     */
    public void setValue(Map<String, Float> value) {
        this.value = value;
        invalidate();
    }

    /**
     * 计算最大最小值
     */
    public void setValue(Map<String, Float> value, List<String> values) {
        // Clears the selection, stores both arguments by reference and rebuilds the seven y labels
        // from 0 in the yValue list already held, clearing its contents first. value must be
        // non-empty, since Collections.max and min throw on an empty collection.
        selectIndex = 0;
        this.value = value;
        this.xValue = values;
        yValue.clear();
        float maxs = Collections.max(value.values());
        float mins = Collections.min(value.values());
        // When all values are equal, the step is max / 3 truncated, so values of 30 give 0, 10,
        // ..., 60 and the points sit halfway up. A step of 0 falls back to steps of 1.
        if (maxs == mins) {//最大值与最小值相等
            int zj = (int) (maxs / 3);
            if (zj != 0) {
                yValue.add(0);
                yValue.add(zj);
                yValue.add(zj * 2);
                yValue.add(zj * 3);
                yValue.add(zj * 4);
                yValue.add(zj * 5);
                yValue.add(zj * 6);
            } else {//最大值的三分之一取整为0
                yValue.add(0);
                yValue.add(zj + 1);
                yValue.add(zj + 2);
                yValue.add(zj + 3);
                yValue.add(zj + 4);
                yValue.add(zj + 5);
                yValue.add(zj + 6);
            }
        } else {//最大值!=最小值
            // Otherwise the step is the truncated midpoint divided by 3 in integer math. Example:
            // max 50 and min 10 give midpoint 30 and step 10, so the labels are 0, 12, 24, 36, 48,
            // 60, 72. A step of 0 gives 0 to 6, and a step of 1 gives steps of 2 up to 12.
            int zj = (int) ((maxs + mins) / 2) / 3;//取中间值
            if (zj == 0) {
                yValue.add(0);
                yValue.add((int) (zj + 1d));
                yValue.add((int) (zj + 2d));
                yValue.add((int) (zj + 3d));
                yValue.add((int) (zj + 4d));
                yValue.add((int) (zj + 5d));
                yValue.add((int) (zj + 6d));
            } else if (zj == 1) {
                yValue.add(0);
                yValue.add((int) (zj * 2d));
                yValue.add((int) (zj * 4d));
                yValue.add((int) (zj * 6d));
                yValue.add((int) (zj * 8d));
                yValue.add((int) (zj * 10d));
                yValue.add((int) (zj * 12d));
            } else {
                yValue.add(0);
                yValue.add((int) (zj * 1.2d));
                yValue.add((int) (zj * 2.4d));
                yValue.add((int) (zj * 3.6d));
                yValue.add((int) (zj * 4.8d));
                yValue.add((int) (zj * 6d));
                yValue.add((int) (zj * 7.2d));
            }
        }
        // A new layout re-measures the labels, recomputes xOri and yOri, and resets xInit and the
        // scroll bounds.
        requestLayout();
        invalidate();
    }

    /**
     * These getters return the live collections the view draws from.
     */
    public List<String> getxValue() {
        return xValue;
    }

    public List<Integer> getyValue() {
        return yValue;
    }

    public Map<String, Float> getValue() {
        return value;
    }

    /**
     * 测量文字
     *
     * @param text
     * @param paint
     * @return
     */
    private Rect getTextBounds(String text, Paint paint) {
        // A new Rect is allocated on each call, including each label during every draw.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * dp转px算法
     *
     * @param val
     * @return
     */
    private int dpToPx(int val) {
        float scale = getContext().getResources()
                .getDisplayMetrics().density;
        // Rounds half away from zero: 1dp at density 2.625 is 2.625 + 0.5 = 3.125, which truncates
        // to 3.
        return (int) (val * scale + (val >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * sp转px
     *
     * @param val
     * @return
     */
    private int spToPx(int val) {
        float scale = getContext().getResources()
                .getDisplayMetrics().scaledDensity;
        // Same rounding with scaledDensity, which includes the user font scale: 12sp at 3.0
        // becomes 36.
        return (int) (scale * val + (val >= 0 ? 1 : -1) * 0.5f);
    }


}
