/*
 * Shows an about screen: a title bar whose back icon closes the activity, and a text view filled
 * with whatever AppUtils.getAppVersion returns. The presenter and view callbacks it gives to
 * BaseAct are empty anonymous objects, so nothing flows back into the screen. Two static hexdigest
 * helpers turn a string or a byte array into a 32-character lowercase MD5 hex string, and return
 * null when hashing fails.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.utils.AppUtils;
import com.weldavio.widget.TitleBar;

import java.security.MessageDigest;
import java.util.List;

public class AboutAct extends BaseAct {


    @BindView(R.id.about_top_log)
    TextView about_top_log;

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.setting))
                .setLeftIcoListening(view -> finish());

        //版本号
        about_top_log.setText(AppUtils.getAppVersion(getAct()));
    }

    @Override
    public void $Click(View view) {

    }

    @Override
    protected int getLayout() {
        return R.layout.act_about;
    }

    @Override
    protected Activity getAct() {
        return AboutAct.this;
    }

    private static final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Encodes the text with the platform default charset before hashing, so one string can give
     * different digests on devices with different defaults; a null text throws inside the try and
     * yields null.
     */
    public static String hexdigest(String text) {
        try {
            return hexdigest(text.getBytes());
        } catch (Exception e) {
            return null;
        }
    }

    public static String hexdigest(byte[] bytes) {
        try {

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            byte[] digest = md5.digest();

            // MD5 always gives 16 bytes, and each byte becomes two hex characters, so the result
            // is exactly 32 characters long.
            char[] hexChars = new char[32];
            int j = 0;
            for (int i = 0; i < 16; i++) {

                byte b = digest[i];
                // The byte is sign-extended to an int, so the shift must be masked: for 0xA3
                // (-93), 0xFFFFFFA3 >>> 4 is 0x0FFFFFFA, and & 0xF leaves 10, giving 'a'; the low
                // nibble 3 then gives '3'.
                hexChars[(j++)] = hexDigits[(b >>> 4 & 0xF)];
                hexChars[(j++)] = hexDigits[(b & 0xF)];
            }
            return new String(hexChars);
        } catch (Exception ex) {

        }
        return null;
    }

    @Override
    protected BaseView getView() {
        return new BaseView() {
            @Override
            public void succeed(List data) {

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void net_fail(int state) {

            }
        };
    }


    @Override
    public void setNo_connect(boolean show) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
}
