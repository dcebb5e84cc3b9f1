/*
 * Wraps an included title-bar layout: it looks up the text, icon and dot views once, sizes a
 * spacer view to the status-bar height, then offers chained setters that each return this. Click
 * listeners are attached only to views that are already visible, so set text or icons before
 * calling the listener methods.
 */
package com.weldavio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.utils.StringUtils;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

public class TitleBar {
    private Context context;
    private View titleView;
    private RelativeLayout rl_title_bar;
    private LinearLayout ll_title_bar;
    private TextView tv_title_middle;
    private TextView tv_title_right;
    private TextView tv_title_left;
    private ImageView iv_left_icon;
    private ImageView iv_rightIco;
    private View dot_v;

    public TextView getTv_title_right() {
        return tv_title_right;
    }


    /**
     * Views are looked up only under the activity's rl_title_bar view.
     */
    public TitleBar(Activity activity) {
        context = activity;
        titleView = activity.findViewById(R.id.rl_title_bar);
        View view = activity.findViewById(R.id.line_height_t);

        // The cast needs line_height_t's parent to be a LinearLayout. Its height is set to the
        // status-bar height so the bar's content starts below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = StatusBarCompatUtils.getStatusBarHeight(activity);
        view.setLayoutParams(params);

        rl_title_bar = titleView.findViewById(R.id.rl_title_bar);
        ll_title_bar = titleView.findViewById(R.id.ll_title_bar);
        tv_title_middle = titleView.findViewById(R.id.tv_title_middle);
        tv_title_right = titleView.findViewById(R.id.tv_title_right);
        iv_left_icon = titleView.findViewById(R.id.iv_left_icon);
        iv_rightIco = titleView.findViewById(R.id.iv_rightIco);
        tv_title_left = titleView.findViewById(R.id.tv_title_left);
        dot_v = titleView.findViewById(R.id.red_dot_v);
    }

    /**
     * Same setup for an inflated view, but every lookup searches the whole given view instead of
     * only under rl_title_bar.
     */
    public TitleBar(View v) {
        context = v.getContext();
        titleView = v.findViewById(R.id.rl_title_bar);
        rl_title_bar = v.findViewById(R.id.rl_title_bar);
        View view = v.findViewById(R.id.line_height_t);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = StatusBarCompatUtils.getStatusBarHeight(v.getContext());
        view.setLayoutParams(params);

        ll_title_bar = v.findViewById(R.id.ll_title_bar);
        tv_title_middle = v.findViewById(R.id.tv_title_middle);
        tv_title_right = v.findViewById(R.id.tv_title_right);
        iv_left_icon = v.findViewById(R.id.iv_left_icon);
        iv_rightIco = v.findViewById(R.id.iv_rightIco);
        tv_title_left = v.findViewById(R.id.tv_title_left);
        dot_v = v.findViewById(R.id.red_dot_v);

    }

    /**
     * Sets 30 by 30 raw pixels, not dp, so the icon's size on screen changes with screen density.
     */
    public TitleBar setIv_left_iconW() {
        ViewGroup.LayoutParams params = iv_left_icon.getLayoutParams();
        params.width = 30;
        params.height = 30;
        iv_left_icon.setLayoutParams(params);

        return this;
    }

    /**
     * Text that StringUtils.isEmpty rejects leaves the previous title unchanged instead of
     * clearing it.
     */
    public TitleBar setTitleText(String str) {
        if (!StringUtils.isEmpty(str)) {
            tv_title_middle.setText(str);
        }

        return this;
    }

    public TextView getTitleView() {
        return tv_title_middle;
    }

    public TitleBar setTitleClick(View.OnClickListener listener) {
        tv_title_middle.setOnClickListener(listener);
        return this;
    }

    public TitleBar isCenterTitleBold(boolean isBold) {
        tv_title_middle.getPaint().setFakeBoldText(isBold);
        return this;
    }

    /**
     * Always sets white, whatever color was set before.
     */
    public TitleBar setTitleTextColor() {
        tv_title_middle.setTextColor(Color.parseColor("#ffffff"));
        return this;
    }

    public TitleBar setTitleTextLeft(String str) {
        if (!StringUtils.isEmpty(str)) {
            tv_title_left.setText(str);
        }
        return this;
    }

    /**
     * Only nonempty text makes the right label visible, and an empty call never hides it. One
     * specific literal also switches the color to blue_bg, and that color stays for later texts.
     */
    public TitleBar setTitleRight(String str) {
        if (!StringUtils.isEmpty(str)) {
            tv_title_right.setVisibility(View.VISIBLE);
            if (str.equals("添加")) {
                tv_title_right.setTextColor(context.getResources().getColor(R.color.blue_bg));
                tv_title_right.setText(str);
            } else {
                tv_title_right.setText(str);
            }
        }

        return this;
    }

    public TitleBar setRightTextColor(int color) {
        tv_title_right.setTextColor(color);
        return this;
    }

    /**
     * An id above 0 shows the icon, and 0 or a negative id hides it with GONE.
     */
    public TitleBar setLeftIco(int iconResId) {
        iv_left_icon.setVisibility(iconResId > 0 ? View.VISIBLE : View.GONE);
        iv_left_icon.setImageResource(iconResId);
        return this;
    }

    public TitleBar setRightIco(int rightResId) {
        iv_rightIco.setVisibility(rightResId > 0 ? View.VISIBLE : View.GONE);
        iv_rightIco.setImageResource(rightResId);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public TitleBar setRightIcoDot(int visibility) {
        dot_v.setVisibility(visibility);
        return this;
    }

    /**
     * The argument only decides visibility; the image shown is always R.mipmap.back.
     */
    public TitleBar setRightIconBgDr(int rightResId) {
        iv_rightIco.setVisibility(rightResId > 0 ? View.VISIBLE : View.GONE);
        iv_rightIco.setImageResource(R.mipmap.back);
        return this;
    }

    /**
     * Visibility is checked at call time, so an icon or label shown later gets no listener. Call
     * setLeftIco or setTitleTextLeft first. Both views share one listener.
     */
    public TitleBar setLeftIcoListening(View.OnClickListener listener) {
        if (iv_left_icon.getVisibility() == View.VISIBLE)
            iv_left_icon.setOnClickListener(listener);

        if (tv_title_left.getVisibility() == View.VISIBLE) {
            tv_title_left.setOnClickListener(listener);
        }

        return this;
    }

    /**
     * Same visibility rule as the left side; call setRightIco or setTitleRight first.
     */
    public TitleBar setRightIcoListening(View.OnClickListener listener) {
        if (iv_rightIco.getVisibility() == View.VISIBLE) {
            iv_rightIco.setOnClickListener(listener);
        }
        if (tv_title_right.getVisibility() == View.VISIBLE) {

            tv_title_right.setOnClickListener(listener);
        }
        return this;
    }
}
