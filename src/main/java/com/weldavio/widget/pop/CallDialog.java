/*
 * Confirmation dialog that shows the given text. Confirm dismisses it and then calls the callback
 * with an empty string. When isCancel is true, the cancel button and its separator are hidden, but
 * back and outside taps still close the dialog because it stays cancelable.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

public class CallDialog {
    private Dialog dialog;
    private Activity activity;
    private GeneralV<String> generalV;
    private String txt;
    /**
     * true hides the cancel controls; false keeps them visible.
     */
    private boolean isCancel = false;

    public CallDialog(Activity activity, GeneralV<String> generalV, String txt, boolean isCancel) {
        this.activity = activity;
        this.generalV = generalV;
        this.txt = txt;
        this.isCancel = isCancel;
        showDialog();
    }

    public void showDialog() {
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_call);
        TextView tips_txt = dialog.findViewById(R.id.tips_txt);
        View cancel_v = dialog.findViewById(R.id.cancel_v);
        TextView cancel_tv = dialog.findViewById(R.id.cancel_tv);
        tips_txt.setText(txt);
        // Both the separator view and the cancel text are hidden together, so no stray divider is
        // left.
        if (isCancel) {
            cancel_v.setVisibility(View.GONE);
            cancel_tv.setVisibility(View.GONE);
        }
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            dialog.dismiss();
            // generalV is used without a null check; the empty string carries no data.
            generalV.backData("");

        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
