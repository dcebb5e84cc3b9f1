/*
 * Shares web page links to WeChat through its open SDK. One manager per process is built lazily
 * under a lock. It keeps the application context and an API handle registered with the app id.
 * shareWebPage turns a ShareContentWebpage into a webpage object, then into a media message with a
 * title, a description and an optional thumbnail. It wraps that message in a send request aimed at
 * a chat or at Moments.
 */
package com.weldavio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldavio.base.Api;

/**
 * 微信分享：网页链接发到会话或朋友圈
 */
public class WechatShareManager {
    /**
     * Side of the square thumbnail in pixels.
     */
    private static final int THUMB_SIZE = 150;
    private static WechatShareManager mInstance;
    private final Context mContext;
    private final IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        // The application context lets the process-wide instance avoid holding on to an activity.
        mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, Api.WX_APP_ID, true);
        mWXApi.registerApp(Api.WX_APP_ID);
    }

    /**
     * One manager per process, registered with WeChat on first use.
     */
    public static synchronized WechatShareManager getInstance(Context context) {
        // Only the first caller's context is used, and later contexts are ignored. Because the
        // method is synchronized, two threads cannot build two managers.
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    /**
     * shareType 0 sends to a chat, 1 to Moments.
     */
    public void shareWebPage(ShareContentWebpage content, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = content.getURL();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content.getTitle();
        msg.description = content.getContent();
        // decodeResource returns null when the resource cannot be decoded as a bitmap, and the
        // message is then sent without a thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), content.getPictureResource());
        if (bitmap != null) {
            // The picture is stretched to 150 by 150 pixels, so its aspect ratio is not kept.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds makes the transaction tag differ between calls made in
        // different milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Every value other than 0 goes to Moments; for example, 2 is treated the same as 1.
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWXApi.sendReq(req);
    }

    /**
     * A web page to share: title, description, link and a drawable resource for the thumbnail.
     */
    public static class ShareContentWebpage {
        private final String title;
        private final String content;
        private final String url;
        private final int pictureResource;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getURL() {
            return url;
        }

        public int getPictureResource() {
            return pictureResource;
        }
    }
}
