/*
 * Shows a paged, pull-to-refresh list of evaluations filtered by direction (sent or received),
 * order type and star score, loaded through EvaluateP. init reads an optional type from the
 * starting intent, sets up the list and sends the first request, and only then builds the three
 * pickers. Each picker changes one filter field, resets to page 1 and requests again. Results
 * arrive in succeed, fail or net_fail: a normal success copies the request filter into the *_str
 * snapshot and relabels the headers, so the labels show the last filter that loaded, while the
 * is_succeed branch copies the snapshot back instead. Tapping a sent evaluation opens the matching
 * order details screen, chosen by the header labels.
 */
package com.weldavio.ui.mine.evaluate;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.EvaluationAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.EvaluateBean;
import com.weldavio.ui.GoodsOrderDetailsAct;
import com.weldavio.ui.GroupOrderDetailsAct;
import com.weldavio.ui.p.EvaluateP;
import com.weldavio.ui.tr.MyTrOrderItemAct;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.selector.OptionsPickerView;
import com.weldavio.widget.selector.builder.OptionsPickerBuilder;
import com.weldavio.widget.selector.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

//评价
public class EvaluateAct extends BaseAct implements BaseView{

    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_tvpe)
    TextView tvTvpe;
    @BindView(R.id.iv_xing)
    ImageView ivXing;
    @BindView(R.id.tv_xing)
    TextView tvXing;
    @BindView(R.id.x_recycler)
    XRecyclerView xRecycler;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    private EvaluationAda evaluationAda;

    /**
     * pages is the page being requested; pages_str is the page of the last load that succeed()
     * accepted, and the is_succeed branch rolls pages back to it.
     */
    private int pages = 1;//分页数
    private int pages_str = 1;//分页数
    /**
     * Page size sent with every request; onRefresh sets it back to 10 and nothing else changes it.
     */
    private int limit = 10;
    /**
     * eval, type and score are the filter sent with each request; the *_str fields below hold the
     * last filter that loaded, and saveFilter()/restoreFilter() copy between the two sets.
     */
    private String eval="send_eval";
    private String type="goods_mall";
    /**
     * 0 is the starting value and the only one restoreFilter() labels 用户评分; the star picker sets 1 to
     * 5.
     */
    private int score=0;

    private String eval_str="send_eval";
    private String type_str="goods_mall";
    private int score_str=0;

    /**
     * Built by initEval(), initType() and initScore() after the first request; onViewClicked()
     * shows them, so it relies on init() having run to the end.
     */
    private OptionsPickerView optionsPickerViewEval,optionsPickerViewScore,optionsPickerViewType;
    //评价
    private ArrayList<String> evalOptions = new ArrayList<String>();
    //星级
    private ArrayList<String> scoreOptions = new ArrayList<String>();
    //类型
    private ArrayList<String> typeOptions = new ArrayList<String>();

    private EvaluateP evaluateP;
    @Override
    protected BasePresenter initPresenter() {
        // Returns evaluateP, which is only assigned at the start of init().
        return evaluateP;
    }
    /**
     * Backs evaluationAda; succeed() clears or appends to this same object and then calls
     * notifyDataSetChanged().
     */
    private List<EvaluateBean.DataBean> lists=new ArrayList<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter has to exist before initData() sends the first request below.
        evaluateP=new EvaluateP(getAct());

        //判断是否需要跳转过来的页面显示类型
        Bundle bundle = getIntent().getExtras();
        // When extras are present, their "type" becomes both the request type and the snapshot, so
        // the first load and a later restoreFilter() agree. A value outside the three cases still
        // becomes the request type but leaves the label and type_str unchanged.
        if (bundle != null) {
            type = bundle.getString("type");
            switch (type) {
                case "goods_mall":
                    tvTvpe.setText("商城");
                    type_str="goods_mall";
                    break;
                case "truck_carry":
                    tvTvpe.setText("运单");
                    type_str="truck_carry";
                    break;
                case "group_p":
                    tvTvpe.setText("团购");
                    type_str="group_p";
                    break;
            }
        }
        // The list and its adapter are set up before the first request so a response has a list to
        // fill; the pickers are only needed once a header is tapped.
        initTitle();
        initRlv();
        initData();

        initEval();
        initType();
        initScore();
    }
    private void initData() {
        // Sends the current page, page size and filter; the answer comes back through succeed(),
        // fail() or net_fail().
        evaluateP.getEvaluate(pages,limit,eval,type,score);
    }
    private void initRlv() {
        tv_hint.setText("暂时没有评价哦");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(linearLayoutManager);
        //下拉刷新的进度风格
        xRecycler.setRefreshProgressStyle(22);
        //上拉加载的进度风格
        xRecycler.setLoadingMoreProgressStyle(7);
        //设置上拉下拉箭头
        xRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        //下拉刷新
        xRecycler.setPullRefreshEnabled(true);
        //上拉加载
        xRecycler.setLoadingMoreEnabled(true);
        //显示刷新的时间
        xRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xRecycler.getDefaultFootView().setLoadingHint("正在加载");
        xRecycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        // Pull-down reloads from page 1; pull-up asks for the next page with the same filter.
        xRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With pages at 1, succeed() clears the list before adding the new rows instead of
                // appending them.
                pages=1;
                limit=10;
                initData();

            }

            @Override
            public void onLoadMore() {
                // If this request fails, fail() takes the increment back: moving from page 2 to 3
                // and failing leaves pages at 2, so the next pull-up asks for page 3 again.
                pages = pages +1;
                initData();
            }
        });
        evaluationAda = new EvaluationAda(this,lists);
        xRecycler.setAdapter(evaluationAda);
        evaluationAda.setOnClicktv(new EvaluationAda.OnClicktv() {
            @Override
            public void onClickTv(String id, int status) {
                // Only sent evaluations open an order. The branch is on the shown label texts, so
                // they must match the strings set in saveFilter() and restoreFilter().
                if (tvEvaluate.getText().toString().equals("发出的评价")) {
                    Log.e("发出：", status + "");
                    // The order type is also read from the visible label rather than the type
                    // field, so the screen that opens matches what the header shows.
                    switch (tvTvpe.getText().toString()) {
                        case "商城":
                            // Mall and group-buy orders treat status 2 as deleted, while waybills
                            // below treat status 1 as deleted; a deleted order shows a toast
                            // instead of opening.
                            if (status == 2) {
                                Toast.makeText(EvaluateAct.this, "订单已删除，请前往电脑端回收站中查看", Toast.LENGTH_SHORT).show();
                            } else {
                                Bundle bundle = new Bundle();
                                // Mall details take the id as a String; the group-buy and waybill
                                // branches parse it to an int, so there the id must be numeric or
                                // Integer.valueOf throws NumberFormatException.
                                bundle.putString("id", id);
                                mStartActivity(GoodsOrderDetailsAct.class, bundle);
                            }
                            break;
                        case "团购":
                            if (status == 2) {
                                Toast.makeText(EvaluateAct.this, "订单已删除，请前往电脑端回收站中查看", Toast.LENGTH_SHORT).show();
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("id", Integer.valueOf(id));
                                mStartActivity(GroupOrderDetailsAct.class, bundle1);
                            }
                            break;
                        case "运单":
                            if (status == 1) {
                                Toast.makeText(EvaluateAct.this, "订单已删除，请前往电脑端回收站中查看", Toast.LENGTH_SHORT).show();
                            } else {
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("id", Integer.valueOf(id));
                                mStartActivity(MyTrOrderItemAct.class, bundle3);
                            }
                            break;
                    }
                }
            }
    });

}
    private void initTitle() {
        // Back arrow and text on the left; tapping the icon closes this screen.
        new TitleBar(getAct()).setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.estimate_management))
                .isCenterTitleBold(true)
                .setLeftIcoListening((v) -> {
                    finish();
                });
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Both connection callbacks from BaseView do nothing here.
     */
    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
    @Override
    public void $Click(View view) {
    }

    @OnClick({R.id.rl_evaluate, R.id.rl_type, R.id.rl_xing})
    public void onViewClicked(View view) {
        // Each header flips its arrow to the up icon and opens its picker; the picker's select
        // listener sets the arrow back to the down icon.
        switch (view.getId()) {
            case R.id.rl_evaluate:
                ivEvaluate.setImageResource(R.mipmap.shangla);
                optionsPickerViewEval.show();
                break;
            case R.id.rl_type:
                ivType.setImageResource(R.mipmap.shangla);
                optionsPickerViewType.show();
                break;
            case R.id.rl_xing:
                ivXing.setImageResource(R.mipmap.shangla);
                optionsPickerViewScore.show();
                break;
        }
    }


    @Override
    public void succeed(List list) {
        // Reads the boolean "is_succeed" through PStoreUtils, false when absent. When true the
        // response is not shown: the filter is taken back from the snapshot, both spinners stop
        // and pages returns to pages_str, e.g. a load-more for page 3 after page 2 loaded leaves
        // pages at 2, and the list is left as it was.
        if (PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            restoreFilter();
            xRecycler.loadMoreComplete();
            xRecycler.refreshComplete();
            pages = pages_str;

        }else {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            ErrorConnect(false);
            // The filter and page that produced this response become the new snapshot, and the
            // headers are relabelled to match.
            saveFilter();
            pages_str=pages;
            // Page 1 replaces the rows; any later page is appended to them.
            if (pages == 1) {
                lists.clear();
            }
            // Expects the first element of the presenter's list to be an EvaluateBean holding the
            // page's rows.
            EvaluateBean evaluateBean= (EvaluateBean) list.get(0);
            Log.e("评价：",evaluateBean.toString());
            List<EvaluateBean.DataBean> data=evaluateBean.getData();
            Log.e("评价aa：",data.toString());
            lists.addAll(data);
            xRecycler.loadMoreComplete();
            xRecycler.refreshComplete();
            // The empty view only appears for an empty first page; an empty later page keeps the
            // rows already shown and hides it.
            if (pages == 1 && lists.size() == 0) {
                llPonNo.setVisibility(View.VISIBLE);
            } else {
                llPonNo.setVisibility(View.GONE);
            }
            if (evaluationAda != null) {
                evaluationAda.notifyDataSetChanged();
            }

        }
    }

    /**
     * Saves the current filter into the *_str snapshot and labels the headers. Score 0 leaves the
     * star label unchanged here, unlike restoreFilter().
     */
    private void saveFilter(){
        // A type outside the three known codes is still saved but leaves the type label as it was.
        type_str=type;
        if (type.equals("goods_mall")){
            tvTvpe.setText("商城");
        }else if (type.equals("group_p")){
            tvTvpe.setText("团购");
        }else if (type.equals("truck_carry")){
            tvTvpe.setText("运单");
        }

        eval_str=eval;
        if (eval.equals("rec_eval")){
            tvEvaluate.setText("收到的评价");
        }else{
            tvEvaluate.setText("发出的评价");
        }

        score_str=score;
        if (score==1){
            tvXing.setText("1星");
        }else if (score==2){
            tvXing.setText("2星");
        }else if (score==3){
            tvXing.setText("3星");
        }else if (score==4){
            tvXing.setText("4星");
        }else if (score==5){
            tvXing.setText("5星");
        }
    }
    /**
     * Restores the filter from the snapshot, the reverse of saveFilter(), and relabels the three
     * headers.
     */
    private void restoreFilter() {
        // type_str, eval_str and score_str start with the same values as the live filter, so a
        // restore before any save brings back those starting values.
        type=type_str;
        if (type_str.equals("goods_mall")){
            tvTvpe.setText("商城");
        }else if (type_str.equals("group_p")){
            tvTvpe.setText("团购");
        }else if (type_str.equals("truck_carry")){
            tvTvpe.setText("运单");
        }

        eval=eval_str;
        if (eval_str.equals("rec_eval")){
            tvEvaluate.setText("收到的评价");
        }else{
            tvEvaluate.setText("发出的评价");
        }
        score=score_str;
        if (score_str==1){
            tvXing.setText("1星");
        }else if (score_str==2){
            tvXing.setText("2星");
        }else if (score_str==3){
            tvXing.setText("3星");
        }else if (score_str==4){
            tvXing.setText("4星");
        }else if (score_str==5){
            tvXing.setText("5星");
        }else if (score_str==0){
            // Score 0 means no star filter; only this method puts back the 用户评分 label for it.
            tvXing.setText("用户评分");
        }
    }

    @Override
    public void fail(String error) {
        // Only the page is rolled back; eval, type and score keep the values that were requested,
        // and the header labels still show the last filter that loaded.
        ErrorConnect(false);
        if (pages > 1) {
            pages = pages - 1;
        }
        xRecycler.loadMoreComplete();
        xRecycler.refreshComplete();
    }

    @Override
    public void net_fail(int connect_fail) {
        // Unlike fail(), the page is not rolled back, so after a failed load-more the next pull-up
        // skips ahead by one more page.
        xRecycler.loadMoreComplete();
        xRecycler.refreshComplete();
        ErrorConnect(true);
    }

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /*收到评价  发出评价 */
    private void initEval() {
        // The option order matters, because the select listener looks the text up by the index the
        // picker returns.
        evalOptions.add("收到的评价");
        evalOptions.add("发出的评价");
        optionsPickerViewEval = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index in evalOptions; the chosen text is mapped to its code.
                String tx = evalOptions.get(options1);
                ivEvaluate.setImageResource(R.mipmap.xialacopy);
                if (tx.equals("收到的评价")) {
                    eval="rec_eval";
                } else {
                    eval="send_eval";
                }
                // A new filter always starts from page 1, so succeed() replaces the current rows.
                pages = 1;
                initData();
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f).setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0).setOnCancel(ivEvaluate)
                .build();
        // Options are attached after build(); setSelectOptions(0) highlights the first one, 收到的评价.
        optionsPickerViewEval.setPicker(evalOptions);
    }

    /*星级*/
    private void initScore() {
        // Listed from highest to lowest, so index 0 is 5星, the one highlighted by default; picking
        // index 2 gives "3星" and sets score to 3.
        scoreOptions.add("5星");
        scoreOptions.add("4星");
        scoreOptions.add("3星");
        scoreOptions.add("2星");
        scoreOptions.add("1星");
        optionsPickerViewScore = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = scoreOptions.get(options1);
                ivXing.setImageResource(R.mipmap.xialacopy);
                if (tx.equals("1星")) {
                    score=1;
                } else if (tx.equals("2星")) {
                    score=2;
                }else if (tx.equals("3星")) {
                    score=3;
                } else if (tx.equals("4星")) {
                    score=4;
                }else if (tx.equals("5星")) {
                    score=5;
                }
                // The new score is sent at once, with the same page reset as the other pickers.
                pages = 1;
                initData();

            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f).setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0).setOnCancel(ivXing)
                .build();
        optionsPickerViewScore.setPicker(scoreOptions);
    }

    /*类型*/
    private void initType() {
        // Index 0 is 商城, the default selection; each text maps to the code the request and the
        // label switches use.
        typeOptions.add("商城");
        typeOptions.add("团购");
        typeOptions.add("运单");

        optionsPickerViewType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = typeOptions.get(options1);
                ivType.setImageResource(R.mipmap.xialacopy);
                if (tx.equals("商城")) {
                    type="goods_mall";
                } else if (tx.equals("团购")) {
                    type="group_p";
                } else if (tx.equals("运单")){
                    type="truck_carry";
                }
                // Changing the type also restarts at page 1 and reloads.
                pages = 1;
                initData();

            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setCancelText("取消").setCancelColor(getResources().getColor(R.color.color_grey_999999))
                .setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.sign_count))
                .setContentTextSize(17).setTextColorCenter(getResources().getColor(R.color.color_black_333333))
                .setLineSpacingMultiplier(2.5f).setDividerColor(getResources().getColor(R.color.freight_hui))
                .setSelectOptions(0).setOnCancel(ivType)
                .build();
        optionsPickerViewType.setPicker(typeOptions);
    }



}
