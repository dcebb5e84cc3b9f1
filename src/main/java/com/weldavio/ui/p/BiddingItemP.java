/*
 * Presenter for an auction item screen that loads the item, submits an access code, places a bid
 * and loads bid history, reporting to a BiddingItemV. Requests use MyObserver rather than
 * LoadingObserver. The code and bid calls pass HttpMethods no NetErrorInterface or context, so
 * their outcomes arrive only through onNext or onNetError, where resid is read from the raw JSON
 * body.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BiddingHistoryBean;
import com.weldavio.bean.BiddingItemBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.BiddingItemV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class BiddingItemP extends BasePresenter {

    private BiddingItemV view;
    private Context mContext;

    public BiddingItemP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view = (BiddingItemV) mView;

    }

    /**
     * Fetches one item by id; the view's succeed takes a list, so the single bean is wrapped in a
     * one-element list.
     */
    public void getBiddingItemInfo(int id) {
        ObserverOnNextListener o = new ObserverOnNextListener<BiddingItemBean>() {
            @Override
            public void onNext(BiddingItemBean bean) {
                List<BiddingItemBean> data = new ArrayList<>();
                data.add(bean);
                view.succeed(data);
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getBiddingItemInfo(new  MyObserver<>(mContext, o), new NetErrorInterface() {
            @Override
            public void netError(String s, String code) {
                view.fail(s);
            }
        }, mContext, id);
    }

    public void biddingAddCode(String passward, String id) {
        ObserverOnNextListener o = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    // A 200 reply carries nothing the view uses, so noCode is called with no
                    // arguments. Codes 20009 and 20004 go to MutualUtil, and others go to a toast.
                    if (String.valueOf(object.get("resid")).equals("200")) {
                        view.noCode();
                    } else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        ToastUtil.showMessage(mContext,String.valueOf(object.get("msg")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onNetError() {
                // Transport failure sends a fixed message to fail rather than net_fail.
                view.fail("连接失败");
            }
        };

        // Only the observer, code and id are passed; errors reported by the server surface through
        // the resid branches in onNext.
        HttpMethods.biddingAddCode(new MyObserver<>(mContext,o),passward,id);
    }

    /**
     * Places a bid of bid_price on the auction with the given id; the HTTP call takes the price
     * before the id.
     */
    public void biddingAddPrice(int auction_id, double bid_price) {
        ObserverOnNextListener o = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    if (String.valueOf(object.get("resid")).equals("200")) {
                        // Success tells the view only that the bid was accepted; no new price is
                        // read from the reply.
                        view.addPrice();
                    } else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        ToastUtil.showMessage(mContext,String.valueOf(object.get("msg")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        HttpMethods.biddingAddPrice(new MyObserver<>(mContext,o),bid_price,auction_id);

    }

    /**
     * Same history request as in BiddingHistoryP, but the list goes to getHistory so this screen
     * can show it beside the item; page, page_size and auction_id are forwarded unchanged.
     */
    public void getBiddingHistory(int page , int page_size , int auction_id ){
        ObserverOnNextListener o = new ObserverOnNextListener<BiddingHistoryBean>() {
            @Override
            public void onNext(BiddingHistoryBean biddingHistoryBean) {
                try {
                    // A null bean throws, is caught and printed, and getHistory is not called.
                    view.getHistory(biddingHistoryBean.getAuction_record());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        HttpMethods.getBiddingHistory(new MyObserver<>(mContext, o),new NetErrorInterface(){
            @Override
            public void netError( String s,String code) {
                view.fail(s);
            }
        },mContext,page,page_size,auction_id);
    }



    @Override
    public void onSaveInstanceState(Bundle outstate) {
    }
}
