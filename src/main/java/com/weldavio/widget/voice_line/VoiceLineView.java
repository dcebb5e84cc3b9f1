/*
 * Draws three sine waves across the view, each smaller and fainter than the one before, and
 * advances their phase every frame. onDraw schedules the next frame itself, so the animation runs
 * while the view's own visibility is VISIBLE.
 */
package com.weldavio.widget.voice_line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving sound-wave lines shown while speech is being recorded; they move only while visible.
 */
public class VoiceLineView extends View {
    private static final int LINES = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mPhase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFEC736F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float mid = h / 2f;
        for (int line = 0; line < LINES; line++) {
            // With height 100 the amplitudes are 40, 26.7 and 13.3 px, and the alphas are 255, 170
            // and 85.
            float amplitude = mid * 0.8f * (LINES - line) / LINES;
            mPaint.setAlpha(255 * (LINES - line) / LINES);
            mPath.reset();
            // A point every 4 px; the last one falls at or just before the right edge.
            for (int x = 0; x <= w; x += 4) {
                // The wave fades out towards both ends.
                float edge = (float) Math.sin(Math.PI * x / w);
                // Two periods span the width; adding line shifts each wave by one radian.
                float y = mid + amplitude * edge * (float) Math.sin(2 * Math.PI * 2 * x / w + mPhase + line);
                if (x == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mPaint);
        }
        mPhase += 0.15f;
        // Only this view's own flag is checked, not its parents'.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
