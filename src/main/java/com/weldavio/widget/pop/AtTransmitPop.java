/*
 * Popup with two options, each of which passes the tapped view to its own callback and then closes
 * the popup. The constructor sizes the popup from its inflated layout and shows it centred
 * horizontally just below the anchor view. While it is open, the host activity window is dimmed to
 * half alpha. Dismissal by any route restores full alpha and calls dissV with null. The context
 * must be an Activity, because setBackgroundAlpha casts it.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

public class AtTransmitPop extends PopupWindow {
    private TextView at_me_tv, transmit_tv;
    private View contentView;
    private int popupWidth;
    private int popupHeight;

    public AtTransmitPop(final View view, Context context, final GeneralV<View> atV, final GeneralV<View> transmitV, final GeneralV<View> dissV, boolean isAtSelected) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_at_transmit, null, false);
        // measure(0, 0) uses UNSPECIFIED specs, so the layout reports its natural size. That size
        // becomes the popup size and is also used to centre it.
        contentView.measure(0, 0);
        popupHeight = contentView.getMeasuredHeight();
        popupWidth = contentView.getMeasuredWidth();
        this.setWidth(popupWidth);
        this.setHeight(popupHeight);
        at_me_tv = contentView.findViewById(R.id.at_me_tv);
        transmit_tv = contentView.findViewById(R.id.transmit_tv);
        // isAtSelected decides which option is pink; the other one is black.
        if (isAtSelected) {
            at_me_tv.setTextColor(context.getResources().getColor(R.color.pink_bg));
            transmit_tv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            transmit_tv.setTextColor(context.getResources().getColor(R.color.pink_bg));
            at_me_tv.setTextColor(context.getResources().getColor(R.color.black));
        }
        at_me_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atV.backData(v);
                dismiss();
            }
        });
        transmit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transmitV.backData(v);
                dismiss();
            }
        });
        // setBackgroundDrawable is called again below, and the later BitmapDrawable is the one
        // that remains.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The activity is dimmed before the popup is shown, and the dismiss listener below undoes
        // this.
        setBackgroundAlpha(0.5f, context);//设置屏幕透明度
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches reach the popup's normal handling, so a tap outside
                // still dismisses it.
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopWwindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f, context); //设置屏幕透明度
                // dissV is called on every dismissal, including after an option's callback, so it
                // must accept null.
                dissV.backData(null);
            }
        });
        setContentView(contentView);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup's centre is aligned with the anchor's centre. For example, an anchor at x =
        // 100 with width 200 and a popup of width 120 gives left = 100 + 100 − 60 = 140. top is
        // the anchor's bottom edge.
        int left = location[0] + view.getWidth() / 2 - popupWidth / 2;
        int top = location[1] + view.getHeight();
        showAtLocation(view, Gravity.NO_GRAVITY, left, top);
    }

    /**
     * Returns the layout inflated in the constructor.
     */
    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * 设置屏幕透明度0.0-1.0 1为完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha, Context mContext) {
        // Throws ClassCastException if mContext is not an Activity.
        Activity mActivity = ((Activity) mContext);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only exactly 1 clears the dim flag; any other value, such as 0.5, adds FLAG_DIM_BEHIND.
        if (bgAlpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }
}
