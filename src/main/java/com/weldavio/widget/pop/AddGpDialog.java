/*
 * Asks for a group name and passes any non-empty text to a GeneralV<String> callback. The dialog
 * is built and shown inside the constructor, so setOkOnClick is called afterwards, but it must be
 * called before OK is tapped. If no callback is set, OK neither dismisses the dialog nor reports
 * anything.
 */
package com.weldavio.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.selector.listener.OnDismissListener;

public class AddGpDialog implements OnDismissListener {
    private Context mContext;
    private Dialog dialog;
    private GeneralV<String> okOnClick;
    private EditText group_name_et;

    public AddGpDialog(Context mContext) {
        this.mContext = mContext;
        initDialog();
    }

    public void setOkOnClick(GeneralV<String> okOnClick) {
        this.okOnClick = okOnClick;
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_add_gp);
        dialog.findViewById(R.id.dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        group_name_et = dialog.findViewById(R.id.group_name_et);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected, so a name made only of spaces is accepted.
                if (group_name_et.getText().toString().isEmpty()) {
                    ToastUtil.showMessage(mContext, "请输入组名");
                    return;
                }
                // The dialog is dismissed only when a callback exists, and it closes before the
                // callback runs.
                if (okOnClick != null) {
                    dialog.dismiss();
                    okOnClick.backData(group_name_et.getText().toString());
                }

            }
        });
        dialog.show();
    }

    /**
     * Shows the dialog again whenever a component it is registered with as a listener is
     * dismissed.
     */
    @Override
    public void onDismiss(Object object) {
        dialog.show();
    }

    /**
     * Lets callers close the dialog from outside.
     */
    public void setDis() {
        dialog.dismiss();
    }


}
