/*
 * Shows a short message as a rounded, dark, semi-transparent label added to the activity's content
 * frame, 80dp above its bottom edge. The label is removed after duration milliseconds. Each call
 * adds its own label, so toasts shown together overlap at the same spot.
 */
package com.weldavio.widget.toast;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A toast drawn inside the activity's content view, shown for a given number of milliseconds.
 */
public class ZToast {
    private final Activity activity;
    private final CharSequence text;
    private final long duration;

    private ZToast(Activity activity, CharSequence text, long duration) {
        this.activity = activity;
        this.text = text;
        this.duration = duration;
    }

    public static ZToast makeText(Activity activity, CharSequence text, long duration) {
        return new ZToast(activity, text, duration);
    }

    /**
     * Safe to call from any thread; does nothing once the activity is finishing.
     */
    public void show() {
        // This check runs on the calling thread, before the UI work is queued.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            final ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            // Sizes scale by density and truncate: 16dp at density 1.5 is 24 px.
            float d = activity.getResources().getDisplayMetrics().density;
            TextView tv = new TextView(activity);
            tv.setText(text);
            tv.setTextColor(Color.WHITE);
            tv.setPadding((int) (16 * d), (int) (10 * d), (int) (16 * d), (int) (10 * d));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * d);
            tv.setBackground(bg);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (80 * d);
            content.addView(tv, lp);
            // The removal is posted on the label itself and takes it out of the same content
            // frame.
            tv.postDelayed(() -> content.removeView(tv), duration);
        });
    }
}
