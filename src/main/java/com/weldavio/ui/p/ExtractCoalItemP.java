/*
 * Presenter for the entries of one coal pickup book: getCoalBookItem loads a page of entries, and
 * abolishInfoCoalBook voids a single entry by id. Each page's entries go to succeed, while the
 * book header and the total count are pushed only on page 1, so the view has to keep them across
 * later pages. Entry voiding parses the raw JSON reply and branches on resid.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.ExtractCoalItemB;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.ExtractCoalItemV;
import com.weldavio.utils.MutualUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ExtractCoalItemP extends BasePresenter {
    private Context mContext;
    /**
     * Cast from mView in onCreate; it must implement ExtractCoalItemV.
     */
    private ExtractCoalItemV view;
    public ExtractCoalItemP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        view= (ExtractCoalItemV) mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    //提煤单详情接口
    public void getCoalBookItem(int page, int pageSize, String keyword, int bookId, boolean isProceed) {
        ObserverOnNextListener observerOnNextListener=new ObserverOnNextListener<ExtractCoalItemB>() {
            @Override
            public void onNext(ExtractCoalItemB extractCoalItemB) {
                try {
                    view.succeed(extractCoalItemB.getCoal_book_info());
                    // Header and total are sent only for page 1; for example, loading page 3
                    // updates the list but leaves the title and count from the first load. Because
                    // succeed runs first in the same try, an exception there also skips the page-1
                    // header.
                    if (page==1) {
                        view.getCoalBookTitle(extractCoalItemB.getCoal_book());
                        view.getAllNum(extractCoalItemB.getTotal());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.net_fail(500);
            }
        };
        LoadingObserver<ExtractCoalItemB> loadingObserver=new LoadingObserver<ExtractCoalItemB>(mContext,observerOnNextListener);
        HttpMethods.getCoalBookItem(loadingObserver, new NetErrorInterface() {
            @Override
            public void netError(String errorMsg, String code) {
                view.fail(errorMsg);
            }
        },mContext,page, pageSize, bookId, keyword,!isProceed);
    }

    //接口 终止使用单个提煤单
    public void abolishInfoCoalBook(final int _id) {
        ObserverOnNextListener observerOnNextListener=new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject=new JSONObject(responseBody.string());
                    if(jsonObject.getInt("resid")==200) {
                        view.abolishUseS(_id);
                    } else if(jsonObject.getInt("resid")==20009){
                        MutualUtil.noLonger(jsonObject.getString("time"),mContext);
                    } else if(jsonObject.getInt("resid")==20004){
                        MutualUtil.noLogin(mContext);
                    } else {
                        // Any other resid shows a fixed failure message instead of the server's
                        // msg.
                        view.fail("提煤单作废失败");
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
        LoadingObserver<ResponseBody> loadingObserver=new LoadingObserver<ResponseBody>(mContext,observerOnNextListener);
        // No NetErrorInterface is passed here, so onNetError is the only failure callback
        // supplied.
        HttpMethods.abolishInfoCoalBook(loadingObserver, _id);
    }
}
