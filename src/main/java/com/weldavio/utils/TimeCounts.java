/*
 * Same countdown as TimeCount, but for a TextView and without background changes. The view is set
 * only by the four-argument constructor.
 */
package com.weldavio.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.weldavio.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeCounts extends CountDownTimer {
    private Context mContext;
    private TextView vcode_btn;
    
    public TimeCounts(long millisInFuture, long countDownInterval, TextView vcode_btn,Context context) {
        super(millisInFuture, countDownInterval);
        this.vcode_btn = vcode_btn;
        this.mContext=context;
    }

    public TimeCounts(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }


    @Override
    public void onFinish() {
        vcode_btn.setText(R.string.afresh_get_code);
        vcode_btn.setClickable(true);
        vcode_btn.setEnabled(true);
    }

    /**
     * Formats the date as year-month-day in the default time zone, using a fresh formatter on each
     * call.
     */
    public static  String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks make the view unclickable and show truncated seconds, so 4500 ms shows as 4秒, but
        // unlike TimeCount they leave it enabled. onFinish makes it clickable again.
        vcode_btn.setClickable(false);
        String countDown=(millisUntilFinished/1000)+"秒";
        vcode_btn.setText(countDown);
    }
}
