/*
 * Shows a paged list of transaction records with four amount totals, filtered by trade type and by
 * an optional year, year-month or year-month-day range. Each filter change (the type popup, the
 * "all" text, or a date picker) sets the fields type, time_section and pages, then calls
 * setNetData, which hands them to the presenter. The presenter answers through the view callbacks:
 * the four amount callbacks, getPays for the list, and succeed, fail or net_fail. getPays either
 * commits the new filter into the *_str snapshot fields or, when the stored "is_succeed" flag is
 * true, rolls the filter back to that snapshot. showFilterState then redraws the type label and
 * the three date selectors from the current fields.
 */
package com.weldavio.ui.mine.transaction_data;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weldavio.R;
import com.weldavio.adapter.TransactionDataAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.TransactionDataBean;
import com.weldavio.ui.p.TransactionDataP;
import com.weldavio.ui.v.TransactionDataV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.recycler.RecycleViewDivider;
import com.weldavio.widget.selector.TimePickerView;
import com.weldavio.widget.selector.builder.TimePickerBuilder;
import com.weldavio.widget.selector.listener.OnTimeSelectListener;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransactionDataAct extends BaseAct implements TransactionDataV {
    @BindView(R.id.nv_scroll)
    NestedScrollView nvScroll;
    @BindView(R.id.ll_backs)
    LinearLayout llBacks;
    @BindView(R.id.status_height)
    View status_bar_line;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.year_iv)
    ImageView yearIv;
    @BindView(R.id.month_iv)
    ImageView monthIv;
    @BindView(R.id.day_iv)
    ImageView dayIv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.year_rl)
    RelativeLayout yearRl;
    @BindView(R.id.month_rl)
    RelativeLayout monthRl;
    @BindView(R.id.day_rl)
    RelativeLayout dayRl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_profit_t)
    TextView tvProfitT;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_pays_on_t)
    TextView tvPaysOnT;
    @BindView(R.id.tv_pays_on)
    TextView tvPaysOn;
    @BindView(R.id.tv_pays_below_t)
    TextView tvPaysBelowT;
    @BindView(R.id.tv_pays_below)
    TextView tvPaysBelow;
    @BindView(R.id.tv_pays_t)
    TextView tvPaysT;
    @BindView(R.id.tv_pays)
    TextView tvPays;
    @BindView(R.id.tra_recycler)
    RecyclerView traRecycler;
    /**
     * Each flag records whether its selector already held a value when it was tapped; it is passed
     * to the picker as its highlight flag.
     */
    private boolean yearbo = false;
    private boolean monthbo = false;
    private boolean daybo = false;
    private TimePickerView  mStartDatePickerView;
    private View inflate;
    /**
     * Chooses the arrow icon when the type row is tapped; showFilterState is the only code that
     * assigns it, and only ever sets it to true.
     */
    private boolean typeBo=false;
    private PopupWindow popupWindow;
    private TransactionDataP transactionDataP;
    private TransactionDataAda transactionDataAda;
    /**
     * Page numbers start at 1, and limit items are requested per page. Refresh and every filter
     * change reset the page to 1; load-more increments it.
     */
    private int pages=1;
    private int limit=10;
    private ArrayList<TransactionDataBean.PaysTransLogBean> list = new ArrayList<>();
    private String type="sale-goods";//类型
    /**
     * This field and the *_str / *_str_ fields below are a snapshot of the last filter that
     * getPays accepted. getPays restores them when the "is_succeed" flag is true.
     */
    private String type_str="sale-goods";
    private String state="all";//状态
    /**
     * Empty means no date filter. Otherwise it is "yyyy", "yyyy-MM" or "yyyy-MM-dd", and the
     * number of dashes tells showFilterState which selector to show.
     */
    private String time_section="";
    private String time_section_str="";
    private String year_str;
    private String month_str;
    private String day_str;
    private String year_str_;
    private String mother_str_;
    private String day_str_;
    /**
     * Page of the last accepted result, restored into pages when getPays rolls back.
     */
    private int pages_str=1;
    @Override
    public void setNoConnectRefresh() {
        // Reloads from the first page with the current filters after a connection error.
        pages=1;
        setNetData();
    }

    @Override
    protected BasePresenter initPresenter() {
        return transactionDataP;
    }

    @Override
    protected void init(Bundle saved) {
        // The presenter is created before the views are wired, and the adapter is attached before
        // the first setNetData, so the first response has a list to fill.
        transactionDataP=new TransactionDataP(getAct());
        initStausBar();
        initView();
        initPop();
        initRlv();
        setNetData();
    }

    private void initRlv() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        traRecycler.setLayoutManager(manager);
        // The list sits inside nvScroll, so its own nested scrolling is turned off and the outer
        // scroll view moves the whole page.
        traRecycler.setNestedScrollingEnabled(false);
        traRecycler.setFocusable(false);
        // The divider takes dimension and colour resource ids; it is given a 1dp height in the
        // view_line colour.
        traRecycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, R.color.view_line));
        // The adapter shares the list instance, so getPays mutates list in place and calls
        // notifyDataSetChanged instead of replacing it.
        transactionDataAda = new TransactionDataAda(getAct(),list);
        traRecycler.setAdapter(transactionDataAda);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pages++;
                setNetData();
            }
        });
        // This listener handles both gestures: a refresh restarts at page 1, and load-more
        // requests the next page, which getPays appends.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pages++;
                setNetData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pages=1;
                setNetData();
            }
        });
        transactionDataAda.setOnClicklists(new TransactionDataAda.OnClicklists() {
            @Override
            public void onClcik(TransactionDataBean.PaysTransLogBean bean) {
                // Opens the detail screen with the tapped record stored as a Serializable under
                // the key "bean".
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",bean);
                mStartActivity(TransactionDataItemAct.class,bundle);
            }
        });
    }
    private void setNetData(){
        // Single request point: every filter is read from the fields at call time, so callers set
        // pages, type and time_section first.
        transactionDataP.getTransactionData(pages,limit,type,state,time_section);
    }

    private void initView() {
        // At start no date filter is set, so "all" is drawn in the highlight colour.
        tvAll.setTextColor(getResources().getColor(R.color.sign_count));
        llBacks.setOnClickListener(this);
        llType.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        yearRl.setOnClickListener(this);
        monthRl.setOnClickListener(this);
        dayRl.setOnClickListener(this);
    }
    private void initStausBar() {
        StatusBarCompatUtils.setFullScreenWithStatusBar(getActivity());
        // The cast requires the status spacer's parent to be a LinearLayout. The spacer is set to
        // the status bar height so content starts below the status bar in full-screen mode.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar_line.getLayoutParams();
        layoutParams.height = StatusBarCompatUtils.getStatusBarHeight(getActivity());
        status_bar_line.setLayoutParams(layoutParams);
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.ll_backs:
                finish();
                break;
            case R.id.ll_type:
                // Swaps the type arrow icon before showing the popup; the popup choice then
                // triggers the reload.
                if (typeBo) {
                    ivType.setImageResource(R.mipmap.shang_red);
                } else {
                    ivType.setImageResource(R.mipmap.shangla);
                }
                showPopUps();
                break;
            // Clears the date filter and reloads from page 1. showFilterState then resets all three
            // selectors.
            case R.id.tv_all:
                time_section="";
                pages=1;
                setNetData();
                break;
            case R.id.year_rl:
                // A selector still showing its placeholder text has no value yet, so its arrow and
                // flag are set to the unselected state.
                if(yearTv.getText().toString().equals("年份")){
                    yearIv.setImageResource(R.mipmap.shangla);
                    yearbo = false;
                }else{
                    yearIv.setImageResource(R.mipmap.shang_red);
                    yearbo = true;
                }
                // The year column ranges from the start of 2018 (parsed with "yyyy") up to now.
                initStartTimePicker("yyyy","2018","年","","",true,false,false,yearIv,yearbo);
                mStartDatePickerView.show();
                break;
            case R.id.month_rl:
                // A month filter is built as year-month, so a year must be chosen first. The toast
                // and return stop the picker from opening.
                if(yearTv.getText().toString().equals("年份")){
                    Toast.makeText(getAct(),"请先选择年份",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(monthTv.getText().toString().equals("月份")){
                    monthIv.setImageResource(R.mipmap.shangla);
                    monthbo = false;
                }else{
                    monthIv.setImageResource(R.mipmap.shang_red);
                    monthbo = true;
                }
                initStartTimePicker("MM","1","","月","",false,true,false,monthIv,monthbo);
                mStartDatePickerView.show();
                break;
            case R.id.day_rl:
                // A day filter needs both year and month, and the picker needs them to find the
                // last day of that month.
                if(yearTv.getText().toString().equals("年份")){
                    Toast.makeText(getAct(),"请先选择年份",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(monthTv.getText().toString().equals("月份")){
                    Toast.makeText(getAct(),"请先选择月份",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(dayTv.getText().toString().equals("日期")){
                    dayIv.setImageResource(R.mipmap.shangla);
                    daybo = false;
                }else{
                    dayIv.setImageResource(R.mipmap.shang_red);
                    daybo = true;
                }
                initStartTimePicker("dd","1","","","日",false,false,true,dayIv,daybo);
                mStartDatePickerView.show();
                break;
            default:
                break;
        }
    }
    private void showPopUps() {
        // Dismissing first lets a repeated tap show the popup fresh under the type row instead of
        // stacking on an open one.
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(llType);
    }
    private void initPop() {
        inflate = getLayoutInflater().inflate(R.layout.transaction_data_pop, null);
        // The popup is built once and reused. Its width and height come from dimension resources,
        // and it is dismissed by touches outside it.
        popupWindow= new PopupWindow(inflate,
                (int)getResources().getDimension(R.dimen.dp_120),
                (int)getResources().getDimension(R.dimen.dp_50), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        TextView tv_autotrophy = inflate.findViewById(R.id.tv_autotrophy);
        TextView tv_trading = inflate.findViewById(R.id.tv_trading);
        tv_autotrophy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type changes before the response arrives. If getPays rolls back, type is
                // restored from type_str.
                type="sale-goods";
                pages=1;
                setNetData();
                popupWindow.dismiss();
            }
        });
        tv_trading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pages=1;
                type="yun-trading";
                setNetData();
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Rebuilds the picker for one column: year, month or day, set by the bo_* flags. Only one flag
     * is true per call. format and minDate parse to the lower bound of the range, and yearLabel,
     * monthLabel and dayLabel are the column labels.
     */
    private void initStartTimePicker(final String format, String minDate,String yearLabel, String monthLabel, String dayLabel,
                                   final boolean bo_year, final boolean bo_month, final boolean bo_day, final ImageView imageView,final boolean highlighted) {
        // Only startDate and endDate are set from the arguments; the initial selection is always
        // the current moment.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        try {
            // If parsing fails, the exception is printed and startDate stays at now. With "MM" and
            // "1" the parsed date carries only the month, January.
            startDate.setTime(new SimpleDateFormat(format).parse(minDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar endDate = Calendar.getInstance();
        // For the year picker none of the branches below runs, so endDate stays at the current
        // moment.
        String year = String.valueOf(endDate.get(Calendar.YEAR));
        String month = String.valueOf(endDate.get(Calendar.MONTH)+1);
        String day = String.valueOf(endDate.get(Calendar.DAY_OF_MONTH));
        //选择正确的月份时间范围
        Date date = null;
        if(bo_month){
            // If the chosen year is the current year, the month column ends at the current month.
            // Otherwise it ends at December; for example, a past year gives 1 to 12.
            if(year.equals(yearTv.getText().toString())){
                SimpleDateFormat fmt = new SimpleDateFormat("MM");
                try {
                    date = fmt.parse(month);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.setTime(date);
            }else{
                SimpleDateFormat fmt = new SimpleDateFormat("MM");
                try {
                    date = fmt.parse("12");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.setTime(date);
            }
        }
        else if(bo_day){
            //月份文本为两位数（如"03"），按数值比较
            if(year.equals(yearTv.getText().toString())&&month.equals(String.valueOf(Integer.parseInt(monthTv.getText().toString())))){
                SimpleDateFormat fmt = new SimpleDateFormat("dd");
                try {
                    date = fmt.parse(day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.setTime(date);
            }else{
                // For a past month, the day column ends at that month's last day. For month 4 this
                // gives 30, which is formatted as "dd" and parsed back into endDate.
                Date endDayofMonth = getSupportEndDayofMonth(Integer.valueOf(yearTv.getText().toString()), Integer.valueOf(monthTv.getText().toString()));

                SimpleDateFormat fmt = new SimpleDateFormat("dd");
                String format1 = fmt.format(endDayofMonth);

                try {
                    date = fmt.parse(format1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.setTime(date);
            }
        }
        mStartDatePickerView = new TimePickerBuilder(TransactionDataAct.this,new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Picking any date takes the highlight off "all", since a date filter is
                        // now active.
                        tvAll.setTextColor(getResources().getColor(R.color.font_gray_xx));
                        // Each branch builds time_section as year, year-month or year-month-day.
                        // The month and day forms reuse the text already shown in the year and
                        // month selectors, which showFilterState keeps in step with time_section.
                        if(bo_year){
                            year_str=new SimpleDateFormat(format).format(date);
                            pages=1;
                            time_section=year_str;
                            setNetData();
                        }else if(bo_month){
                            month_str=new SimpleDateFormat(format).format(date);
                            pages=1;
                            time_section=yearTv.getText().toString()+"-"+month_str;
                            setNetData();
                        }
                        else if(bo_day){
                            day_str=new SimpleDateFormat(format).format(date);
                            pages=1;
                            time_section=yearTv.getText().toString()+"-"+monthTv.getText().toString()+"-"+day_str;
                            setNetData();
                        }

                    }
                }).setDecorView((RelativeLayout)findViewById(R.id.activity_rootview))
                .setType(new boolean[]{bo_year,bo_month,bo_day, false, false, false})
                .setLabel(yearLabel,monthLabel,dayLabel,"","","")
                .isCenterLabel(false)
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.freight_hui))
                .setRangDate(startDate,endDate)
                .setDate(selectedDate)
                .setOnCancel(imageView)
                .setBgBo(highlighted)
                .build();
    }
    private void showUnselected(TextView tv, ImageView iv){
        // Placeholder look: grey text with the plain down arrow.
        tv.setTextColor(getResources().getColor(R.color.font_gray_xx));
        iv.setImageResource(R.mipmap.xialacopy);
    }
    private void showSelected(TextView tv, ImageView iv){
        // Chosen look: highlight colour with the red down arrow.
        tv.setTextColor(getResources().getColor(R.color.sign_count));
        iv.setImageResource(R.mipmap.xia_red);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_transaction_data;
    }

    @Override
    public void setNo_connect(boolean is) {

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void getProfit(float total_profit) {
        // When the stored "is_succeed" flag is true, the total is left as it was. getPays restores
        // the filter in the same case, so the figures keep matching the restored filter.
        if(PStoreUtils.getBoolean(getAct(), "is_succeed",false)){
            return;
        }
        showAmount(total_profit,tvProfit,tvProfitT);
    }

    @Override
    public void getOnline(float online_profit) {
        if(PStoreUtils.getBoolean(getAct(), "is_succeed",false)){
            return;
        }
        showAmount(online_profit,tvPaysOn,tvPaysOnT);
    }

    @Override
    public void getOffline(float offline_profit) {
        if(PStoreUtils.getBoolean(getAct(), "is_succeed",false)){
            return;
        }
        showAmount(offline_profit,tvPaysBelow,tvPaysBelowT);
    }

    @Override
    public void getAll(float all_profit) {
        if(PStoreUtils.getBoolean(getAct(), "is_succeed",false)){
            return;
        }
        showAmount(all_profit,tvPays,tvPaysT);
    }

    @Override
    public void getPays(List<TransactionDataBean.PaysTransLogBean> pays_trans_log) {
        // Rollback path: the refresh animations stop, and the type, page, date filter and selector
        // texts return to the last accepted snapshot. The list itself is left unchanged.
        if(PStoreUtils.getBoolean(getAct(), "is_succeed",false)){
            refresh.finishLoadMore();
            refresh.finishRefresh();
            type=type_str;
            pages=pages_str;
            time_section=time_section_str;
            year_str=year_str_;
            month_str=mother_str_;
            day_str=day_str_;
            showFilterState();
            return;
        }
        // Accept path: the request's filter becomes the new snapshot before the selectors are
        // redrawn, so a later rollback returns here.
        type_str=type;
        time_section_str=time_section;
        year_str_=year_str;
        mother_str_=month_str;
        day_str_=day_str;
        showFilterState();

        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        refresh.finishLoadMore();
        refresh.finishRefresh();
        // Records this page so a rollback can restore it; for example, after two load-mores
        // pages_str is 3.
        pages_str=pages;
        ErrorConnect(false);
        // Page 1 replaces the list and scrolls to the top. Any later page appends to it, so page 2
        // adds its items after the first 10.
        if(pages==1){
            list.clear();
            //重置滑动
            nvScroll.smoothScrollTo(0,0);
        }
        list.addAll(pays_trans_log);
        transactionDataAda.notifyDataSetChanged();
    }
    private void showFilterState(){
        // Any type other than the two known strings leaves the type label as it is.
        switch (type){
            case "sale-goods":
                typeBo=true;
                tvType.setText("自营");
                showSelected(tvType,ivType);
                break;
            case "yun-trading":
                typeBo=true;
                tvType.setText("云交易");
                showSelected(tvType,ivType);
                break;
        }
        // With no date filter, "all" is highlighted and all three selectors go back to their
        // placeholders and unselected flags.
        if(time_section.equals("")){
            tvAll.setTextColor(getResources().getColor(R.color.sign_count));
            yearTv.setText("年份");
            showUnselected(yearTv,yearIv);
            monthTv.setText("月份");
            showUnselected(monthTv,monthIv);
            dayTv.setText("日期");
            showUnselected(dayTv,dayIv);
            yearbo = false;
            monthbo = false;
            daybo = false;
        }else{
            // countStr adds to a shared static counter, so it must be zeroed before each call.
            counter=0;
            int count = countStr(time_section, "-");
            // A dash count of 0 means a year filter, so the month and day are cleared. A count of
            // 1 means year-month, so only the day is cleared and the year is left as shown. A
            // count of 2 sets the day.
            switch (count){
                case 0:
                    yearTv.setText(year_str);
                    showSelected(yearTv,yearIv);
                    monthTv.setText("月份");
                    showUnselected(monthTv,monthIv);
                    dayTv.setText("日期");
                    showUnselected(dayTv,dayIv);
                    break;
                case 1:
                    monthTv.setText(month_str);
                    showSelected(monthTv,monthIv);
                    dayTv.setText("日期");
                    showUnselected(dayTv,dayIv);
                    break;
                case 2:
                    dayTv.setText(day_str);
                    showSelected(dayTv,dayIv);
                    break;
            }
        }
    }

    @Override
    public void succeed(List node) {
        // Passes false to ErrorConnect and stops both refresh animations, so the list gestures
        // work again after a reply without records.
        ErrorConnect(false);
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void net_fail(int code) {
        // Only marks the connection error; the refresh animations are not stopped here.
        ErrorConnect(true);
    }
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        //年
        cal.set(Calendar.YEAR, year);
        //月，Calendar里的月从0开始，所以这里得到的是下个月
        cal.set(Calendar.MONTH, month);
        //日，设为一号
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        //下一个月一号减一天为本月最后一天
        cal.add(Calendar.DATE, -1);
        Date lastDay = cal.getTime();
        cal.set(Calendar.DATE, 1);
        Date date = cal.getTime();
        return lastDay;
    }
    private void showAmount(float amount, TextView valueTv, TextView titleTv) {
        // Amounts of one million or more switch the matching title to the ten-thousand-yuan unit.
        // The amount is divided by 10000 and truncated to two decimals: 2500000 gives "2500000.0"
        // / 10000, which is "250.00".
        if(amount>=1000000){
            // The title is chosen by the id of the title view, so only the four known title views
            // get a new label.
            switch (titleTv.getId()){
                case R.id.tv_profit_t:
                    titleTv.setText("利润(万元)");
                    break;
                case R.id.tv_pays_on_t:
                    titleTv.setText("线上金额(万元)");
                    break;
                case R.id.tv_pays_t:
                    titleTv.setText("支付金额(万元)");
                    break;
                case R.id.tv_pays_below_t:
                    titleTv.setText("线下金额(万元)");
                    break;
            }
            String quotient = divideWithRoundingModeAndScale(String.valueOf(amount), "10000", RoundingMode.DOWN, 2);
            valueTv.setText(quotient);
        }else{
            switch (titleTv.getId()){
                case R.id.tv_profit_t:
                    titleTv.setText("利润(元)");
                    break;
                case R.id.tv_pays_on_t:
                    titleTv.setText("线上金额(元)");
                    break;
                case R.id.tv_pays_t:
                    titleTv.setText("支付金额(元)");
                    break;
                case R.id.tv_pays_below_t:
                    titleTv.setText("线下金额(元)");
                    break;
            }
            // Smaller amounts are shown as Java prints a float, for example 999.5 as "999.5".
            valueTv.setText(amount + "");
        }
    }
    /**
     * 提供精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，取近似值
     * @param num1 被除数
     * @param num2 除数
     * @param roundingModel 取舍法则
     *                <pre>
     *                RoundingMode.UP 舍入远离零的舍入模式
     *                RoundingMode.DOWN  接近零的舍入模式
     *                RoundingMode.CEILING 接近正无穷大的舍入模式
     *                RoundingMode.FLOOR 接近负无穷大的舍入模式
     *                RoundingMode.HALF_UP 四舍五入的舍入模式
     *                RoundingMode.HALF_DOWN 五舍六入的舍入模式
     *                </pre>
     * @param scale 小数点后保留几位小数
     * @return 计算结果
     */
    public static String divideWithRoundingModeAndScale(String num1, String num2, RoundingMode roundingModel, int scale) {
        // Both operands are parsed from strings into BigDecimal, so the division uses exact
        // decimal values. A non-numeric string throws NumberFormatException, and a zero divisor
        // throws ArithmeticException.
        BigDecimal divide = new BigDecimal(num1).divide(new BigDecimal(num2), scale, roundingModel);
        return divide.toString();
    }
    public static int countStr(String str, String key) {
        int index = 0;
        // A string without the key adds nothing; this is also how the recursion ends.
        if (str.indexOf(key) == -1) {
            return 0;
        }
        if ((index = str.indexOf(key)) != -1) {
            //找到key则计数counter自增1，再对key之后的剩余部分递归计数；调用前需将counter置0
            counter++;
            // The tail after each match is counted by recursion. For "yyyy-MM-dd" the counter
            // reaches 2, and the outer call returns it.
            countStr(str.substring(index + key.length()), key);
            return counter;
        }
        return 0;
    }
    /**
     * A static accumulator for countStr, shared by all instances and reset only by the caller.
     */
    private static int counter = 0;
}
