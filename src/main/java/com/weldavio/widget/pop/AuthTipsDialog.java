/*
 * Shows a tips dialog from the constructor. At display time it also sets "newlyRegister" to true
 * in a SharedPreferences file named after the stored user id. Confirm calls the optional GeneralV
 * callback and then dismisses the dialog. Cancel and the close icon only dismiss it. setContent_tv
 * can change the text only after construction, because content_tv is found in showDialog.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.PStoreUtils;

public class AuthTipsDialog {
    private Dialog notifyDialog;
    private Activity activity;
    private ImageView del_tips_iv;
    private TextView content_tv;
    private Button confirm_btn, cancel_btn;
    private GeneralV<View> generalV;

    public AuthTipsDialog(Activity activity) {
        this.activity = activity;
        showDialog();
    }

    public void setOkClickV(GeneralV<View> generalV) {
        this.generalV = generalV;
    }

    private void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.dialog_auth_tips_notify);
        del_tips_iv = notifyDialog.findViewById(R.id.del_tips_iv);
        content_tv = notifyDialog.findViewById(R.id.content_tv);
        confirm_btn = notifyDialog.findViewById(R.id.confirm_btn);
        cancel_btn = notifyDialog.findViewById(R.id.cancel_btn);
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();

        // The file name is the int "user_id" turned into a string; when no id is stored the
        // default 0 gives the name "0". commit() writes on the calling thread before the listeners
        // are attached.
        SharedPreferences prefs = activity.getSharedPreferences(PStoreUtils.getInt(activity, "user_id", 0) + "", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("newlyRegister", true);
        editor.commit();
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
        del_tips_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional: without one, confirm just closes the dialog.
                if (generalV != null) {
                    generalV.backData(v);
                }
                notifyDialog.dismiss();
            }
        });
    }

    /**
     * content_tv is set up in showDialog, which the constructor calls, so this must not be called
     * before construction.
     */
    public void setContent_tv(String txt) {
        content_tv.setText(txt);
    }

}
