/*
 * Shows a modal tip dialog as soon as it is constructed, with a message, a confirm button and an
 * optional cancel button. Confirm closes the dialog and then reports an empty string through the
 * GeneralV callback. Cancel, the back key or a touch outside only close it, with no callback.
 */
package com.weldavio.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

public class TipDialogs {
    private Context activity;
    private Dialog dialog;
    private GeneralV<String> generalV;
    private String txt;
    private boolean isCancel = false;

    public TipDialogs(Context activity, GeneralV<String> generalV,String txt, boolean isCancel) {
        this.activity = activity;
        this.generalV = generalV;
        this.txt = txt;
        this.isCancel = isCancel;
        showDialog();
    }
    public void showDialog() {
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_tips);
        TextView tipsTxt = dialog.findViewById(R.id.tips_txt);
        View cancelV = dialog.findViewById(R.id.cancel_v);
        TextView cancelTv = dialog.findViewById(R.id.cancel_tv);
        tipsTxt.setText(txt);
        // When isCancel is true, the cancel button and the view beside it are hidden, so confirm
        // is the only button left.
        if (isCancel) {
            cancelV.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }
        cancelTv.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
            dialog.dismiss();
            generalV.backData("");
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
