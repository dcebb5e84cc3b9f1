/*
 * Shows one wallet earnings category: a header with the total and a paged list of earning records.
 * init reads name, type, title and detail from the intent extras, builds the header and list, and
 * requests page 1 when type is present. The presenter answers through getWalletMei with the total
 * and through getWalletProfit with a page of records, which replaces the list on page 1 and is
 * appended to it on later pages. Pull-to-refresh resets pages to 1 and load-more increments it,
 * while pages_str remembers the last page applied so that a dropped reply can roll pages back.
 * Tapping a record opens its post, or shows a toast if the post is gone.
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
import com.weldavio.adapter.WalletCreationAda;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.WalletCreationBean;
import com.weldavio.ui.p.WalletCreationP;
import com.weldavio.ui.social.SocialContentAct;
import com.weldavio.ui.v.WalletCreationV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文件描述: 钱包创作收益类型页面
 */

public class WalletCreationAct extends BaseAct implements WalletCreationV {

    @BindView(R.id.tv_money_iv)
    TextView tv_money_iv;
    @BindView(R.id.tv_mei_iv)
    TextView tv_mei_iv;
    @BindView(R.id.tv_shou)
    TextView tvShou;
    @BindView(R.id.tv_coal)
    TextView tvCoal;
    @BindView(R.id.tv_ming)
    TextView tvMing;
    @BindView(R.id.ll_pon_no)
    LinearLayout llPonNo;
    @BindView(R.id.x_recycler)
    RecyclerView xRecycler;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private String name;
    private String type;
    private String title;
    private String detail;
    private WalletCreationP walletCreationP;
    private WalletCreationAda walletCreationAda;
    /**
     * Backing list shared with the adapter. It is changed in place and then notifyDataSetChanged
     * is called, so the instance must stay the same.
     */
    private List<WalletCreationBean.DataBean> lists = new ArrayList<>();
    private int pages = 1;//用于请求的页数 默认1
    private int limat = 10;//用于请求每页的条数 默认10
    /**
     * Last page that was applied. Example: pages goes to 3 on load-more, the reply is dropped
     * because of is_succeed, and pages returns to 2.
     */
    private int pages_str = 1;

    @Override
    protected BasePresenter initPresenter() {
        return walletCreationP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        walletCreationP = new WalletCreationP(getAct());
        // Requires the starting intent to carry extras; each of the four strings may be missing,
        // in which case it is null.
        name = getIntent().getExtras().getString("name");
        type = getIntent().getExtras().getString("type");
        title = getIntent().getExtras().getString("title");
        detail = getIntent().getExtras().getString("detail");
        initTitle();
        initRel();
        // Without a type no request is made and the list stays empty.
        if (type != null) {
            setNet();
        }
    }

    private void setNet() {
        walletCreationP.getPoiIntegralAmount(pages, limat, type);
    }

    private void initRel() {
        tvMing.setText(detail);//收益明细
        tvShou.setText(name);

        // Only type "profit" shows tv_money_iv and the 元 unit; any other or null type gets the 煤币
        // unit.
        if ("profit".equals(type)) {
            tv_money_iv.setVisibility(View.VISIBLE);
            tv_mei_iv.setText("元");
        } else {
            tv_money_iv.setVisibility(View.GONE);
            tv_mei_iv.setText("煤币");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecycler.setLayoutManager(manager);
        xRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), 1,
                R.dimen.dp_1, R.color.view_line));
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pages++;
                setNet();
            }

        });

        // Refresh sets pages to 1 so getWalletProfit clears the list; load-more asks for the next
        // page, for example 1 to 2, and its records are appended.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pages++;
                setNet();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pages = 1;
                setNet();
            }
        });

        // The adapter is given the same lists instance plus the type.
        walletCreationAda = new WalletCreationAda(getAct(), lists, type);
        xRecycler.setAdapter(walletCreationAda);

        walletCreationAda.setItemClickList(new WalletCreationAda.ItemClickList() {
            @Override
            public void itemClick(int community_id, int to_user_id, boolean is_community) {
                if (is_community) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", community_id);
                    // When the post author id (to_user_id) equals the stored user_id, type 1 is added.
                    // user_id is 0 if it was never stored.
                    if (to_user_id == PStoreUtils.getInt(getActivity(), "user_id", 0)) {
                        bundle.putInt("type", 1);
                    }
                    mStartActivity(SocialContentAct.class, bundle);
                } else {
                    // is_community false means the post no longer exists, so only a message is shown and
                    // nothing opens.
                    ToastUtil.showMessage(getAct(), "帖子已删除");
                }

            }
        });
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(title)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void getWalletMei(float meiCoin) {
        // When is_succeed is stored as true the total is dropped; otherwise the no-login flags are
        // set before it is shown.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        } else {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
        }
        srl.finishRefresh();
        srl.finishLoadMore();
        // The float is shown in Java's default format, so 12.5 becomes "12.5" and 3 becomes "3.0".
        tvCoal.setText("" + meiCoin);
    }

    @Override
    public void getWalletProfit(List<WalletCreationBean.DataBean> dataBeans) {
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            srl.finishRefresh();
            srl.finishLoadMore();
            // Rolls back the page counter so the next load-more asks for the dropped page again.
            // Example: pages 3 and pages_str 2 give pages 2, and the next load-more requests 3.
            pages = pages_str;
            return;
        }
        // Records this page as applied before the list changes.
        pages_str = pages;
        ErrorConnect(false);
        srl.finishRefresh();
        srl.finishLoadMore();
        // Page 1 replaces the list, on first load or refresh; later pages are appended in the
        // order they arrive.
        if (pages == 1) {
            lists.clear();
        }
        for (int i = 0; i < dataBeans.size(); i++) {
            lists.add(dataBeans.get(i));
        }
        walletCreationAda.notifyDataSetChanged();
    }

    @Override
    public void succeed(List strings) {
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int i) {
        // Only a network failure shows the error state; succeed and fail hide it.
        ErrorConnect(true);
    }

    @Override
    public void fail(String s) {
        ErrorConnect(false);
        // Stops both indicators so a failed refresh or load does not leave the spinner running.
        srl.finishRefresh();
        srl.finishLoadMore();
    }

    @Override
    public void setNo_connect(boolean b) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void $Click(View view) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_creation;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

}
