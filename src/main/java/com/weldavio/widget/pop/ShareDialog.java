/*
 * Presents a bottom sheet of share targets plus post actions (top, refresh, delete) and routes
 * each tap to one ShareOnClick method. The window is stretched to full width with zero decor
 * padding before the content is set. The sheet is already visible when the constructor returns, so
 * callers chain setOnClick and the visibility setters afterwards. Listeners read shareOnClick at
 * tap time, so a setOnClick made after showing still takes effect.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weldavio.R;

/**
 * Bottom share sheet, built and shown in the constructor. setMine, setSaveImageVisible,
 * setCancelTop and setAllTop change visibility on the dialog that is already showing. Every action
 * calls its listener method and then dismisses.
 */
public class ShareDialog {
    /**
     * Created in showDialog. disDialog and every setter act on whichever instance is current.
     */
    private Dialog notifyDialog;
    private Activity activity;
    /**
     * May stay null, in which case every action only dismisses.
     */
    private ShareOnClick shareOnClick;
    private TextView share_contacts_tv;
    private TextView share_wx_t_tv;
    private TextView share_wx_social_tv;
    private TextView share_qq_t_tv;
    private TextView share_qq_social_tv;
    private TextView share_link_tv;
    private TextView share_favorites_tv;
    private TextView share_save_tv;
    private TextView cancel_tv;
    private TextView share_gone;

    //我发的置顶功能
    private TextView share_top_tv;
    private TextView share_del_tv;
    private TextView share_refresh_tv;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        showDialog();
    }

    public ShareDialog setOnClick(ShareOnClick shareOnClick) {
        this.shareOnClick = shareOnClick;
        return this;
    }

    public void disDialog(){
        notifyDialog.dismiss();
    }

    /**
     * false makes top and delete INVISIBLE, so they keep their space in the row. true changes
     * nothing, so this method never shows them again.
     */
    public ShareDialog setMine(boolean b){
        if (!b){
            share_top_tv.setVisibility(View.INVISIBLE);
            share_del_tv.setVisibility(View.INVISIBLE);
        }

        return this;
    }

    /**
     * Swaps the save button and the share_gone placeholder, so exactly one of them is visible
     * after this call.
     */
    public ShareDialog setSaveImageVisible(boolean b){
        if (b){//保存按钮
            share_save_tv.setVisibility(View.VISIBLE);
            share_gone.setVisibility(View.GONE);
        }else {//空占位
            share_save_tv.setVisibility(View.GONE);
            share_gone.setVisibility(View.VISIBLE);
        }
        return this;

    }

    /**
     * true shows refresh in place of top, and false does the reverse. Whichever of setMine,
     * setCancelTop and setAllTop runs last decides top's visibility. For example, setMine(false)
     * followed by setCancelTop(false) leaves top VISIBLE.
     */
    public ShareDialog setCancelTop(boolean b){//切换置顶与刷新
        if (b){
            share_refresh_tv.setVisibility(View.VISIBLE);
            share_top_tv.setVisibility(View.GONE);
        }else {
            share_top_tv.setVisibility(View.VISIBLE);
            share_refresh_tv.setVisibility(View.GONE);
        }
        return this;

    }


    /**
     * true hides both top and refresh with GONE, and false leaves them as they are. A later
     * setCancelTop shows one of them again.
     */
    public ShareDialog setAllTop(boolean b){//设置全部隐藏
        if (b){
            share_refresh_tv.setVisibility(View.GONE);
            share_top_tv.setVisibility(View.GONE);

        }
        return this;

    }

    /**
     * Public, but the constructor already calls it. A second call builds and shows another Dialog
     * and rebinds every view field to the new one.
     */
    public void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        // Window setup comes before the content: bottom gravity, no decor padding, full width and
        // content height, so the sheet spans the screen edge to edge at the bottom.
        notifyDialog.getWindow().setGravity(Gravity.BOTTOM);//底部
        Window w = notifyDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        notifyDialog.setContentView(R.layout.pop_share);

        share_contacts_tv = notifyDialog.findViewById(R.id.share_contacts_tv);//联系人-系统
        share_wx_t_tv = notifyDialog.findViewById(R.id.share_wx_t_tv);//微信好友
        share_wx_social_tv = notifyDialog.findViewById(R.id.share_wx_social_tv);//微信朋友圈
        share_qq_t_tv = notifyDialog.findViewById(R.id.share_qq_t_tv);//QQ好友
        share_qq_social_tv = notifyDialog.findViewById(R.id.share_qq_social_tv);//QQ朋友圈
        share_link_tv = notifyDialog.findViewById(R.id.share_link_tv);//链接
        share_favorites_tv = notifyDialog.findViewById(R.id.share_favorites_tv);//收藏
        share_save_tv = notifyDialog.findViewById(R.id.share_save_tv);//保存
        share_gone = notifyDialog.findViewById(R.id.share_gone);//空占位
        share_top_tv = notifyDialog.findViewById(R.id.share_top_tv);//我发的置顶功能
        share_refresh_tv = notifyDialog.findViewById(R.id.share_refresh_tv);//我发的置顶功能
        share_del_tv = notifyDialog.findViewById(R.id.share_del_tv);//我发的置顶功能
        cancel_tv = notifyDialog.findViewById(R.id.cancel_tv);//取消

        // Placeholder starts hidden. Only setSaveImageVisible(false) shows it.
        share_gone.setVisibility(View.GONE);
        //置顶
        share_top_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareTop(v);
            }
            disDialog();
        });
        //刷新
        share_refresh_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareRefresh(v);
            }
            disDialog();
        });
        //删除
        share_del_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareDel(v);
            }
            disDialog();
        });


        //系统联系人
        share_contacts_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareContacts(v);
            }
            disDialog();
        });
        //微信好友
        share_wx_t_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareWx(v);
            }
            disDialog();
        });
        //微信朋友圈
        share_wx_social_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareWxSocial(v);
            }
            disDialog();
        });
        //QQ
        share_qq_t_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareQq(v);
            }
            disDialog();
        });
        //QQ朋友圈
        share_qq_social_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareQqSocial(v);
            }
            disDialog();
        });
        //链接
        share_link_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareLink(v);
            }
            disDialog();
        });
        //收藏
        share_favorites_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareFavorites(v);
            }
            disDialog();
        });
        //保存
        share_save_tv.setOnClickListener(v -> {
            if (shareOnClick != null) {
                shareOnClick.shareSave(v);
            }
            disDialog();
        });
        //取消
        cancel_tv.setOnClickListener(v -> disDialog());

        // Back and outside taps close the sheet without calling shareOnClick.
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }

    //修改收藏图标
    public void setShareFavoritesIm(int res){
        // The bounds must be set by hand because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws with the bounds already on the drawable. The icon is
        // placed above the favorites label.
        Drawable drawable = activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        share_favorites_tv.setCompoundDrawables(null, drawable, null, null);
    }

}
