/*
 * Shows a bottom-anchored, full-width delete confirmation and reports a confirmed delete by
 * calling the GeneralV callback with 0. The dialog is built and shown as soon as the object is
 * constructed. The cancel view only closes it, and a tap outside or the back key also cancels it
 * without a callback.
 */
package com.weldavio.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

/**
 * 删除提示
 */
public class MotorcadeDelDialog {

    private Dialog notifyDialog;
    private Context activity;

    private GeneralV<Integer> generalV;// 回调接口
    /**
     * Construction displays the dialog immediately; calling showDialog again creates and shows a
     * new Dialog.
     */
    public MotorcadeDelDialog(Context activity, GeneralV<Integer> generalV) {
        this.activity=activity;
        this.generalV = generalV;
        showDialog();
    }

    public void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.pop_motorcade_del);
        // Gravity is set here and again on the same window below, both times to BOTTOM.
        Window window = notifyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        Window dialogWindow = notifyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width =WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        //绑定事件
        View cancel_tv = notifyDialog.findViewById(R.id.cancel_tv);
        View del_tv = notifyDialog.findViewById(R.id.del_tv);

        //取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
        // Dismisses before reporting, so the dialog closes even when generalV is null; the value
        // sent is always 0.
        del_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                if (generalV != null)
                    generalV.backData(0);
            }
        });
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }

}
