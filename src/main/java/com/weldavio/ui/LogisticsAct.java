/*
 * Screen for booking a vehicle. The user picks a sender and a receiver address on other screens,
 * which both return under request code 300; each chosen address is then geocoded in the background
 * into start or end coordinates. The presenter loads the cargo types and vehicle demands, and the
 * user picks one of each from dialogs. is_send_place is set before each address screen opens and
 * read when its result returns, so it decides which side gets filled. The submit button refuses to
 * send until both addresses exist and all four coordinates are nonzero. After a successful submit,
 * the screen closes itself, closes any open LogisticsListAct and opens a new one.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.weldavio.R;
import com.weldavio.base.ActManager;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.ItemEntry;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.p.LogisticsP;
import com.weldavio.ui.v.LogisticsV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.DataSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 叫车
 */
public class LogisticsAct extends BaseAct implements LogisticsV {
    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;
    @BindView(R.id.car_hailing_send_ll)
    LinearLayout car_hailing_send_ll;
    @BindView(R.id.car_hailing_receive_ll)
    LinearLayout car_hailing_receive_ll;
    @BindView(R.id.price_et)
    DecimalsEditText price_et;
    @BindView(R.id.cargo_tv)
    TextView cargo_tv;
    @BindView(R.id.car_demand_tv)
    TextView car_demand_tv;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.cargo_ll)
    LinearLayout cargo_ll;
    @BindView(R.id.car_demand_ll)
    LinearLayout car_demand_ll;

    @BindView(R.id.car_hailing_send_tv)
    TextView car_hailing_send_tv;
    @BindView(R.id.car_hailing_receive_tv)
    TextView car_hailing_receive_tv;
    /**
     * Tapping this or place_bool_send_tv opens the list of saved places (selectPlace), while the
     * two *_ll rows open the add-place screen (addPlace).
     */
    @BindView(R.id.place_bool_receive_tv)
    TextView place_bool_receive_tv;
    @BindView(R.id.place_bool_send_tv)
    TextView place_bool_send_tv;
    /**
     * Null until init creates it; initPresenter returns whatever this field holds when it is
     * called.
     */
    private LogisticsP logisticsP;
    /**
     * Both stay null until onActivityResult fills them, and submit refuses to proceed while either
     * is null.
     */
    PlaceBean place_send_bean, place_receive_bean;
    /**
     * Both address screens reply with the same request code 300, so this flag is the only thing
     * that tells onActivityResult whether the returned place is the sender or the receiver.
     */
    private boolean is_send_place = true;/*是否选择发送地址，否则接收地址*/
    /**
     * A value of 0 means "not geocoded yet". onActivityResult resets the pair to 0 and the
     * getLatlon callback fills it in, so a coordinate of exactly 0 is treated the same as a
     * missing one.
     */
    private double start_lat,start_lng,end_lat,end_lng;
    /**
     * Both lists are replaced wholesale by coalNorm and vehicles; until then they are empty, so a
     * dialog opened early has nothing to show.
     */
    private ArrayList<ItemEntry> cargoList=new ArrayList<>();
    private ArrayList<ItemEntry> demandList = new ArrayList<>();
    /**
     * A new dialog is built on each tap; it is kept in a field so its own OnData callback can
     * dismiss it.
     */
    private DataSelectDialog cargoDialog, demandDialog;//寄货,车需求

    @Override
    public void setNoConnectRefresh() {
        // Retry after a failed connection: reloads both option lists that feed the cargo and
        // demand dialogs.
        logisticsP.getCoalNorm();
        logisticsP.getVehicles();
    }

    @Override
    protected BasePresenter initPresenter() {
        return logisticsP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created first because the later steps and the click handlers all use
        // logisticsP.
        logisticsP = new LogisticsP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initUi() {
        bottom_title_tv.setText(getString(R.string.issue));
        price_et.setIsLimitLength(true);
    }

    /**
     * Registers the seven tappable views; each one has a matching case in $Click.
     */
    private void initData() {
        car_hailing_receive_ll.setOnClickListener(this);
        bottom_title_tv.setOnClickListener(this);
        car_hailing_send_ll.setOnClickListener(this);
        cargo_ll.setOnClickListener(this);
        car_demand_ll.setOnClickListener(this);
        place_bool_send_tv.setOnClickListener(this);
        place_bool_receive_tv.setOnClickListener(this);
    }



    private void initTitle() {
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.ym_logistics))
                .isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (requestCode == 300) {
            if (is_send_place) {
                place_send_bean = (PlaceBean) bundle.getSerializable("place");
                start_lat = 0;
                start_lng = 0;
                car_hailing_send_tv.setText(place_send_bean.getRec_name() + "  " + place_send_bean.getRec_mobile());
                getLatlon(place_send_bean.getRec_province()+place_send_bean.getRec_city()+place_send_bean.getRec_area()+place_send_bean.getRec_address(),false);
            } else {
                place_receive_bean = (PlaceBean) bundle.getSerializable("place");
                end_lat = 0;
                end_lng = 0;
                car_hailing_receive_tv.setText(place_receive_bean.getRec_name() + "  " + place_receive_bean.getRec_mobile());
                getLatlon(place_receive_bean.getRec_province()+place_receive_bean.getRec_city()+place_receive_bean.getRec_area()+place_receive_bean.getRec_address(),true);
            }
        }
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.car_hailing_send_ll:/*发送选地址*/
                is_send_place = true;
                addPlace();
                break;
            case R.id.car_hailing_receive_ll:/*到达选地方*/
                is_send_place = false;
                addPlace();
                break;
            case R.id.bottom_title_tv:/*确认叫车*/
                // Having a place selected is not enough: the coordinates are filled
                // asynchronously, so the second check also blocks submitting before geocoding has
                // answered.
                if (place_send_bean == null || place_receive_bean == null){
                    showMsg("请选择地址");
                    return;
                }
                if (start_lat==0||start_lng==0||end_lat==0||end_lng==0){
                    showMsg("请选择地址");
                    return;
                }
                // Arguments go in presenter order: the sender's six fields, the receiver's six,
                // then the trimmed price, cargo, demand and remark texts (price may be an empty
                // string), then start and end coordinates.
                logisticsP.postSubmitCar(place_send_bean.getRec_name(),/*寄货人的名*/
                        place_send_bean.getRec_mobile(),/*寄货人电话*/
                        place_send_bean.getRec_province(),/*发货省*/
                        place_send_bean.getRec_city(),/*发货市*/
                        place_send_bean.getRec_area(),/*发货区*/
                        place_send_bean.getRec_address(),/*发货地址*/
                        place_receive_bean.getRec_name(),/*收货人的名*/
                        place_receive_bean.getRec_mobile(),/*收货人电话*/
                        place_receive_bean.getRec_province(),/*收货省*/
                        place_receive_bean.getRec_city(),/*收货市*/
                        place_receive_bean.getRec_area(),/*收货区*/
                        place_receive_bean.getRec_address(),/*收货地址*/
                        price_et.getText().toString().trim(),/*价格*/
                        cargo_tv.getText().toString().trim(),/*寄货*/
                        car_demand_tv.getText().toString().trim(),/*车需求*/
                        remark_et.getText().toString().trim(),start_lat,start_lng,end_lat,end_lng);
                break;
            case R.id.cargo_ll:/*货物类型*/

                // Choosing an entry writes its name into cargo_tv and closes the dialog through
                // the cargoDialog field.
                cargoDialog = new DataSelectDialog(getAct(), cargoList, new DataSelectDialog.OnData() {
                    @Override
                    public void data(ItemEntry itemEntry) {
                        cargo_tv.setText(itemEntry.getName());
                        cargoDialog.disDialog();
                    }
                });
                break;
            case R.id.car_demand_ll:/*车需求*/
                // Same pattern over demandList, writing into car_demand_tv.
                demandDialog = new DataSelectDialog(getAct(), demandList, new DataSelectDialog.OnData() {
                    @Override
                    public void data(ItemEntry itemEntry) {
                        car_demand_tv.setText(itemEntry.getName());
                        demandDialog.disDialog();
                    }
                });
                break;
            case R.id.place_bool_receive_tv:/*接收地址*/
                is_send_place = false;
                selectPlace();
                break;
            case R.id.place_bool_send_tv:/*发送地址*/
                is_send_place = true;
                selectPlace();
                break;
        }
    }

    /*添加叫车地址*/
    private void addPlace() {
        Bundle bundle = new Bundle();
        bundle.putInt("car_select", 0);
        $startActivityForResult(AddPlaceAct.class, bundle, 300);
    }


    /**
     * Opens the saved-place manager with type 1, replying under the same code 300.
     */
    private void selectPlace() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        $startActivityForResult(ManagePlaceAct.class, bundle, 300);
    }


    @Override
    public void succeed(List list) {
        ToastUtil.showMessage(getAct(),"已为你叫车");
        finish();
        ActManager.getInstance().finish(LogisticsListAct.class);
        mStartActivity(LogisticsListAct.class);
    }

    @Override
    public void fail(String error) {
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), error);
    }

    @Override
    public void net_fail(int errorCode) {
        // Passes true to ErrorConnect, unlike fail and coalNorm which pass false;
        // setNoConnectRefresh is the matching retry.
        ErrorConnect(true);
    }

    @Override
    public void coalNorm(ArrayList<ItemEntry> list) {
        ErrorConnect(false);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        if (list == null || list.size() == 0) {
            return;
        }
        cargo_tv.setText(list.get(0).getName());
        cargoList=list;


    }

    @Override
    public void vehicles(ArrayList<ItemEntry> list) {
        setIsnoLoget(true);
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        if (list == null || list.size() == 0) {
            return;
        }
        car_demand_tv.setText(list.get(0).getName());
        demandList=list;
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_logistics;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean error_code) {

    }

    /**
     * 根据详细地址得到经纬度信息 经度：longitude，纬度：latitude
     */
    private void getLatlon(String fullAddress, final boolean isResCity) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only rCode 1000 is handled. Any other code leaves the coordinates at 0 without a
                // message, so submit keeps showing its address prompt.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        // Only the first candidate is used, even when the search returns several.
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        address.getAdcode();

                        if (isResCity) {
                            end_lat = latitude;
                            end_lng = longitude;
                        } else {
                            start_lat = latitude;
                            start_lng = longitude;
                        }
                        Log.e("lgq纬度latitude",latitude+"");
                        Log.e("lgq经度longititude",longitude+"");


                    } else {
                        // With no match the coordinates stay 0, so the order cannot be submitted
                        // until a different address is picked.
                        ToastUtil.showMessage(LogisticsAct.this, "地名出错");
                    }
                }
            }
        });
        GeocodeQuery query = new GeocodeQuery(fullAddress.trim(), "29");
        geocoderSearch.getFromLocationNameAsyn(query);
    }

}
