/*
 * Looks up truck and train freight for a start and end place and submits price feedback. The two
 * lookups give HttpMethods typed listeners through LoadingObserver and split the parsed bean
 * across several view setters. The feedback call builds a JSON body, parses the raw response
 * itself and branches on resid; it uses MyObserver and passes no NetErrorInterface. The view v is
 * cast in onCreate and must be set before any response arrives.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.FreightBean;
import com.weldavio.bean.FreightTrainsBean;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.FreightV;
import com.weldavio.utils.MutualUtil;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FreightP extends BasePresenter {
    private FreightV v;
    private Context context;
    public FreightP(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onCreate() {
        v=(FreightV)mView;
    }

    /**
     * 货车运费
     */
    public void getFreight(int startId, int endId,String startCity,String endCity) {
        ObserverOnNextListener listener= new ObserverOnNextListener<FreightBean>(){
            @Override
            public void onNext(FreightBean bean) {
                try {
                    // A null bean throws at toString before any setter runs.
                    Log.e("运费数据：", bean.toString() + "");
                    v.getTrucksData(bean.getTrucks_data());
                    v.getZhongData(bean.getEnd_place());
                    // start_place is logged after two setters, so a null start place throws after
                    // getTrucksData and getZhongData have run, and getQiData is skipped.
                    Log.e("起点2：", bean.getStart_place().toString()+"");
                    v.getQiData(bean.getStart_place());
                } catch (Exception e) {
                    // The view receives fail twice, the second time with an empty string.
                    v.fail("连接失败");
                    e.printStackTrace();
                    v.fail("");
                }
            }
            @Override
            public void onNetError() {
                // A literal 500, independent of the actual failure.
                v.net_fail(500);
            }
        };
        HttpMethods.getFreight( new LoadingObserver(context,listener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                Log.e("bb", message);
                v.fail(message);
            }
        }, context,startId,endId,startCity,endCity);
    }

    /**
     * 加价反馈
     */
    public void getFreightFeedBack(int price_id, float pivot_price, String content) {
        // Fields are renamed for the server: price_id goes out as id, pivot_price as price and
        // content as type.
        JSONObject object = new JSONObject();
        try {
            object.put("id", price_id);
            // The float widens to a double; a NaN or infinite pivot_price makes put throw, which
            // also skips type, and the request still goes out with only id.
            object.put("price", pivot_price);
            object.put("type", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObserverOnNextListener listener= new ObserverOnNextListener<ResponseBody>(){
            @Override
            public void onNext(ResponseBody body) {
                try {
                    JSONObject object = new JSONObject(body.string());
                    // On resid 200 the code itself goes to getSucceed; any resid not listed shows
                    // the server's msg through fail.
                    if (object.getInt("resid")==200){
                        Log.e("成功",object.getInt("resid")+"");
                        v.getSucceed(object.getInt("resid"));
                    }else if (object.getInt("resid") == 20009) {
                        MutualUtil.noLonger(object.getString("time"), context);
                    } else if (object.getInt("resid") == 20004) {
                        MutualUtil.noLogin(context);
                    } else {
                        v.fail(object.getString("msg"));
                    }
                } catch (Exception e) {
                    v.fail("连接失败");
                    e.printStackTrace();
                    v.fail("");
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        // The body is sent as a JSON string; without a NetErrorInterface, outcomes reach the view
        // only through onNetError or the resid branches.
        HttpMethods.getFeedBack( new MyObserver(context,listener), object.toString());
    }

    /**
     * 火车运费
     * */
    public void getFreightTrains(int startId, int endId,String startCity, String endCity, String date) {
        // Same shape as getFreight plus a date argument.
        ObserverOnNextListener listener= new ObserverOnNextListener<FreightTrainsBean>(){
            @Override
            public void onNext(FreightTrainsBean bean) {
                try {
                    Log.e("铁路运费数据：", bean.toString() + "");
                    v.getTrainsData(bean.getTrain_data());
                    v.getTrainsStart(bean.getStart_place());
                    v.getTrainsEnd(bean.getEnd_place());
                    v.getTrainsType(bean.getTrain_type());
                    // Logged after all four setters, so a null start_place leaves the view fully
                    // updated yet still triggers both fail calls.
                    Log.e("起点2：", bean.getStart_place().toString()+"");
                } catch (Exception e) {
                    v.fail("连接失败");
                    e.printStackTrace();
                    v.fail("");
                }
            }
            @Override
            public void onNetError() {
                v.net_fail(500);
            }
        };
        HttpMethods.getFreightTrains( new LoadingObserver(context,listener), new NetErrorInterface() {
            @Override
            public void netError(String message, String code) {
                // The error message from HttpMethods is logged and forwarded to the view; the code
                // argument is ignored.
                Log.e("bb", message);
                v.fail(message);
            }
        }, context,startId,endId,startCity,endCity,date);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
