/*
 * Wraps a Dialog built from layout_dialog with a title, an optional message, cancel and OK buttons
 * and a progress bar, and exposes chained setters that return this. The dialog is shown during
 * construction, and the cancel button dismisses it by default. Progress updates go through a
 * Handler, so setPro can be called from a thread other than the one that created the object. The
 * first update reveals the bar and disables both buttons.
 */
package com.weldavio.widget.pop;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.utils.StringUtils;

public class MyDialog {

    //标题、描述
    private TextView tv_title, context_tv;

    //两个按钮
    private Button btn_cancel,btn_ok;

    //进度条
    private ProgressBar bar;

    //上下文
    private Context mContext;

    private Dialog dialog;

    public MyDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }

    /**
     * Views are looked up before show(), so every setter can run right after construction.
     */
    private void initDialog(){
        dialog = new Dialog(mContext,R.style.MyDialogStyle);
        dialog.setContentView(R.layout.layout_dialog);
        tv_title = dialog.findViewById(R.id.title);
        context_tv = dialog.findViewById(R.id.content_tv);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_ok = dialog.findViewById(R.id.btn_ok);

        bar = dialog.findViewById(R.id.pro_dialog);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 显示对话框
     */
    public MyDialog showDialog(){
        dialog.show();
        return this;
    }

    /**
     * 设置触摸对话框之外是否取消对话框
     */
    public MyDialog setCanceled(boolean bo){
        dialog.setCanceledOnTouchOutside(bo);
        return this;
    }

    /**
     * 取消对话框
     */
    public MyDialog dismissDialog(){
        dialog.dismiss();
        return this;
    }

    /**
     * 设置进度条
     */
    public void setPro(int progress) {
        // msg.what carries the progress value unchanged; for example, setPro(40) sets the bar to
        // 40 on the handler's thread.
        Message msg = new Message();
        msg.what =progress;
        handler.sendMessage(msg);
    }

    /**
     * 改变进度
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        // A no-argument Handler binds to the looper of the thread that constructs MyDialog, so
        // messages are handled there.
        @Override
        public void handleMessage(Message msg) {
            // Only the first message changes visibility and disables both buttons; later ones just
            // move the bar, and nothing here re-enables the buttons.
            if (bar.getVisibility()!=View.VISIBLE) {
                bar.setVisibility(View.VISIBLE);
                btn_ok.setEnabled(false);
                btn_cancel.setEnabled(false);
            }
            bar.setProgress(msg.what);
        }
    };

    /**
     * 设置对话框消息文本
     */
    public MyDialog setContextText(String text) {
        // Empty text leaves the message view untouched; non-empty text is set and made visible.
        if (!StringUtils.isEmpty(text)) {//判断是否存在的
            context_tv.setText(text);
            context_tv.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置对话框的标题
     */
    public MyDialog setTitleText(String text){
        if (!StringUtils.isEmpty(text)) {
            tv_title.setText(text);
        }
        return this;
    }

    /**
     * The resource overload sets the title without an emptiness check.
     */
    public MyDialog setTitleText(int textid){
        tv_title.setText(textid);
        return this;
    }

    /**
     * 返回取消监听
     */
    public MyDialog setCancelListening(View.OnClickListener listener){
        // While the button is visible, this dismisses the dialog and swaps in the given listener,
        // replacing the default dismiss handler; a hidden button is left alone and the dialog
        // stays up.
        if (btn_cancel.getVisibility() == View.VISIBLE) {
            dialog.dismiss();
            btn_cancel.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 返回确定监听
     */
    public MyDialog setOkListening(View.OnClickListener listener){
        // Same rule for OK: a visible button means dismiss now and attach the listener; otherwise
        // nothing happens.
        if (btn_ok.getVisibility() == View.VISIBLE) {
            dialog.dismiss();
            btn_ok.setOnClickListener(listener);
        }
        return this;
    }

}
