/*
 * Presenter for a group-purchase detail screen. It fetches the detail record and hands its parts
 * to the GroupGoodsDetailsV view, claims coupons, and shows a share popup at the bottom of the
 * screen. onCreate must run before any other method, because it casts mView into the field v and
 * gets the clipboard service, and both of these are used by the callbacks and buttons. Each
 * network call goes through HttpMethods with an ObserverOnNextListener: onNext unpacks or parses
 * the result, and onNetError reports the failure to the view. The share popup and its animation
 * are built on the first shareWind call and reused after that.
 */
package com.weldavio.ui.p;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GroupGoodsDetailsBaseBean;
import com.weldavio.bean.GroupGoodsDetailsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.GroupGoodsDetailsV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ShareUtil;
import com.weldavio.utils.ThreadUtils;
import com.weldavio.utils.dialog.NoLogerDia;
import com.weldavio.widget.toast.ZToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupGoodsDetailsP extends BasePresenter {
    private Context mContext;
    /**
     * Holds one entry at most. Each successful detail load clears it and adds the single
     * group_purchase record, and the view gets this same list instance on every load.
     */
    private List<GroupGoodsDetailsBean> list = new ArrayList<>();
    private GroupGoodsDetailsV v;

    /**
     * Set in onCreate and read by the copy-link button, so shareWind's listeners depend on
     * onCreate having run first.
     */
    ClipboardManager myClipboard;
    private NoLogerDia noLogerDia;
    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation animation;
    private String shareNorm;
    private String sharePrice;

    /**
     * The context is later cast to Activity by the share, toast and dimming code, so it must be an
     * Activity for those paths to work.
     */
    public GroupGoodsDetailsP(Context context){
        this.mContext = context;

    }

    @Override
    public void onCreate() {
        myClipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        v = (GroupGoodsDetailsV) mView;
    }

    /**
     * Loads the detail for id. One response goes to five view callbacks in this order: the
     * one-record list, coupon state, coupon data, evaluations and average score.
     */
    public void getColasDetails(int id){
        ObserverOnNextListener<GroupGoodsDetailsBaseBean> observerOnNextListener = new ObserverOnNextListener<GroupGoodsDetailsBaseBean>() {
            @Override
            public void onNext(GroupGoodsDetailsBaseBean baseBean) {
                // All five callbacks sit in one try block, so an exception in an earlier callback
                // skips the later ones and is only printed.
                try{
                    list.clear();
                    list.add (baseBean.getGroup_purchase());
                    v.succeed(list);
                    v.getCouponStay(baseBean.getCoupon());
                    v.getCouponDetails(baseBean.getCoupon_data());
                    v.getEvaluation(baseBean.getEvaluations());
                    v.getEvaluationCon(baseBean.getScore_avg());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        // Only the message from the error lambda reaches v.fail; its code argument is not used
        // here.
        HttpMethods.getGroupPurchaseDetails(new LoadingObserver<>(mContext, observerOnNextListener), (message, code) -> {
            v.fail(message);
        },id,mContext);
    }
    /***---------------------------------分享框---------------------------------*/
    public void shareWind(View view, String norm, String price){
        // The popup is built once and then reused. The click listeners read the norm and price
        // of the latest call from fields.
        shareNorm = norm;
        sharePrice = price;
        // The first call builds the view tree, the window and the listeners. Later calls skip this
        // block and reuse them.
        if (popupWindow == null) {
            popupView = View.inflate(mContext, R.layout.pop_group_share, null);
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

//            设置 popupwindow 背景色和聚焦
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f,mContext);
                }
            });
            // A non-null background, together with focusable and outside-touchable, lets a touch
            // outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // 设置弹出动画
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
                    0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            // The animation built above slides the content from one parent height below its place
            // (fromY 1) up to its place (toY 0). It accelerates and lasts 200 ms.
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);


            /**
             * 分享到QQ弹框
             */
            popupView.findViewById(R.id.pop_group_share_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share is posted to the main handler, and the popup is dismissed right
                    // after posting, before the share runs. If MyApplication.mTencent is null,
                    // nothing is shared and no toast appears, but the popup still closes.
                    ThreadUtils.getMainHandler().post(new Runnable() {
                        public void run() {
                            if (MyApplication.mTencent != null) {
                                // ShareUtil.shareToQQ builds the share parameters from the current
                                // field values. The listener shows a toast with duration 1000 for
                                // completion, error and cancel alike.
                                MyApplication.mTencent.shareToQQ((Activity) mContext, ShareUtil.shareToQQ(shareNorm, sharePrice), new IUiListener() {
                                    @Override
                                    public void onComplete(Object o) {
                                        ZToast.makeText((Activity) mContext,"分享成功", 1000).show();

                                    }

                                    @Override
                                    public void onError(UiError uiError) {
                                        ZToast.makeText((Activity) mContext,"分享错误", 1000).show();
                                    }

                                    @Override
                                    public void onCancel() {
                                        ZToast.makeText((Activity) mContext,"分享取消", 1000).show();
                                    }
                                });
                            }
                        }
                    });
                    popupWindow.dismiss();
                }
            });

            /**
             * 分享到微信弹框
             */
            popupView.findViewById(R.id.pop_group_share_weixin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Arguments go in the order price then norm, the reverse of the shareToQQ
                    // call, with 0 as the second argument.
                    ShareUtil.wechatShare(mContext, 0, sharePrice, shareNorm);
                    popupWindow.dismiss();
                }
            });

            /**
             * 分享到复制链接弹框
             */
            popupView.findViewById(R.id.pop_group_share_link).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copied text is a fixed path on Api.CN_BASE_URL and contains neither norm
                    // nor price.
                    ClipData myClip = ClipData.newPlainText("link", Api.CN_BASE_URL + "/gp/share");
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(mContext, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                    popupWindow.dismiss();
                }
            });

            /**
             * 点击消失
             */
            popupView.findViewById(R.id.pop_group_share_diss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

        // If the popup is already open it is closed first. That runs the dismiss listener, which
        // resets alpha to 1 before it is set to 0.7 again below.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // 显示popupwindow
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
        setBackgroundAlpha(0.7F, mContext);

    }
    /**************************************分享方框使背景变暗的代码*******************************************/
    public static void setBackgroundAlpha(float bgAlpha, Context mContext) {
        Activity mActivity = ((Activity) mContext);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }
    /**
     * 优惠券领取
     */
    public void getCouponGet(int id){
        // The request body is a JSON object with one id field, sent as its string form.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ObserverOnNextListener<ResponseBody> observerOnNextListener = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try{
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // Branches on resid. 200 passes msg to v.getCouponGet, 20009 passes the time
                    // field to MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and any other
                    // value shows msg through v.fail. A body that is not JSON or has no resid
                    // throws into the catch, and the view hears nothing.
                    if (jsonObject.getInt("resid") == 200){
                        Log.e("成功",""+jsonObject.getInt("resid"));
                        v.getCouponGet(jsonObject.getString("msg"));
                    }else if(jsonObject.getInt("resid") == 20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    }else if (jsonObject.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else{
                        v.fail(jsonObject.getString("msg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        // This call uses MyObserver instead of LoadingObserver and passes no error lambda, so
        // onNetError is the only failure report.
        HttpMethods.getCouponGet(new MyObserver<>(mContext,observerOnNextListener), jsonObject.toString());
    }

    /**
     * Saves nothing, so after recreation the list and popup fields start empty.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
