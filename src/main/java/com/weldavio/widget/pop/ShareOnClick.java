package com.weldavio.widget.pop;

import android.view.View;

/**
 * Callbacks for ShareDialog. The dialog dismisses itself after each one, so implementers need not
 * close it.
 */
public interface ShareOnClick {

    void shareContacts(View view);//联系人-系统

    void shareWx(View view);//微信好友

    void shareWxSocial(View view);//微信朋友圈

    void shareQq(View view);//QQ

    void shareQqSocial(View view);//QQ朋友圈

    void shareLink(View view);//链接

    void shareFavorites(View view);//收藏

    void shareSave(View view);//保存

    void shareTop(View view);//置顶

    void shareRefresh(View view);//刷新

    void shareDel(View view);//删除

}
