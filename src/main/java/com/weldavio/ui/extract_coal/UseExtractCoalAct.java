/*
 * Form that adds a delivery record to the voucher id passed in the intent. Coal norms are
 * requested when the screen opens. getNorm hands them to a PlaceUtils picker on a worker thread,
 * and the picker's choice comes back through normHandler into coal_norm_select_tv. A date picker
 * fills the delivery time. Submit checks only that quantity and unit price are not empty, then
 * sends every field to the presenter. On success the screen closes.
 */
package com.weldavio.ui.extract_coal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PlaceJsonBean;
import com.weldavio.ui.p.UseExtractCoalP;
import com.weldavio.ui.v.UseExtractCoalV;
import com.weldavio.utils.EditInputFilter;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PlaceUtils;
import com.weldavio.utils.TimeCount;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.selector.builder.TimePickerBuilder;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 使用提煤券
 */

public class UseExtractCoalAct extends BaseAct implements UseExtractCoalV {
    @BindView(R.id.delivery_car_rl)
    RelativeLayout delivery_car_rl;
    @BindView(R.id.coal_norm_rl)
    RelativeLayout coal_norm_rl;
    @BindView(R.id.delivery_car_time_select_tv)
    TextView delivery_car_time_select_tv;
    @BindView(R.id.coal_norm_select_tv)
    TextView coal_norm_select_tv;
    @BindView(R.id.sum_et)
    EditText sum_et;
    @BindView(R.id.unit_price_et)
    EditText unit_price_et;
    @BindView(R.id.license_num_et)
    EditText license_num_et;
    @BindView(R.id.driver_name_et)
    EditText driver_name_et;
    @BindView(R.id.driver_mobile_et)
    EditText driver_mobile_et;
    @BindView(R.id.client_et)
    EditText client_et;
    @BindView(R.id.client_phone_et)
    EditText client_phone_et;
    @BindView(R.id.submit_tv)
    TextView submit_tv;

    /**
     * Created in initTitle, which init runs before initData sends the first request through it.
     */
    UseExtractCoalP useExtractCoalP;
    /**
     * Replaced by the list that getNorm receives.
     */
    private ArrayList<PlaceJsonBean> menuList = new ArrayList<>();
    private PlaceUtils normPicker;
    /**
     * Only the first getNorm starts this thread. Later calls replace menuList, and the picker is
     * not filled again.
     */
    private Thread thread;
    /**
     * Read from the "_id" extra that ExtractCoalItemAct.goUse puts in; it is -1 when absent.
     */
    private int _id;

    @Override
    public void setNoConnectRefresh() {
        getInfoNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return useExtractCoalP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
        initData();
    }

    private void initUi() {
        _id = getIntent().getIntExtra("_id",-1);
        delivery_car_rl.setOnClickListener(this);
        coal_norm_rl.setOnClickListener(this);
        // submit_tv goes to $Click by method reference, while the two rows register the activity
        // itself as their listener.
        submit_tv.setOnClickListener(this::$Click);
        EditInputFilter editInputFilter = new EditInputFilter(getAct());
        // Caps passed to the filters: 1000 for the quantity field and 10000 for the unit price
        // field.
        editInputFilter.setMAX_VALUE(1000);
        InputFilter[] filters = {editInputFilter};
        sum_et.setFilters(filters);
        EditInputFilter editInputFilter2 = new EditInputFilter(getAct());
        editInputFilter2.setMAX_VALUE(10000);
        InputFilter[] filters2 = {editInputFilter2};
        unit_price_et.setFilters(filters2);
    }

    private void initData() {
        getInfoNet();
        // The request is sent before normPicker exists. getNorm's worker thread uses normPicker.
        normPicker = new PlaceUtils(getAct(), normHandler);
    }

    @SuppressLint("HandlerLeak")
    private Handler normHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {             //opt1tx
            if (msg.what == 1) coal_norm_select_tv.setText(msg.getData().getString("opt1tx"));
        }
    };

    private void getInfoNet() {
        useExtractCoalP.getCoalNorm();
    }

    private void initTitle() {
        useExtractCoalP = new UseExtractCoalP(getAct());
        new TitleBar(this)
                .setLeftIco(R.mipmap.back).setTitleText(getString(R.string.use_extract_coal))
                .setTitleTextLeft(getString(R.string.back)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.act_use_extract_coal;
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.delivery_car_rl:           //派车时间
                new TimePickerBuilder(getAct(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The formatted date is shown here and later submitted as plain text.
                        delivery_car_time_select_tv.setText(TimeCount.getTime(date));
                    }
                }).setTitleText("派车时间").setDividerColor(getResources().getColor(R.color.freight_hui))
                        .setTextColorCenter(0xff000000)
                        .setContentTextSize(20)
                        .build().show();
                break;
            case R.id.coal_norm_rl:                        //煤质标准
                // Opens the one-column picker that the getNorm thread filled with menuList.
                if (menuList != null) normPicker.showPickerViewOne();
                break;
            case R.id.submit_tv:
                // Quantity and unit price are the only required fields; every other field is sent
                // as typed, possibly empty.
                if(sum_et.getText().toString().isEmpty()){
                    showMsg("数量不能为空");
                    return;
                }
                if(unit_price_et.getText().toString().isEmpty()){
                    showMsg("单价不能为空");
                    return;
                }
                // Unit price comes before quantity in this call. Example: a price of "12.5" and a
                // quantity of "30" are sent as 12.5 and 30.0.
                useExtractCoalP.addExtractCoal(_id, Double.valueOf(unit_price_et.getText().toString()),
                        Double.valueOf(sum_et.getText().toString()),delivery_car_time_select_tv.getText().toString(),
                        coal_norm_select_tv.getText().toString(),license_num_et.getText().toString(),
                        client_et.getText().toString(),client_phone_et.getText().toString(),
                        driver_name_et.getText().toString(),driver_mobile_et.getText().toString());
                break;
        }
    }

    @Override
    public void succeed(List list) {
        // The returned list is ignored; the screen just closes.
        showMsg("添加成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        // Shows the message text that the presenter passed to fail.
        showMsg(msg);
    }

    @Override
    public void net_fail(int NetErrorState) {
        ErrorConnect(true);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void getNorm(ArrayList<PlaceJsonBean> list) {
        ErrorConnect(false);
        // When the stored "is_succeed" flag is true, the norms are dropped and the picker stays
        // empty.
        if(PStoreUtils.getBoolean(getAct(),"is_succeed",false)) return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        menuList = list;
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    normPicker.setOptions1Items(menuList);
                }
            });
            thread.start();
        }
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }
}
