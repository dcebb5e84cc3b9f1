/*
 * Shows a paged list of wallet bill entries that can be filtered by type and by month. Every
 * request goes through setNet, which passes type, page, lim, start and end to the presenter;
 * results come back through getWalletBill. Pull-to-refresh and any filter change reset page to 1,
 * and load-more increments it. pages_str remembers the last page whose response was accepted, and
 * fail, net_fail and ignored responses roll page back to it, so the next load-more asks for the
 * same page again.
 */
package com.weldavio.ui.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weldavio.R;
import com.weldavio.adapter.WalletBillAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.WalletBillBean;
import com.weldavio.ui.p.WalletBillP;
import com.weldavio.ui.v.WalletBillV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.TimePickerView;
import com.weldavio.widget.selector.builder.OptionsPickerBuilder;
import com.weldavio.widget.selector.builder.TimePickerBuilder;
import com.weldavio.widget.selector.listener.OnOptionsSelectListener;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 账单记录
 */
public class WalletBillAct extends BaseAct implements WalletBillV {
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.x_recycler)
    RecyclerView xRecycler;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private WalletBillP walletBillP;
    private WalletBillAda walletBillAda;
    /**
     * One-based page index. lim is the page size sent with every request.
     */
    private int page = 1;
    private int lim = 10;
    /**
     * An empty type means all types. Only end is assigned in this class (by the month picker);
     * start is passed as it is.
     */
    private String type = "",//账单类型
            start, end;

    /**
     * The same list instance is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<WalletBillBean.DataBean> lists = new ArrayList<>();
    private OptionsPickerView typePickerView;//类型
    private List<String> typeNameList = new ArrayList<>();
    private TimePickerView mStartDatePickerView;//月份
    /**
     * Example: page 2 is accepted, so pages_str is 2. Load-more sets page to 3; if that fails,
     * page returns to 2, and the next load-more requests 3 again.
     */
    private int pages_str = 1;
    @Override
    public void setNoConnectRefresh() {
        // Retrying after a lost connection starts again from the first page.
        page = 1;
        setNet();
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns the field's current value, which is null until init creates the presenter.
        return walletBillP;
    }

    @Override
    protected void init(Bundle savedInstanceDtate) {
        walletBillP = new WalletBillP(getAct());
        initTitle();
        initRlv();
        initPopType();
        initStartTimePicker();
        // The first fetch runs after both pickers are built, using the default empty type and page
        // 1.
        setNet();
    }

    private void initRlv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(linearLayoutManager);
        xRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                setNet();
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                setNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 also makes getWalletBill clear the list before adding the
                // fresh results.
                page = 1;
                setNet();
            }
        });
        walletBillAda = new WalletBillAda(getAct(), lists);
        xRecycler.setAdapter(walletBillAda);
    }

    private void setNet() {
        walletBillP.getWalletBill(type, page, lim, start, end);
    }

    private void initTitle() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back)).isCenterTitleBold(true).setTitleText(getString(R.string.wallet_bill)).setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setNo_connect(boolean b) {

    }

    @Override
    public void getWalletBill(List<WalletBillBean.DataBean> walletBillBeans) {
        // Both indicators are stopped whichever gesture started the request.
        srl.finishLoadMore();
        srl.finishRefresh();
        // A response ignored because of the stored "is_succeed" flag still rolls page back, so the
        // same page can be asked for again.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            page = pages_str;
            return;
        }
        pages_str = page;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        ErrorConnect(false);
        // Page 1 replaces the contents and later pages append. Example: 10 rows, then a second
        // page of 4, gives 14 rows.
        if (page == 1) lists.clear();
        lists.addAll(walletBillBeans);
        // The empty-state view depends on the total accumulated rows, not on the size of this
        // page.
        if (lists.size() == 0) {
            llPonNo.setVisibility(View.VISIBLE);
        } else {
            llPonNo.setVisibility(View.GONE);
        }
        walletBillAda.notifyDataSetChanged();
    }

    @Override
    public void succeed(List goodsAttr) {
        // Stops only the indicators; page and the list are left unchanged.
        srl.finishLoadMore();
        srl.finishRefresh();
    }

    @Override
    public void fail(String message) {
        srl.finishLoadMore();
        srl.finishRefresh();
        // Rolls back to the last accepted page so a failed load-more can be retried.
        page = pages_str;
    }

    @Override
    public void net_fail(int code) {
        page = pages_str;
        ErrorConnect(true);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_bill;
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    @Override
    public void $Click(View v) {

    }

    @OnClick({R.id.rl_type, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type: //类型
                // The type picker is built in init; the arrow icon is changed while it is open and
                // reset when an option is chosen.
                if (null != typePickerView) {
                    ivType.setImageResource(R.mipmap.shangla);
                    typePickerView.show();
                }
                break;
            case R.id.rl_time: //月份
                mStartDatePickerView.show();
                break;
        }
    }

    /**
     * 初始化pop 类型
     */
    private void initPopType() {
        // The labels' order is the index order that options1 receives in the select listener.
        typeNameList.add("全部");
        typeNameList.add("充值");
        typeNameList.add("提现");
        Log.e("集合", typeNameList.toString());
        typePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String typeName = typeNameList.get(options1);
                ivType.setImageResource(R.mipmap.xialacopy);
                tvType.setText(typeName);
                // The request type is chosen by comparing label text, so any label change here
                // must also change these comparisons. A label matching none of them keeps the
                // previous type.
                if (typeName.equals("全部")) {
                    type = "";
                } else if (typeName.equals("充值")) {
                    type = "recharge";
                } else if (typeName.equals("提现")) {
                    type = "withdrawal";
                }
                // A new filter starts from page 1, so the list is replaced rather than appended.
                page = 1;
                setNet();
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f).setDividerColor(getResources().getColor(R.color.freight_hui)).setSelectOptions(0)
                .setOnCancel(ivType).build();
        // The options are set after build; the picker shows typeNameList in order, starting at
        // index 0 (setSelectOptions(0)).
        typePickerView.setPicker(typeNameList);//添加数据
    }

    // 初始化月份选择
    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        try {
            // Sets the earliest selectable month to January 2000. If parsing failed, startDate
            // would keep the current time.
            startDate.setTime(new SimpleDateFormat("yyyy-MM").parse("2000-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The latest selectable month is the current time, so future months can't be picked.
        Calendar endDate = Calendar.getInstance();//最大时间

        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
                String time = simpleDateFormat.format(date);
                tvTime.setText(time);
                // The label uses the year/month characters, while the request gets a "yyyy-MM"
                // string with a two-digit month.
                end = new SimpleDateFormat("yyyy-MM").format(date);
                Log.e("结束时间", end);
                // Choosing a month starts from page 1 again so the list is replaced.
                page = 1;
                setNet();
            }

        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false).setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(1.8f).setDividerColor(getResources().getColor(R.color.freight_hui))
                .setRangDate(startDate, endDate)//设置可选范围
                .setDate(selectedDate)//设置当前选中时间
                .setOnCancel(ivType).build();
    }

}
