/*
 * Lets the user pick one of five fixed top-up options and pay through Alipay or WeChat. Tapping an
 * option stores its amount and meibi value, writes the price into a popup and shows that popup
 * under connectFl with the window dimmed. The popup's buttons ask WalletTopUpP for order info
 * using the stored amount. Success arrives either through getSucceed or through
 * MyApplication.ISSUCCEED, which onResume checks. Either path closes the popup and opens
 * WalletTopUpDia, whose buttons set Api.ISPOINTS and close the activity.
 */
package com.weldavio.ui.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.adapter.WalletTopUpAda;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.PointsTasksBean;
import com.weldavio.ui.p.WalletTopUpP;
import com.weldavio.ui.v.WalletTopUpV;
import com.weldavio.utils.dialog.WalletTopUpDia;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包充值
 */

public class WalletTopUpAct extends BaseAct implements WalletTopUpV {
    @BindView(R.id.freight_recycler)
    XRecyclerView freightRecycler;
    private WalletTopUpP walletTopUpP;
    private ArrayList<PointsTasksBean> list = new ArrayList<>();
    private PopupWindow popupWindow;
    private WalletTopUpAda walletTopUpAda;
    /**
     * The amount of the last tapped option, as a string, sent to both payment requests.
     */
    private String payAmount;
    /**
     * The window attributes taken in showPopUps. The dismiss listener reuses them to restore full
     * opacity.
     */
    private WindowManager.LayoutParams lp;
    @BindView(R.id.connect_fl)
    FrameLayout connectFl;
    private View inflate;
    private TextView tv_num;
    /**
     * Stays null until an option is tapped. onResume and getSucceed skip the result dialog while
     * it is null.
     */
    private String meibi;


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
        return walletTopUpP;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_top_up;
    }

    @Override
    protected void init(Bundle save) {
        // initPayPop, called below, creates popupWindow and tv_num, which the item click and
        // onResume use.
        walletTopUpP = new WalletTopUpP(getAct());
        // Both the global and the per-activity login flags are set to true as soon as the screen
        // starts.
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        initTitle();
        initAdd();
        initRlv();
        initPayPop();


    }

    private void initAdd() {

        // The options are filled before initRlv, so the adapter already holds all five items when
        // it is created.
        list.add(new PointsTasksBean(0, "1", "100"));
        list.add(new PointsTasksBean(0, "6", "600"));
        list.add(new PointsTasksBean(0, "12", "1200"));
        list.add(new PointsTasksBean(0, "25", "2500"));
        list.add(new PointsTasksBean(0, "108", "10800"));
    }


    private void initRlv() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        freightRecycler.setLayoutManager(manager);
        freightRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The option list is fixed, so pull-to-refresh and load-more are both turned off.
        freightRecycler.setPullRefreshEnabled(false);//禁用下拉刷新
        freightRecycler.setLoadingMoreEnabled(false);//关闭滑到底部自动加载更多
        freightRecycler.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.dimen.dp_7,
                tab_navigation_line_color));
        walletTopUpAda = new WalletTopUpAda(getAct(), list);
        freightRecycler.setAdapter(walletTopUpAda);
        walletTopUpAda.setOnClicktextLin(new WalletTopUpAda.OnClicktextLin() {
            @Override
            public void onClicktext( int pay_amount, String meibi) {

                payAmount = pay_amount + "";
                WalletTopUpAct.this.meibi=meibi;
                // The int is converted to a double and a "0" is appended. For example, 6 becomes
                // "6.0" plus "0", giving "￥6.00", and 108 gives "￥108.00".
                tv_num.setText("￥" + (double) pay_amount + "0");
                showPopUps();
            }
        });
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back).setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.wallet_top_up))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void showPopUps() {
        // An already showing popup is closed first, so it is then shown once more with the dimming
        // reapplied.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        lp = getWindow().getAttributes();
        // Dims the activity window to 70% opacity while the popup is open.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        popupWindow.showAsDropDown(connectFl);
    }

    private PopupWindow popupWindow1;
    private TextView tv_num_pop;

    /**
     * 初始化充值支付pop
     */
    private void initPayPop() {
        inflate = getLayoutInflater().inflate(R.layout.pop_wallet_top_up, null);
        // The popup fills the width and is 800 pixels tall. It is created once and reused for
        // every option tapped.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, 800, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // lp is assigned in showPopUps, which runs before the popup is ever shown.
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        popupWindow.setFocusable(true);

        // The price text goes into the popup's R.id.tv_name view.
        tv_num = inflate.findViewById(R.id.tv_name);
        inflate.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 支付宝支付
        inflate.findViewById(R.id.rl_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens only after an option is tapped, so payAmount is set by the time
                // a payment button can be pressed.
                walletTopUpP.doGetAliPayOrderInfo(payAmount);
            }
        });
        //微信支付
        inflate.findViewById(R.id.rl_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walletTopUpP.doGetWxPayOrderInfo(payAmount);
            }
        });

    }


    @Override
    public void $Click(View view) {
    }

    @Override
    public void succeed(List list) {

    }

    private void showTopUpDialog() {
        final WalletTopUpDia topUpDia = new WalletTopUpDia(this);
        topUpDia.setMeiBi(meibi);
        topUpDia.show();
        topUpDia.setmListener(new WalletTopUpDia.Listen() {
            @Override
            public void search() {
                // Both dialog buttons do the same thing: set the global points flag, close the
                // dialog and finish the activity.
                Api.ISPOINTS=true;
                topUpDia.dismiss();
                finish();

            }

            @Override
            public void topUp() {
                Api.ISPOINTS=true;
                topUpDia.dismiss();
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global success flag is checked on every resume and reset afterwards, so one success
        // leads to at most one dialog.
        if (MyApplication.ISSUCCEED) {
            if (meibi!=null) {
                popupWindow.dismiss();
                showTopUpDialog();
            }
            MyApplication.ISSUCCEED = false;
        }

    }

    @Override
    public void getSucceed(int code) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // With only a default branch, every code takes the same path: the popup closes, and the
        // dialog opens if an option was chosen.
        switch (code) {
            default:
                if (meibi!=null) {
                    showTopUpDialog();
                }
                break;
        }

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNo_connect(boolean isConnetn) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
}
