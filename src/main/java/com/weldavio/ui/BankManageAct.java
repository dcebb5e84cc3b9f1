/*
 * Lists the user's bank cards in a pull-to-refresh list and lets the user delete one after
 * confirming in a dialog. init creates the BankManageP presenter, builds the title bar and list,
 * then asks the presenter for cards, which come back through the BankManageV callbacks below.
 * succeed hands the list to the adapter, and fail and net_fail switch the error state. A
 * successful delete or a no-connection retry fetches the whole list again. The adapter calls back
 * into delClick through setBankManageV.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.BankManageAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BankCardsBean;
import com.weldavio.ui.p.BankManageP;
import com.weldavio.ui.v.BankManageV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.MyDialog;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BankManageAct extends BaseAct implements BankManageV {

    @BindView(R.id.x_recycler)
    XRecyclerView recycler;

    /**
     * Built anew on each delClick and kept in a field so the OK listener can dismiss the dialog it
     * belongs to.
     */
    private MyDialog myDialog;
    private BankManageP manageP;
    /**
     * Starts empty so the adapter has a non-null list before the first response arrives.
     */
    private List<BankCardsBean> bankCards = new ArrayList<>();
    private BankManageAda mAdapter;
    /**
     * Color resource id passed to the divider drawn between card rows.
     */
    private int tab_navigation_line_color = R.color.white;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_bank_manage;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return manageP;
    }

    /**
     * The presenter must exist before initData calls it, and the recycler and adapter must be set
     * up before the first result reaches succeed.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        manageP = new BankManageP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        manageP.getBankCards();
    }

    private void initUi() {
        initRecycler();
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.bank_manage))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setRefreshProgressStyle(22);
        recycler.setLoadingMoreProgressStyle(7);
        recycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnabled(true);
        recycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recycler.getDefaultFootView().setLoadingHint("正在加载");
        recycler.getDefaultFootView().setNoMoreHint("没有数据啦");
        // Rows are separated by the dp_7 dimension resource, painted in the color held by
        // tab_navigation_line_color.
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7, tab_navigation_line_color));
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the full card list rather than appending to it.
                manageP.getBankCards();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The adapter receives the bankCards list at construction. Later data arrives through
        // setList in succeed.
        mAdapter = new BankManageAda(getApplicationContext(), bankCards);
        mAdapter.setBankManageV(this);
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {
        manageP.getBankCards();
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void succeed(List list) {
        // Clears the error state, then stops both the refresh and the load-more indicators so
        // neither spinner stays visible.
        ErrorConnect(false);
        recycler.refreshComplete();
        recycler.loadMoreComplete();
        // Skips the update when the adapter has not been created yet.
        if (mAdapter != null) {
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fail(String msg) {
        ErrorConnect(false);
        // The runnable is run directly on the current thread, so the indicators stop before the
        // toast shows.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                recycler.refreshComplete();
                recycler.loadMoreComplete();
            }
        };
        runnable.run();
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int code) {
        // Only switches the error state on; the refresh indicators are not stopped here.
        ErrorConnect(true);
    }

    @Override
    public void delSucceed(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        // Reloads the list so the deleted card drops out of it.
        manageP.getBankCards();
    }

    @Override
    public void delClick(final int id) {
        // The id is captured from the row, and nothing is sent until the user presses OK in the
        // dialog.
        myDialog = (new MyDialog(getAct()))
                .setTitleText("确定要删除此银行卡吗？")
                .setOkListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manageP.delBankCard(id);
                        myDialog.dismissDialog();
                    }
                });
        myDialog.showDialog();
    }

    @Override
    public void notAuth(int code) {
        // Reports that quick payment is not enabled and closes the screen.
        ToastUtil.showMessage(getAct(), "您没有开通快捷支付！");
        finish();
    }
}
