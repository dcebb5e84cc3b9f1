/*
 * Place picker that finds the user's position with the AMap location client and lists nearby or
 * keyword-matched points of interest from AMap POI search. Startup sets up the title, search box
 * and pull-to-refresh list, then requests a single location fix. The fix stores coordinates and
 * city and starts a search. Typing, pulling down and scrolling to the end all call doSearchQuery,
 * which replaces the shared query field. onPoiSearched ignores replies to older queries, converts
 * each item into a PoiAddressBean, and either replaces or extends addressBeans, which the adapter
 * also holds. Tapping an item finishes the activity with that bean as its result.
 */
package com.weldavio.ui.social;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.SelectLocationAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.PoiAddressBean;
import com.weldavio.net.dialog.LoadingCancelListener;
import com.weldavio.net.dialog.LoadingDialogHandler;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.PermissionUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationAct extends BaseAct
        implements GeneralV<PoiAddressBean>, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.home_search_ll)
    LinearLayout home_search_ll;
    @BindView(R.id.x_recycler)
    XRecyclerView recycler;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.search_edit)
    EditText search_edit;

    /**
     * An empty keyword makes doSearchQuery limit the search to a circle around the current
     * coordinates instead of matching text.
     */
    String keyWord = "";
    /**
     * Always the most recently issued query; onPoiSearched compares replies against it to drop
     * stale ones.
     */
    PoiSearch.Query query;
    PoiSearch poiSearch;
    PoiResult poiResult;
    /**
     * Page number sent with the next request; it moves forward only after a page that contained
     * items.
     */
    int currentPage = 0;
    /**
     * Set when a new search starts from page one, so its first response replaces the list.
     */
    private boolean freshSearch = true;
    /**
     * Empty until a location fix supplies the city name.
     */
    String searchCity = "";
    /**
     * Shared with the adapter, which is built on this list, so clearing or appending here changes
     * what the list shows.
     */
    ArrayList<PoiAddressBean> addressBeans = new ArrayList<>();
    SelectLocationAda adapter;
    /**
     * Remain 0 until the location callback succeeds, so a nearby search before then is centred on
     * 0,0.
     */
    double longitude, latitude;

    /**
     * Dropped after its first dismissal, so only one show/dismiss cycle reaches the dialog.
     */
    private LoadingDialogHandler mProgressDialogHandler;

    /**
     * Returns a BaseView whose callbacks do nothing; results arrive through the PoiSearch listener
     * instead of a presenter.
     */
    @Override
    protected BaseView getView() {
        return new BaseView() {
            @Override
            public void succeed(List list) {

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void net_fail(int message_type) {

            }
        };
    }

    private void initRecycler() {
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(ms);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);

        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(true);
        // Pull-down restarts at page 0 as a fresh search; load-more reuses currentPage, already
        // advanced by the last non-empty reply.
        XRecyclerView.LoadingListener listen = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                freshSearch = true;
                doSearchQuery();
            }

            @Override
            public void onLoadMore() {
                doSearchQuery();
            }
        };
        recycler.setLoadingListener(listen);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                R.dimen.dp_1, R.color.font_gray_s));
        adapter = new SelectLocationAda(getAct(), addressBeans);
        // The activity is passed as the item click listener; backData receives the chosen
        // PoiAddressBean through the GeneralV interface.
        adapter.setItemClickListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    protected BasePresenter initPresenter() {
        // A presenter with empty lifecycle methods, as this screen keeps its search state on the
        // activity itself.
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle saveDate) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cancel callback is empty, so cancelling the loading dialog does not stop the
        // location request.
        mProgressDialogHandler = new LoadingDialogHandler(getAct(),
                new LoadingCancelListener() {
                    @Override
                    public void onCancelProgress() {

                    }

                }, true);

        // checkLocation comes last so that the recycler and adapter exist before the location
        // callback can start a search and deliver results.
        initTitle();
        initUi();
        initRecycler();
        checkLocation();//检测定位
    }

    private void initUi() {
        http_error_is_gone_ll.setVisibility(View.GONE);
        home_search_ll.setBackground(getResources().getDrawable(R.drawable.search_while_bg));
        // Each edit, including deleting characters, starts a new search from page 1 and marks it
        // fresh so its reply replaces the list.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                keyWord = String.valueOf(charSequence);
                currentPage = 1;
                freshSearch = true;
                doSearchQuery();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("签到")
                .setLeftIcoListening(view -> finish());
        search_edit.setHint("你在哪里？搜索附近位置");

    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // A new Query object on every call gives the stale-reply check in onPoiSearched a distinct
        // identity to compare against.
        query = new PoiSearch.Query(keyWord, "", searchCity);// 第一个参数表示搜索字符串，
        // At most 30 items per page; for example, after a 30-item first page currentPage becomes 2
        // and load-more asks for page 2.
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        // 没有关键字时搜索当前位置附近
        if (keyWord.equals("")) {
            // The radius is 1000 metres around the last fix.
            poiSearch.setBound(new PoiSearch.SearchBound(
                    new LatLonPoint(latitude, longitude),
                    1000));
        }
        // Returns immediately; the reply comes back on onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_select_location;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    public void backData(PoiAddressBean data) {
        resultPlace(data);
    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isResult) {

    }

    private void resultPlace(PoiAddressBean data) {
        Intent intent = new Intent();
        // The caller reads the bean back from the "place" extra with RESULT_OK.
        intent.putExtra("place", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void $Click(View view) {

    }

    private void dismissProgressDialog() {
        // Posts DISMISS and then drops the handler, so later show and dismiss calls do nothing.
        if (mProgressDialogHandler != null) {
            Message msg = mProgressDialogHandler.obtainMessage(LoadingDialogHandler.DISMISS);
            msg.sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            Message msg = mProgressDialogHandler.obtainMessage(LoadingDialogHandler.SHOW);
            msg.sendToTarget();
        }
    }

    @Override
    public void onPoiSearched(PoiResult pResult, int rCode) {
        // Both indicators are stopped first so the list never stays in a loading state, even when
        // the reply is then ignored.
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        // A reply whose query differs from the latest one belongs to an outdated search and is
        // discarded before it can touch the list; a null result is not discarded here.
        if (pResult != null && pResult.getQuery() != null && !pResult.getQuery().equals(query)) {
            return;
        }

        // The list is cleared only for the first response of a new search. Other pages append
        // to it.
        if (freshSearch) {
            freshSearch = false;
            addressBeans.clear();
        }
        // Only code 1000 leads to reading items; any other code is passed to ToastUtil.showerror
        // and the list is left as cleared or unchanged.
        if (rCode == 1000) {
            if (pResult != null && pResult.getQuery() != null) {// 搜索poi的结果
                poiResult = pResult;
                List<PoiItem> poiItems = poiResult.getPois(); // 取得当前页的poiitem数据
                poiResult.getSearchSuggestionCitys();
                ArrayList<PoiAddressBean> detailAddress = new ArrayList<>();
                // Coordinates are stored as strings, longitude before latitude, together with
                // title, snippet, province, city and district.
                for (PoiItem poiItem : poiItems) {
                    LatLonPoint point = poiItem.getLatLonPoint();
                    double lng = point.getLongitude();
                    double lat = point.getLatitude();
                    String poiTitle = poiItem.getTitle();
                    String detailName = poiItem.getSnippet();
                    String province = poiItem.getProvinceName();
                    String city = poiItem.getCityName();
                    String district = poiItem.getAdName();

                    detailAddress.add(new PoiAddressBean(String.valueOf(lng), String.valueOf(lat)
                            , poiTitle, detailName, province, city, district));
                }
                addressBeans.addAll(detailAddress);
                // The empty-state panel appears only when an empty page arrives while currentPage
                // is 1, that is, on the first page of a keyword search.
                if (detailAddress.isEmpty() && currentPage == 1) {
                    http_error_is_gone_ll.setVisibility(View.VISIBLE);
                } else {
                    http_error_is_gone_ll.setVisibility(View.GONE);
                }
                // Not advancing on an empty page means a later load-more asks for the same page
                // again.
                if (!detailAddress.isEmpty()){
                    currentPage++;
                }
            } else {
                ToastUtil.showMessage(this, getString(R.string.no_result));
            }
        } else {
            ToastUtil.showerror(this, rCode);
        }
        // Runs on every accepted reply, including errors, so a cleared list is shown empty rather
        // than keeping old rows.
        if (adapter != null) {
            adapter.setList(addressBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    //*********************************************
    //***************** 以下是定位 *****************
    //*********************************************
    static final int LOCATION_RESP = 0x51;
    //声明AMapLocationClient类对象
    AMapLocationClient locationClient = null;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            dismissProgressDialog();
            if (amapLocation != null) {
                // Error code 0 is the success case; only then are coordinates and city saved and a
                // nearby search started.
                if (amapLocation.getErrorCode() == 0) {
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                    searchCity = amapLocation.getCity();
                    doSearchQuery();
                } else {
                    ToastUtil.showMessage(getAct(), "定位失败");
                }
            } else {
                ToastUtil.showMessage(getAct(), "定位失败");
            }
            stopLocation();
        }
    };

    //定位参数
    AMapLocationClientOption locationOption = null;


    // 检测定位权限，已授权则开始定位
    private void checkLocation() {
        initLocation();
        if (PermissionUtils.checkReadPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_RESP)) {
            startLocation("");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts whenever this request code comes back, without looking at grantResults.
        if (requestCode == LOCATION_RESP) {//定位
            startLocation("");
        }
    }

    /**
     * 开始定位
     */
    public void startLocation(String address) {//刷新位置
        // The address argument is not used; the option is reapplied before each start.
        showProgressDialog();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Builds the client with the default options and attaches locationListener, which drives
        // the first search.
        locationClient = new AMapLocationClient(this);
        // 初始化定位参数
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        locationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if init ran, hence the null check before releasing it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single, battery-saving network fix with address data and cache use, suited to the one
        // search it triggers.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式为低功耗模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(true);//设置等待wifi刷新
        // This setter is static, so the protocol applies to every location client in the process,
        // not only this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议为HTTPS
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }
}
