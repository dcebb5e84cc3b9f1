/*
 * Asks for a code and passes the trimmed text to the callback given to the constructor, which
 * shows the dialog immediately. Cancel simply dismisses the dialog.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.ToastUtil;

public class BiddingCodeDialog {

    private Dialog notifyDialog;
    private Activity activity;
    private GeneralV<String> generalV;

    public BiddingCodeDialog(Activity activity, GeneralV<String> generalV) {
        this.activity = activity;
        this.generalV = generalV;
        showDialog();
    }

    /**
     * Public, so calling it again builds a new Dialog and replaces notifyDialog; the old dialog is
     * not dismissed here.
     */
    public void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.dialog_bidding_code);
        EditText code_et = notifyDialog.findViewById(R.id.code_et);
        notifyDialog.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
            notifyDialog.dismiss();
        });
        notifyDialog.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
            // The text is trimmed first, so input made only of spaces counts as empty. Length is
            // not checked.
            if(code_et.getText().toString().trim().equals("")){
                ToastUtil.showMessage(activity,("请输入您的6位专属交易码"));
            }else {
                notifyDialog.dismiss();
                // generalV is used without a null check and receives the trimmed code after the
                // dialog closes.
                generalV.backData(code_et.getText().toString().trim());
            }
        });
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }

}
