/*
 * Rotates a view through three straight-line legs in one run: the first quarter of the time turns
 * from the start angle to the middle one, the next half turns on to the end angle, and the last
 * quarter turns back to the start. initialize turns the pivot settings into pixels once sizes are
 * known, and applyTransformation reads those pixels on every frame, so it depends on initialize
 * having run first.
 */
package com.weldavio.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotation that swings from fromDegrees to middleDegrees, over to toDegrees and back to
 * fromDegrees within one run, about the given pivot.
 */
public class SwingAnimationUtil extends Animation {
    private final float mFromDegrees;
    private final float mMiddleDegrees;
    private final float mToDegrees;
    private final int mPivotXType;
    private final float mPivotXValue;
    private final int mPivotYType;
    private final float mPivotYValue;
    /**
     * Pixel pivot, set in initialize from the type and value pairs above.
     */
    private float mPivotX;
    private float mPivotY;

    public SwingAnimationUtil(float fromDegrees, float middleDegrees, float toDegrees,
                              int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        mFromDegrees = fromDegrees;
        mMiddleDegrees = middleDegrees;
        mToDegrees = toDegrees;
        mPivotXType = pivotXType;
        mPivotXValue = pivotXValue;
        mPivotYType = pivotYType;
        mPivotYValue = pivotYValue;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // resolveSize reads the value as pixels or as a fraction of this view's or the parent's
        // size, depending on the type.
        mPivotX = resolveSize(mPivotXType, mPivotXValue, width, parentWidth);
        mPivotY = resolveSize(mPivotYType, mPivotYValue, height, parentHeight);
    }

    @Override
    protected void applyTransformation(float t, Transformation transformation) {
        float degrees;
        if (t < 0.25f) {
            // Example with from 0, middle 30 and to -30: at t = 0.125 this gives 0 + 30 * 0.125 /
            // 0.25 = 15 degrees.
            degrees = mFromDegrees + (mMiddleDegrees - mFromDegrees) * t / 0.25f;
        } else if (t < 0.75f) {
            // With the same angles, t = 0.5 gives 30 + (-60) * 0.25 / 0.5 = 0 degrees, halfway
            // through the swing.
            degrees = mMiddleDegrees + (mToDegrees - mMiddleDegrees) * (t - 0.25f) / 0.5f;
        } else {
            // At t = 1 this reaches the start angle exactly, so the run ends where it began.
            degrees = mToDegrees + (mFromDegrees - mToDegrees) * (t - 0.75f) / 0.25f;
        }
        float scale = getScaleFactor();
        // The pivot is multiplied by the animation's scale factor, and setRotate replaces the
        // matrix instead of adding to it.
        transformation.getMatrix().setRotate(degrees, mPivotX * scale, mPivotY * scale);
    }
}
