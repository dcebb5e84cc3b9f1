package com.weldavio.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mob.secverify.datatype.UiSettings;
import com.weldavio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键登录授权页的自定义控件与样式
 */
public class CustomizeUtils {

    /**
     * Three links along the bottom of the page, ids as LoginAct's click callback reads them:
     * WeChat sign-in, other sign-in ways, fingerprint sign-in.
     */
    public static List<View> buildCustomView(Context context) {
        List<View> views = new ArrayList<>();
        int[] ids = {R.id.customized_btn_id_1, R.id.customized_btn_id_3, R.id.customized_btn_id_4};
        String[] texts = {"微信登录", "其他登录方式", "指纹登录"};
        int[] rules = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT};
        int margin = (int) (30 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < ids.length; i++) {
            TextView tv = new TextView(context);
            tv.setId(ids[i]);
            tv.setText(texts[i]);
            tv.setTextColor(Color.GRAY);
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(rules[i]);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            lp.bottomMargin = margin;
            tv.setLayoutParams(lp);
            views.add(tv);
        }
        return views;
    }

    /**
     * The page keeps the SDK's default look.
     */
    public static UiSettings customizeUi() {
        return new UiSettings();
    }
}
