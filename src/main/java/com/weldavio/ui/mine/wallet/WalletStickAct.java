/*
 * Shows a paged, pull-to-refresh list of wallet records fetched by WalletStickP under the
 * "community_top" key. init creates the presenter before the first request. page tracks the page
 * being asked for, and pages_str tracks the last page whose result was applied. Refresh and
 * load-more move page and then call setNet. The presenter answers through getWalletProfit,
 * succeed, fail or net_fail. Results go into list, the same ArrayList the adapter holds, so every
 * change is followed by notifyDataSetChanged.
 */
package com.weldavio.ui.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.weldavio.R;
import com.weldavio.adapter.WalletStickAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.WalletCreationBean;
import com.weldavio.ui.p.WalletStickP;
import com.weldavio.ui.social.SocialContentAct;
import com.weldavio.ui.v.WalletCreationV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class WalletStickAct extends BaseAct implements WalletCreationV {
    @BindView(R.id.x_recycler)
    RecyclerView xRecycler;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private WalletStickP walletStickP;
    private WalletStickAda walletStickAda;
    /**
     * page is 1-based. pages_str remembers the last page applied, so a failed or discarded load
     * can roll page back to it.
     */
    private int page = 1;
    /**
     * The adapter receives this same instance, so it is only ever cleared or appended to, never
     * replaced.
     */
    private ArrayList<WalletCreationBean.DataBean> list = new ArrayList<>();
    private int limit = 10;
    private int pages_str = 1;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return walletStickP;
    }


    @Override
    protected void init(Bundle save) {
        // The presenter must exist before setNet, which init calls at its end.
        walletStickP = new WalletStickP(getAct());
        initTitle();
        initRlv();

        setNet();
    }

    private void initRlv() {
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(mManager);

        xRecycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL,
                R.dimen.dp_1, R.color.view_line));

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page. For example, page 2 becomes 3 before the
                // request.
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
                // Refresh resets to the first page and empties the visible list at once.
                // getWalletProfit also clears the list when the page-1 result arrives.
                page = 1;
                setNet();
                list.clear();
                walletStickAda.notifyDataSetChanged();
            }
        });

        walletStickAda = new WalletStickAda(getAct(), list);
        xRecycler.setAdapter(walletStickAda);
        walletStickAda.setItemClickList(new WalletStickAda.ItemClickList() {
            @Override
            public void itemClick(int community_id, int to_user_id, boolean is_community) {
                if (is_community) {
                    Bundle bundle = new Bundle();
                    // SocialContentAct receives the record's community id under "id".
                    bundle.putInt("id", community_id);
                    // The to_user_id argument is not passed on; SocialContentAct always receives type 1.
                    bundle.putInt("type", 1);
                    mStartActivity(SocialContentAct.class, bundle);
                } else {

                    // An item that is not flagged as community shows a "post deleted" toast
                    // instead of opening a screen.
                    ToastUtil.showMessage(getAct(), "帖子已删除");
                }
            }
        });
    }

    private void setNet() {
        // Each request uses the current page with a fixed size of 10 and the "community_top" key.
        walletStickP.getPoiIntegralAmount(page, limit, "community_top");

    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.wallet_stick))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    @Override
    public void setNoConnectRefresh() {
        // After the connection comes back, loading restarts from the first page.
        page = 1;
        setNet();
    }


    @Override
    public void getWalletProfit(List<WalletCreationBean.DataBean> dataBeans) {
        srl.finishRefresh();
        srl.finishLoadMore();
        // If the stored "is_succeed" flag is true, the result is ignored and page falls back to
        // pages_str. Otherwise the page is accepted and recorded in pages_str.
        if (PStoreUtils.getBoolean(
                getAct(), "is_succeed", false))
            page = pages_str;
        else {
            pages_str = page;
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            ErrorConnect(false);
            // Page 1 replaces the contents, and later pages append. For example, page 1 with 10
            // items and then page 2 with 4 items leaves 14 rows.
            if (page == 1) {
                list.clear();
            }
            list.addAll(dataBeans);

            // The empty view shows only when the first page returns nothing. An empty later page
            // leaves the rows already loaded on screen.
            if (page == 1 && list.size() == 0)
                llPonNo.setVisibility(View.VISIBLE);
            else
                llPonNo.setVisibility(View.GONE);

            walletStickAda.notifyDataSetChanged();
        }
    }

    @Override
    public void getWalletMei(float meiCoin) {

    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void fail(String msg) {
        // Rolls back a failed load-more. For example, if pages_str is 2 and page was raised to 3,
        // page returns to 2, so the next load-more asks for page 3 again.
        if (page > pages_str) {
            page = pages_str;
        }
        ErrorConnect(false);
        srl.finishRefresh();
        srl.finishLoadMore();

    }

    @Override
    public void net_fail(int code) {
        // Only the error state is shown here, and the refresh and load-more indicators are left as
        // they are.
        ErrorConnect(true);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_stick;
    }

    @Override
    public void $Click(View view) {
    }

    @Override
    public void setNo_connect(boolean isConnetn) {

    }

}
