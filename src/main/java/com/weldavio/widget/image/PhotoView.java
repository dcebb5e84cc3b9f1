/*
 * Draws the image through a matrix built from two parts: mBase fits the picture into the view, and
 * mZoom holds the user's zoom and pan in view pixels. fit recomputes mBase when the drawable or
 * the frame changes, and the gesture detectors change mZoom. apply multiplies the two into mDraw,
 * shifts the result so no needless gap shows, and sets it as the image matrix. getScale reads
 * mZoom alone, so 1 means fitted.
 */
package com.weldavio.widget.image;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView showing its picture fitted and centred, zoomable by pinch (1x to 4x) or double tap,
 * and movable while zoomed. A single tap is a click.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mBase = new Matrix();
    private final Matrix mZoom = new Matrix();
    private final Matrix mDraw = new Matrix();
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes setImageMatrix decide how the picture is drawn.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float scale = getScale();
                // Clamps each step so the total zoom stays within 1..4: at scale 3.5, a pinch
                // factor of 1.5 becomes 4/3.5, about 1.14.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, d.getScaleFactor()));
                // Scaling about the gesture's focus keeps that point under the fingers.
                mZoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning works only while zoomed; distanceX is the previous position minus the
                // current one, so negating it moves the picture with the finger.
                if (getScale() > 1f) {
                    mZoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap switches between fitted and 2x about the tapped point.
                if (getScale() > 1f) {
                    mZoom.reset();
                } else {
                    mZoom.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are confirmed only after the double-tap window passes, so a double
                // tap does not also click.
                return performClick();
            }
        });
    }

    public float getScale() {
        mZoom.getValues(mValues);
        // mZoom only ever gets uniform scales and translations, so MSCALE_X is the zoom factor.
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called from the super constructor, before the matrices exist.
        if (mZoom != null) {
            // A new picture starts unzoomed.
            mZoom.reset();
            fit();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Each layout refits the picture, since the size may have changed, and keeps the current
        // zoom.
        fit();
        return changed;
    }

    private void fit() {
        Drawable d = getDrawable();
        // There is nothing to fit until the view has a width and the picture has a positive size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER scales the picture uniformly to fit inside the view and centres it: a 2000x1000
        // picture in a 1000x1000 view becomes 1000x500 at y 250.
        mBase.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /**
     * Keeps the zoomed picture over the view (centred where smaller) and shows it.
     */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // Base first, then zoom, so the zoom acts on the fitted picture in view pixels.
        mDraw.set(mBase);
        mDraw.postConcat(mZoom);
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // mRect now holds where the picture lands in the view.
        mDraw.mapRect(mRect);
        float dx = shift(mRect.left, mRect.right, getWidth());
        float dy = shift(mRect.top, mRect.bottom, getHeight());
        // The correction goes into mZoom too, so it persists and the next gesture starts from the
        // corrected place.
        mZoom.postTranslate(dx, dy);
        mDraw.postTranslate(dx, dy);
        setImageMatrix(mDraw);
        // While zoomed, a surrounding pager must not take the drag.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
    }

    /**
     * Returns the offset that puts one axis in place. A picture no longer than the view is
     * centred: length 500 in 1000 starting at 100 gives 250 - 100 = 150. Otherwise a gap at the
     * start pulls it back (start 20 gives -20), a gap at the end pushes it forward (end 980 in
     * 1000 gives 20), and full cover gives 0.
     */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the whole touch stream coming
        // to this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
