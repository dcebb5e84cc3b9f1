/*
 * Publishes a new coal supply listing, or shows or edits an existing one, depending on the integer
 * extra "states" (1 view, 2 new, 3 edit). Picker choices come from JSON lists stored in
 * PStoreUtils and from the presenter IssueSupplyP. The presenter's getInfo callback fills the
 * form, and its succeed callback fills the norm list. Mine, variety and norm must be picked in
 * that order, because each lookup uses the ids set by the one before. Tapping the bottom button
 * while it reads "提交" starts an AMap geocode, and onGeocodeSearched, not the click, calls submit.
 * submit validates the form, builds one JSONObject and sends it through the presenter, uploading
 * the voucher image first for a 云交易 listing; discount rows are redrawn by addView after every
 * change.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.manager.SelectionManager;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.DiscountsBean;
import com.weldavio.bean.ItemEntry;
import com.weldavio.bean.LocalMedia;
import com.weldavio.bean.SupplyDetailBean;
import com.weldavio.ui.p.IssueSupplyP;
import com.weldavio.ui.v.IssSupplyV;
import com.weldavio.utils.FileUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.TimeCount;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.SwitchView;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;
import com.weldavio.widget.pop.DataSelectDialog;
import com.weldavio.widget.recycler.GlideLoader;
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
 * 发布供货
 */
public class IssueSupplyAct extends BaseAct implements IssSupplyV, GeocodeSearch.OnGeocodeSearchListener {

    //供卖
    //--发布界面
    @BindView(R.id.coal_variety_tv)
    TextView coal_variety_tv;//煤种
    /**
     * Arrow next to the variety picker; it is clickable like the text, and
     * hidePickerArrows/showPickerArrows toggle it together with the other picker arrows.
     */
    @BindView(R.id.coal_variety_iv)
    ImageView coalVarietyIv;
    @BindView(R.id.coal_norm_tv)
    TextView coal_norm_tv;//规格
    @BindView(R.id.coal_norm_iv)
    ImageView coalNormIv;
    @BindView(R.id.sale_goods_type_tv)
    TextView sale_goods_type_tv;//供货类型
    @BindView(R.id.price_type_tv)
    TextView price_type_tv;//价格类型
    @BindView(R.id.price_type_iv)
    ImageView priceTypeIv;

    @BindView(R.id.coal_name_tv)
    TextView coal_name_tv;//煤矿名称
    @BindView(R.id.coal_name_iv)
    ImageView coalNameIv;//煤矿名称
    @BindView(R.id.send_name_tv)
    TextView send_name_tv;//发布者名称
    @BindView(R.id.order_num_tv)
    TextView order_num_tv;//单号
    @BindView(R.id.issue_time_tv)
    TextView issue_time;
    /**
     * re_ll is shown for 商城 and hidden for 云交易 by showRowsForGoodsType; re_vi is hidden in both
     * branches.
     */
    @BindView(R.id.re_ll)
    LinearLayout re_ll;//保证金余额
    @BindView(R.id.re_vi)
    View re_vi;//保证金余额

    /**
     * This row is hidden for 云交易. submit checks for a price type only while the row is visible, so
     * a 云交易 listing may send an empty price_type.
     */
    @BindView(R.id.price_type_ll)
    LinearLayout priceTypeLl;//价格类型
    @BindView(R.id.price_type_vv)
    View priceTypeVv;//价格类型
    /**
     * Hidden whenever goods type may not change: in view and edit modes and after entering edit
     * from the title bar. Only first publish keeps it, where isLeibie also allows the picker.
     */
    @BindView(R.id.sale_goods_type_iv)
    ImageView saleGoodsTypeIv;//供货类型的箭头
    /**
     * setVis shows this marker and huifa_flag_tv exactly for the varieties where submit makes ash
     * or volatile matter mandatory. Both are shown for 无烟煤, only the ash marker for 炼焦煤, and
     * neither otherwise.
     */
    @BindView(R.id.ashes_flag_tv)
    TextView ashes_flag_tv;
    @BindView(R.id.huifa_flag_tv)
    TextView huifa_flag_tv;

    //输入
    @BindView(R.id.energy_ar_et)
    EditText energy_ar_et;
    @BindView(R.id.energy_ar_ll)
    LinearLayout energy_ar_ll;
    @BindView(R.id.sulfur_ar_et)
    EditText sulfur_ar_et;
    @BindView(R.id.moisture_mt_et)
    EditText moisture_mt_et;
    @BindView(R.id.moisture_mt_ll)
    LinearLayout moisture_mt_ll;
    @BindView(R.id.ashes_ar_et)
    EditText ashes_ar_et;
    @BindView(R.id.ashes_ll)
    LinearLayout ashes_ll;

    /*挥发分*/
    @BindView(R.id.volatile_ar_et)
    EditText volatile_ar_et;

    /*粘结指数*/
    @BindView(R.id.caking_index_et)
    EditText caking_index_et;

    /*胶质层厚度*/
    @BindView(R.id.thickness_colloidal_matter_layer_et)
    EditText thickness_colloidal_matter_layer_et;

    @BindView(R.id.price_et)
    EditText price_et;//标准价
    @BindView(R.id.price_pur_et)
    EditText pricePurEt;//进价
    @BindView(R.id.is_open_sv)
    SwitchView is_open_sv;//标准价格可见
    /**
     * Sent as "heat" in the submit JSON and restored from isIs_heated in getInfo.
     */
    @BindView(R.id.is_hot_sv)
    SwitchView is_hot_sv;
    @BindView(R.id.deadline_tv)
    TextView deadline_tv;//有效期
    @BindView(R.id.number_et)
    EditText number_et;//库存
    @BindView(R.id.add_yh_tv)
    TextView add_yh_tv;//添加优惠按钮
    @BindView(R.id.new_add_yh_tv)
    TextView new_add_yh_tv;//添加优惠按钮
    @BindView(R.id.yh_ton_tv)
    TextView yh_ton_tv;
    @BindView(R.id.yh_del_icon)
    ImageView yh_del_icon;
    @BindView(R.id.sur_ll)
    LinearLayout sur_ll;
    @BindView(R.id.yh_ll)
    LinearLayout yh_ll;

    //添加凭证
    @BindView(R.id.uploading_tv)
    ImageView uploading_tv;
    /**
     * View mode (states 1) passes false to setViewOnClick here, and the title bar's right-icon
     * handler passes true when the user switches to editing.
     */
    @BindView(R.id.click_ll)
    ViewOnClickLinearLayout click_ll;
    @BindView(R.id.huifa_ll)
    LinearLayout huifa_ll;
    @BindView(R.id.ljm_ll)
    LinearLayout ljm_ll;
    //底部
    @BindView(R.id.bottom_title_tv)
    TextView bottom_title_tv;

    /**
     * Right-hand title text passed to initTitle. It stays empty except when getInfo sees a
     * rejected listing in view mode and sets it to "修改" before rebuilding the title bar.
     */
    private String titleText = "";
    @BindView(R.id.old_yh_ll)
    LinearLayout old_yh_ll;

    /**
     * Rebuilt by initPop on every picker tap, so each instance is bound to a single target
     * TextView.
     */
    private OptionsPickerView mOptionPickerView;

    /**
     * Filled by initListData from JSON objects with "id" and "name"; getInfo and the picker
     * callback match names against it to set variety_id.
     */
    private ArrayList<ItemEntry> coalVarietyList = new ArrayList<>();//煤品
    /**
     * Replaced by succeed after each getPurchaseType request; ids are list positions, not server
     * ids.
     */
    private ArrayList<ItemEntry> coalNormList = new ArrayList<>();//规格
    private ArrayList<ItemEntry> saleGoodsTypeList = new ArrayList<>();//供货类型 (商城 云交易)
    private ArrayList<ItemEntry> priceTypeList = new ArrayList<>();//价格类型
    /**
     * Same "id"/"name" JSON shape as coalVarietyList; matching a name here sets mine_id.
     */
    private ArrayList<ItemEntry> coalMineList = new ArrayList<>();//煤矿
    /**
     * Read from the "ziying" preference with -1 as default. Only the value 10 shows the
     * purchase-price and goods-type rows and makes submit require them.
     */
    private int selfOperated;//自营状态
    /**
     * -1 means nothing picked yet. The variety picker refuses to open while mine_id is -1, and the
     * norm picker refuses while either id is -1.
     */
    private int mine_id = -1, variety_id = -1;
    private DataSelectDialog selectDialog;
    /**
     * Holds only the path of the first picked image; see onImagePicked.
     */
    private LocalMedia media;
    /**
     * Listing number read from the intent in view and edit modes. It is put into the JSON as
     * "id_no" for every update, so a first publish leaves it null.
     */
    private String id_no;
    /**
     * Last detail loaded by getInfo. The title bar's edit handler reads it, so it needs getInfo to
     * have run.
     */
    private SupplyDetailBean beans;
    private IssueSupplyP supplyP;
    /**
     * Set by the time picker, but submit reads the deadline from deadline_tv's text instead.
     */
    private Date dates;
    /**
     * Discount tiers in display order; addView builds one row per entry, and submit turns each
     * entry into one "activity" JSON object.
     */
    private ArrayList<DiscountsBean> discount = new ArrayList<>();
    /**
     * 1 = view existing, 2 = first publish, 3 = edit. In submit, 2 creates a listing and every
     * other value updates the one named by id_no.
     */
    private int pageStates = -1;
    /**
     * Captured when a row's edit icon is tapped, and used when the request-code-2 result comes
     * back to replace that same entry.
     */
    private int edit_discount_index = 0;//优惠
    /**
     * Set from the first geocode result. It stays null, or keeps an older value, when the search
     * returns nothing; a null value makes submit send lat and lng as 0.
     */
    private LatLonPoint latLonPoint;
    private GeocodeSearch geocoderSearch;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    /**
     * Backing data shared by all pickers. Each picker case clears it and refills it right before
     * initPop, so a picker's selected index only makes sense against the list it was built with.
     */
    private ArrayList<String> mOptionNameList = new ArrayList<>();
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.title_vis)
    View title_vis;
    /**
     * Local path of a newly picked voucher image. An empty value means nothing was picked in this
     * session; submit then falls back to the stored voucher in fuwu when editing a 云交易 listing.
     */
    String path = "";

    /**
     * Re-runs the mode setup after a reconnect, so view and edit modes ask the presenter for the
     * listing again.
     */
    @Override
    public void setNoConnectRefresh() {
        initNet();
    }

    /**
     * Returns the presenter created in init, so the value depends on init having run first.
     */
    @Override
    protected BasePresenter initPresenter() {
        return supplyP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must exist before initNet, because view and edit modes call
        // supplyP.getSupplyInfo there. A missing "states" key reads as 0 and falls to the default
        // branch, leaving the page in its layout defaults.
        supplyP = new IssueSupplyP(getAct());
        pageStates = getIntent().getExtras().getInt("states");
        initNet();
        // initUi runs after initNet, so its resetting of the bottom button text and row visibility
        // applies on top of the mode setup. getInfo later overrides both once the listing arrives.
        initUi();
        // initData fills the mine and variety lists and creates the geocoder. getInfo's name
        // lookups and getLatlon both depend on it, and until it runs mine_id and variety_id cannot
        // be resolved.
        initData();
    }

    private void initNet() {
        switch (pageStates) {
            case 1:
                //带着数据预览
                isLeibie = false;
                isEditing = false;
                id_no = getIntent().getExtras().getString("id_no");
                click_ll.setViewOnClick(false);
                bottom_title_tv.setOnClickListener(this);
                title_rl.setVisibility(View.VISIBLE);
                title_vis.setVisibility(View.VISIBLE);
                bottom_ll.setVisibility(View.GONE);
                hidePickerArrows();
                supplyP.getSupplyInfo(id_no);
                break;
            case 2:
                //首次发布
                MyApplication.setIsNoLogin(true);
                setIsnoLoget(true);
                initTitle();
                isLeibie = true;
                bottom_title_tv.setOnClickListener(this);
                break;
            case 3:
                //编辑
                initTitle();
                // Edit mode sets isEditing before the fetch, so fillIndexFields in getInfo blanks
                // "-" placeholders and leaves the fields empty for input.
                isEditing = true;
                isLeibie = false;
                saleGoodsTypeIv.setVisibility(View.GONE);
                bottom_title_tv.setOnClickListener(this);
                id_no = getIntent().getExtras().getString("id_no");
                supplyP.getSupplyInfo(id_no);
                title_rl.setVisibility(View.VISIBLE);
                title_vis.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Hides every picker arrow, including the goods-type one, for view mode.
     */
    private void hidePickerArrows() {
        saleGoodsTypeIv.setVisibility(View.GONE);
        coalNameIv.setVisibility(View.GONE);
        coalVarietyIv.setVisibility(View.GONE);
        coalNormIv.setVisibility(View.GONE);
        priceTypeIv.setVisibility(View.GONE);
    }

    /**
     * Leaves out saleGoodsTypeIv on purpose, matching the edit handler, which hides it again:
     * goods type stays fixed once a listing exists.
     */
    private void showPickerArrows() {
        coalNameIv.setVisibility(View.VISIBLE);
        coalVarietyIv.setVisibility(View.VISIBLE);
        coalNormIv.setVisibility(View.VISIBLE);
        priceTypeIv.setVisibility(View.VISIBLE);
    }

    /**
     * When true, fillIndexFields turns "-" placeholders from the server into empty strings before
     * filling the inputs.
     */
    private boolean isEditing = false;

    private void initData() {
        // The listener must be registered before getLatlon runs, since the submission continues
        // only inside onGeocodeSearched.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        try {
            // A JSONException stops parsing at the first bad entry, so lists filled before it keep
            // their entries and later lists stay empty.
            initListData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据：煤品、煤矿、类型等
     */
    private void initListData() throws JSONException {
        // Each preference holds a JSON array string, and "" means it was never stored, in which
        // case the matching list stays empty and its picker shows no rows.
        String coalInfo = PStoreUtils.getString(getAct(), "coal_variety_alone", "");//煤炭品种
        String saleGoodsType = PStoreUtils.getString(getAct(), "sale_goods_type", "");
        String priceType = PStoreUtils.getString(getAct(), "price_type", "");
        String coalMineJson = PStoreUtils.getString(getAct(), "coal_mine", "");
        if (!"".equals(coalInfo)) {
            // Entries need an int "id" and a string "name"; for example [{"id":7,"name":"X"}] adds
            // one entry with id 7 and name X. A missing key throws and ends parsing.
            JSONArray coalInfoJArr = new JSONArray(coalInfo);
            for (int i = 0; i < coalInfoJArr.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setId(coalInfoJArr.getJSONObject(i).getInt("id"));
                entry.setName(coalInfoJArr.getJSONObject(i).getString("name"));
                coalVarietyList.add(entry);
            }
        }
        if (!"".equals(coalMineJson)) {
            JSONArray coalInfoJArr = new JSONArray(coalMineJson);
            for (int i = 0; i < coalInfoJArr.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setId(coalInfoJArr.getJSONObject(i).getInt("id"));
                entry.setName(coalInfoJArr.getJSONObject(i).getString("name"));
                coalMineList.add(entry);
            }
        }
        if (!"".equals(saleGoodsType)) {
            // These two arrays hold plain strings, so only names are set and ids keep ItemEntry's
            // default; optString gives "" for a non-string element.
            JSONArray coalInfoJArr = new JSONArray(saleGoodsType);
            for (int i = 0; i < coalInfoJArr.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setName(coalInfoJArr.optString(i));
                saleGoodsTypeList.add(entry);
            }
        }
        if (!"".equals(priceType)) {
            JSONArray coalInfoJArr = new JSONArray(priceType);
            for (int i = 0; i < coalInfoJArr.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setName(coalInfoJArr.optString(i));
                priceTypeList.add(entry);
            }
        }

    }

    private void initUi() {
        //清空已选图片
        SelectionManager.getInstance().removeAll();
        String company_name = PStoreUtils.getString(this, "company_name", "");
        // The sender label falls back to the stored mobile number when no company name is stored;
        // getInfo repeats the same rule.
        if (StringUtils.isEmpty(company_name)) {
            send_name_tv.setText(PStoreUtils.getString(this, "mobile", ""));
        } else {
            send_name_tv.setText(company_name);
        }
        selfOperated = PStoreUtils.getInt(this, "ziying", -1);
        // Self-operated accounts (value 10) get the purchase-price and goods-type rows. Other
        // accounts have them hidden and are told that a price of 0 means "to be negotiated", which
        // submit accepts for them.
        if (selfOperated == 10) {
            price_et.setHint("请输入煤价");
            pricePurEt.setHint("请输入煤价");//进价
            vJin.setVisibility(View.VISIBLE);
            llJin.setVisibility(View.VISIBLE);
            ll_supply.setVisibility(View.VISIBLE);
            vv_supply.setVisibility(View.VISIBLE);
        } else {
            price_et.setHint("填写0表示待议");
            vJin.setVisibility(View.GONE);
            llJin.setVisibility(View.GONE);
            ll_supply.setVisibility(View.GONE);
            vv_supply.setVisibility(View.GONE);
        }
        // Every picker has both its text and its arrow wired to the same $Click case, so either
        // one opens it.
        new_add_yh_tv.setOnClickListener(this);
        coal_name_tv.setOnClickListener(this);
        coalNameIv.setOnClickListener(this);
        coal_variety_tv.setOnClickListener(this);
        coalVarietyIv.setOnClickListener(this);
        coal_norm_tv.setOnClickListener(this);
        coalNormIv.setOnClickListener(this);
        sale_goods_type_tv.setOnClickListener(this);
        saleGoodsTypeIv.setOnClickListener(this);
        deadline_tv.setOnClickListener(this);
        price_type_tv.setOnClickListener(this);
        priceTypeIv.setOnClickListener(this);
        add_yh_tv.setOnClickListener(this);

        uploading_tv.setOnClickListener(this);
        // The button's label decides what a tap does: $Click submits only when the label reads
        // "提交", and getInfo may replace it with status text.
        bottom_title_tv.setText(R.string.submit);
    }

    private void initTitle() {
        // Called again from several getInfo branches, each time with the current titleText as
        // right-hand label.
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("发布供货")
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .isCenterTitleBold(true)
                .setTitleRight(titleText)
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turns view mode into edit mode in place: pageStates is unchanged, so
                        // submit still takes the update branch. isEditing is set before
                        // fillIndexFields so the "-" placeholders in beans become empty inputs.
                        isLeibie = false;
                        isEditing = true;
                        fillIndexFields(beans.getCoal_variety(), beans);
                        showPickerArrows();
                        click_ll.setViewOnClick(true);
                        saleGoodsTypeIv.setVisibility(View.GONE);
                        title_rl.setVisibility(View.VISIBLE);
                        title_vis.setVisibility(View.VISIBLE);
                        bottom_title_tv.setText(R.string.submit);
                        // Restores the submit label and red background so a tap on the bottom
                        // button submits again.
                        bottom_title_tv.setBackground(getResources().getDrawable(R.drawable.red_bg));
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        // All cases depend on the button ids above; a tap on any unwired view falls to default.
        switch (v.getId()) {
            case R.id.add_yh_tv:
            case R.id.new_add_yh_tv:
                //添加优惠
                Intent intent = new Intent(this, DiscountsAct.class);
                intent.putExtra("YH_Position", 1);
                startActivityForResult(intent, 10030);
                break;
            case R.id.bottom_title_tv:
                //提交发布供货
                if (bottom_title_tv.getText().toString().equals("提交")) {
                    getLatlon();
                }
                break;
            case R.id.coal_name_tv:
            case R.id.coal_name_iv:
                // Changing the mine clears the variety and norm texts, since norms are fetched per
                // mine and variety. mine_id and variety_id keep their old values until new picks
                // replace them.
                mOptionNameList.clear();
                for (int i = 0; i < coalMineList.size(); i++) {
                    mOptionNameList.add(coalMineList.get(i).getName());
                }
                initPop(coal_name_tv);
                if (mOptionPickerView != null) mOptionPickerView.show();
                coal_variety_tv.setText("");
                coal_norm_tv.setText("");
                break;
            case R.id.coal_variety_tv:
            case R.id.coal_variety_iv:
                // A variety needs a mine first, because picking it calls getPurchaseType with
                // mine_id.
                if (mine_id == -1) {
                    ToastUtil.showMessage(getAct(), "请选择煤矿");
                } else {
                    coal_norm_tv.setText("");
                    mOptionNameList.clear();
                    for (int i = 0; i < coalVarietyList.size(); i++) {
                        mOptionNameList.add(coalVarietyList.get(i).getName());
                    }
                    initPop(coal_variety_tv);
                    if (mOptionPickerView != null) mOptionPickerView.show();
                }
                break;
            case R.id.coal_norm_tv:
            case R.id.coal_norm_iv:
                if (variety_id == -1 || mine_id == -1) {
                    ToastUtil.showMessage(getAct(), "请选择煤矿或分类");
                } else {
                    // coalNormList is only filled by succeed after a variety pick. An empty list
                    // means no norms came back for that mine and variety, so the user is asked to
                    // pick again.
                    if (coalNormList == null || coalNormList.size() == 0) {
                        ToastUtil.showMessage(getAct(), "没有数据，请重新选择");
                        return;
                    }
                    mOptionNameList.clear();
                    for (int i = 0; i < coalNormList.size(); i++) {
                        mOptionNameList.add(coalNormList.get(i).getName());
                    }
                    initPop(coal_norm_tv);
                    if (mOptionPickerView != null) mOptionPickerView.show();
                }
                break;
            case R.id.sale_goods_type_tv:
            case R.id.sale_goods_type_iv:
                // Only first publish sets isLeibie, so in view and edit modes tapping goods type
                // does nothing. The two options are fixed here rather than taken from
                // saleGoodsTypeList.
                if (isLeibie) {
                    mOptionNameList.clear();
                    mOptionNameList.add("商城");//sale-goods
                    mOptionNameList.add("云交易");//yun-trading
                    initPop(sale_goods_type_tv);
                    if (mOptionPickerView != null) mOptionPickerView.show();
                }
                break;
            case R.id.deadline_tv:
                // Closes the soft keyboard first so it does not cover the time picker.
                hideKeyboard();
                final TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getAct(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The formatted text is what submit sends as "deadline".
                        deadline_tv.setText(TimeCount.getTime(date));
                        dates = date;
                    }
                });
                timePickerBuilder.setTitleText("时间选择").setDividerColor(getResources().getColor(R.color.freight_hui)).setTextColorCenter(Color.BLACK).setContentTextSize(20).build().show();
                break;
            case R.id.price_type_tv:
            case R.id.price_type_iv:
                mOptionNameList.clear();
                for (int i = 0; i < priceTypeList.size(); i++) {
                    mOptionNameList.add(priceTypeList.get(i).getName());
                }
                initPop(price_type_tv);
                if (mOptionPickerView != null) mOptionPickerView.show();
                break;
            case R.id.uploading_tv:
                // Puts the last picked image back into the selection, so the picker opens with it
                // already marked.
                if (!path.equals("")) {
                    SelectionManager.getInstance().addImageToSelectList(path);
                }
                //打开图片选择
                ImagePicker.getInstance()
                        .setTitle("选择图片")
                        .showCamera(true)
                        .showImage(true)
                        .showVideo(false)
                        .setImageLoader(new GlideLoader())
                        .start(getActivity(), REQUEST_SELECT_IMAGES_CODE);
                break;
            default:
                break;
        }

    }

    /**
     * True only for first publish; gates the goods-type picker in $Click.
     */
    private boolean isLeibie = true;

    /**
     * 按煤种显示对应的指标输入项
     */
    private void setVis(String type) {
        // Decides which quality inputs are visible for a variety name. Anything other than the two
        // named varieties gets the default set: energy, sulfur, moisture, ash and volatile.
        if (type.equals("无烟煤")) {
            energy_ar_ll.setVisibility(View.GONE);//能量
            sur_ll.setVisibility(View.VISIBLE);//硫份
            moisture_mt_ll.setVisibility(View.GONE);//水份
            ashes_ll.setVisibility(View.VISIBLE);//灰份
            huifa_ll.setVisibility(View.VISIBLE);//挥发份
            ljm_ll.setVisibility(View.GONE);
            ashes_flag_tv.setVisibility(View.VISIBLE);
            huifa_flag_tv.setVisibility(View.VISIBLE);
        } else if (type.equals("炼焦煤")) {
            energy_ar_ll.setVisibility(View.GONE);//能量
            sur_ll.setVisibility(View.VISIBLE);//硫份
            moisture_mt_ll.setVisibility(View.GONE);//水份
            ashes_ll.setVisibility(View.VISIBLE);//灰份
            huifa_ll.setVisibility(View.GONE);//挥发份
            ljm_ll.setVisibility(View.VISIBLE);
            ashes_flag_tv.setVisibility(View.VISIBLE);
            huifa_flag_tv.setVisibility(View.INVISIBLE);
        } else {
            energy_ar_ll.setVisibility(View.VISIBLE);//能量
            sur_ll.setVisibility(View.VISIBLE);//硫份
            moisture_mt_ll.setVisibility(View.VISIBLE);//水份
            ashes_ll.setVisibility(View.VISIBLE);//灰份
            ashes_flag_tv.setVisibility(View.INVISIBLE);
            huifa_flag_tv.setVisibility(View.INVISIBLE);
            huifa_ll.setVisibility(View.VISIBLE);//挥发份
            ljm_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter callback for getPurchaseType. Each call replaces the norm list; the raw list items
     * are cast to String, and each entry's id is its position, e.g. ["a","b"] gives ids 0 and 1.
     */
    @Override
    public void succeed(List list) {
        //获取规格回调
        coalNormList.clear();
        for (int i = 0; i < list.size(); i++) {
            ItemEntry entry = new ItemEntry();
            entry.setName((String) list.get(i));
            entry.setId(i);
            coalNormList.add(entry);
        }
    }

    @Override
    public void fail(String msg) {
        // Shows the server message; ErrorConnect gets false here and true in net_fail.
        showMsg(msg);
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped for every request code, so the form keeps its
        // previous state.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 10030) {//优惠活动
            if (discount == null) {
                discount = new ArrayList<>();
            }
            // A null bean resets the single-row discount views to the "add" state without touching
            // the discount list.
            DiscountsBean discounts = (DiscountsBean) data.getExtras().getSerializable("Discounts");
            if (discounts == null) {
                yh_ton_tv.setVisibility(View.GONE);
                add_yh_tv.setVisibility(View.VISIBLE);
                yh_del_icon.setVisibility(View.GONE);
                supply_shape_i.setVisibility(View.GONE);
            } else {
                // Appended discounts are shown by rebuilding every row from the list, so row order
                // equals list order.
                discount.add(discounts);
                addView(yh_ll, discount);
            }

        }
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            onImagePicked(data);
        }
        if (requestCode == 2) {//修改后的优惠信息
            DiscountsBean discounts = (DiscountsBean) data.getExtras().getSerializable("Discounts");
            if (discounts != null) {
                // Replaces the row whose edit icon was tapped. edit_discount_index is captured in
                // addView when that icon is clicked.
                discount.set(edit_discount_index, discounts);
                addView(yh_ll, discount);
            }
        }

    }

    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private ArrayList<String> mImagePaths;

    /**
     * Uses only the first selected path, so a multi-selection keeps just one image.
     */
    private void onImagePicked(Intent data) {
        // 获取选择器返回的数据
        mImagePaths = data.getStringArrayListExtra("selectItems");
        // The LocalMedia object is built here with only its path set, so which of the three
        // branches picks the path depends on LocalMedia's defaults for the cut and compressed
        // flags.
        media = new LocalMedia();
        media.setPath(mImagePaths.get(0));
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }

        // The preview goes into the upload button itself, center-cropped, with a grey placeholder
        // while it loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.font_gray_x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getAct())
                .load(path)
                .apply(options)
                .into(uploading_tv);
    }

    /**
     * Rebuilds the discount rows from scratch, so every row's captured index j matches its current
     * list position after each change.
     */
    @SuppressLint("SetTextI18n")
    private void addView(LinearLayout container, ArrayList<DiscountsBean> itemList) {
        container.removeAllViews();

        for (int i = 0; i < itemList.size(); i++) {
            final int j = i;
            final DiscountsBean itemYH = itemList.get(i);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_yh, null);
            TextView yh_tv = layout.findViewById(R.id.layout_yh_ton_tv);
            ImageView yh_del_icon = layout.findViewById(R.id.layout_yh_del_icon);
            ImageView supply_shape_i = layout.findViewById(R.id.layout_supply_shape_i);
            // Row text is min-max tons and price per ton; for example min 10, max 50 and price 800
            // reads "10-50吨  800元/吨".
            yh_tv.setText(itemYH.getMin() + "-" + itemYH.getMax() + "吨  " + itemYH.getPrice() + "元/吨");
            if (discount.size() == 0) {
                old_yh_ll.setVisibility(View.VISIBLE);
                new_add_yh_tv.setVisibility(View.GONE);
            } else {
                yh_del_icon.setVisibility(View.VISIBLE);
                supply_shape_i.setVisibility(View.VISIBLE);
                old_yh_ll.setVisibility(View.GONE);
                new_add_yh_tv.setVisibility(View.VISIBLE);
            }

            yh_del_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing by j is valid because the list is redrawn right after, which gives
                    // every remaining row a fresh index.
                    discount.remove(j);
                    addView(container, discount);
                    // The visibility toggle is repeated here because an empty list makes addView's
                    // loop, and the toggle inside it, not run at all.
                    if (discount.size() == 0) {
                        old_yh_ll.setVisibility(View.VISIBLE);
                        new_add_yh_tv.setVisibility(View.GONE);
                    } else {
                        old_yh_ll.setVisibility(View.GONE);
                        new_add_yh_tv.setVisibility(View.VISIBLE);
                    }
                }
            });
            supply_shape_i.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改优惠
                    edit_discount_index = j;
                    Intent intent = new Intent(getAct(), DiscountsAct.class);
                    // YH_Position -1 plus the current bean opens the editor on an existing tier;
                    // the result returns under request code 2.
                    intent.putExtra("YH_Position", -1);
                    intent.putExtra("discounts", itemYH);
                    startActivityForResult(intent, 2);
                }
            });
            container.addView(layout);
        }
    }

    /**
     * 提交发布供货
     */
    private void submit() {

        //判断供货类型为空
        if (selfOperated == 10) {
            if (StringUtils.isEmpty(sale_goods_type_tv.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请选择供货类型");
                return;
            }
        }
        if (StringUtils.isEmpty(coal_variety_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择分类");
            return;
        }
        if (StringUtils.isEmpty(coal_norm_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择规格");
            return;
        }
        if (StringUtils.isEmpty(coal_name_tv.getText().toString().trim())) {
            ToastUtil.showMessage(getAct(), "请输入煤矿");
            return;
        }
        if (priceTypeLl.getVisibility() == View.VISIBLE && StringUtils.isEmpty(price_type_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择价格类型");
            return;
        }
        if (StringUtils.isEmpty(price_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请输入煤价");
            return;
        }
        // regex_Money validates the price format, and isNumeric validates stock. A stock that
        // parses to 0, such as "0" or "0.0", is rejected below.
        if (!StringUtils.regex_Money(price_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "煤价不合法");
            return;
        }
        if (StringUtils.isEmpty(number_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请输入库存");
            return;
        }
        if (!StringUtils.isNumeric(number_et.getText().toString())) {
            ToastUtil.showMessage(getAct(), "库存不合法");
            return;
        }
        if (Double.parseDouble(number_et.getText().toString()) == 0) {
            ToastUtil.showMessage(getAct(), "库存必须大于0");
            return;
        }
        if (StringUtils.isEmpty(deadline_tv.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请选择有效期");
            return;
        }


        // The variety text decides which quality fields are required and which format each must
        // match. These rules mirror the rows setVis shows.
        String type = coal_variety_tv.getText().toString();
        if (type.equals("无烟煤")) {
            if (StringUtils.isEmpty(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入全硫份");
                return;
            }
            if (!StringUtils.regex_Money(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "全硫份不合法");
                return;
            }
            if (StringUtils.isEmpty(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入灰份");
                return;
            }
            if (!StringUtils.regex_Money(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "灰份不合法");
                return;
            }
            if (StringUtils.isEmpty(volatile_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入挥发份");
                return;
            }
            if (!StringUtils.regex_Money(volatile_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "挥发份不合法");
                return;
            }

        } else if (type.equals("炼焦煤")) {
            if (StringUtils.isEmpty(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入全硫份");
                return;
            }
            if (!StringUtils.regex_Money(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "全硫份不合法");
                return;
            }
            if (StringUtils.isEmpty(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入灰份");
                return;
            }
            if (!StringUtils.regex_Money(ashes_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "灰份不合法");
                return;
            }
            if (StringUtils.isEmpty(caking_index_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入粘结指数");
                return;
            }
            if (!StringUtils.isNumeric(caking_index_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "粘结指数不合法");
                return;
            }
            if (StringUtils.isEmpty(thickness_colloidal_matter_layer_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入胶质层厚度");
                return;
            }
            if (!StringUtils.isNumeric(thickness_colloidal_matter_layer_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "胶质层厚度不合法");
                return;
            }
        } else {
            if (StringUtils.isEmpty(energy_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入发热量");
                return;
            }
            if (!StringUtils.isNumeric(energy_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "发热量不合法");
                return;
            }

            if (StringUtils.isEmpty(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入全硫份");
                return;
            }
            if (!StringUtils.regex_Money(sulfur_ar_et.getText().toString())) {
                ToastUtil.showMessage(getAct(), "全硫份不合法");
                return;
            }

            // For the default varieties ash and volatile are optional: they are only checked when
            // something was entered.
            if (!StringUtils.isEmpty(ashes_ar_et.getText().toString())) {
                if (!StringUtils.regex_Money(ashes_ar_et.getText().toString())) {
                    ToastUtil.showMessage(getAct(), "灰份不合法");
                    return;
                }
            }

            if (!StringUtils.isEmpty(volatile_ar_et.getText().toString())) {
                if (!StringUtils.regex_Money(volatile_ar_et.getText().toString())) {
                    ToastUtil.showMessage(getAct(), "挥发份不合法");
                    return;
                }
            }
        }

        // Some checks below run inside the try after fields were already put. A failing check
        // returns and drops the partly built object, so nothing is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("coal_variety", coal_variety_tv.getText().toString());//分类
            object.put("coal_norm", coal_norm_tv.getText().toString().trim());//规格
            object.put("price_type", price_type_tv.getText().toString().trim());//价格类型
            object.put("deadline", deadline_tv.getText().toString().trim());//有效期
            object.put("coal_mine", coal_name_tv.getText().toString().trim());//煤矿
            object.put("coal_mine_id", mine_id);//煤矿ID
            String goodsType = "";
            // Self-operated listings need a non-zero purchase price. Their goods type then decides
            // the required fields: 商城 needs a non-zero price, and 云交易 needs an intention money
            // plus a voucher.
            if (selfOperated == 10) {
                if (StringUtils.isEmpty(pricePurEt.getText().toString())) {
                    ToastUtil.showMessage(getAct(), "请输入进价");
                    return;
                }
                if (!StringUtils.regex_Money(pricePurEt.getText().toString())) {
                    ToastUtil.showMessage(getAct(), "进价不合法");
                    return;
                }
                if (Double.parseDouble(pricePurEt.getText().toString()) == 0) {
                    ToastUtil.showMessage(getAct(), "进价必须大于0");
                    return;
                }
                object.put("purchase_price", pricePurEt.getText().toString().trim());//进价
                if (sale_goods_type_tv.getText().toString().trim().equals("商城")) {

                    if (Double.parseDouble(price_et.getText().toString()) == 0) {
                        ToastUtil.showMessage(getAct(), "煤价必须大于0");
                        return;
                    } else {
                        goodsType = "sale-goods";//商城 sale-goods   云交易 yun-trading
                        object.put("price", price_et.getText().toString().trim());//煤价
                    }
                } else if (sale_goods_type_tv.getText().toString().trim().equals("云交易")) {
                    goodsType = "yun-trading";//商城 sale-goods   云交易 yun-trading
                    if (StringUtils.isEmpty(earnest_money_tv.getText().toString())) {
                        ToastUtil.showMessage(getAct(), "请输入意向金");
                        return;
                    }

                    // A voucher counts as present either as the stored server path in fuwu (edit)
                    // or as a newly picked local path.
                    if (StringUtils.isEmpty(fuwu) && StringUtils.isEmpty(path)) {
                        ToastUtil.showMessage(getAct(), "请上传服务凭证");
                        return;
                    }
                    object.put("price", price_et.getText().toString().trim());//煤价

                }
            } else {
                // Other accounts always post spot goods, and a price of 0 passes here because only
                // the money format was checked.
                goodsType = "spot-goods";//现货供应 spot-goods
                object.put("price", price_et.getText().toString().trim());//煤价

            }
            object.put("goods_type", goodsType);


            // All quality fields are sent whatever their row visibility, so a hidden field sends
            // any text it still holds.
            object.put("total_count", number_et.getText().toString().trim());//总库存
            object.put("moisture_mt", moisture_mt_et.getText().toString().trim());//水份Mt
            object.put("ashes_ar", ashes_ar_et.getText().toString().trim());//灰份Aar
            object.put("sulfur_ar", sulfur_ar_et.getText().toString().trim());//硫分Sar
            object.put("volatile_ar", volatile_ar_et.getText().toString().trim());//挥发分
            object.put("energy_ar", energy_ar_et.getText().toString().trim());//发热量Qar
            object.put("caking_index", caking_index_et.getText().toString().trim());//粘结指数
            object.put("thickness_colloidal_matter_layer", thickness_colloidal_matter_layer_et.getText().toString());//胶质层厚度
            object.put("intention_money", earnest_money_tv.getText().toString().trim());//意向金
            object.put("heat", is_hot_sv.isOpened());
            object.put("show_price", is_open_sv.isOpened());//标准价格可见
            // Without a geocode result, the coordinates are sent as 0.
            if (latLonPoint != null) {
                object.put("lat", latLonPoint.getLatitude());
                object.put("lng", latLonPoint.getLongitude());
            } else {
                object.put("lat", 0);
                object.put("lng", 0);
            }

            if (discount != null) {
                JSONArray jsonArray = new JSONArray();
                String call = discount.toString();
                Log.e("优惠活动：：：", call);
                // Each discount tier maps to one "activity" object; an empty list sends an empty
                // array.
                for (int i = 0; i < discount.size(); i++) {
                    JSONObject activityJson = new JSONObject();
                    activityJson.put("activity_name", discount.get(i).getName());
                    activityJson.put("weight_min", discount.get(i).getMin());
                    activityJson.put("weight_max", discount.get(i).getMax());
                    activityJson.put("activity_price", discount.get(i).getPrice());
                    activityJson.put("activity_describe", discount.get(i).getRemark());
                    jsonArray.put(activityJson);
                }
                object.put("activity", jsonArray);
            }

            switch (pageStates) {
                // First publish: 商城 and other accounts post the JSON directly, while 云交易 uploads
                // the picked voucher file together with the object. MyApplication.YUNGOOD records
                // the goods type chosen.
                case 2://首次发布
                    if (selfOperated != 10) {
                        supplyP.submitSupply(object);
                    } else {
                        if (sale_goods_type_tv.getText().toString().trim().equals("商城")) {
                            MyApplication.YUNGOOD = "商城";
                            supplyP.submitSupply(object);
                        } else if (sale_goods_type_tv.getText().toString().trim().equals("云交易")) {
                            MyApplication.YUNGOOD = "云交易";
                            supplyP.upImage(FileUtils.getFileByPath(path), object, pageStates);
                        }
                    }
                    break;
                default://修改已有供货
                    // States 1 and 3 update the listing named by id_no.
                    object.put("id_no", id_no);
                    if (selfOperated != 10) {
                        supplyP.updateSupplyInfo(object);
                    } else {
                        if (sale_goods_type_tv.getText().toString().trim().equals("商城")) {
                            MyApplication.YUNGOOD = "商城";
                            supplyP.updateSupplyInfo(object);
                        } else if (sale_goods_type_tv.getText().toString().trim().equals("云交易")) {
                            // With no new image, an existing voucher is sent by its last path
                            // segment, e.g. "a/b/c.jpg" becomes "c.jpg". A newly picked image goes
                            // through upImage instead.
                            if (StringUtils.isEmpty(path)) {
                                if (!StringUtils.isEmpty(fuwu)) {
                                    String[] splitPath = fuwu.split("/");
                                    String clPath = splitPath[splitPath.length - 1];
                                    Log.e("获取到的图片路径：：", clPath);
                                    object.put("cover_charge_evidence", clPath);
                                }
                                MyApplication.YUNGOOD = "云交易";
                                supplyP.updateSupplyInfo(object);
                            } else {
                                MyApplication.YUNGOOD = "云交易";
                                supplyP.upImage(FileUtils.getFileByPath(path), object, pageStates);
                            }
                        }
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        ErrorConnect(false);
    }

    /**
     * Server-side voucher path loaded by getInfo for 云交易 listings; empty until then.
     */
    private String fuwu = "";

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        ErrorConnect(false);
        // 1000 is the AMap search success code. Any other code, or an empty result, still submits,
        // with latLonPoint left as it was.
        if (i == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                if (address != null) {
                    latLonPoint = address.getLatLonPoint();

                    // Submits only when the first address is non-null. A success with a null first
                    // entry returns without submitting.
                    submit();
                    System.out.println("------lat=" + latLonPoint.getLatitude() + "-----lng" + latLonPoint.getLongitude());
                }
            } else {

                submit();
            }
        } else {

            submit();
        }
    }

    /**
     * 地理编码
     */
    public void getLatlon() {

        // Queries a fixed city and address pair, so every submission geocodes the same place; the
        // result arrives in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery("北京", "北京市");
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getInfo(SupplyDetailBean beans) {
        // A stored "is_succeed" flag of true makes the whole response be ignored, leaving the form
        // as it was.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);

        ErrorConnect(false);
        this.beans = beans;
        Log.e("返回的优惠活动2：：", beans.toString());
        if (beans.getActivitys() != null) {
            // Server activities replace any local discount tiers before the rows are redrawn.
            discount.clear();
            for (int i = 0; i < beans.getActivitys().size(); i++) {
                DiscountsBean discountsBean = new DiscountsBean();
                discountsBean.setName(beans.getActivitys().get(i).getActivity_name());
                discountsBean.setMax(beans.getActivitys().get(i).getWeight_max());
                discountsBean.setMin(beans.getActivitys().get(i).getWeight_min());
                discountsBean.setPrice(beans.getActivitys().get(i).getActivity_price() + "");
                discountsBean.setRemark(beans.getActivitys().get(i).getActivity_describe());
                discount.add(discountsBean);
            }
            addView(yh_ll, discount);
        }
        //煤矿要在煤品的前面，煤品要在规格前
        for (int i = 0; i < coalMineList.size(); i++) {
            // With duplicate names the last match wins. mine_id must be resolved before the
            // variety loop, because getPurchaseType uses it.
            if (coalMineList.get(i).getName().equals(beans.getCoal_mine())) {
                mine_id = coalMineList.get(i).getId();
            }
        }

        for (int i = 0; i < coalVarietyList.size(); i++) {
            if (coalVarietyList.get(i).getName().equals(beans.getCoal_variety())) {
                variety_id = coalVarietyList.get(i).getId();
                // Requests the norm list for the loaded mine and variety, so the norm picker has
                // data if the user edits.
                supplyP.getPurchaseType(mine_id, variety_id);
            }
        }

        order_num_tv.setText(beans.getSale_goods_no());
        issue_time.setText(beans.getC_time());
        coal_name_tv.setText(beans.getCoal_mine());
        coal_variety_tv.setText(beans.getCoal_variety());
        coal_norm_tv.setText(beans.getCoal_norm());
        String company_name = PStoreUtils.getString(this, "company_name", "");
        if (StringUtils.isEmpty(company_name)) {
            send_name_tv.setText(PStoreUtils.getString(this, "mobile", ""));
        } else {
            send_name_tv.setText(company_name);
        }
        price_type_tv.setText(beans.getPrice_type());
        price_et.setText(beans.getPrice() + "");
        // A stored purchase price of "0.0" is shown as "-".
        if (!beans.getPurchase_price().equals("0.0")) {
            pricePurEt.setText(beans.getPurchase_price());
        } else {
            pricePurEt.setText("-");
        }
        is_open_sv.setOpened(beans.isShow_price());
        is_hot_sv.setOpened(beans.isIs_heated());

        String dedLine = beans.getDeadline();
        if (!StringUtils.isEmpty(dedLine)) {
            // Keeps only the first 10 characters, e.g. a 19-character date-time keeps 10; shorter
            // values are shown as they are.
            if (dedLine.length() > 9) {
                dedLine = dedLine.subSequence(0, 10).toString();
            }
        }
        deadline_tv.setText(dedLine);
        setVis(beans.getCoal_variety());
        // setVis picks which rows are visible, and fillIndexFields fills the fields
        // for that variety. Fields of other varieties keep whatever text they already had.
        fillIndexFields(beans.getCoal_variety(), beans);
        number_et.setText(beans.getTotal_count() + "");
        // The goods type decides the title, price-type row and extra rows. For 云交易 the review
        // status also sets the bottom button; other goods types only rebuild the title.
        if (beans.getGoods_type().equals("sale-goods")) {
            initTitle();
            sale_goods_type_tv.setText("商城");
            priceTypeLl.setVisibility(View.VISIBLE);
            priceTypeVv.setVisibility(View.VISIBLE);
            showRowsForGoodsType(sale_goods_type_tv.getText().toString());
        } else if (beans.getGoods_type().equals("yun-trading")) {
            sale_goods_type_tv.setText("云交易");
            priceTypeLl.setVisibility(View.GONE);
            priceTypeVv.setVisibility(View.GONE);
            showRowsForGoodsType(sale_goods_type_tv.getText().toString());
            earnest_money_tv.setText(beans.getIntention_money() + "");
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.font_gray_x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The relative voucher path is kept for submit, while the preview loads it under
            // Api.CN_BASE_URL.
            fuwu = beans.getCover_charge_evidence();
            Glide.with(getAct())
                    .load(Api.CN_BASE_URL + beans.getCover_charge_evidence())
                    .apply(options)
                    .into(uploading_tv);
            int review_status = beans.getReview_status();//0审批中，1已审批，-1审批已驳回
            switch (review_status) {
                case -1:
                    // Rejected listings get a "修改" title action in view mode, so the user can
                    // switch to editing. Edit mode keeps a working submit button, and view mode
                    // shows "未通过", which ignores taps.
                    if (pageStates == 1) {
                        titleText = "修改";
                        initTitle();
                    }
                    if (pageStates ==3) {
                        bottom_title_tv.setText(R.string.submit);
                        bottom_title_tv.setBackground(getResources().getDrawable(R.drawable.red_bg));
                    } else {
                        bottom_title_tv.setText("未通过");
                        bottom_title_tv.setBackground(getResources().getDrawable(R.drawable.issue_yun));
                    }
                    bottom_ll.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    // Under review: the button shows "审核中", which does not match "提交", so tapping
                    // it does nothing.
                    initTitle();
                    bottom_ll.setVisibility(View.VISIBLE);
                    bottom_title_tv.setText("审核中");
                    bottom_title_tv.setBackground(getResources().getDrawable(R.drawable.issue_yun));
                    break;
                case 1:
                    // Approved 云交易 listings hide the bottom bar entirely.
                    bottom_ll.setVisibility(View.GONE);
                    initTitle();
                    break;
                default:
                    break;
            }
        } else {
            initTitle();
        }
    }

    @SuppressLint("WrongConstant")
    private void fillIndexFields(String type, SupplyDetailBean beans) {
        // Mutates the shared bean: "-" values become "", so a later call shows empty inputs too.
        if (isEditing) {
            if (beans.getEnergy_ar().equals("-")) {
                beans.setEnergy_ar("");
            }
            if (beans.getSulfur_ar().equals("-")) {
                beans.setSulfur_ar("");
            }
            if (beans.getAshes_ar().equals("-")) {
                beans.setAshes_ar("");
            }
            if (beans.getMoisture_mt().equals("-")) {
                beans.setMoisture_mt("");
            }
            if (beans.getVolatile_ar().equals("-")) {
                beans.setVolatile_ar("");
            }
            if (beans.getCaking_index().equals("-")) {
                beans.setCaking_index("");
            }
            if (beans.getThickness_colloidal_matter_layer().equals("-")) {
                beans.setThickness_colloidal_matter_layer("");
            }
        }

        // Only the fields of the given variety are written, matching the rows setVis shows for it.
        if (type.equals("无烟煤")) {
            ashes_ar_et.setText(beans.getAshes_ar());
            sulfur_ar_et.setText(beans.getSulfur_ar());
            volatile_ar_et.setText(beans.getVolatile_ar());
        } else if (type.equals("炼焦煤")) {
            ashes_ar_et.setText(beans.getAshes_ar());
            sulfur_ar_et.setText(beans.getSulfur_ar());
            caking_index_et.setText(beans.getCaking_index());
            thickness_colloidal_matter_layer_et.setText(beans.getThickness_colloidal_matter_layer());
        } else {
            energy_ar_et.setText(beans.getEnergy_ar());
            sulfur_ar_et.setText(beans.getSulfur_ar());
            ashes_ar_et.setText(beans.getAshes_ar());
            moisture_mt_et.setText(beans.getMoisture_mt());
            volatile_ar_et.setText(beans.getVolatile_ar());
        }
    }

    private void initPop(final TextView targetView) {
        // The callback reads mOptionNameList when the user confirms, and so relies on the list
        // still holding what it held when this picker was built.
        mOptionPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String data = mOptionNameList.get(options1);
                targetView.setText(data);
                // Whatever picker fired, the price hints and the price-type row follow the current
                // goods-type text.
                if (sale_goods_type_tv.getText().toString().equals("云交易")) {
                    price_et.setHint("填写0表示待议");
                    pricePurEt.setHint("请输入煤价");//进价
                    priceTypeLl.setVisibility(View.GONE);
                    priceTypeVv.setVisibility(View.GONE);
                } else {
                    price_et.setHint("请输入煤价");

                    pricePurEt.setHint("请输入煤价");
                    priceTypeLl.setVisibility(View.VISIBLE);
                    priceTypeVv.setVisibility(View.VISIBLE);
                }
                // The picked name is tested against both mine and variety lists, so a mine pick
                // updates mine_id, and a variety pick also requests norms and switches visible
                // quality rows.
                for (int i = 0; i < coalMineList.size(); i++) {
                    if (data.equals(coalMineList.get(i).getName())) {
                        mine_id = coalMineList.get(i).getId();
                    }
                }
                for (int i = 0; i < coalVarietyList.size(); i++) {
                    if (data.equals(coalVarietyList.get(i).getName())) {
                        variety_id = coalVarietyList.get(i).getId();
                        supplyP.getPurchaseType(mine_id, variety_id);
                        setVis(data);
                    }
                }
                // Has an effect only when the picked value is 商城 or 云交易; other picks leave those
                // rows unchanged.
                showRowsForGoodsType(data);
            }
        })
                .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.sign_count))//确定按钮文字颜色
                .setContentTextSize(17)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))//设置选中项文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0)//设置默认选中项
                .build();
        // mOptionNameList is shared by all pickers and is refilled before each show. options1 is an
        // index into whatever the list held when the picker was built.
        mOptionPickerView.setPicker(mOptionNameList);
    }

    //云交易
    @BindView(R.id.earnest_money_tv)
    EditText earnest_money_tv;
    @BindView(R.id.earnest_money)
    LinearLayout earnestMoney;
    @BindView(R.id.earnest_money_iv)
    View earnestMoneyIv;
    @BindView(R.id.earnest_money_voucher_ll)
    LinearLayout earnest_money_voucher_ll;
    @BindView(R.id.v_jin)
    View vJin;
    @BindView(R.id.ll_jin)
    LinearLayout llJin;
    @BindView(R.id.ll_supply)
    LinearLayout ll_supply;
    @BindView(R.id.vv_supply)
    View vv_supply;
    /**
     * Edit icon of the single-row discount view; onActivityResult hides it when the discount
     * editor returns no bean.
     */
    @BindView(R.id.supply_shape_i)
    ImageView supply_shape_i;

    /**
     * Switches the rows that depend on goods type: 商城 shows re_ll and the discount header that
     * fits the list size, while 云交易 shows intention money and voucher rows and hides the discount
     * header.
     */
    private void showRowsForGoodsType(String data) {
        if (data.equals("商城")) {
            earnestMoney.setVisibility(View.GONE);
            earnestMoneyIv.setVisibility(View.GONE);
            earnest_money_voucher_ll.setVisibility(View.GONE);
            // An empty list shows the old single-row "add" block, and a non-empty list shows the
            // separate add button instead.
            if (discount.size() == 0) {
                old_yh_ll.setVisibility(View.VISIBLE);
                new_add_yh_tv.setVisibility(View.GONE);
            } else {
                old_yh_ll.setVisibility(View.GONE);
                new_add_yh_tv.setVisibility(View.VISIBLE);
            }
            re_ll.setVisibility(View.VISIBLE);
            re_vi.setVisibility(View.GONE);
        } else if (data.equals("云交易")) {
            earnestMoneyIv.setVisibility(View.VISIBLE);
            earnestMoney.setVisibility(View.VISIBLE);
            earnest_money_voucher_ll.setVisibility(View.VISIBLE);
            old_yh_ll.setVisibility(View.GONE);
            re_ll.setVisibility(View.GONE);
            re_vi.setVisibility(View.GONE);
        }
    }

    @Override
    protected Activity getAct() {
        return IssueSupplyAct.this;
    }

    @Override
    protected int getLayout() {
        // Uses the layout shared by the supply and demand pages, so all rows bound above must
        // exist in it.
        return R.layout.act_issue_supply_demand;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean connect) {

    }
}
