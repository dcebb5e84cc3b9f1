/*
 * Presenter for a bank-card screen that loads bank cards and deletes one by id, reporting every
 * outcome to a BankManageV. Each request wraps an anonymous ObserverOnNextListener in a
 * LoadingObserver and passes it to HttpMethods with a NetErrorInterface. Parsed data arrives in
 * onNext, transport failure in onNetError, and server-side errors in netError. The view field is
 * filled only in onCreate, so onCreate must run before either request or the callbacks meet a null
 * view.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.BankCardsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.BankManageV;
import com.weldavio.utils.LogUtils;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.dialog.NoLogerDia;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BankManageP extends BasePresenter {

    private BankManageV view;
    private Context mContext;
    private NoLogerDia noLogerDia;

    public BankManageP(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Casts the base presenter's mView; a view that does not implement BankManageV fails here
        // with a ClassCastException.
        view = (BankManageV) mView;

    }

    public void getBankCards(){
        ObserverOnNextListener o = new ObserverOnNextListener<List<BankCardsBean>>() {
            @Override
            public void onNext(List<BankCardsBean> bankCardsBeans) {
                try {
                    // Only the first card is checked. If its bank number is the empty string,
                    // succeed is not called. An empty list clears the shown cards; a null number
                    // throws, the exception is caught and printed, and the view gets no callback.
                    if (bankCardsBeans.isEmpty() || !bankCardsBeans.get(0).getBank_no().equals("")){
                        view.succeed(bankCardsBeans);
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
        HttpMethods.getBankCards(new LoadingObserver<>(mContext, o),new NetErrorInterface(){
            @Override
            public void netError(String s,String code) {
                // Only code "20200" goes to notAuth; any other code sends the server message to
                // fail, and a null code would throw here.
                if (code.equals("20200")){
                    view.notAuth(20200);
                }else {
                    view.fail(s);
                }

            }
        },mContext);
    }

    public void delBankCard(int card_id){
        JSONObject json = new JSONObject();
        try {
            // If put fails, the exception is printed and the request still goes out with whatever
            // the object holds.
            json.put("card_id", card_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener o = new ObserverOnNextListener<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // the body can be read only once
                    String result = responseBody.string();
                    JSONObject object = new JSONObject(result);
                    // Dispatches on resid: 200 passes msg to delSucceed, 20009 hands the "time"
                    // field to MutualUtil.noLonger, 20004 calls MutualUtil.noLogin, and anything
                    // else passes msg to fail. A missing or non-numeric resid throws, is caught
                    // below, and no view method runs.
                    if (object.getInt("resid") == 200){
                        view.delSucceed(object.getString("msg"));
                    }else if (object.getInt("resid")==20009){
                        MutualUtil.noLonger(object.getString("time"),mContext);
                    }else if (object.getInt("resid") == 20004){
                        MutualUtil.noLogin(mContext);
                    }else {
                        view.fail(object.getString("msg"));
                    }
                    // Logging reuses result and is skipped when a branch above throws.
                    LogUtils.i("delGpManage",result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                view.fail("连接失败");
            }
        };

        HttpMethods.delBankCard(new LoadingObserver<>(mContext, o),new NetErrorInterface() {
            @Override
            public void netError(String s,String code) {
                // Unlike getBankCards, every server error here goes to fail, with no special code.
                view.fail(s);
            }
        },json,mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
    }
}
