package com.weldavio.widget.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldavio.widget.selector.listener.OnOptionsSelectListener;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings the builders collect for a picker.
 */
public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textTitle = "";
    public String textCancel = "取消";
    public String textSubmit = "确定";
    public int colorTitle = 0xFF000000;
    public int colorCancel = 0xFF057DFF;
    public int colorSubmit = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int textSizeContent = 18;
    public boolean cyclic;
    /**
     * Kept from the builders' API; the picker always opens as a bottom dialog.
     */
    public ViewGroup decorView;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel;

    public int option1, option2, option3;

    /**
     * Arrow reset when the picker closes without a choice. cancelBo: for options, the arrow and
     * cancelRl take the closed look of the index selector; for times, a choice is already active.
     */
    public ImageView cancelIcon;
    public boolean cancelBo;
    public View cancelRl;

    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
