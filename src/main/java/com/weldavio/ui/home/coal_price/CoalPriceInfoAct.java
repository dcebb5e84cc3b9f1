/*
 * Detail screen for coal prices. `init` reads an integer `id` extra, creates the `CoalPriceInfoP`
 * presenter and sets the title bar. Result callbacks toggle the empty-state layout and the
 * connection-error state. `initData` is the load entry point, called both at startup and from
 * `setNoConnectRefresh` after a reconnect.
 */
package com.weldavio.ui.home.coal_price;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.bean.CoalPriceBean;
import com.weldavio.bean.CoalPriceInfoBean;
import com.weldavio.ui.p.CoalPriceInfoP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 煤价播报二级详情
 */

public class CoalPriceInfoAct extends BaseAct implements BaseView, GeneralV<CoalPriceBean> {

    CoalPriceInfoP coalPriceP;
    @BindView(R.id.title_coal)
    TextView title_coal;
    @BindView(R.id.recycler)
    RecyclerView rec;
    @BindView(R.id.http_error_is_gone_ll)
    LinearLayout http_error_is_gone_ll;

    /**
     * Holds -1 only until `init` runs; after that it holds the intent's `id` extra.
     */
    private int id = -1;

    @Override
    public void setNoConnectRefresh() {
        // A reconnect reruns the same load path used at startup.
        initData();
    }

    @Override
    protected BasePresenter initPresenter() {
        return coalPriceP;
    }//绑定p

    @Override
    protected void init(Bundle savedInstanceState) {
        coalPriceP = new CoalPriceInfoP(getAct());//实例化p
        // With no `id` extra, `getIntExtra` returns 0, so the -1 initial value is replaced by 0
        // rather than kept.
        id = getIntent().getIntExtra("id", 0);

        initTitle();
        initUi();
        initData();
    }

    @Override
    public void $Click(View v) {

    }

    /**
     * 初始化
     */
    private void initData() {

    }

    private void initUi() {

    }


    private void initTitle() {//标题
        new TitleBar(getAct())
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .setTitleText(getString(R.string.today_coal_price))
                .isCenterTitleBold(true)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_coal_price_info;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean no_connect) {
    }


    @Override
    public void backData(CoalPriceBean t) {

    }

    @Override
    public void succeed(List list) {
        ErrorConnect(false);
        // An empty result shows the empty-state layout. Otherwise only element 0 is read and cast
        // to `CoalPriceInfoBean`, so a different type throws `ClassCastException`.
        if (list.isEmpty()) {
            http_error_is_gone_ll.setVisibility(View.VISIBLE);
        } else {
            CoalPriceInfoBean coalPriceInfoBean= (CoalPriceInfoBean) list.get(0);
            http_error_is_gone_ll.setVisibility(View.GONE);
        }
    }
    @Override
    public void fail(String msg) {
        // A server-reported failure clears the connection-error state and shows the message;
        // `net_fail` below sets that state instead.
        ErrorConnect(false);
        showMsg(msg);
    }

    @Override
    public void net_fail(int code) {
        ErrorConnect(true);
    }
}
