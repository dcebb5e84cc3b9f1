/*
 * Shows a message dialog with a confirm button and an optional cancel button, and the constructor
 * both builds and shows it. Confirm dismisses first and then calls generalV with an empty string.
 * Cancel, back and outside taps only dismiss.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

public class TipDialog {
    private Dialog dialog;
    private Activity activity;
    private String txt;
    private GeneralV<String> generalV;
    /**
     * true hides both the cancel button and the cancel_v view, leaving confirm visible.
     */
    private boolean isCancel = false;

    public TipDialog(Activity activity, GeneralV<String> generalV, String txt,boolean isCancel) {
        this.activity = activity;
        this.generalV = generalV;
        this.txt = txt;
        this.isCancel = isCancel;
        showDialog();
    }


    public void showDialog() {
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_tips);
        TextView tipsText = dialog.findViewById(R.id.tips_txt);
        View cancelV = dialog.findViewById(R.id.cancel_v);

        TextView cancelTv = dialog.findViewById(R.id.cancel_tv);
        tipsText.setText(txt);

        if (isCancel){
            cancelV.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }

        cancelTv.setOnClickListener(v->dialog.dismiss());
        View confirmTv = dialog.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(v ->{
            dialog.dismiss();
            // The payload is a fixed empty string, so the receiver learns only that confirm was
            // tapped.
            generalV.backData("");
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
