/*
 * Shows a notice dialog on construction; its text is filled in afterwards through setContent_tv.
 * The close icon only dismisses the dialog. The confirm button passes the clicked view to an
 * optional GeneralV callback and then dismisses. The callback field is read at click time, so
 * setOkClickV may be called after the dialog is already visible.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

public class TipsDialog {
    private Activity activity;
    private Dialog notifyDialog;
    private GeneralV<View> generalV;

    public void setOkClickV(GeneralV<View> generalV) {
        this.generalV = generalV;
    }

    private ImageView del_tips_iv;
    private TextView content_tv;
    private Button confirm_btn;

    public TipsDialog(Activity activity) {
        this.activity = activity;
        showDialog();
    }

    private void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.dialog_tips_notify);
        del_tips_iv = notifyDialog.findViewById(R.id.del_tips_iv);
        content_tv = notifyDialog.findViewById(R.id.content_tv);
        confirm_btn = notifyDialog.findViewById(R.id.confirm_btn);
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
        del_tips_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, confirm simply closes the dialog.
                if (generalV != null) {
                    generalV.backData(v);
                }
                notifyDialog.dismiss();
            }
        });
    }


    /**
     * Works right after construction, because showDialog has already looked up content_tv; the
     * text can also be changed while the dialog is showing.
     */
    public void setContent_tv(String string) {
        content_tv.setText(string);

    }

}
