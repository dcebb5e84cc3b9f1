/*
 * Countdown that drives a verification-code Button. Each tick shows the whole seconds left and
 * disables the button, and finishing restores the retry text and makes the button usable again.
 * The background follows the isbg flag set through setBg. Only the four-argument constructor sets
 * the button, which onTick and onFinish both need.
 */
package com.weldavio.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.weldavio.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeCount extends CountDownTimer {

    private Context mContext;
    private Button vcode_btn;
    private boolean isbg = false;
    private int bg; // 按钮背景资源
    public TimeCount(long millisInFuture, long countDownInterval, Button vcode_btn,Context context) {
        super(millisInFuture, countDownInterval);
        this.vcode_btn = vcode_btn;
        this.mContext=context;
    }

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }


    @Override
    public void onFinish() {
        vcode_btn.setText(R.string.afresh_get_code);
        vcode_btn.setClickable(true);
        vcode_btn.setEnabled(true);

        // isbg chooses between a colour resource and a drawable, and ticks apply the same choice
        // as finishing.
        if (isbg){
            bg = R.color.sign_count;
        }else{
            bg = R.drawable.login_btn_bg;
        }
        vcode_btn.setBackgroundResource(bg);

    }

    /**
     * 设置是否使用 sign_count 颜色作按钮背景
     */
    public boolean setBg(boolean bg){
        return isbg = bg;
    }

    public static  String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter per call avoids sharing a SimpleDateFormat across threads; the output
        // uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @Override
    public void onTick(long millisUntilFinished) {
        vcode_btn.setClickable(false);
        // Whole seconds, truncated: 59999 ms shows as 59秒.
        String countDown=(millisUntilFinished/1000)+"秒";
        vcode_btn.setText(countDown);
        vcode_btn.setEnabled(false);

        if (isbg){
            bg = R.color.sign_count;
        }else{
            bg = R.drawable.login_btn_bg;
        }
        vcode_btn.setBackgroundResource(bg);
    }


}
