package com.weldavio.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.bean.PlaceJsonBean;
import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.builder.OptionsPickerBuilder;
import com.weldavio.widget.selector.listener.OnDismissListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Option pickers whose choice goes to the handler as message 1. The place picker (province,
 * city, area) puts the names under "opt1tx", "opt2tx" and "opt3tx"; the one-column picker puts
 * the label under "opt1tx", the id under "opt1id" and the other value under "opt1other"; the
 * place picker also sets obj to the three names joined. Loading the district tree ends with
 * message 2 (read) or 3 (nothing readable).
 * The lists may be loaded on a worker thread; the pickers must be shown on the main thread.
 */
public class PlaceUtils {
    private final Context mContext;
    private final Handler mHandler;
    private OnDismissListener mDismissListener;
    private String mJson;
    private final List<String> mProvinces = new ArrayList<>();
    private final List<List<String>> mCities = new ArrayList<>();
    private final List<List<List<String>>> mAreas = new ArrayList<>();
    private List<PlaceJsonBean> mItems = new ArrayList<>();
    private final List<String> mItemNames = new ArrayList<>();

    public PlaceUtils(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * District JSON to use instead of the list MyApplication stored under "district".
     */
    public void setJsonBean(String json) {
        mJson = json;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * Reads the district tree: [{"name":..,"city":[{"name":..,"area":[..]}]}]. A city without
     * areas gets one empty area so the third column is never missing.
     */
    public void initJsonPlaceData() {
        String json = TextUtils.isEmpty(mJson) ? PStoreUtils.getString(mContext, "district", "") : mJson;
        List<PlaceJsonBean> provinces = null;
        try {
            provinces = new Gson().fromJson(json, new TypeToken<List<PlaceJsonBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> names = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        if (provinces != null) {
            for (PlaceJsonBean p : provinces) {
                names.add(p.getName());
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                if (p.getCity() != null) {
                    for (PlaceJsonBean.CityBean c : p.getCity()) {
                        cityNames.add(c.getName());
                        List<String> a = c.getArea() == null || c.getArea().isEmpty()
                                ? Collections.singletonList("") : c.getArea();
                        cityAreas.add(new ArrayList<>(a));
                    }
                }
                cities.add(cityNames);
                areas.add(cityAreas);
            }
        }
        synchronized (this) {
            mProvinces.clear();
            mProvinces.addAll(names);
            mCities.clear();
            mCities.addAll(cities);
            mAreas.clear();
            mAreas.addAll(areas);
        }
        mHandler.sendEmptyMessage(names.isEmpty() ? 3 : 2);
    }

    /**
     * Items of the one-column picker.
     */
    public synchronized void setOptions1Items(List<PlaceJsonBean> items) {
        mItems = new ArrayList<>(items);
        mItemNames.clear();
        for (PlaceJsonBean item : mItems) {
            mItemNames.add(item.getName());
        }
    }

    public synchronized void showPickerView() {
        if (mProvinces.isEmpty()) {
            ToastUtil.showMessage(mContext, "地区数据加载中，请稍后再试");
            return;
        }
        final List<String> provinces = new ArrayList<>(mProvinces);
        final List<List<String>> cities = new ArrayList<>(mCities);
        final List<List<List<String>>> areas = new ArrayList<>(mAreas);
        OptionsPickerView<String> picker = new OptionsPickerBuilder(mContext, (o1, o2, o3, v) -> {
            Bundle data = new Bundle();
            data.putString("opt1tx", provinces.get(o1));
            data.putString("opt2tx", cities.get(o1).isEmpty() ? "" : cities.get(o1).get(o2));
            data.putString("opt3tx", areas.get(o1).isEmpty() ? "" : areas.get(o1).get(o2).get(o3));
            send(data, data.getString("opt1tx") + data.getString("opt2tx") + data.getString("opt3tx"));
        }).setTitleText("城市选择").build();
        picker.setPicker(provinces, cities, areas);
        show(picker);
    }

    public synchronized void showPickerViewOne() {
        if (mItems.isEmpty()) {
            return;
        }
        final List<PlaceJsonBean> items = mItems;
        OptionsPickerView<String> picker = new OptionsPickerBuilder(mContext, (o1, o2, o3, v) -> {
            Bundle data = new Bundle();
            data.putString("opt1tx", items.get(o1).getName());
            data.putInt("opt1id", items.get(o1).getId());
            data.putString("opt1other", items.get(o1).getOther());
            send(data, null);
        }).build();
        picker.setPicker(new ArrayList<>(mItemNames));
        show(picker);
    }

    private void show(OptionsPickerView<String> picker) {
        if (mDismissListener != null) {
            picker.setOnDismissListener(mDismissListener);
        }
        picker.show();
    }

    private void send(Bundle data, Object obj) {
        Message msg = mHandler.obtainMessage(1, obj);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }
}
