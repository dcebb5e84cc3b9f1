/*
 * Lists the user's group-purchase activities page by page and lets the user filter by status,
 * search by activity name, and open, delete or operate on an entry. Every load goes through
 * setNetInfo, which hands the shared status, search_str and pages fields to GpManageP. The
 * presenter answers through succeed, fail or net_fail, which merge pages into goods and settle the
 * pull-to-refresh list. Filter, search, delete, retry and resume reset pages to 1 before loading,
 * while load-more advances it and rolls it back if that request fails. allOperation must store
 * orderNo before the tonnage dialog reports back through getTon or getAdjust.
 */
package com.weldavio.ui.gp_manage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.GpManageAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.GpManageBean;
import com.weldavio.ui.p.GpManageP;
import com.weldavio.ui.v.GpManageV;
import com.weldavio.utils.CommKey;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.pop.SetGpDialog;
import com.weldavio.widget.pop.SetGpV;
import com.weldavio.widget.pop_menu.PopMenuMore;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * description团购管理
 */
public class GpManageAct extends BaseAct implements GpManageV, SetGpV{
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.all_ll)
    LinearLayout all_ll;
    @BindView(R.id.x_recycler)
    XRecyclerView mRecyclerView;
    @BindView(R.id.background_v)
    View background_v;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.gp_search_edit)
    TextView gp_search_edit;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    private GpManageAda mAdapter;
    /**
     * Status filter sent with each load. Empty means no filter, and only the filter popup changes
     * it.
     */
    private String status = "";
    /**
     * One-based page number of the next request. A value of 1 makes succeed replace the list
     * instead of appending to it.
     */
    private int pages =1;
    /**
     * Marks that the pending request is a load-more, so a failure knows to step pages back.
     */
    private boolean loadingMore = false;
    /**
     * The list shared with the adapter; succeed clears and refills this same instance.
     */
    private List<GpManageBean> goods = new ArrayList<>();
    private GpManageP gpManageP;
    private int tab_navigation_line_color = R.color.bg_x;
    private PopMenuMore pop;
    private SetGpDialog setGpDialog;
    /**
     * Id of the item whose operations menu was last opened; getTon and getAdjust send their values
     * for it.
     */
    private String orderNo = "error";
    /**
     * Filter label chosen in the popup, shown in all_tv only once a load succeeds.
     */
    private String all_str = "全部";
    /**
     * Keyword actually sent to the server. Typing alone does not change it; only submitting from
     * the keyboard does.
     */
    private String search_str = "";
    private MyDialog dialog;
    @Override
    public void setNoConnectRefresh() {
        // Reloads from the first page so the retry replaces whatever was shown.
        pages = 1;
        setNetInfo();
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns the presenter that initTitle creates.
        return gpManageP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTitle runs first because it creates gpManageP, which later loads use. initRecycler
        // then builds the adapter over goods.
        initTitle();
        initRecycler();
        initUi();
        initData();

    }

    private void setNetInfo() {
        // Page size is fixed at 10. The keyword is the last submitted search_str.
        gpManageP.getGpManageInfo(status, search_str, pages,10);
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_gp_manage;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }

    private void initUi() {
        all_ll.setOnClickListener(this);
        gp_search_edit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        background_v.setOnClickListener(this);

        gp_search_edit.setHint("请输入活动名称");
        search_edit.setHint("请输入活动名称");
        // Any editor action submits, whatever its actionId: the trimmed text becomes search_str,
        // the overlay closes and the list reloads from page 1.
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                pages = 1;
                search_str = search_edit.getText().toString().trim();
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                connect_fl.setVisibility(View.VISIBLE);
                setNetInfo();
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
    }

    private void initData() {
        // The activity is passed as the dialog's SetGpV, so the dialog's results arrive in getTon
        // and getAdjust.
        setGpDialog = new SetGpDialog(getAct(),this);
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("正在加载");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有数据啦");
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the current filter and keyword.
                pages = 1;
                setNetInfo();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request is made; fail and net_fail undo this when
                // loadingMore is set.
                pages += 1;
                loadingMore = true;
                setNetInfo();
            }
        });
        // The adapter is given goods itself, so later changes to that list show after
        // notifyDataSetChanged.
        mAdapter = new GpManageAda(getApplicationContext(), goods);
        mAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initTitle() {
        gpManageP = new GpManageP(getAct());
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.group_manage))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleRight(getString(R.string.add))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flag makes the next onResume skip its reload and set the
                        // flag back to true.
                        Api.ISPOINTS = false;
                        Bundle bundle = new Bundle();
                        // Status 0 opens AddGpInfoAct for a new entry; goToGpManageDetail uses 1
                        // and 2 for existing ones.
                        bundle.putInt("status", 0);
                        mStartActivity(AddGpInfoAct.class, bundle);
                    }
                });
    }



    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.all_ll:
                pop = null;
                // The popup is 1.5 times the header's width: a 200 px header gives 200 + 100 = 300
                // px.
                pop = new PopMenuMore(getAct(), DataUtils.getGpManageAllPop(), v.getWidth() + v.getWidth() / 2);
                pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
                    @Override
                    public void selected(View view, PopMenuMoreItem item, int position) {
                        all_str = item.getText();
                        pages = 1;
                        pop.dismiss();
                        // Item ids 0 to 6 map to server status values, and 0 clears the filter.
                        // Any other id keeps the previous status but still reloads from page 1.
                        switch (item.getId()) {
                            case 0:
                                status = "";
                                break;
                            case 1:
                                status = "to_audited";
                                break;
                            case 2:
                                status = "audited_not";
                                break;
                            case 3:
                                status = "ing";
                                break;
                            case 4:
                                status = "stop";
                                break;
                            case 5:
                                status = "success";
                                break;
                            case 6:
                                status = "end";
                                break;
                        }
                        setNetInfo();
                    }
                });
                pop.showAsDropDown(v);
                break;
            // Tapping the dim backdrop closes the search overlay without searching, as cancel does
            // below.
            case R.id.background_v:
                search_ll.setVisibility(View.GONE);
                background_v.setVisibility(View.GONE);
                connect_fl.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:
                background_v.setVisibility(View.GONE);
                search_ll.setVisibility(View.GONE);
                connect_fl.setVisibility(View.VISIBLE);
                break;
            case R.id.gp_search_edit:
                // Seeds the editor with the keyword currently shown, so the user edits the last
                // search rather than an empty box.
                search_edit.setText(gp_search_edit.getText().toString());
                background_v.setVisibility(View.VISIBLE);
                search_ll.setVisibility(View.VISIBLE);
                connect_fl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void succeed(List list) {
        // Clears the load-more mark first, so it is reset even when the stored is_succeed
        // preference makes the method return early.
        loadingMore = false;
        Log.e("这里的数据为状态：",""+PStoreUtils.getBoolean(getAct(),"is_succeed",false));
        // When that preference is true the method stops here, leaving the list, labels and refresh
        // indicators as they were.
        if (PStoreUtils.getBoolean(getAct(),"is_succeed",false))return;
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // Both search fields and the filter label are set from the values this load was made with,
        // keeping the header in step with the list.
        gp_search_edit.setText(search_str);
        search_edit.setText(search_str);
        all_tv.setText(all_str);
        ErrorConnect(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Page 1 replaces the list and later pages append. For example, a page 2 of 10 items after
        // a page 1 of 10 leaves 20 rows.
        if (pages == 1) {
            goods.clear();
        }
        goods.addAll(list);
        // The empty view appears only when the first page is empty; an empty later page leaves the
        // existing rows.
        if(pages == 1 && list.isEmpty()){
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setList(goods);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String err_msg) {
        // Only a failed load-more steps back. If page 3 fails, pages returns to 2 and the next
        // scroll asks for page 3 again. A failed refresh keeps pages at 1.
        if (loadingMore && pages > 1) pages -= 1;
        loadingMore = false;
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ErrorConnect(false);
        ToastUtil.showMessage(getAct(), err_msg);
    }

    @Override
    public void net_fail(int status_code) {
        // Same rollback as fail, but with no error toast and no ErrorConnect call.
        if (loadingMore && pages > 1) pages -= 1;
        loadingMore = false;
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 跳到团购编辑或详情页面
     */
    @Override
    public void goToGpManageDetail(View v,GpManageBean item) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        // Review status -1 opens the form in mode 1, and statuses 0 and 2 open it in mode 2. Any
        // other status opens the item page titled with the activity name.
        if (item.getReview_status() == -1){
            bundle.putInt("status", 1);
            mStartActivity(AddGpInfoAct.class, bundle);
        }else if (item.getReview_status() == 0 ||item.getReview_status() == 2){
            bundle.putInt("status", 2);
            mStartActivity(AddGpInfoAct.class, bundle);
        }else {
            bundle.putString("title", item.getName());
            mStartActivity(GpManageItemAct.class, bundle);
        }
    }

    /**
     * 接收到删除响应的信息后再删除列表，失败则不删除
     * @param v 当前被点击的控件，item 当前被点击的数据bean
     */
    @Override
    public void delClick(View v,final GpManageBean item) {
        dialog = new MyDialog(getAct()).setTitleText("是否删除此团购管理？").setOkListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                // The id is sent as a string, and the list changes only when delSucceed reloads
                // it.
                gpManageP.delGpManage(String.valueOf(item.getId()));
            }
        });
        dialog.showDialog();
    }

    @Override
    public void delSucceed(String msg) {
        ToastUtil.showMessage(getAct(),msg);
        // Reloads page 1 so the removed entry disappears and paging starts over.
        pages = 1;
        setNetInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when logged in. With ISPOINTS false it skips this one reload and re-arms
        // the flag for the next resume.
        if (CommKey.checkLogin(getAct())) {
            if (Api.ISPOINTS){
                pages = 1;
                setNetInfo();
            } else {
                Api.ISPOINTS = true ;
            }
        }

    }

    @Override
    public void allOperation(View v, final String orderId) {
        // Stored for getTon and getAdjust, which arrive later from the dialog and carry no id of
        // their own.
        orderNo = orderId;
        pop = null;
        pop = new PopMenuMore(getAct(), DataUtils.getGpPopAllOperation(false), v.getWidth());
        pop.setOnItemSelectedListener(new PopMenuMore.OnItemSelectedListener() {
            @Override
            public void selected(View view, PopMenuMoreItem item, int position) {
                pop.dismiss();
                // Ids 0 and 1 open the tonnage dialog with true or false. Ids 2 to 4 ask for
                // confirmation and then stop, complete or delete the entry identified by orderId.
                switch (item.getId()){
                    case 0:
                        setGpDialog.setDialog("吨数设置",true);
                        break;
                    case 1:
                        setGpDialog.setDialog("吨数设置",false);
                        break;
                    case 2:
                        dialog = new MyDialog(getAct()).setTitleText("是否停止此团购活动？").setOkListening(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialog();
                                gpManageP.stopsGp(orderId);
                            }
                        });
                        dialog.showDialog();
                        break;
                    case 3:
                        dialog = new MyDialog(getAct()).setTitleText("是否成团此团购活动？").setOkListening(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialog();
                                gpManageP.yetGpInfo(orderId);
                            }
                        });
                        dialog.showDialog();
                        break;
                    case 4:
                        dialog = new MyDialog(getAct()).setTitleText("是否删除此团购管理？").setOkListening(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissDialog();
                                gpManageP.delGpManage(orderId);
                            }
                        });
                        dialog.showDialog();
                        break;

                }
            }
        });
        pop.showAsDropDown(v);
    }

    @Override
    public void getTon(int ton) {
        // Sends the tonnage for the item whose menu was opened last.
        gpManageP.updateTotal(orderNo,ton);
    }

    @Override
    public void getAdjust(float min, float max,String reason) {
        // Sends the range and reason for that same item.
        gpManageP.updateAdjust(orderNo,min ,max ,reason);
    }
}
