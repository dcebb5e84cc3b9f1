/*
 * Builds share payloads for QQ and WeChat and hands them to the SDK clients held in MyApplication.
 * A QQ share is a Bundle of string keys sent from the main thread, with a listener that records
 * success in per-user preferences. A WeChat share wraps a web page or a mini program in a
 * WXMediaMessage with a thumbnail and sends it as a SendMessageToWX request. Every WeChat
 * thumbnail first passes through changeColor, which flattens transparency onto white. The
 * mini-program path may download its cover on a worker thread before setMini sends it.
 */
package com.weldavio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.MyApplication;
import com.weldavio.widget.toast.ZToast;

import java.io.ByteArrayOutputStream;

public class ShareUtil {
	private static final String TAG = "ShareUtil";
	/**
	 * Format template with two %s slots, the product quality and then the price per ton; its text
	 * matches the title that shareToQQ and wechatShare build by concatenation.
	 */
	public static String GpTitle = "【有煤】我发现一个团购，优质%s只要%s元/吨哦！";
	public static String GpContent = "快来和我一起拼团购，手快有，手慢无！";

	public static String SocialTitle="【有煤】我发现好玩的社交圈，买煤、卖煤、运输、行情通通知晓！";

	/**
	 * Sends a QQ share, passing requestType unchanged as req_type. content is parsed as HTML, so
	 * only its text reaches the summary. The SDK call is posted to the main looper, so this can be
	 * called from any thread, and it does nothing when MyApplication.mTencent is null.
	 */
	public static void shareQQ(String title, String content, String url, Activity act, int requestType) {
		Bundle params = new Bundle();
		params.putInt("req_type", requestType);
		params.putString("title", title);// 标题
		params.putString("summary", String.valueOf(Html.fromHtml(content)));// 摘要
		params.putString("targetUrl", url);// 内容地址
		// Both image keys point at the same remote logo address under the base URL.
		params.putString("imageUrl", Api.CN_BASE_URL+"/static/img/logo-app.png");// 网络图片地址
		params.putString("imageLocalUrl", Api.CN_BASE_URL+"/static/img/logo-app.png");// 网络图片地址
		params.putString("appName", "有煤网");
		Handler h = ThreadUtils.getMainHandler();
		h.post(new Runnable() {
			@Override
			public void run() {
				if (MyApplication.mTencent != null) {
					MyApplication.mTencent.shareToQQ(act, params, new IUiListener() {
						// On success, sets isShare to true in a preferences file named after the
						// stored user_id ("0" when none is stored) and writes it synchronously
						// with commit. It then reads the flag back into the log and shows a
						// one-second toast.
						@Override
						public void onComplete(Object o) {
							// 保存分享状态
							SharedPreferences sharedPreferences = act.getSharedPreferences(PStoreUtils.getInt(act, "user_id", 0) + "", act.MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putBoolean("isShare", true);
							editor.commit();
							Log.e("有煤成功：：", act.getSharedPreferences(PStoreUtils.getInt(act, "user_id", 0) + "", act.MODE_PRIVATE).getBoolean("isShare", false) + "");
							ZToast.makeText(act, "分享成功", 1000L).show();
						}

						@Override
						public void onError(UiError uiError) {
							ZToast.makeText(act, "分享错误", 1000L).show();
						}

						@Override
						public void onCancel() {
							ZToast.makeText(act, "分享取消", 1000L).show();
						}
					});
				}
			}
		});
	}

	/**
	 * Builds the group-purchase QQ bundle without sending it; req_type is fixed to 1 and the link
	 * to /gp/share. For example, quality "A" and price "800" give a title ending in 优质A只要800元/吨哦！.
	 */
	public static Bundle shareToQQ(String quality, String price) {
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", "【有煤】我发现一个团购，优质" + quality + "只要" + price + "元/吨哦！");// 标题
		params.putString("summary", "快来和我一起拼团购，手快有，手慢无！");// 摘要
		params.putString("targetUrl", Api.CN_BASE_URL + "/gp/share");// 内容地址
		params.putString("imageUrl", Api.CN_BASE_URL+"/static/img/logo-app.png");// 网络图片地址
		params.putString("imageLocalUrl", Api.CN_BASE_URL+"/static/img/logo-app.png");// 网络图片地址
		params.putString("appName", "有煤网");
		return params;
	}


	/**
	 * Shares a web page to WeChat, where url is a path appended to Api.CN_BASE_URL. share selects
	 * the scene: 0 sends to a chat session, and any other value posts to the timeline.
	 */
	public static void wxShare(String url, Context mContext, int share, String title,String conent) {
		//初始化一个WXWebpageObject对象
		WXWebpageObject webpage = new WXWebpageObject();
		//填写网页的url
		webpage.webpageUrl = Api.CN_BASE_URL + url;
		//用webpage初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		//填写网页标题，描述
		msg.title = title;
		msg.description = conent;
		//缩略图
		Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.wx_share_im);
		msg.setThumbImage(changeColor(mBitmap));
		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		//transaction字段用于唯一标识一个请求
		req.transaction = String.valueOf(System.currentTimeMillis());
		//用WXMediaMessage的对象和来初始化SendMessageToWX.Req
		req.message = msg;
		req.scene = share == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		//调用api接口发送数据到微信
		MyApplication.api.sendReq(req);
	}

	/**
	 * 煤+分享
	 */
	public static void wechatShare(Context context, int share, String price, String qualityTitle) {
		//初始化一个WXWebpageObject对象
		WXWebpageObject webpage = new WXWebpageObject();
		//填写网页的url
		webpage.webpageUrl = Api.CN_BASE_URL + "/gp/share";
		//用webpage初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		//填写网页标题，描述
		msg.title = "【有煤】我发现一个团购，优质" + qualityTitle + "只要" + price + "元/吨哦！";
		// The link and texts are fixed to the group-purchase share, with qualityTitle and price
		// filling the title; the scene follows the same rule as wxShare.
		msg.description = "快来和我一起拼团购，手快有，手慢无！";
		//缩略图
		Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wx_share_im);
		msg.setThumbImage(changeColor(mBitmap));
		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		//transaction字段用于唯一标识一个请求
		req.transaction = String.valueOf(System.currentTimeMillis());
		//用WXMediaMessage的对象和来初始化SendMessageToWX.Req
		req.message = msg;
		req.scene = share == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		//调用api接口发送数据到微信
		MyApplication.api.sendReq(req);
	}

	/**
	 * 采购询价单
	 */
	public static void weChatShareTruckPrice(Context context,int share, String price, String qualityTitle){
		//初始化一个WXWebpageObject对象
		WXWebpageObject webpage = new WXWebpageObject();
		//用webpage初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		//填写网页标题，描述
		msg.title = "【有煤网】分享测试代码" + qualityTitle + "元/吨";
		// The title and description are fixed apart from qualityTitle, and the scene follows the
		// same rule as wxShare.
		msg.description = "有一个新的单子请求，快来看看";
		//缩略图
		Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wx_share_im);
		msg.setThumbImage(changeColor(mBitmap));
		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		//transaction字段用于唯一标识一个请求
		req.transaction = String.valueOf(System.currentTimeMillis());
		//用WXMediaMessage的对象和来初始化SendMessageToWX.Req
		req.message = msg;
		req.scene = share == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		//调用api接口发送数据到微信
		MyApplication.api.sendReq(req);
	}




	// 微信小程序分享；imageUrl 为空时用本地图片作封面，否则按其地址加载图片
	public static void weChatMiniShare(String url, Context context, String title, String imageUrl) {
		//小程序消息对象
		WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
		// The link goes to a fixed /gp/share page under the base URL, while the url argument
		// becomes the mini-program page path.
		miniProgramObject.webpageUrl = Api.CN_BASE_URL + "/gp/share"; // 网页链接
		miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
		miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
		miniProgramObject.path = url;//小程序页面路径
		//小程序消息封装到msg中
		final WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
		// A one-element array lets the download lambda assign the bitmap, because locals captured
		// by a lambda must be effectively final.
		final Bitmap[] mBitmap = new Bitmap[1];
		// imageUrl serves as an image address here. Only exactly "" uses the local resource,
		// and null goes to the download branch.
		if ("".equals(imageUrl)) {
			mBitmap[0] = BitmapFactory.decodeResource(context.getResources(), R.mipmap.wx_share_im);
			setMini(msg, mBitmap[0], title,context);
		} else {
			// Glide's submit().get() blocks until the image arrives, so the download runs on a new
			// thread, and setMini with its sendReq is called from that thread. The image is
			// center-cropped to 400 by 400.
			new Thread(() -> {
				try {
					mBitmap[0] = Glide.with(context).asBitmap().centerCrop().load(imageUrl).submit(400, 400).get();
					setMini(msg, mBitmap[0], title,context);
				} catch (Exception e) {
					// Any failure leaves mBitmap[0] null, and setMini then falls back to the
					// bundled image, so a share is still sent.
					e.printStackTrace();
					setMini(msg, mBitmap[0], title,context);
				}

			}).start();

		}
	}

	/**
	 * Finishes a mini-program share and always sends it to a chat session. A null thumb is
	 * replaced by the bundled image. The blended result becomes the cover and is also stored in
	 * thumbData as a JPEG at quality 50 by Bitmap2Bytes.
	 */
	public static void setMini(WXMediaMessage msg, Bitmap thumb, String title,Context context) {
		Bitmap bitmap = changeColor(thumb == null ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.wx_share_im) : thumb);
		msg.setThumbImage(bitmap); // 小程序消息封面图片

		msg.title = title;
		msg.description = "有煤网";
		msg.thumbData = Bitmap2Bytes(bitmap);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
		MyApplication.api.sendReq(req);
	}

	/**
	 * Renders the view at its current size into a new ARGB_8888 bitmap. The view needs a non-zero
	 * width and height, since Bitmap.createBitmap rejects a zero dimension.
	 */
	public static Bitmap captureView(View view) throws Throwable {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * Returns an opaque copy in which each pixel is blended over white by getMixtureWhite; a null
	 * input gives null. Pixels are read in row order, so index i equals y * width + x.
	 */
	public static Bitmap changeColor(Bitmap oldBitmap) {
		if (oldBitmap == null) {
			return null;
		}
		int width = oldBitmap.getWidth();
		int height = oldBitmap.getHeight();
		int[] newPx = new int[width * height];
		int i = 0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				newPx[i] = getMixtureWhite(oldBitmap.getPixel(x, y));
				i++;
			}
		}
		Bitmap newBitmap = Bitmap.createBitmap(newPx, width, height, Bitmap.Config.ARGB_8888);
		return newBitmap;
	}

	private static int getMixtureWhite(int color) {
		int alpha = Color.alpha(color);
		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		// 把背景看成白色，按透明度与白色混合得到不透明的颜色，
		// 透明度为50%（A=0.5）时，结果等于 0.5*R+0.5*255（0.5*G+0.5*255，0.5*B+0.5*255）
		return Color.rgb(getSingleMixtureWhite(r, alpha), getSingleMixtureWhite(g, alpha),
				getSingleMixtureWhite(b, alpha));
	}

	private static int getSingleMixtureWhite(int colorValue, int alpha) {
		// Integer alpha blending over white. For example, colorValue 0 with alpha 128 gives 0 +
		// 255 - 128 = 127. Alpha 255 keeps the value unchanged, and alpha 0 gives 255.
		int newColorValue = colorValue * alpha / 255 + 255 - alpha;
		if (newColorValue > 255) {
			newColorValue = 255;
		}
		return newColorValue;
	}

	/**
	 * 将Bitmap转换成字节数组
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG stores no alpha, which fits the opaque bitmaps that changeColor produces; bm must
		// not be null.
		bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		return baos.toByteArray();
	}
}
