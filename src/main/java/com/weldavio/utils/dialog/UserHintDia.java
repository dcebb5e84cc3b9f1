/*
 * Shows a consent dialog whose body text, read from the inflated layout, has its two bracketed
 * agreement titles recoloured and made tappable. Taps on the titles and on the yes and no buttons
 * are passed to the Listen callback. onCreate inflates the layout, makes the window transparent
 * and sized to its content, installs it and binds the views. It then rebuilds the text as a
 * SpannableStringBuilder. The yes and no buttons call agree or disagree and then dismiss, while
 * taps on the titles call openUserAgreement or openPrivacyPolicy and leave the dialog open.
 */
package com.weldavio.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class UserHintDia extends Dialog {
    Context mContext;
    private Listen mListener;

    @BindView(R.id.no_tv)
    TextView no_tv;
    @BindView(R.id.yes_tv)
    TextView yes_tv;
    @BindView(R.id.text_wart)
    TextView text_wart;

    private int com;

    public UserHintDia(@NonNull Context context) {
        super(context,R.style.custom_dialog2);
        mContext = context;
    }


    public void setCom(int  com) {
        this.com = com;
    }

    /**
     * Must be called before any tap, since every click handler and both title spans call mListener
     * without a null check.
     */
    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View       view             = LayoutInflater.from(mContext).inflate(R.layout.layout_hint_wart, null);
        ViewGroup.LayoutParams params       = getWindow().getAttributes();
        params.width = 60;
        Window                 window           = this.getWindow();//得到dialog当前的窗口对象
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setContentView(view);
        // Binding has to follow setContentView, because ButterKnife searches the window's decor
        // view; text_wart is null until this call.
        ButterKnife.bind(this);
        // The title positions come from whatever text the layout gives text_wart. If a title is
        // absent, indexOf returns -1 and setSpan rejects the negative start with an
        // IndexOutOfBoundsException.
        String agreementText = text_wart.getText().toString();
        SpannableStringBuilder userStyle  = new SpannableStringBuilder(agreementText);
        int a = agreementText.indexOf("《示例平台用户协议》");
        // 10 is the character length of each bracketed title, brackets included, so the span covers
        // exactly the title.
        int b = a + 10;
        int c = agreementText.indexOf("《示例平台隐私政策》");
        int d = c + 10;
        userStyle.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue_bg)), a, b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userStyle.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue_bg)), c, d, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each title gets both a colour span and a click span over the same range; only the click
        // span decides what a tap does.
        TextClick       textClick       = new TextClick();
        TextClick1         textClick1         = new TextClick1();
        userStyle.setSpan(textClick, a, b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 标记超链接
        userStyle.setSpan(textClick1,c,d,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan.onClick,
        // so the titles would be coloured but inert.
        text_wart.setMovementMethod(LinkMovementMethod.getInstance());// 让文本中的链接可点击
        text_wart.setText(userStyle); // 应用颜色格式
    }

    /**
     * Both buttons reach here through the binding's debounced listeners, and the switch picks the
     * callback by view id. The listener runs before dismiss, so it is notified while the dialog is
     * still showing.
     */
    @OnClick({R.id.no_tv, R.id.yes_tv})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.no_tv:// 取消
                mListener.disagree();
                dismiss();
                break;
            case R.id.yes_tv:// 同意
                mListener.agree();
                dismiss();
                break;
        }
    }


    /**
     * Implemented by the host: agree and disagree come from the two buttons, and the two open
     * methods come from taps on the titles.
     */
    public interface Listen {

        void agree();
        void disagree();
        void openUserAgreement();
        void openPrivacyPolicy();
    }

    /**
     * Click span over the user agreement title; it forwards the tap and does not close the dialog.
     */
    private class TextClick extends ClickableSpan {// ClickableSpan为可点击的区域,实现绘制点击超链接功能

        @Override
        public void onClick(View widget) {

            /**
             * 页面跳转
             */
            mListener.openUserAgreement();

        }

        /**
         * Not calling super skips ClickableSpan's default styling, which would apply the link
         * colour and an underline, so the title stays blue_bg with no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.blue_bg)); //设置文字颜色
        }
    }
    /**
     * Works like TextClick, but covers the privacy policy title and forwards the tap to
     * openPrivacyPolicy.
     */
    private class TextClick1 extends  ClickableSpan{
        @Override
        public void onClick(View widget) {
            mListener.openPrivacyPolicy();
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(mContext.getResources().getColor(R.color.blue_bg));
        }
    }
}
