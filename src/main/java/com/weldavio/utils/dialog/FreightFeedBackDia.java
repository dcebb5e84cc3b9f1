/*
 * Shows a wrap-content dialog that displays a price string struck through in tvYun and takes a
 * whole number in etFeedback. The search button parses the entered text and passes the int to the
 * Listen callback. The scan button only dismisses. View fields are null until ButterKnife.bind in
 * onCreate fills them through FreightFeedBackDia_ViewBinding. Input that does not parse is dropped
 * without any message. If no listener is set, a parsed value goes nowhere.
 */
package com.weldavio.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class FreightFeedBackDia extends Dialog {
    Context mContext;
    @BindView(R.id.tv_yun)
    TextView tvYun;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;
    /**
     * Receives the parsed number. It may stay null, because clic checks it before calling.
     */
    private Listen mListener;
    private String originalPriceText;
    /**
     * Call this before the dialog is first shown. onCreate copies originalPriceText into tvYun
     * only once.
     */
    public void setCom(String originalPriceText){
        this.originalPriceText=originalPriceText;
    }
    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }
    /**
     * Callback for the search button. number is the integer parsed from etFeedback.
     */
    public interface Listen {
        void search(int number);
    }
    public FreightFeedBackDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent view. The window is sized to wrap this content just below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_fre_feedback, null);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = 60;
        // 注意顺序：先设置宽高，再设置内容
        Window window = this.getWindow();
        if (window != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background is visible around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setContentView(contentView);
        // Binding must follow setContentView because the views are looked up in the window. Before
        // this line every @BindView field is null.
        ButterKnife.bind(this);
        // If setCom was never called, this passes null and the label shows no text.
        tvYun.setText(originalPriceText);
        // setFlags replaces the whole flag set with strike-through plus anti-aliasing, so any
        // other flags the paint had are cleared.
        tvYun.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
    }
    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:
                dismiss();
                break;
            case R.id.search:
                if (etFeedback.getText()==null){
                }else {
                    String str = etFeedback.getText().toString();
                    Log.e("输入",str);
                    int numnber;
                    try {
                        // parseInt accepts an optional sign and digits only. For example, "12"
                        // gives 12 and "-3" gives -3. "", " 5", "1.5" and anything beyond the int
                        // range throw here, so the method returns before logging or calling the
                        // listener.
                        numnber = Integer.parseInt(str);
                    } catch (NumberFormatException e) {
                        // 输入为空或不是数字时不处理
                        return;
                    }
                    Log.e("数量",numnber+"");
                    if (mListener != null) {
                        mListener.search(numnber);
                    }
                }

                break;
            default:
                break;
        }
    }
}
