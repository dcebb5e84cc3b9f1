/*
 * Drives a form for posting a transport request. onCreate stores the view and then loads two
 * option lists, turning each string list into indexed ItemEntry objects for the view.
 * postSubmitCar validates the sender and receiver fields in order, builds a JSON body from all
 * fields and coordinates, and submits it. The reply's resid decides whether the view gets succeed,
 * a MutualUtil session call, or a fail message. v must be set before the loads start, because
 * their callbacks use it.
 */
package com.weldavio.ui.p;

import android.content.Context;
import android.os.Bundle;

import com.weldavio.base.BasePresenter;
import com.weldavio.bean.ItemEntry;
import com.weldavio.net.HttpMethods;
import com.weldavio.net.NetErrorInterface;
import com.weldavio.net.dialog.LoadingObserver;
import com.weldavio.net.observer.ObserverOnNextListener;
import com.weldavio.ui.v.LogisticsV;
import com.weldavio.utils.MutualUtil;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsP extends BasePresenter {
    private LogisticsV v;
    private Context mContext;

    public LogisticsP(Context context) {
        this.mContext = context;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate() {
        // v is assigned first because the two loads that follow call back into it.
        v = (LogisticsV) mView;
        getCoalNorm();
        getVehicles();
    }

    /**
     * Checks stop at the first failure with one toast. Of the address fields, only area and
     * rec_area are checked. province, city, address, rec_address, goods_name, vehicle_demand and
     * remarks are sent exactly as given.
     */
    public void postSubmitCar(String name, String mobile, String province, String city, String area, String address, String rec_name, String rec_mobile,
                              String rec_province, String rec_city, String rec_area, String rec_address, String logistics_price, String goods_name,
                              String vehicle_demand, String remarks,double start_lat,double start_lng,double end_lat,double end_lng) {
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showMessage(mContext, "请输入发货人姓名");
        } else if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showMessage(mContext, "请输入发货人电话");
        } else if (!StringUtils.isMobileNum(mobile)) {
            ToastUtil.showMessage(mContext, "发货人电话不合法");
        } else if (StringUtils.isEmpty(area)) {
            ToastUtil.showMessage(mContext, "请选择发货地址");
        } else if (StringUtils.isEmpty(rec_name)) {
            ToastUtil.showMessage(mContext, "请输入收货人姓名");
        } else if (StringUtils.isEmpty(rec_mobile)) {
            ToastUtil.showMessage(mContext, "请输入收货人电话");
        } else if (!StringUtils.isMobileNum(rec_mobile)) {
            ToastUtil.showMessage(mContext, "收货人电话不合法");
        } else if (StringUtils.isEmpty(rec_area)) {
            ToastUtil.showMessage(mContext, "请选择收货地址");
        } else if (StringUtils.isEmpty(logistics_price)) {
            ToastUtil.showMessage(mContext, "请输入运费金额");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // JSONObject.put with a null value removes the key, so a null optional string is
                // left out of the body rather than sent as null.
                jsonObject.put("name", name);
                jsonObject.put("mobile", mobile);
                jsonObject.put("province", province);
                jsonObject.put("city", city);
                jsonObject.put("area", area);
                jsonObject.put("address", address);
                jsonObject.put("rec_name", rec_name);
                jsonObject.put("rec_mobile", rec_mobile);
                jsonObject.put("rec_province", rec_province);
                jsonObject.put("rec_city", rec_city);
                jsonObject.put("rec_area", rec_area);
                // put with a double throws JSONException for NaN or infinity. The catch below then
                // leaves the later keys unset, but the request is still submitted.
                jsonObject.put("start_lat", start_lat);
                jsonObject.put("start_lng", start_lng);
                jsonObject.put("end_lat", end_lat);
                jsonObject.put("end_lng", end_lng);
                // The freight amount is sent under the key "price" as the raw entered string, with
                // no numeric check beyond being non-empty.
                jsonObject.put("price", logistics_price);
                jsonObject.put("goods_name", goods_name);
                jsonObject.put("vehicle_demand", vehicle_demand);
                jsonObject.put("remarks", remarks);
                jsonObject.put("rec_address", rec_address);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ObserverOnNextListener<ResponseBody> listener = new ObserverOnNextListener<ResponseBody>() {
                @Override
                public void onNext(ResponseBody bean) {
                    try {
                        JSONObject object=new JSONObject(bean.string());
                        // 200 calls succeed(null), 20009 hands "time" to MutualUtil.noLonger,
                        // 20004 calls MutualUtil.noLogin, and any other code passes "msg" to fail.
                        // Parse errors are only logged.
                        if (object.getInt("resid") == 200) {
                            v.succeed(null);
                        }else if (object.getInt("resid") == 20009) {
                            MutualUtil.noLonger(object.getString("time"), mContext);
                        }else if (object.getInt("resid") == 20004) {
                            MutualUtil.noLogin(mContext);
                        } else {
                            v.fail(object.getString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNetError() {
                    v.fail("连接失败");
                }
            };
            LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
            NetErrorInterface netErrorInterface = new NetErrorInterface() {
                @Override
                public void netError(String message, String detailedMessage) {
                    v.fail(message);
                }
            };
            HttpMethods.postSubmitCar(loadingObserver, netErrorInterface, jsonObject, mContext);
        }
    }

    /**
     * Each string becomes an ItemEntry whose id is its list index; for example, ["a","b"] becomes
     * (0,"a") and (1,"b"). A null list shows a toast instead of calling the view, while an empty
     * list sends the view an empty list.
     */
    public void getCoalNorm() {
        ObserverOnNextListener<ArrayList<String>> listener = new ObserverOnNextListener<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> bean) {
                try {
                    ArrayList<ItemEntry> list = new ArrayList<>();
                    if (bean != null) {
                        for (int i = 0; i < bean.size(); i++) {
                            ItemEntry entry=new ItemEntry();
                            entry.setId(i);
                            entry.setName(bean.get(i));
                            list.add(entry);
                        }
                        v.coalNorm(list);
                    } else {
                        ToastUtil.showMessage(mContext, "请求数据为空");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                // This network error is reported through net_fail(500), while getVehicles reports
                // the same case through fail with a fixed message.
                v.net_fail(500);
            }
        };
        LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String message, String detailedMessage) {
                v.fail(message);
            }
        };
        HttpMethods.getCoalNorm(loadingObserver, netErrorInterface, mContext);
    }

    /**
     * Converts the list the same way as getCoalNorm, with ids taken from list positions, and
     * passes it to vehicles.
     */
    public void getVehicles() {
        ObserverOnNextListener<ArrayList<String>> listener = new ObserverOnNextListener<ArrayList<String>>() {
            @Override
            public void onNext(ArrayList<String> bean) {
                try {
                    ArrayList<ItemEntry> list = new ArrayList<>();
                    if (bean != null) {
                      for (int i=0;i<bean.size();i++){
                          ItemEntry entry=new ItemEntry();
                          entry.setId(i);
                          entry.setName(bean.get(i));
                          list.add(entry);
                      }
                        v.vehicles(list);
                    } else {
                        ToastUtil.showMessage(mContext, "请求数据为空");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onNetError() {
                v.fail("连接失败");
            }
        };
        LoadingObserver loadingObserver = new LoadingObserver(mContext, listener);
        NetErrorInterface netErrorInterface = new NetErrorInterface() {
            @Override
            public void netError(String message, String detailedMessage) {
                v.fail(message);
            }
        };
        HttpMethods.getVehicles(loadingObserver, netErrorInterface, mContext);
    }


}
