/*
 * An Android screen for creating, editing or previewing a group-purchase coal listing, chosen by
 * the intent extra "status". In create mode it asks the presenter for variety norms. In edit and
 * preview modes it loads an existing record by id, and the presenter delivers it to gpInfo, which
 * fills the form. The mine and variety pickers read JSON lists stored in preferences. Picking a
 * variety asks the presenter for that mine's norms, which arrive in succeed and feed the norm
 * picker, so mine, then variety, then norm must be chosen in that order. Submitting runs
 * checkInput and then commitGroupCoal, which sends an add or an update, and the success callbacks
 * close the screen.
 */
package com.weldavio.ui.gp_manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CoalNormsBean;
import com.weldavio.bean.GpManageInfoBean;
import com.weldavio.bean.GroupPurchaseBean;
import com.weldavio.bean.ItemEntry;
import com.weldavio.ui.p.AddGpInfoP;
import com.weldavio.ui.v.AddGpInfoV;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;
import com.weldavio.widget.pop.DataSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团购:新增团购信息
 */

public class AddGpInfoAct extends BaseAct implements AddGpInfoV {

    /**
     * Shows the chosen mine name, which commitGroupCoal sends as basic_mine_name; gpInfo also
     * fills it from a loaded record.
     */
    @BindView(R.id.add_group_coal_tx)
    TextView add_group_coal_tx;        //选择煤矿
    @BindView(R.id.coal_norm_ll)
    LinearLayout coal_norm_ll;         //煤炭规格布局
    @BindView(R.id.add_group_coal_norm_tv)
    TextView coal_norm_tv;             //煤炭规格文字
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;            //底部布局
    /**
     * Only the label of the submit bar ("添加" or "重新提交"); the click listener sits on bottom_ll, not
     * on this view.
     */
    @BindView(R.id.bottom_title_tv)
    TextView issue_submit;             //提交
    @BindView(R.id.add_group_act_name)
    DecimalsEditText act_name;         //活动名称
    @BindView(R.id.coal_variety_ll)
    LinearLayout coal_variety_ll;      //煤炭分类布局
    @BindView(R.id.add_group_coal_variety_tv)
    TextView coal_variety_tv;          //煤炭分类文字
    @BindView(R.id.add_group_coal_name)
    DecimalsEditText coal_name;        //煤矿名称
    @BindView(R.id.add_group_help_purchase_et)
    DecimalsEditText help_purchase_et; //采购专员
    @BindView(R.id.add_group_moisture_et)
    DecimalsEditText moisture_et;      //外水
    @BindView(R.id.add_group_inside_moisture_et)
    DecimalsEditText inside_moisture_et;//内水
    @BindView(R.id.add_group_ashes_et)
    DecimalsEditText ashes_et;         //灰份
    @BindView(R.id.add_group_sulfur_et)
    DecimalsEditText sulfur_et;        //硫份
    @BindView(R.id.add_group_energy_et)
    DecimalsEditText energy_et;        //热量
    @BindView(R.id.add_group_volatile_et)
    DecimalsEditText volatile_et;      //挥发
    /**
     * Set clickable in edit mode and not clickable in preview mode by setManageView.
     */
    @BindView(R.id.add_group_is_view_click)
    ViewOnClickLinearLayout is_view_click; //控制是否可点击
    @BindView(R.id.add_group_mobile_et)
    DecimalsEditText mobile_et;        //联系电话
    @BindView(R.id.add_group_margin_amount_et)
    DecimalsEditText margin_amount_et; //服务费
    @BindView(R.id.add_group_market_price)
    DecimalsEditText market_price;     //市场价
    @BindView(R.id.add_group_group_purchase_price)
    DecimalsEditText group_purchase_price;//团购价
    @BindView(R.id.add_group_total_count_et)
    DecimalsEditText total_count_et;   //总数量
    @BindView(R.id.add_group_start_number_et)
    DecimalsEditText start_number_et;  //起购数量
    @BindView(R.id.add_group_one_car_et)
    DecimalsEditText one_car_et;       //一车数量
    @BindView(R.id.add_group_coal_ll)
    LinearLayout add_group_coal_ll;    //选择煤矿布局
    @BindView(R.id.act_group_issue_one_car_ll)
    LinearLayout issue_one_car_ll;     //一车数量布局
    /**
     * Switched to "车" for piece coal and "吨" otherwise when a variety is picked.
     */
    @BindView(R.id.act_issue_group_unit)
    TextView act_issue_group_unit;     //单位

    private AddGpInfoP infoP;
    private TitleBar titleBar;
    /**
     * Set by the variety picker or by a loaded record; it decides whether the one-car row shows,
     * whether its field is required, and which start-quantity keys are sent.
     */
    private boolean isPieceCoal = false; //判断是否为块煤
    /**
     * Read from the intent in initUi before setManageView runs, because that switch depends on it;
     * any value other than 0, 1 or 2 loads nothing.
     */
    private int status = 0;             //页面状态：0 创建，1 修改，2 预览
    /**
     * Read from the intent only in modes 1 and 2; it is sent back as "id" only when status is 1.
     */
    private int id = -1;                //根据团购信息查询的id
    /**
     * -1 means no mine picked yet; the variety and norm pickers refuse to open while it is -1.
     */
    private int mine_id = -1;           //煤矿id
    private int variety_id = -1;        //分类id
    /**
     * Filled by the norm picker or by gpInfo and sent as coal_norm_id; stays -1 if neither has
     * run.
     */
    private int norm_id = -1;           //规格id
    /**
     * Holds the most recent picker so its selection callback can close it; each click replaces it.
     */
    private DataSelectDialog disDialog; //弹窗
    private ArrayList<ItemEntry> coalList = new ArrayList<>();//煤矿，list集合
    private ArrayList<ItemEntry> coalVarietyList = new ArrayList<>();//煤炭分类，list集合
    /**
     * Replaced wholesale by succeed each time norms arrive, so it always reflects the last
     * requested mine and variety.
     */
    private ArrayList<ItemEntry> coalNorm = new ArrayList<>();//煤炭规格，list集合

    @Override
    public void setNoConnectRefresh() {
        // Retrying after a lost connection simply repeats the mode-specific load.
        setManageView();
    }

    @Override
    protected BasePresenter initPresenter() {
        return infoP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle must run first because it creates infoP and titleBar, which setManageView
        // inside initUi uses.
        initTitle();
        initUi();
        initData();
    }

    private void initUi() {
        status = getIntent().getIntExtra("status", 0);
        coal_norm_ll.setOnClickListener(this);
        issue_submit.setText("添加");
        coal_variety_ll.setOnClickListener(this);
        setManageView();
        // Applied to every numeric entry field; energy_et, act_name and the text fields are left
        // without the limit.
        market_price.setIsLimitLength(true);
        group_purchase_price.setIsLimitLength(true);
        margin_amount_et.setIsLimitLength(true);
        start_number_et.setIsLimitLength(true);
        total_count_et.setIsLimitLength(true);
        ashes_et.setIsLimitLength(true);
        sulfur_et.setIsLimitLength(true);
        volatile_et.setIsLimitLength(true);
        one_car_et.setIsLimitLength(true);
        moisture_et.setIsLimitLength(true);
        inside_moisture_et.setIsLimitLength(true);
        add_group_coal_ll.setOnClickListener(this);
    }


    private void initData() {
        try {
            initDataList();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initTitle() {
        infoP = new AddGpInfoP(getAct());
        titleBar = new TitleBar(this).setLeftIco(R.mipmap.back).isCenterTitleBold(true).setTitleText(getString(R.string.add_gp)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initDataList() throws JSONException {
        // Both keys hold JSON arrays of objects with "id" and "name"; a missing key yields "" and
        // leaves the list empty.
        String coal_mine = PStoreUtils.getString(getAct(), "coal_mine", "");
        String coal_variety = PStoreUtils.getString(getAct(), "coal_variety_alone", "");
        if (!"".equals(coal_variety)) {
            // Varieties are parsed before mines, so a malformed variety array throws before the
            // mine list is read, and initData only prints the error; entries already added stay in
            // the list.
            JSONArray variety_array = new JSONArray(coal_variety);
            for (int i = 0; i < variety_array.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setId(variety_array.getJSONObject(i).getInt("id"));
                entry.setName(variety_array.getJSONObject(i).getString("name"));
                coalVarietyList.add(entry);
            }
        }

        if (!"".equals(coal_mine)) {
            JSONArray mine_array = new JSONArray(coal_mine);
            for (int i = 0; i < mine_array.length(); i++) {
                ItemEntry entry = new ItemEntry();
                entry.setId(mine_array.getJSONObject(i).getInt("id"));
                entry.setName(mine_array.getJSONObject(i).getString("name"));
                coalList.add(entry);
            }
        }
    }

    /**
     * 设置页面样式
     */
    private void setManageView() {
        // Mode 0 fetches norms; modes 1 and 2 fetch the stored record by id and differ in title,
        // bottom bar visibility and whether the form is clickable.
        switch (status) {
            case 0://创建
                infoP.getAllVarietyNorms();
                break;
            case 1://修改
                titleBar.setTitleText("审核未通过");
                bottom_ll.setVisibility(View.VISIBLE);
                is_view_click.setViewOnClick(true);
                id = getIntent().getIntExtra("id", -1);
                issue_submit.setText("重新提交");
                infoP.getGpManageInfo(id);
                break;
            case 2://预览
                titleBar.setTitleText("审核中");
                is_view_click.setViewOnClick(false);
                id = getIntent().getIntExtra("id", -1);
                // Hiding the bottom bar in preview mode removes the only path to checkInput and
                // the submit.
                bottom_ll.setVisibility(View.GONE);
                infoP.getGpManageInfo(id);
                break;
        }
        // Registered after the switch in every mode, including repeat calls from
        // setNoConnectRefresh.
        bottom_ll.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    /**
     * 校验界面输入，返回错误提示，全部通过时返回"1"
     */
    private String checkInput() {

        Log.e("水分：：：", moisture_et.getText().toString().trim());
        // Checks run in a fixed order and the first failure's message is returned, so a user sees
        // one problem at a time; a true result from isViewText produces the "cannot be empty"
        // message for that field.
        if (StringUtils.isViewText(energy_et)) {
            return "发热量不能为空";
        } else if (StringUtils.isViewText(sulfur_et)) {
            return "硫份不能为空";
        } else if (StringUtils.isViewText(volatile_et)) {
            return "挥发份不能为空";
        } else if (!StringUtils.regex_Money(ashes_et.getText().toString().trim())) {
            return "灰份不合法";
        } else if (!StringUtils.regex_Money(energy_et.getText().toString().trim())) {
            return "发热量不合法";
        } else if (!StringUtils.regex_Money(sulfur_et.getText().toString().trim())) {
            return "硫份不合法";
        } else if (!StringUtils.regex_Money(volatile_et.getText().toString().trim())) {
            return "挥发份不合法";
        } else if (StringUtils.isViewText(ashes_et)) {
            return "灰分不能为空";
        } else if (StringUtils.isViewText(act_name)) {
            return "团购名称不能为空";
        } else if (StringUtils.isViewText(coal_variety_tv)) {
            return "煤炭分类不能为空";
        } else if (StringUtils.isViewText(coal_norm_tv)) {
            return "煤炭规格不能为空";
        } else if (StringUtils.isViewText(coal_name)) {
            return "煤矿不能为空";
        } else if (StringUtils.isViewText(help_purchase_et)) {
            return "采购专员不能为空";
        } else if (StringUtils.isViewText(mobile_et)) {
            return "联系电话不能为空";
        } else if (StringUtils.isViewText(market_price)) {
            return "市场价不能为空";
        } else if (StringUtils.isViewText(group_purchase_price)) {
            return "团购价不能为空";
        } else if (StringUtils.isViewText(margin_amount_et)) {
            return "服务费不能为空";
        } else if (StringUtils.isViewText(total_count_et)) {
            return "总数量不能为空";
        } else if (StringUtils.isViewText(start_number_et)) {
            return "起购数量不能为空";
        } else if (StringUtils.isViewText(start_number_et)) {
            return "起购数量不能为空";
        } else if (StringUtils.isViewText(one_car_et) && isPieceCoal) {
            return "一车数量不能为空";
        } else {
            // "1" is the sentinel the bottom_ll click handler compares against to decide between
            // submitting and showing a toast.
            return "1";
        }
    }

    /**
     * 提交数据
     */
    private void commitGroupCoal() {
        JSONObject object = new JSONObject();
        try {
            // Most values are sent as trimmed strings; only the two moisture fields are converted
            // to numbers.
            object.put("energy", energy_et.getText().toString().trim());
            object.put("sulfur", sulfur_et.getText().toString().trim());
            object.put("volatile", volatile_et.getText().toString().trim());
            // A blank outer moisture is sent as the number 0, otherwise as a float, e.g. "7.5"
            // becomes 7.5.
            if (moisture_et.getText().toString().trim().equals("")) {
                object.put("moisture", 0);
            } else {
                object.put("moisture", Float.parseFloat(moisture_et.getText().toString().trim()));
            }
            object.put("ashes", ashes_et.getText().toString().trim());
            object.put("name", act_name.getText().toString().trim());
            object.put("coal_norm_id", norm_id);
            object.put("coal_variety_name", coal_variety_tv.getText().toString().trim());
            object.put("coal_norm_name", coal_norm_tv.getText().toString().trim());
            object.put("coal_mine_name", coal_name.getText().toString().trim());
            object.put("help_purchase", help_purchase_et.getText().toString().trim());
            object.put("mobile", mobile_et.getText().toString().trim());
            object.put("market_price", market_price.getText().toString().trim());
            object.put("group_purchase_price", group_purchase_price.getText().toString().trim());
            object.put("margin_amount", margin_amount_et.getText().toString().trim());
            object.put("total_count", total_count_et.getText().toString().trim());
            if ("".equals(inside_moisture_et.getText().toString().trim())) {
                object.put("moisture_mad", 0);
            } else {
                object.put("moisture_mad", Float.parseFloat(inside_moisture_et.getText().toString().trim()));
            }
            object.put("basic_mine_name", add_group_coal_tx.getText().toString().trim());
            // Piece coal sends the start value as start_number_car together with one_car_number;
            // other coal sends it as start_number, so only one start key is ever present.
            if (isPieceCoal) {
                object.put("start_number_car", start_number_et.getText().toString().trim());//起购车数
                object.put("one_car_number", one_car_et.getText().toString().trim());       //一车数量
            } else {
                object.put("start_number", start_number_et.getText().toString().trim());    //起购数量
            }
            // Only edit mode adds the record id and calls update; create mode (and any other
            // status) calls add.
            if (status == 1) {
                object.put("id", id);
                infoP.updateGpInfo(object);
            } else {
                infoP.addGpInfo(object);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.add_group_coal_ll:
                // Picking a mine stores its id and clears the displayed variety and norm, because
                // those depend on the mine.
                disDialog = new DataSelectDialog(getAct(), coalList, new GeneralV<ItemEntry>() {
                    @Override
                    public void backData(ItemEntry entry) {
                        mine_id = entry.getId();
                        add_group_coal_tx.setText(entry.getName());
                        coal_norm_tv.setText("");
                        coal_variety_tv.setText("");
                        disDialog.disDialog();
                    }
                });
                break;
            case R.id.bottom_ll:
                String msg = checkInput();
                if (msg.equals("1")) {
                    commitGroupCoal();
                } else {
                    ToastUtil.showMessage(this, msg);
                }
                break;
            case R.id.coal_norm_ll:
                // Both a mine and a variety must be chosen, and norms must have arrived through
                // succeed, before the norm picker opens.
                if (variety_id == -1 || mine_id == -1) {
                    ToastUtil.showMessage(getAct(), "请选择煤矿或分类");
                    return;
                } else if (coalNorm == null || coalNorm.size() == 0) {
                    ToastUtil.showMessage(getAct(), "此分类下没有数据，请重新选择");
                    return;
                }
                disDialog = new DataSelectDialog(getAct(), coalNorm, new GeneralV<ItemEntry>() {
                    @Override
                    public void backData(ItemEntry entry) {
                        coal_norm_tv.setText(entry.getName());
                        norm_id = entry.getId();
                        disDialog.disDialog();
                    }
                });
                break;
            case R.id.coal_variety_ll:
                if (mine_id == -1) {
                    ToastUtil.showMessage(getAct(), "请选择煤矿");
                    return;
                }
                // Requires a mine because the chosen variety is combined with mine_id to request
                // norms.
                disDialog = new DataSelectDialog(getAct(), coalVarietyList, new GeneralV<ItemEntry>() {
                    @Override
                    public void backData(ItemEntry entry) {
                        coal_variety_tv.setText(entry.getName());
                        coal_norm_tv.setText("");
                        variety_id = entry.getId();
                        // An exact name match on "块煤" enables piece-coal mode: the one-car row
                        // shows and the unit becomes "车"; any other name hides the row and uses
                        // "吨". Norms for the mine and variety are then requested, and the shown
                        // norm is cleared until a new one is picked.
                        if (entry.getName().equals("块煤")) {
                            issue_one_car_ll.setVisibility(View.VISIBLE);
                            isPieceCoal = true;
                            act_issue_group_unit.setText("车");
                        } else {
                            isPieceCoal = false;
                            issue_one_car_ll.setVisibility(View.GONE);
                            act_issue_group_unit.setText("吨");
                        }
                        // 获取煤炭规格
                        infoP.getVarietyNorm(mine_id, variety_id);
                        disDialog.disDialog();
                    }
                });
                break;
        }
    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // Clearing first ensures norms from a previously chosen variety do not mix with the new
        // ones.
        coalNorm.clear();
        for (int i = 0; i < list.size(); i++) {
            // Every element is assumed to be a CoalNormsBean; the raw List carries no type check.
            CoalNormsBean bean = (CoalNormsBean) list.get(i);
            ItemEntry entry = new ItemEntry();
            entry.setName(bean.getName());
            entry.setId(bean.getId());
            coalNorm.add(entry);
        }
    }

    @Override
    public void fail(String msg) {
        // Clears the connection-error state before showing the presenter's message as a toast.
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void addSucceed(String message) {
        // Adding closes the screen without a toast, while updateSucceed shows the message first.
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void gpInfo(GpManageInfoBean info) {
        // When the stored flag "is_succeed" is true the record is ignored and the form stays as it
        // is.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        }
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        GroupPurchaseBean bean = info.getGroup_purchase();
        energy_et.setText("" + bean.getEnergy());
        sulfur_et.setText("" + bean.getSulfur());
        // A missing volatile value is shown as "-", which would then fail regex_Money if submitted
        // unchanged.
        if (bean.getVolatile_ar() != null) {
            volatile_et.setText("" + bean.getVolatile_ar());
        } else {
            volatile_et.setText("-");
        }
        add_group_coal_tx.setText(bean.getBasic_mine_name());
        ashes_et.setText("" + bean.getAshes());
        act_name.setText("" + bean.getName());
        coal_variety_tv.setText("" + bean.getVariety_name());
        coal_norm_tv.setText("" + bean.getNorm_name());
        coal_name.setText("" + bean.getMine_name());
        help_purchase_et.setText("" + bean.getHelp_purchase());
        mobile_et.setText("" + bean.getMobile());
        market_price.setText("" + bean.getMarket_price());
        group_purchase_price.setText("" + bean.getGroup_purchase_price());
        margin_amount_et.setText("" + bean.getMargin_amount());
        total_count_et.setText("" + bean.getTotal_count());
        // Only the norm id is restored; mine_id and variety_id stay -1, so reopening the norm
        // picker still needs a mine and a variety to be picked again.
        norm_id = bean.getCoal_norm_id();
        isPieceCoal = bean.isIs_kuaimei();
        // A record without a moisture leaves its field empty, which commitGroupCoal sends as 0.
        inside_moisture_et.setText(bean.getMoisture_mad() == null ? "" : bean.getMoisture_mad());
        moisture_et.setText(bean.getMoisture() == null ? "" : bean.getMoisture());
        // Uses the loaded piece-coal flag to choose between start_car_number with the one-car row
        // shown, and start_number with the row hidden.
        if (isPieceCoal) {
            start_number_et.setText("" + bean.getStart_car_number());
            one_car_et.setText("" + bean.getOne_car_number());
            issue_one_car_ll.setVisibility(View.VISIBLE);
        } else {
            issue_one_car_ll.setVisibility(View.GONE);
            start_number_et.setText("" + bean.getStart_number());
        }
    }

    @Override
    public void updateSucceed(String message) {
        ToastUtil.showMessage(getAct(), message);
        finish();
    }

    @Override
    public void getPhone(String phone, String name) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Fills the purchasing agent's name and phone from the presenter's result.
        help_purchase_et.setText(name);
        mobile_et.setText(phone);
    }

    @Override
    public void net_fail(int type) {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    protected Activity getAct() {
        // Serves as the context for the presenter, preference reads, dialogs and toasts throughout
        // this screen.
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_add_group;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
