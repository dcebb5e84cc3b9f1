/*
 * Draws an on/off switch and keeps its state. A click goes through performClick, which flips the
 * state, redraws and calls the state listener, and only then runs the usual click handling. onDraw
 * fills the padded area with a track whose ends are half circles. It draws the white knob at the
 * right end when on and at the left end when off.
 */
package com.weldavio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob. A click toggles it, then reaches the
 * click listener; setOpened changes it without telling the state listener.
 */
public class SwitchView extends View {
    /**
     * Track colour when on; COLOR_OFF below is used when off.
     */
    private static final int COLOR_ON = 0xFFEC736F;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean isOpened;
    private OnStateChangedListener mListener;

    public interface OnStateChangedListener {
        void onStateChanged(SwitchView view, boolean isOpened);
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50 by 30 dp scaled by density, e.g. 150 by 90 px at density 3, unless the
        // parent's spec fixes or caps the size.
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec),
                resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A corner radius of half the height makes the track's ends semicircles, and the knob
        // shares that centre line.
        float r = h / 2;
        mRect.set(left, top, left + w, top + h);
        mPaint.setColor(isOpened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the end it rests at.
        float cx = isOpened ? left + w - r : left + r;
        // The knob leaves a gap of h/15 to the track edge: at h = 90 its radius is 45 - 6 = 39.
        canvas.drawCircle(cx, top + r, r - h / 15, mPaint);
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so a click listener reads the new state.
        toggle();
        return super.performClick();
    }

    public void toggle() {
        isOpened = !isOpened;
        invalidate();
        if (mListener != null) {
            mListener.onStateChanged(this, isOpened);
        }
    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }
}
