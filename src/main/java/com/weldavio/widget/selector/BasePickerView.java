/*
 * Builds a white dialog pinned to the bottom of the window. It holds a bar with cancel, a centred
 * title and confirm, then a one-pixel divider, then a row for the wheels. Subclasses call addWheel
 * from their own constructor, after this one has built the row, and fill each wheel through
 * setItems. Confirm sets mSubmitted, dismisses and then calls onSubmit. The dismiss handler calls
 * onCancel for every other way of closing, clears the flag and last tells the OnDismissListener.
 */
package com.weldavio.widget.selector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.weldavio.widget.selector.listener.OnDismissListener;

import java.util.List;

/**
 * A bottom dialog with cancel, title and confirm over a row of wheels (NumberPickers).
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final Dialog mDialog;
    private final LinearLayout mWheels;
    /**
     * Marks a close caused by confirm; the dismiss handler reads it and clears it, so a picker
     * shown again starts unconfirmed.
     */
    private boolean mSubmitted;
    private OnDismissListener mDismissListener;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        // Padding for the bar texts and the wheel row, 15dp in pixels, e.g. 30 px at density 2.
        int pad = dp(15);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.textCancel, options.colorCancel, pad);
        TextView title = text(options.textTitle, options.colorTitle, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.textSubmit, options.colorSubmit, pad);
        bar.addView(cancel);
        // Width 0 with weight 1 gives the title all the space left between cancel and confirm,
        // which pushes confirm to the right edge.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        View line = new View(context);
        line.setBackgroundColor(options.dividerColor);

        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        mWheels.setPadding(pad, 0, pad, pad);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        // The divider is 1 raw pixel tall, not 1dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(mWheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        // The flag is set before dismiss so the dismiss handler, whenever it runs, sees this close
        // as a confirm and skips onCancel.
        submit.setOnClickListener(v -> {
            mSubmitted = true;
            mDialog.dismiss();
            onSubmit(v);
        });
        mDialog.setOnDismissListener(d -> {
            if (!mSubmitted) {
                onCancel();
            }
            mSubmitted = false;
            if (mDismissListener != null) {
                mDismissListener.onDismiss(this);
            }
        });
    }

    private TextView text(String s, int color, int pad) {
        TextView tv = new TextView(mOptions.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Rounds to the nearest pixel: 15dp at density 1.5 is 22.5 + 0.5 = 23 px.
     */
    protected int dp(float v) {
        return (int) (v * mOptions.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    protected NumberPicker addWheel() {
        NumberPicker np = new NumberPicker(mOptions.context);
        // Blocking focus keeps the wheel's own text field from taking focus and opening the
        // keyboard; setTextColor and setTextSize exist from Android 10, so older systems keep the
        // default look.
        np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            np.setTextColor(mOptions.textColorCenter);
            np.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mOptions.textSizeContent, mOptions.context.getResources().getDisplayMetrics()));
        }
        // Each wheel gets width 0 and weight 1, so the wheels that are not GONE share the row
        // equally, in the order they were added.
        mWheels.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }

    /**
     * Shows items on the wheel (one blank row when there are none) and selects index selected.
     */
    protected void setItems(NumberPicker np, List<String> items, int selected) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        // Clearing the old labels first keeps the picker from reading the previous labels array,
        // which may be shorter, while the new range is set.
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(values.length - 1);
        np.setDisplayedValues(values);
        // The index is clamped into range: 7 with three items gives 2, and -1 gives 0.
        np.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        np.setWrapSelectorWheel(mOptions.cyclic);
    }

    protected abstract void onSubmit(View v);

    /**
     * Closed without a choice.
     */
    protected abstract void onCancel();

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }
}
