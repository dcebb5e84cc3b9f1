/*
 * Shows a bottom sheet with one action button and a cancel button. The action calls the optional
 * delClick handler with the tapped view and then dismisses, while cancel only dismisses. The sheet
 * is visible once the constructor returns, so setDelClick and setTitle are chained afterwards. The
 * click listener reads delClick at tap time, so a handler set later is still used.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

/**
 * 社交——更多--弹窗
 */
public class SocialMoreDialog {
    private Dialog notifyDialog;
    private Activity activity;
    private TextView del_post_tv;
    private GeneralV<View> delClick;
    private TextView cancel_tv;

    public SocialMoreDialog(Activity activity) {
        this.activity = activity;
        showDialog();
    }


    public SocialMoreDialog setDelClick(GeneralV<View> delClick) {
        this.delClick = delClick;
        return this;
    }

    /**
     * Replaces the action button's layout text. It relies on del_post_tv, which showDialog binds
     * during construction.
     */
    public SocialMoreDialog setTitle(String title){
        del_post_tv.setText(title);
        return this;
    }

    public void disDialog(){
        notifyDialog.dismiss();
    }


    private void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        // The window is placed at the bottom at full width and content height, with zero decor
        // padding, before the content is set.
        notifyDialog.getWindow().setGravity(Gravity.BOTTOM);//底部
        Window w = notifyDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        notifyDialog.setContentView(R.layout.pop_social_more);

        cancel_tv = notifyDialog.findViewById(R.id.cancel_tv);//取消
        del_post_tv = notifyDialog.findViewById(R.id.del_post_tv);//删除


        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });

        del_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delClick != null) {
                    delClick.backData(v);
                }
                notifyDialog.dismiss();
            }
        });


        // Back and outside taps close the sheet without calling delClick.
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }

}
