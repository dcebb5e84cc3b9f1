/*
 * Tipping dialog. setCom supplies the available balance and the recipient's name, and onCreate
 * turns them into the input hint, the title and the search button's label. The search button then
 * acts on its own label: in top-up mode it calls topUp; otherwise it checks that the input is not
 * empty and passes the raw text to search. The scan button dismisses. clic calls mListener
 * directly, so setmListener must come before any tap on search.
 */
package com.weldavio.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldavio.R;

public class GiveDia extends Dialog {
    Context mContext;
    private Listen mListener;
    /**
     * Shown in the hint. Exactly 0 switches the search button into top-up mode.
     */
    private int balance;
    private String name;

    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.tv_name_dia)
    TextView tv_name;
    @BindView(R.id.et_give)
    TextView et_give;

    /**
     * Call this before the first show. onCreate reads balance and name once to fill the hint, the
     * title and the button label.
     */
    public void setCom(int balance, String name) {
        this.balance = balance;
        this.name = name;
    }

    public void setmListener(Listen mListener) {
        this.mListener = mListener;
    }

    public interface Listen {
        void search(String number);

        void topUp();
    }

    public GiveDia(@NonNull Context context) {
        super(context, R.style.custom_dialog2);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_give_dia, null);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = 60;
        // 注意顺序：先设置宽高，再设置内容
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.setContentView(contentView);
        ButterKnife.bind(this);
        // Example: a balance of 5 gives the hint 可用煤币5个.
        et_give.setHint("可用煤币"+balance+"个");
        // Only a balance of exactly 0 gives the top-up label. A negative balance still gets the
        // confirm label.
        if (balance==0){
            search.setText("去充值");
        }else {
            search.setText("确认打赏");
        }
        tv_name.setText("打赏给"+name);
    }

    @OnClick({R.id.scan, R.id.search})
    public void clic(View view) {
        switch (view.getId()) {
            case R.id.scan:
                dismiss();
                break;
            case R.id.search:
                // The mode is read back from the button text, so this string must match the one
                // set in onCreate character for character.
                if (search.getText().toString().equals("去充值")){
                    mListener.topUp();
                }else {
                    // Only empty text is rejected. Spaces, letters, or an amount larger than
                    // balance pass through unchanged for the listener to handle.
                    if (et_give.getText().toString().isEmpty()){
                        Toast.makeText(mContext,"请输入打赏额度",Toast.LENGTH_SHORT).show();
                    }else {
                        mListener.search(et_give.getText().toString());
                    }
                }

                break;
            default:
                break;
        }
    }
}
