/*
 * Runs the wallet screen: it shows the balance, the stored mobile number and avatar, and a list of
 * transaction log entries, all fetched through WalletP. The presenter reports back through
 * succeed, fail, net_fail and getBalance. init has to build the presenter first, then the list
 * adapter, and only then request data. The adapter must exist before the first succeed call,
 * because the page counter only advances when it does. The transLogs list is shared with the
 * adapter and is updated in place on every load.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.adapter.HistoryOrderAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.BalanceBean;
import com.weldavio.bean.PaysTransLogBean;
import com.weldavio.ui.p.WalletP;
import com.weldavio.ui.v.WalletV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class WalletAct extends BaseAct implements WalletV {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.history_order_rl)
    RelativeLayout history_order_rl;
    @BindView(R.id.mobile_tv)
    TextView mobile_tv;
    @BindView(R.id.bank_manage_rl)
    RelativeLayout bank_manage_rl;
    @BindView(R.id.money_rl)
    RelativeLayout money_rl;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;
    @BindView(R.id.head_icon)ImageView wallet_head_icon;
    @BindView(R.id.bank_manage_tv)TextView bank_manage_tv;
    @BindView(R.id.bank_manage_iv)ImageView bank_manage_iv;
    private WalletP walletP;
    /**
     * This same list instance is handed to HistoryOrderAda, and succeed clears or appends to it in
     * place before passing it to the adapter again.
     */
    private List<PaysTransLogBean> transLogs = new ArrayList<PaysTransLogBean>();
    /**
     * Colour resource id for the one-dp divider drawn between list rows.
     */
    private int tab_navigation_line_color = R.color.bg_x;
    private HistoryOrderAda mAdapter;
    /**
     * Page counter. Starts at 1 and goes up after every successful load while mAdapter exists.
     * Only while it is 1 does succeed() clear transLogs and decide whether to show the empty view.
     */
    private int pages = 1;
    /**
     * Number of entries requested per call to getHistoryOrder.
     */
    private int limit = 10;
    @Override
    public void setNo_connect(boolean no_connect) {

    }
    @Override
    public void setNoConnectRefresh() {
        // Resetting to 1 makes the next succeed replace the list and re-evaluate the empty view,
        // instead of appending.
        pages = 1;
        walletP.getHistoryOrder(1, limit);
    }
    @Override
    protected BasePresenter initPresenter() {
        return walletP;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // Must come before initUi and initData, because initData calls walletP straight away.
        walletP = new WalletP(getAct());
        initTitle();
        initUi();
        initData();
    }
    private void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_1, tab_navigation_line_color));
        // Created before initData issues its first request, so the first succeed finds a non-null
        // adapter and advances pages.
        mAdapter = new HistoryOrderAda(getApplicationContext(), transLogs);
        recycler.setAdapter(mAdapter);
    }
    private void initTitle() {
        TitleBar tb = new TitleBar(this);
        tb.setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.wallet))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {WalletAct.this.finish();}});
    }
    private void initData() {
        walletP.getBalance();
        // Falls back to an empty string when no mobile number has been stored.
        mobile_tv.setText(PStoreUtils.getString(getAct(),"mobile",""));
        walletP.getHistoryOrder(1, limit);
        String my_face_url= PStoreUtils.getString(getActivity(),"my_face_url","");
        // The avatar is only loaded when a stored path exists; that path is appended to
        // Api.CN_BASE_URL, and thumbnail(0.1f) shows a tenth-size preview while the full image
        // loads.
        if(!my_face_url.equals("")){
            Glide.with(getAct())
                    .load(Api.CN_BASE_URL+my_face_url)
                    .thumbnail(0.1f)
                    .into(wallet_head_icon);
        }
    }
    private void initUi() {
        initRecycler();
        setTvLeft();
        // All three rows use this activity as their click listener; $Click then branches on the
        // view id.
        history_order_rl.setOnClickListener(this);
        bank_manage_rl.setOnClickListener(this);
        money_rl.setOnClickListener(this);
    }
    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.history_order_rl:  mStartActivity(HistoryOrderAct.class); break;
            case R.id.bank_manage_rl:
                // A missing value reads as -2, so only a stored 2 opens bank management; every
                // other value shows the tip toast instead.
                int quick_state= PStoreUtils.getInt(getActivity(),"quick_state",-2);
                if(quick_state==2){
                    mStartActivity(BankManageAct.class);
                }else {
                    ToastUtil.showMessage(getActivity(),getString(R.string.xf_tips));
                }
                break;
            // The balance row opens nothing and only shows the same tip.
            case R.id.money_rl:  ToastUtil.showMessage(getActivity(),getString(R.string.xf_tips)); break;
        }
    }

      @Override
      public void succeed(List listData) {
          // A successful response always clears the connection-error state first.
          ErrorConnect(false);
          if (pages == 1) {
              transLogs.clear();
          }
          // Each item is cast to PaysTransLogBean, so the presenter is expected to deliver only
          // that type.
          for (int i = 0; i < listData.size(); i++) {
              transLogs.add((PaysTransLogBean) listData.get(i));
          }
          // The empty view decision is made only on the first page. For example, a first page with
          // 0 items shows it, while a later page with 0 items keeps it hidden so the rows already
          // loaded stay visible.
          if (pages == 1) {
              if (listData.isEmpty()) {
                  http_error_is_gone_ll.setVisibility(View.VISIBLE);
              } else {
                  http_error_is_gone_ll.setVisibility(View.GONE);
              }
          } else {
              http_error_is_gone_ll.setVisibility(View.GONE);
          }
          if (mAdapter != null) {
              mAdapter.setList(transLogs);
              mAdapter.notifyDataSetChanged();
              // pages advances only when the adapter exists. After the first successful load it
              // becomes 2, so the next succeed appends to the list rather than replacing it.
              pages++;
          }
      }

      /**
       * The label and icon depend on whether the stored quick_state equals 2; the text colour is
       * the same in both branches. This is read once during setup.
       */
      private void setTvLeft() {
          int quick_state= PStoreUtils.getInt(getActivity(),"quick_state",-2);
          if(quick_state==2){
              bank_manage_iv.setImageResource(R.mipmap.yinhangqiaguanli);
              bank_manage_tv.setTextColor(getResources().getColor(R.color.bg_black));
              bank_manage_tv.setText(getString(R.string.bank_manage));
          }else {
              // A literal label rather than a string resource, so it is not localised.
              bank_manage_tv.setText("开通快捷支付");
              bank_manage_iv.setImageResource(R.mipmap.kuaijiezhifu);
              bank_manage_tv.setTextColor(getResources().getColor(R.color.bg_black));
          }
      }

    @Override
    public void fail(String msg) {
        showMsg(msg);
        // Clears the error state after showing the message, so a server-side failure does not show
        // the connection-error view.
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int code) {
        // Only a network-level failure switches the screen into the connection-error state.
        ErrorConnect(true);
    }

    @Override
    public void getBalance(BalanceBean bean) {
        // Wraps the balance value, as returned, with a leading ¥ and a trailing 元.
        money_tv.setText("¥"+bean.getBalance()+"元");
    }

    @Override
    protected Activity getAct() {
        return this;
    }
    @Override
    protected int getLayout() {
        return R.layout.act_wallet;
    }
    @Override
    protected BaseView getView() {
        return this;
    }
}
