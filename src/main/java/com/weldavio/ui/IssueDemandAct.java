/*
 * Runs one form screen for a coal purchase demand in one of three modes, chosen by the integer
 * "status" extra: 0 shows a read-only detail, 1 is a blank publish form, and 2 is an edit form
 * filled from the server. init builds the presenter and applies the mode in initNet. It then fills
 * the option lists from cached JSON in preferences and starts two background threads that parse
 * place data for the origin and delivery pickers; their results come back through two Handlers.
 * Pickers write the chosen text into TextViews, and the chosen coal variety decides which index
 * rows setVis shows. submit validates the form in a fixed order, builds a JSONObject and passes it
 * to the presenter, while succeed fills the form from the returned bean.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.IssueDemandBean;
import com.weldavio.bean.ItemEntry;
import com.weldavio.ui.p.IssueDemandP;
import com.weldavio.ui.v.IssueDemandV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.PlaceUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.TimeCount;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;
import com.weldavio.widget.pop.DataSelectDialog;
import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.builder.OptionsPickerBuilder;
import com.weldavio.widget.selector.builder.TimePickerBuilder;
import com.weldavio.widget.selector.listener.OnOptionsSelectListener;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布需求 / 需求修改 / 需求详情
 */

public class IssueDemandAct extends BaseAct implements IssueDemandV {
    /**
     * Created in init before initNet runs, because initNet already calls getDemandInfo on it in
     * modes 0 and 2. initPresenter returns this field.
     */
    private IssueDemandP demandP;

    @BindView(R.id.title_rl)
    RelativeLayout title_rl;

    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;

    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;

    @BindView(R.id.price_type_tv)
    TextView price_type_tv;

    @BindView(R.id.sale_goods_type_iv)
    ImageView saleGoodsTypeIv;

    @BindView(R.id.coal_name_iv)
    ImageView coalNameIv;

    @BindView(R.id.coal_variety_iv)
    ImageView coalVarietyIv;

    @BindView(R.id.coal_norm_iv)
    ImageView coalNormIv;

    @BindView(R.id.price_type_iv)
    ImageView price_type_iv;

    @BindView(R.id.order_num_tv)
    TextView order_num_tv;

    @BindView(R.id.issue_time_tv)
    TextView issue_time_tv;

    @BindView(R.id.coal_variety_tv)
    TextView coal_variety_tv;//煤种

    @BindView(R.id.coal_norm_tv)
    TextView coal_norm_tv;//煤种规格

    @BindView(R.id.place_tv)
    TextView place_tv;//产地

    @BindView(R.id.rec_place_tv)
    TextView rec_place_tv;//交货地

    @BindView(R.id.deadline_tv)
    TextView deadline_tv;//有效期

    /*下面的信息是需要填写的*/
    @BindView(R.id.energy_ar_et)
    DecimalsEditText energy_ar_et;//发热量

    @BindView(R.id.price_et)
    DecimalsEditText price_et;//煤价

    @BindView(R.id.number_et)
    DecimalsEditText number_et;//采购数量

    @BindView(R.id.moisture_mt_et)
    DecimalsEditText moisture_mt_et;//全水份

    @BindView(R.id.ashes_ar_et)
    DecimalsEditText ashes_ar_et;//灰分

    @BindView(R.id.sulfur_ar_et)
    DecimalsEditText sulfur_ar_et;//全硫

    @BindView(R.id.volatile_ar_et)
    DecimalsEditText volatile_ar_et;//挥发分

    @BindView(R.id.caking_index_et)
    DecimalsEditText caking_index_et;//粘结指数

    @BindView(R.id.thickness_colloidal_matter_layer_et)
    DecimalsEditText thickness_colloidal_matter_layer_et;//胶质层厚度

    @BindView(R.id.energy_ar_ll)
    LinearLayout energy_ar_ll;

    @BindView(R.id.moisture_mt_ll)
    LinearLayout moisture_mt_ll;

    @BindView(R.id.sur_ll)
    LinearLayout sur_ll;

    /**
     * setVis makes this flag VISIBLE for 无烟煤 and 炼焦煤 and INVISIBLE otherwise, so its space in the
     * row is kept either way.
     */
    @BindView(R.id.ashes_flag_tv)
    TextView ashes_flag_tv;

    /**
     * setVis makes this flag VISIBLE only for 无烟煤; in every other case it is INVISIBLE.
     */
    @BindView(R.id.huifa_flag_tv)
    TextView huifa_flag_tv;

    @BindView(R.id.ashes_ll)
    LinearLayout ashes_ll;

    @BindView(R.id.huifa_ll)
    LinearLayout huifa_ll;

    @BindView(R.id.ljm_ll)
    LinearLayout ljm_ll;//炼焦煤


    /**
     * initNet passes false in detail mode and true in publish and edit modes.
     */
    @BindView(R.id.is_click_ll)
    ViewOnClickLinearLayout is_click_ll;//视图是否可以点击


    /**
     * Filled from the cached coal_variety_alone JSON. Besides feeding the variety picker, its
     * names are what initPop's callback matches to decide whether a selection reruns setVis.
     */
    private ArrayList<ItemEntry> coalVarietyList = new ArrayList<>();//本次煤种名称
    /**
     * Rebuilt on every norm-picker open as the subset of coalNormListAll whose remark equals the
     * selected variety.
     */
    private ArrayList<ItemEntry> coalNormList = new ArrayList<>();//本次煤种规格
    /**
     * Flattened from the cached coal_variety JSON, with one entry per norm and the parent variety
     * name stored as its remark.
     */
    private ArrayList<ItemEntry> coalNormListAll = new ArrayList<>();//全部煤种规格
    private ArrayList<ItemEntry> saleGoodsTypeList = new ArrayList<>();//本次销售商品类型
    /**
     * Filled from the cached price_type string array and shown by the price type picker.
     */
    private ArrayList<ItemEntry> priceTypeList = new ArrayList<>();//本次价格类型
    /**
     * Filled from the cached coal_mine JSON with id and name.
     */
    private ArrayList<ItemEntry> purchaseTypeList = new ArrayList<>();//本次采购类型
    /**
     * Backing list of whichever option picker was opened last; the picker's options1 index is
     * looked up here when a choice is confirmed.
     */
    private ArrayList<String> mOptionNameList = new ArrayList<>();
    private String title;
    /**
     * Stays -1 until init reads the extra; with -1 no case in initNet matches.
     */
    private int status = -1;//0不可编辑 其他可编辑
    /**
     * Server id used to request the demand detail in modes 0 and 2.
     */
    private String id_no = "";
    private DataSelectDialog selectDialog;


    /**
     * Origin place parts, set by mHandler or by succeed. submit refuses to send while province is
     * null. area is stored but neither shown nor submitted.
     */
    private String province, city, area;
    private PlaceUtils placeUtils;
    /**
     * Kept so initData starts each parsing thread at most once per instance.
     */
    private Thread thread;

    /**
     * Delivery place parts, set by recHandler or by succeed; submit refuses to send while
     * recProvince is null.
     */
    private String recProvince, recCity, recArea;
    private PlaceUtils recPlace;
    private Thread recThread;

    /**
     * Replaced by a new picker on each initPop call.
     */
    private OptionsPickerView mOptionPickerView;
    private TitleBar titleBar;
    /**
     * 产地回调
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Handed to placeUtils in initData. For messages whose what is 1 it reads opt1tx, opt2tx
        // and opt3tx from the data bundle; only province and city are joined into the text.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                province = msg.getData().getString("opt1tx");//省
                city = msg.getData().getString("opt2tx");//市
                area = msg.getData().getString("opt3tx");//区
                place_tv.setText(province + city);
            }
        }
    };
    /**
     * 交货地回调
     */
    @SuppressLint("HandlerLeak")
    private Handler recHandler = new Handler() {
        // Handed to recPlace in initData and works like mHandler, but writes the delivery fields
        // and rec_place_tv.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                recProvince = msg.getData().getString("opt1tx");//省
                recCity = msg.getData().getString("opt2tx");//市
                recArea = msg.getData().getString("opt3tx");//区
                rec_place_tv.setText(recProvince + recCity);
            }
        }
    };
    /**
     * Read only in edit mode and sent under the key "id_no" in the update payload, while the id_no
     * field is used only to request the detail.
     */
    String id_num = "";

    @Override
    public void setNoConnectRefresh() {
        // Rerunning initNet repeats the mode setup and, in modes 0 and 2, the detail request.
        initNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        return demandP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initNet, which calls it in modes 0 and 2.
        demandP = new IssueDemandP(getAct());
        // Bundle.getInt returns 0 when the key is absent, which selects the read-only detail mode.
        status = getIntent().getExtras().getInt("status");//0为详情只可查看  1为发布 2为修改
        bottom_title_tv.setText("提交");
        // initNet must run before initTitle because it sets title, which initTitle passes to the
        // TitleBar.
        initNet();
        initTitle();
        // A JSONException stops initListData where it occurs, so lists parsed after that point
        // stay empty while the screen carries on with initUi and initData.
        try {
            initListData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initUi();
        initData();

    }

    /**
     * 根据状态设置页面并请求需求详情
     */
    private void initNet() {
        // Only this method decides whether the bottom submit bar gets a click listener, so submit
        // is reachable only in modes 1 and 2.
        switch (status) {
            case 0:
                //详情
                title = "详情";
                title_rl.setVisibility(View.VISIBLE);
                // Detail mode hides the submit bar and turns off clicks in the form, then requests
                // the data that succeed will show.
                id_no = getIntent().getExtras().getString("id_no");
                is_click_ll.setViewOnClick(false);
                bottom_ll.setVisibility(View.GONE);
                demandP.getDemandInfo(id_no);
                break;
            case 1:
                // Publish mode sets the login flags and requests nothing, so the form starts
                // empty.
                MyApplication.setIsNoLogin(true);
                setIsnoLoget(true);
                //发布需求
                bottom_ll.setOnClickListener(this);
                title = "发布需求";
                is_click_ll.setViewOnClick(true);
                break;
            case 2:
                //修改需求
                title = "需求修改";
                bottom_ll.setOnClickListener(this);
                id_no = getIntent().getExtras().getString("id_no");
                // Edit mode reads both ids: id_no for the request and id_num for the later update
                // payload.
                id_num = getIntent().getExtras().getString("id_num");
                demandP.getDemandInfo(id_no);
                is_click_ll.setViewOnClick(true);
                break;
        }


    }

    /**
     * 加载省市数据
     */
    private void initData() {
        // Two PlaceUtils share the activity but report to different handlers, so origin and
        // delivery choices stay apart.
        placeUtils = new PlaceUtils(getAct(), mHandler);
        recPlace = new PlaceUtils(getAct(), recHandler);
        String district = PStoreUtils.getString(getAct(), "district", "");
        placeUtils.setJsonBean(district);
        if (thread == null) {
            // Place parsing runs off the main thread, and its results reach the views later
            // through the handlers.
            thread = new Thread((new Runnable() {
                @Override
                public void run() {
                    placeUtils.initJsonPlaceData();
                }
            }));
            thread.start();
        }
        if (recThread == null) {
            recThread = new Thread((new Runnable() {
                @Override
                public void run() {
                    recPlace.initJsonPlaceData();
                }
            }));
            recThread.start();
        }
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    /**
     * 初始化view
     */
    private void initUi() {


        //初始化输入框是否控制字符长度
        price_et.setIsLimitLength(true);
        // Every numeric entry field gets the same length-limit switch.
        number_et.setIsLimitLength(true);
        energy_ar_et.setIsLimitLength(true);
        moisture_mt_et.setIsLimitLength(true);
        ashes_ar_et.setIsLimitLength(true);
        sulfur_ar_et.setIsLimitLength(true);
        volatile_ar_et.setIsLimitLength(true);
        caking_index_et.setIsLimitLength(true);
        thickness_colloidal_matter_layer_et.setIsLimitLength(true);

        // All these views route to $Click, so a new clickable view needs both a listener here and
        // a case there.
        coal_variety_tv.setOnClickListener(this);
        coal_norm_tv.setOnClickListener(this);
        rec_place_tv.setOnClickListener(this);
        place_tv.setOnClickListener(this);
        price_type_tv.setOnClickListener(this);
        deadline_tv.setOnClickListener(this);

        saleGoodsTypeIv.setOnClickListener(this);
        coalNameIv.setOnClickListener(this);
        coalVarietyIv.setOnClickListener(this);
        coalNormIv.setOnClickListener(this);
        price_type_iv.setOnClickListener(this);


        new TimePickerBuilder(getAct(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                deadline_tv.setText(TimeCount.getTime(date));
            }
        }).setTitleText("时间选择").setDividerColor(getResources().getColor(R.color.freight_hui))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();


    }

    /**
     * 标题栏
     */
    private void initTitle() {
        //标题栏
        titleBar = new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(title)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    // The back icon closes the screen without submitting anything.
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        // Several image views share a case with a text view and open that case's picker or action.
        switch (v.getId()) {
            case R.id.bottom_ll:
                //提交数据
                submit();
                break;
            // The norm text is cleared first because norms are filtered by variety, so a norm kept
            // from an earlier variety could sit under a new variety it does not belong to.
            case R.id.sale_goods_type_iv:
            case R.id.coal_variety_tv:
                //选择煤种
                coal_norm_tv.setText("");
                // mOptionNameList is shared by all option pickers. It is refilled before each
                // initPop() because the select callback reads it when an option is chosen.
                mOptionNameList.clear();
                for (int i = 0; i < coalVarietyList.size(); i++) {
                    mOptionNameList.add(coalVarietyList.get(i).getName());
                }
                initPop(coal_variety_tv);
                if (mOptionPickerView != null) {
                    mOptionPickerView.show();
                }
                break;

            // Norms can be picked only after a variety, because the filter below keys on the
            // variety text.
            case R.id.coal_name_iv:
            case R.id.coal_norm_tv:
                //煤种规格
                if (StringUtils.isEmpty(coal_variety_tv.getText().toString())) {
                    ToastUtil.showMessage(getAct(), "请先选择分类");
                    return;
                }
                coalNormList.clear();
                String variety = coal_variety_tv.getText().toString();
                // For example, with 动力煤 selected, only entries whose remark is 动力煤 are copied, so
                // the picker lists only that variety's norms.
                for (int j = 0; j < coalNormListAll.size(); j++) {
                    ItemEntry entry = coalNormListAll.get(j);
                    if (variety.equals(entry.getRemark()))
                        coalNormList.add(entry);
                }
                mOptionNameList.clear();
                for (int i = 0; i < coalNormList.size(); i++) {
                    mOptionNameList.add(coalNormList.get(i).getName());
                }

                initPop(coal_norm_tv);
                if (mOptionPickerView != null) {
                    mOptionPickerView.show();
                }
                break;
            // Price types come from priceTypeList and the choice is written to price_type_tv.
            case R.id.coal_norm_iv:
            case R.id.price_type_tv:
                mOptionNameList.clear();
                for (int i = 0; i < priceTypeList.size(); i++) {
                    mOptionNameList.add(priceTypeList.get(i).getName());
                }
                initPop(price_type_tv);
                if (mOptionPickerView != null) {
                    mOptionPickerView.show();
                }

                break;
            // Opens the origin place picker; its result arrives through mHandler.
            case R.id.price_type_iv:
            case R.id.place_tv:
                //选择产地
                placeUtils.showPickerView();
                break;
            // Opens the delivery place picker; its result arrives through recHandler.
            case R.id.coal_variety_iv:
            case R.id.rec_place_tv:
                //选择交货地
                recPlace.showPickerView();
                break;

            case R.id.deadline_tv:

                // Any open soft keyboard is closed before the time picker appears.
                hideKeyboard();
                // A new time picker is built and shown on each tap, and the chosen date is
                // formatted by TimeCount.getTime into deadline_tv.
                new TimePickerBuilder(getAct(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        deadline_tv.setText(TimeCount.getTime(date));
                    }
                }).setTitleText("时间选择").setDividerColor(getResources().getColor(R.color.freight_hui))
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20).setTitleColor(getResources().getColor(R.color.color_black_333333))
                        .setCancelColor(getResources().getColor(R.color.color_black_333333))
                        .build().show();

                break;
            default:
                break;
        }
    }

    /**
     * 根据煤种显示对应的指标输入项
     */
    private void setVis(String s) {
        // Matching is by exact text. Any other value, including empty text, takes the last branch,
        // which shows the same rows as 动力煤.
        if (s.equals("动力煤")) {
            energy_ar_ll.setVisibility(View.VISIBLE);
            sur_ll.setVisibility(View.VISIBLE);
            moisture_mt_ll.setVisibility(View.VISIBLE);
            ashes_ll.setVisibility(View.VISIBLE);

            ashes_flag_tv.setVisibility(View.INVISIBLE);
            huifa_flag_tv.setVisibility(View.INVISIBLE);
            huifa_ll.setVisibility(View.VISIBLE);

            ljm_ll.setVisibility(View.GONE);
        } else if (s.equals("无烟煤")) {
            energy_ar_ll.setVisibility(View.GONE);
            sur_ll.setVisibility(View.VISIBLE);
            moisture_mt_ll.setVisibility(View.GONE);
            ashes_ll.setVisibility(View.VISIBLE);
            huifa_ll.setVisibility(View.VISIBLE);
            ljm_ll.setVisibility(View.GONE);

            ashes_flag_tv.setVisibility(View.VISIBLE);
            huifa_flag_tv.setVisibility(View.VISIBLE);
        } else if (s.equals("炼焦煤")) {
            energy_ar_ll.setVisibility(View.GONE);
            sur_ll.setVisibility(View.VISIBLE);
            moisture_mt_ll.setVisibility(View.GONE);
            ashes_ll.setVisibility(View.VISIBLE);
            // The coking-coal branch is the only one that hides the volatile row and shows the
            // ljm_ll rows.
            huifa_ll.setVisibility(View.GONE);
            ljm_ll.setVisibility(View.VISIBLE);

            ashes_flag_tv.setVisibility(View.VISIBLE);
            huifa_flag_tv.setVisibility(View.INVISIBLE);
        } else {
            energy_ar_ll.setVisibility(View.VISIBLE);
            sur_ll.setVisibility(View.VISIBLE);
            moisture_mt_ll.setVisibility(View.VISIBLE);
            ashes_ll.setVisibility(View.VISIBLE);

            ashes_flag_tv.setVisibility(View.INVISIBLE);
            huifa_flag_tv.setVisibility(View.INVISIBLE);
            huifa_ll.setVisibility(View.VISIBLE);

            ljm_ll.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void succeed(List list) {
        // When the stored "is_succeed" flag is true, the method returns before touching the form.
        boolean isSucceed = PStoreUtils.getBoolean(getAct(), "is_succeed", false);
        if (isSucceed) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Only the first element is read and cast, so the list must not be empty and must hold an
        // IssueDemandBean.
        IssueDemandBean demandBean = (IssueDemandBean) list.get(0);
        order_num_tv.setText(demandBean.getGoods_demand_no());//需求编号
        issue_time_tv.setText(demandBean.getC_time());//发布时间

        coal_variety_tv.setText(demandBean.getCoal_variety());//煤种
        coal_norm_tv.setText(demandBean.getCoal_norm());//煤种规格
        price_type_tv.setText(demandBean.getPrice_type());//价格类型
        price_et.setText(demandBean.getPrice() + "");//煤种单价
        number_et.setText(demandBean.getBuy_count() + "");//采购数量

        // These assignments also pass the null check in submit, so an edited demand can be resent
        // without reopening the place pickers.
        recProvince = demandBean.getRec_province();//交货地区：省
        recCity = demandBean.getRec_city();//交货地区：市
        province = demandBean.getProvince();//产地
        city = demandBean.getCity();//产地
        place_tv.setText(province + city);
        // rec_address is only shown here; submit sends no address field.
        rec_place_tv.setText(recProvince + recCity + demandBean.getRec_address());

        String s = demandBean.getDeadline();
        // Keeps at most the first 10 characters; for example, a 19-character value keeps
        // characters 0 to 9, while a 9-character value is shown unchanged.
        if (!StringUtils.isEmpty(s) && s.length() > 9)
            s = s.subSequence(0, 10).toString();
        deadline_tv.setText(s);

        //根据煤种修改布局
        fillIndexFields(demandBean.getCoal_variety(), demandBean);
        setVis(demandBean.getCoal_variety());
    }

    @Override
    public void updateSucceed(List list) {

    }


    /**
     * 提交验证
     */
    private void submit() {
        // Checks run top to bottom and stop at the first failure, and each failure shows its own
        // toast.
        if (StringUtils.isEmpty(coal_variety_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择分类");
            return;
        } else if (StringUtils.isEmpty(coal_norm_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择规格");
            return;
        } else if (StringUtils.isEmpty(price_type_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择价格类型");
            return;
        } else if (StringUtils.isEmpty(price_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请输入煤价");
            return;
        } else if (!StringUtils.regex_Money(price_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "煤价不合法");
            return;
        } else if (StringUtils.isEmpty(number_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请输入采购数量");
            return;
        } else if (!StringUtils.isNumeric(number_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "采购数量不合法");
            return;
        } else if (Double.parseDouble(number_et.getText().toString()) == 0) {
            ToastUtil.showMessage(getAct(), "采购数量必须大于0");
            return;
        } else if (StringUtils.isEmpty(deadline_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择有效期");
            return;
        }
        //验证


        String s = coal_variety_tv.getText().toString();

        // Each variety adds its own required index fields; a variety other than these three adds
        // none.
        if (s.equals("动力煤")) {
            if (StringUtils.isEmpty(energy_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入发热量");
                return;
            } else if (!StringUtils.isNumeric(energy_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "发热量不合法");
                return;
            } else if (StringUtils.isEmpty(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入全硫份");
                return;
            } else if (!StringUtils.regex_Money(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "全硫份不合法");
                return;
            }
        } else if (s.equals("无烟煤")) {

            if (StringUtils.isEmpty(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入全硫份");
                return;
            } else if (!StringUtils.regex_Money(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "全硫份不合法");
                return;
            } else if (StringUtils.isEmpty(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入灰份");
                return;
            } else if (!StringUtils.regex_Money(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "灰份不合法");
                return;
            } else if (StringUtils.isEmpty(volatile_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入挥发份");
                return;
            } else if (!StringUtils.regex_Money(volatile_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "挥发份不合法");
                return;
            }

        } else if (s.equals("炼焦煤")) {

            if (StringUtils.isEmpty(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入全硫份");
                return;
            } else if (!StringUtils.regex_Money(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "全硫份不合法");
                return;
            } else if (StringUtils.isEmpty(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入灰份");
                return;
            } else if (!StringUtils.regex_Money(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "灰份不合法");
                return;
            } else if (StringUtils.isEmpty(caking_index_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入粘结指数");
                return;
            } else if (!StringUtils.isNumeric(caking_index_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "粘结指数不合法");
                return;
            } else if (StringUtils.isEmpty(thickness_colloidal_matter_layer_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入胶质层厚度");
                return;
            } else if (!StringUtils.isNumeric(thickness_colloidal_matter_layer_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "胶质层厚度不合法");
                return;
            }

        }
        // province and recProvince are set only by a place picker callback or by succeed, so a new
        // demand needs both pickers used.
        if (province == null || recProvince == null) {
            ToastUtil.showMessage(getAct(), "重新选择产地和交货地");
            return;
        }
        //开始组装数据
        JSONObject object = new JSONObject();
        try {
            // Every index field is sent as trimmed text, including fields hidden for the chosen
            // variety.
            object.put("coal_variety", coal_variety_tv.getText().toString().trim());
            object.put("province", province);
            object.put("city", city);
            object.put("rec_province", recProvince);
            object.put("rec_city", recCity);

            object.put("coal_norm", coal_norm_tv.getText().toString().trim());
            object.put("price_type", price_type_tv.getText().toString().trim());

            object.put("price", price_et.getText().toString().trim());
            object.put("deadline", deadline_tv.getText().toString().trim());
            object.put("buy_count", number_et.getText().toString().trim());
            //动力煤规格参数
            object.put("moisture_mt", moisture_mt_et.getText().toString().trim());//全水份
            object.put("ashes_ar", ashes_ar_et.getText().toString().trim());//灰份
            object.put("sulfur_ar", sulfur_ar_et.getText().toString().trim());//硫份
            object.put("volatile_ar", volatile_ar_et.getText().toString().trim());//挥发
            object.put("energy_ar", energy_ar_et.getText().toString().trim());//发热量
            //炼焦煤
            object.put("caking_index", caking_index_et.getText().toString().trim());//粘结指数
            object.put("thickness_colloidal_matter_layer", thickness_colloidal_matter_layer_et.getText().toString().trim());//胶质层厚度

            // Status 1 publishes; any other status that reaches here updates, with id_num added
            // under the key "id_no".
            if (status == 1) {
                //发布需求
                demandP.issueDemand(object);
            } else {
                object.put("id_no", id_num);
                demandP.updateDemand(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 从缓存中获取数据列表
     */
    private void initListData() throws JSONException {
        //煤种类型
        String coal_variety_alone = PStoreUtils.getString(getAct(), "coal_variety_alone", "");
        //销售商品类型
        String sale_goods_type = PStoreUtils.getString(getAct(), "sale_goods_type", "");
        //价格类型
        String priceType = PStoreUtils.getString(getAct(), "price_type", "");

        // Parsed into purchaseTypeList with id and name.
        String coal_mine = PStoreUtils.getString(getAct(), "coal_mine", "");
        String coalVariety = PStoreUtils.getString(getAct(), "coal_variety", "");//煤种规格


        // When a preference is missing, the empty default skips parsing for that list.
        if (!"".equals(coal_variety_alone)) {
            JSONArray array = new JSONArray(coal_variety_alone);
            for (int i = 0; i < array.length(); i++) {
                ItemEntry entry = new ItemEntry();
                // getInt and getString throw JSONException when a key is missing, which ends the
                // whole method.
                entry.setId(array.getJSONObject(i).getInt("id"));
                entry.setName(array.getJSONObject(i).getString("name"));
                coalVarietyList.add(entry);
            }
        }
        if (!"".equals(coal_mine)) {
            JSONArray array = new JSONArray(coal_mine);
            for (int i = 0; i < array.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setId(array.getJSONObject(i).getInt("id"));
                entry.setName(array.getJSONObject(i).getString("name"));
                purchaseTypeList.add(entry);
            }
        }
        if (!"".equals(sale_goods_type)) {
            JSONArray array = new JSONArray(sale_goods_type);
            for (int i = 0; i < array.length(); i++) {
                ItemEntry entry = new ItemEntry();
                // These two arrays hold plain strings, so entries get a name but no id.
                entry.setName(array.optString(i));
                saleGoodsTypeList.add(entry);
            }
        }
        if (!"".equals(priceType)) {
            JSONArray array = new JSONArray(priceType);
            for (int i = 0; i < array.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setName(array.optString(i));
                priceTypeList.add(entry);
            }
        }
        // Example: an element with name A and norms [x, y] adds two entries, x and y, both with
        // remark A.
        if (!"".equals(coalVariety)) {
            JSONArray array = new JSONArray(coalVariety);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String name = object.getString("name");//动力煤、无烟煤等
                JSONArray jsonArray = object.getJSONArray("norms");
                for (int j = 0; j < jsonArray.length(); j++) {
                    ItemEntry entry = new ItemEntry();
                    entry.setRemark(name);
                    entry.setName(jsonArray.optString(j));
                    coalNormListAll.add(entry);
                }
            }
        }
    }

    /**
     * 根据煤种填充指标数据
     */
    private void fillIndexFields(String s, IssueDemandBean demandBean) {
        // Only the fields listed for the variety are written; other entry fields keep their
        // current text.
        if (s.equals("动力煤")) {
            energy_ar_et.setText(demandBean.getEnergy_ar());//发热量
            sulfur_ar_et.setText(demandBean.getSulfur_ar());//全硫份
            ashes_ar_et.setText(demandBean.getAshes_ar());//灰分
            moisture_mt_et.setText(demandBean.getMoisture_mt());//全水份
            volatile_ar_et.setText(demandBean.getVolatile_ar());//挥发
        } else if (s.equals("无烟煤")) {
            ashes_ar_et.setText(demandBean.getAshes_ar());//灰分
            sulfur_ar_et.setText(demandBean.getSulfur_ar());//全硫份
            volatile_ar_et.setText(demandBean.getVolatile_ar());//挥发

        } else if (s.equals("炼焦煤")) {
            ashes_ar_et.setText(demandBean.getAshes_ar());//灰分
            sulfur_ar_et.setText(demandBean.getSulfur_ar());//全硫份
            caking_index_et.setText(demandBean.getCaking_index());//粘结指数
            thickness_colloidal_matter_layer_et.setText(demandBean.getThickness_colloidal_matter_layer());//胶质层厚度
        } else {
            //其他
            energy_ar_et.setText(demandBean.getEnergy_ar());//发热量
            sulfur_ar_et.setText(demandBean.getSulfur_ar());//全硫份
            ashes_ar_et.setText(demandBean.getAshes_ar());//灰分
            moisture_mt_et.setText(demandBean.getMoisture_mt());//全水份
            volatile_ar_et.setText(demandBean.getVolatile_ar());//挥发
        }
    }

    @Override
    public void fail(String error) {
        // A server-side failure reports no connection problem and shows the error text.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), error);
    }


    @Override
    public void net_fail(int id) {
        // A network failure passes true to ErrorConnect; setNoConnectRefresh then reruns initNet.
        ErrorConnect(true);
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }


    @Override
    protected int getLayout() {
        return R.layout.act_issue_demand;
    }

    /**
     * 初始化选择界面
     */
    private void initPop(TextView tv) {
        // A new picker is built on every open so it shows the current contents of mOptionNameList.
        // The first option is selected initially.
        mOptionPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The list is read when the choice is confirmed, so it must still hold the options
                // this picker was built with.
                String name = mOptionNameList.get(options1);
                tv.setText(name);
                // setVis runs only when the chosen name matches a variety name, so picking a norm
                // or price type leaves the visible rows as they are.
                for (int i = 0; i < coalVarietyList.size(); i++) {
                    if (name.equals(coalVarietyList.get(i).getName())) {
                        //根据煤种修改界面
                        setVis(coalVarietyList.get(i).getName());
                    }
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f).setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0)
                .build();
        // The picker shows a single level, so its positions map directly to mOptionNameList
        // indexes.
        mOptionPickerView.setPicker(mOptionNameList);

    }

    @Override
    protected BaseView getView() {
        // The base class gets this activity as the view the presenter reports to.
        return this;
    }
}
