/*
 * Shows a bottom share sheet with six targets, each of which forwards the tapped view to one
 * ShareClick method before dismissing. Unlike ShareDialog, the listener is fixed at construction
 * and there are no visibility options. showDialog places the window at the bottom at full width
 * and content height, inflates the layout, binds the buttons and shows the sheet.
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

/**
 * 分享弹窗
 */
public class ShareGCDialog {
    /**
     * Replaced on each showDialog call, and disDialog dismisses whichever one is current.
     */
    private Dialog notifyDialog;
    private Activity activity;
    private TextView share_ym_tv;
    private TextView share_contacts_tv;
    private TextView share_wx_t_tv;
    private TextView share_wx_social_tv;
    private TextView share_qq_t_tv;
    private TextView share_qq_social_tv;
    private TextView cancel_tv;
    private ShareClick shareClick;

    /**
     * shareClick may be null. Every button then only dismisses.
     */
    public ShareGCDialog(Activity activity, ShareClick shareClick) {
        this.activity = activity;
        this.shareClick = shareClick;
        showDialog();
    }

    public void disDialog() {
        notifyDialog.dismiss();
    }

    /**
     * Public and also run by the constructor. Calling it again shows a second sheet and points the
     * fields at the new sheet's views.
     */
    public void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.getWindow().setGravity(Gravity.BOTTOM);//底部
        Window w = notifyDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width lets the sheet reach both screen
        // edges.
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        notifyDialog.setContentView(R.layout.pop_share_g_c);
        share_ym_tv = notifyDialog.findViewById(R.id.share_ym_tv);
        share_contacts_tv = notifyDialog.findViewById(R.id.share_contacts_tv);//联系人-系统
        share_wx_t_tv = notifyDialog.findViewById(R.id.share_wx_t_tv);//微信好友
        share_wx_social_tv = notifyDialog.findViewById(R.id.share_wx_social_tv);//微信朋友圈

        share_qq_t_tv = notifyDialog.findViewById(R.id.share_qq_t_tv);//QQ好友
        share_qq_social_tv = notifyDialog.findViewById(R.id.share_qq_social_tv);//QQ朋友圈

        cancel_tv = notifyDialog.findViewById(R.id.cancel_tv);//取消

        //系统联系人
        share_contacts_tv.setOnClickListener(v -> {
            // shareClick is read at tap time but is only assigned in the constructor.
            if (shareClick != null) {
                shareClick.shareContacts(v);
            }
            disDialog();
        });
        share_ym_tv.setOnClickListener(v -> {
            if (shareClick != null) {
                shareClick.shareYm(v);
            }
            disDialog();
        });
        //微信好友
        share_wx_t_tv.setOnClickListener(v -> {
            if (shareClick != null) {
                shareClick.shareWx(v);
            }
            disDialog();
        });
        //微信朋友圈
        share_wx_social_tv.setOnClickListener(v -> {
            if (shareClick != null) {
                shareClick.shareWxSocial(v);
            }
            disDialog();
        });
        //QQ
        share_qq_t_tv.setOnClickListener(v -> {
            if (shareClick != null) {
                shareClick.shareQq(v);
            }
            disDialog();
        });
        //QQ朋友圈
        share_qq_social_tv.setOnClickListener(v -> {
            if (shareClick != null) {
                shareClick.shareQqSocial(v);
            }
            disDialog();
        });
        //取消
        cancel_tv.setOnClickListener(v -> disDialog());
        // Back and outside touch close the dialog without calling shareClick.
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }


    /**
     * Each method receives the tapped view, and the dialog dismisses as soon as the call returns.
     */
    public interface ShareClick {
        /**
         * 系统联系人
         */
        void shareContacts(View view);

        /**
         * 微信好友
         */
        void shareWx(View view);

        /**
         * 微信朋友圈
         */
        void shareWxSocial(View view);

        /**
         * QQ
         */
        void shareQq(View view);

        /**
         * QQ朋友圈
         */
        void shareQqSocial(View view);

        /**
         * Called from the share_ym_tv button.
         */
        void shareYm(View view);


    }
}
