/*
 * Shows a confirmation dialog for sharing an item with a contact. It displays the recipient's name
 * and avatar along with the item's title, content and optional image. Both constructors build and
 * show the dialog at once, so every field the display reads must already be set when showDialog
 * runs. Send calls the optional sendClick handler and then dismisses, while cancel only dismisses.
 */
package com.weldavio.widget.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.SocialShareJsonBean;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.LogUtils;
import com.weldavio.widget.CircleImageView;

/**
 * 联系人——弹窗
 * 数据类参数：标题，内容，图片，type
 */
public class ShareContactsDialog {
    /**
     * Created in showDialog and dismissed through disDialog.
     */
    private Dialog notifyDialog;
    private Activity activity;
    private SocialShareJsonBean bean;
    private String user_name;  // 用户名称
    private String user_image; // 用户图片
    private GeneralV<View> sendClick;

    /**
     * user_name and user_image are assigned before showDialog, which the constructor calls last.
     */
    public ShareContactsDialog(Activity activity, SocialShareJsonBean bean, String user_name, String user_image) {
        this.activity = activity;
        this.bean = bean;
        this.user_name = user_name;
        this.user_image = user_image;
        showDialog();
    }
    /**
     * Leaves user_name and user_image null. showDialog still passes them to the name view and to
     * the avatar loader.
     */
    public ShareContactsDialog(Activity activity, SocialShareJsonBean bean ) {
        this.activity = activity;
        this.bean = bean;
        showDialog();
    }



    /**
     * Can be called after the dialog is already showing, because the send handler reads sendClick
     * at click time. Without it, send only dismisses.
     */
    public ShareContactsDialog setOnClick(GeneralV<View> sendClick) {
        this.sendClick = sendClick;
        return this;
    }

    public void disDialog(){
        notifyDialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void showDialog() {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.share_contacts_pop);
        TextView user_name_tv = notifyDialog.findViewById(R.id.user_name_tv);
        TextView title_tv = notifyDialog.findViewById(R.id.title_tv);
        TextView content_tv = notifyDialog.findViewById(R.id.content_tv);
        TextView cancel_tv = notifyDialog.findViewById(R.id.cancel_tv);
        TextView send_tv = notifyDialog.findViewById(R.id.send_tv);
        CircleImageView head_iv = notifyDialog.findViewById(R.id.head_iv);
        ImageView social_iv = notifyDialog.findViewById(R.id.social_iv);

        user_name_tv.setText(user_name);
        title_tv.setText(bean.getTitle());
        content_tv.setText(bean.getContent());

        // The type checks come before the empty-path check, so a coalMine item goes to Glide even
        // when its path is empty. "".equals(path) is false for null, and the == null test that
        // follows catches that case.
        LogUtils.i("-------------",bean.getImage_path());
        //type 说明:
        //coalMine  直接加载图片地址
        //mall 或图片地址为空  隐藏图片
        //其他      Api.CN_BASE_URL + 图片地址
        if ("coalMine".equals(bean.getType())){
            Glide.with(activity).load(bean.getImage_path()).thumbnail(0.1f).into(social_iv);
        }else if ("mall".equals(bean.getType())){
            social_iv.setVisibility(View.GONE);
        }else if ("".equals(bean.getImage_path()) || bean.getImage_path() == null){
            social_iv.setVisibility(View.GONE);
        }else {
            // Any other type with a non-empty path is treated as relative to Api.CN_BASE_URL. For
            // example, the path "img/a.png" loads CN_BASE_URL + "img/a.png".
            Glide.with(activity).load(Api.CN_BASE_URL + bean.getImage_path()).thumbnail(0.1f).into(social_iv);
        }

        // The avatar loads user_image directly, with no base URL, unlike the item image.
        Glide.with(activity).load(user_image).thumbnail(0.1f).into(head_iv);

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disDialog();
            }
        });

        send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs before the dismiss, while the dialog is still showing.
                if (sendClick != null) {
                    sendClick.backData(v);
                }
                disDialog();
            }
        });



        // Back and outside touch close the dialog without calling sendClick.
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }

    /**
     * 加载图标并设置边界
     * @param res
     */
    public void setShareFavoritesIm(int res){
        // The bounds span from 0,0 to the drawable's minimum width and height.
        Drawable drawable = activity.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }


}
