/*
 * Lets the user withdraw coin balance to a bound WeChat or Alipay account: pick one of five amount
 * tiles, pick a bound method, then confirm in a dialog. The presenter loads the wallet in init,
 * and loads it again after status 200 and on resume after a WeChat binding. getDeposit turns
 * loaded data into the bind or unbind labels, the balance and the account ids. Those label texts
 * also act as state, because the click handlers branch on them. tagDeposit and isSelect record the
 * chosen payout method, and tag records which account an unbind confirmation applies to.
 */
package com.weldavio.ui.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.utils.Log;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.MineWalletBean;
import com.weldavio.ui.MyWebAct;
import com.weldavio.ui.p.WalletDepositP;
import com.weldavio.ui.v.WalletDepositV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.dialog.WalletBinDingDia;
import com.weldavio.utils.dialog.WalletDepositDia;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class WalletDepositAct extends BaseAct implements WalletDepositV {

    @BindView(R.id.tv_2000)
    TextView tv2000;
    @BindView(R.id.tv_5000)
    TextView tv5000;
    @BindView(R.id.tv_10000)
    TextView tv10000;
    @BindView(R.id.tv_12000)
    TextView tv12000;
    @BindView(R.id.tv_15000)
    TextView tv15000;
    @BindView(R.id.tv_binding_wei)
    TextView tvBindingWei;
    @BindView(R.id.iv_select_wei)
    ImageView ivSelectWei;
    @BindView(R.id.tv_binding_zhi)
    TextView tvBindingZhi;
    @BindView(R.id.iv_select_zhi)
    ImageView ivSelectZhi;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_weix)
    TextView tvWeix;
    @BindView(R.id.tv_zhif)
    TextView tvZhif;
    @BindView(R.id.tv_zhi)
    TextView tvZhi;
    /**
     * Created in init rather than at field setup, so initPresenter returns whatever this holds at
     * the moment it is called.
     */
    private WalletDepositP walletDepositP;
    /**
     * Set to 1 for WeChat or 2 for Alipay just before initUntie, whose dialog listener reads it
     * when the user confirms.
     */
    private int tag;
    private WalletBinDingDia walletBinDingDia;
    /**
     * Chosen payout method: 1 is Alipay, 2 is WeChat and 0 is none; initDeposit's dialog listener
     * sends a request only for 1 or 2.
     */
    private int tagDeposit;
    private WalletDepositDia walletDepositDia;
    private MineWalletBean mineWalletBean;
    private int BINCODE = 1;
    /**
     * Amount of the last tapped tile; it stays 0 until a tile is tapped, and the deposit tap
     * checks for that.
     */
    private double amount;
    /**
     * Balance taken from the loaded wallet data; updateDepositButton compares it against amount.
     */
    private float meiCoin;
    /**
     * True once a bound method is selected; getDeposit clears it together with tagDeposit when the
     * selected method's account turns out to be unbound.
     */
    private boolean isSelect = false;
    /**
     * Account ids and nicknames from the wallet data; an empty id means that account is not bound.
     */
    private String alipay_nick_name;
    private String alipay_id;
    private String wechat_app_nick_name;
    private String wechat_app_id;

    @Override
    protected BasePresenter initPresenter() {
        return walletDepositP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        walletDepositP = new WalletDepositP(getAct());
        initTitle();
        // Starts the wallet load; the presenter was created on the line above, so this call must
        // stay after it.
        walletDepositP.getPoiIntegralAmount();
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.wallet_deposit))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet_deposit;
    }

    /**
     * Left empty; taps are routed through the OnClick bindings in onViewClicked instead.
     */
    @Override
    public void $Click(View view) {

    }

    /**
     * Each tile tap sets amount and then redraws the button against the current balance, so a tile
     * above the balance switches the button to the shortfall label.
     */
    @OnClick({R.id.tv_2000, R.id.tv_xie, R.id.tv_5000, R.id.tv_10000, R.id.tv_12000, R.id.tv_15000, R.id.tv_binding_wei, R.id.tv_binding_zhi, R.id.tv_deposit, R.id.ll_select_wei, R.id.ll_select_zhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_2000:
                highlightAmount(1);
                amount = 20;
                updateDepositButton();
                break;
            case R.id.tv_5000:
                highlightAmount(2);
                // Example: with meiCoin 35.5 this tile's amount of 50 gives the shortfall text
                // showing 35.5; with meiCoin 80 the button shows the confirm label.
                amount = 50;
                updateDepositButton();
                break;
            case R.id.tv_10000:
                highlightAmount(3);
                amount = 100;
                updateDepositButton();
                break;
            case R.id.tv_12000:
                highlightAmount(4);
                amount = 120;
                updateDepositButton();
                break;
            case R.id.tv_15000:
                highlightAmount(5);
                amount = 150;
                updateDepositButton();
                break;
            case R.id.tv_binding_wei:
                initBinDingWei();
                break;
            case R.id.tv_binding_zhi:
                initBinDingZhi();
                break;
            case R.id.tv_xie:
                Bundle bundle = new Bundle();
                // Opens the service agreement page in the in-app web screen, passing the URL and
                // TITLE keys in the bundle.
                bundle.putString("URL", Api.CN_BASE_URL + "/app/my-wallet/mei-coin-service-agreement");
                bundle.putString("TITLE", "有煤币服务协议");
                mStartActivity(MyWebAct.class, bundle);
                break;
            case R.id.ll_select_wei:
                // An unbound account cannot be selected; tapping its row starts binding instead.
                if (tvBindingWei.getText().toString().equals("绑定")) {
                    initBinDingWei();
                } else {
                    // Selecting WeChat sets tagDeposit to 2 and swaps both check icons, so only
                    // one method shows as selected.
                    tagDeposit = 2;
                    isSelect = true;
                    ivSelectZhi.setImageResource(R.mipmap.coupon_wei);
                    ivSelectWei.setImageResource(R.mipmap.coupon_yes);
                }
                break;
            case R.id.ll_select_zhi:
                if (tvBindingZhi.getText().toString().equals("绑定")) {
                    initBinDingZhi();
                } else {
                    // Selecting Alipay sets tagDeposit to 1, which makes initDeposit call
                    // getWalletDepositZFB.
                    tagDeposit = 1;
                    isSelect = true;
                    ivSelectWei.setImageResource(R.mipmap.coupon_wei);
                    ivSelectZhi.setImageResource(R.mipmap.coupon_yes);
                }
                break;
            case R.id.tv_deposit:
                // Only the confirm label lets a withdrawal start. updateDepositButton sets that label only
                // when the balance covers the amount, so taps on the shortfall label do nothing.
                if (tvDeposit.getText().toString().equals("确认提现")) {
                    // Checks run in this order: amount first, then method, and each failure shows
                    // its own toast.
                    if (amount != 0) {
                        if (isSelect) {
                            initDeposit();
                        } else {
                            Toast.makeText(getAct(), "请选择提现方式", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getAct(), "请选择提现金额", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    /**
     * The float balance is widened to double, so a balance exactly equal to the amount passes.
     * Only tile taps call this, so a balance change from a reload does not redraw the button until
     * the next tile tap.
     */
    public void updateDepositButton() {
        if (meiCoin >= amount) {
            tvDeposit.setBackground(getResources().getDrawable(R.drawable.bg_deposit));
            tvDeposit.setText("确认提现");
        } else {
            tvDeposit.setBackground(getResources().getDrawable(R.drawable.bg_deposit_bt));
            tvDeposit.setText("金额不足，当前余额" + meiCoin + "元");
        }
    }

    //点击提现
    public void initDeposit() {
        // A new dialog is built on each confirm tap; setCom passes it the amount, and the listener
        // is attached after show.
        walletDepositDia = new WalletDepositDia(getAct());
        walletDepositDia.setCom(amount);
        walletDepositDia.show();
        walletDepositDia.setmListener(new WalletDepositDia.Listen() {

            @Override
            public void search(double pay_price) {
                if (tagDeposit == 1) {
                    walletDepositP.getWalletDepositZFB(amount);
                    walletDepositDia.dismiss();
                } else if (tagDeposit == 2){
                    walletDepositP.getWalletDepositWX(amount);
                    walletDepositDia.dismiss();
                }
            }
        });
    }

    private void initBinDingWei() {
        // The row label decides the action: the bind label starts WeChat authorization, and the
        // unbind label asks for confirmation.
        if (tvBindingWei.getText().toString().equals("绑定")) {
            // Sets a shared flag and sends a SendAuth request through the app-wide WeChat API
            // object; this screen picks up the outcome only in onResume, when MyApplication.ISWEI
            // is set.
            MyApplication.ISDEPOSIT = true;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            MyApplication.api.sendReq(req);
        } else if (tvBindingWei.getText().toString().equals("解绑")) {
            tag = 1;
            initUntie();
        }
    }

    /**
     * index 1 to 5 follows the tile order 2000, 5000, 10000, 12000, 15000. The chosen tile gets
     * white text on the highlight background and the other four are reset. Any other value changes
     * nothing.
     */
    public void highlightAmount(int index) {
        // Each case sets all five tiles, so the previous highlight never needs to be tracked.
        switch (index) {
            case 1:
                tv2000.setTextColor(getResources().getColor(R.color.white));
                tv5000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv10000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv12000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv15000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv2000.setBackground(getResources().getDrawable(R.drawable.bg_deposit_meibi));
                tv12000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv10000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv5000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv15000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                break;
            case 2:
                tv5000.setTextColor(getResources().getColor(R.color.white));
                tv2000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv10000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv12000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv15000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv5000.setBackground(getResources().getDrawable(R.drawable.bg_deposit_meibi));
                tv12000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv10000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv15000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv2000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                break;
            case 3:
                tv10000.setTextColor(getResources().getColor(R.color.white));
                tv2000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv5000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv12000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv15000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv10000.setBackground(getResources().getDrawable(R.drawable.bg_deposit_meibi));
                tv12000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv15000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv5000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv2000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                break;
            case 4:
                tv12000.setTextColor(getResources().getColor(R.color.white));
                tv2000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv5000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv10000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv15000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv12000.setBackground(getResources().getDrawable(R.drawable.bg_deposit_meibi));
                tv15000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv10000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv5000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv2000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                break;
            case 5:
                tv15000.setTextColor(getResources().getColor(R.color.white));
                tv12000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv10000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv5000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv2000.setTextColor(getResources().getColor(R.color.color_black_333333));
                tv15000.setBackground(getResources().getDrawable(R.drawable.bg_deposit_meibi));
                tv12000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv10000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv5000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                tv2000.setBackground(getResources().getDrawable(R.drawable.sales_list_item_bg));
                break;
        }
    }

    private void initBinDingZhi() {
        if (tvBindingZhi.getText().toString().equals("绑定")) {
            // Alipay binding runs in a separate screen under request code 1, and onActivityResult
            // applies its reply.
            $startActivityForResult(WalletBinDingZFBAct.class, 1);
        } else if (tvBindingZhi.getText().toString().equals("解绑")) {
            tag = 2;
            initUntie();
        }
    }

    public void initUntie() {
        // The listener reads tag when the user confirms, so the most recent initBinDingWei or
        // initBinDingZhi call decides which account is unbound.
        walletBinDingDia = new WalletBinDingDia(getAct());
        walletBinDingDia.show();
        walletBinDingDia.setmListener(new WalletBinDingDia.Listen() {
            @Override
            public void search(int i) {
                if (tag == 1) {
                    Log.e("微信id",wechat_app_id);
                    if (wechat_app_id != null) {
                        // The stored id must parse as an int, because Integer.valueOf throws a
                        // NumberFormatException otherwise.
                        walletDepositP.getWalletUntie(Integer.valueOf(wechat_app_id));
                    }
                } else if (tag == 2) {
                    Log.e("支付宝id",alipay_id);
                    if (alipay_id != null) {
                        walletDepositP.getWalletUntie(Integer.valueOf(alipay_id));
                    }
                }
                // Dismissed in every case, including when no unbind request was sent.
                walletBinDingDia.dismiss();
            }
        });

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void getSucceed(int tag) {
        // Only status 200 reloads the wallet, using the same call as init; any other value leaves
        // the screen as it is.
        if (tag == 200) {
            walletDepositP.getPoiIntegralAmount();
        }
    }

    @Override
    public void getWXDeposit(String message) {
        // Both withdrawal successes show the same toast and close the screen; message is not used.
        Toast.makeText(getAct(), "提现成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void getZFBDeposit(String message) {
        Toast.makeText(getAct(), "提现成功", Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    public void getDeposit(MineWalletBean mineWalletBean) {
        // While the stored is_succeed flag is true, the loaded data is dropped, and the labels,
        // balance and ids all keep their previous values.
        if (PStoreUtils.getBoolean(getAct(), "is_succeed", false)) {
            return;
        } else {
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
            // Balance and ids are replaced on every applied load, so an unbind shows up here as an
            // empty id.
            meiCoin = mineWalletBean.getPlus_mei_coin();
            alipay_nick_name = mineWalletBean.getAlipay_nick_name();
            alipay_id = mineWalletBean.getAlipay_id();
            wechat_app_nick_name = mineWalletBean.getWechat_app_nick_name();
            wechat_app_id = mineWalletBean.getWechat_app_id();
            // An empty WeChat id restores the bind label and unchecks the WeChat icon. If WeChat
            // was the selected method, the selection is cleared too, so the deposit tap then asks
            // for a method.
            if (wechat_app_id.equals("")) {
                tvWei.setText("微信");
                tvBindingWei.setText("绑定");
                tvWeix.setText("");
                tvBindingWei.setTextColor(getResources().getColor(R.color.blue_bg));
                ivSelectWei.setImageResource(R.mipmap.coupon_wei);
                if (tagDeposit == 2) {
                    tagDeposit = 0;
                    isSelect = false;
                }
            } else {
                tvWei.setText("微信-");
                tvBindingWei.setText("解绑");
                tvBindingWei.setTextColor(getResources().getColor(R.color.color_grey_999999));
                tvWeix.setText(wechat_app_nick_name);
            }
            // Same rule for Alipay, which is method 1.
            if (alipay_id.equals("")) {
                tvZhi.setText("支付宝");
                tvBindingZhi.setText("绑定");
                tvZhif.setText("");
                tvBindingZhi.setTextColor(getResources().getColor(R.color.blue_bg));
                ivSelectZhi.setImageResource(R.mipmap.coupon_wei);
                if (tagDeposit == 1) {
                    tagDeposit = 0;
                    isSelect = false;
                }
            } else {
                tvZhi.setText("支付宝-");
                tvBindingZhi.setText("解绑");
                tvBindingZhi.setTextColor(getResources().getColor(R.color.color_grey_999999));
                tvZhif.setText(alipay_nick_name);
            }
            // After a WeChat binding this flag preselects WeChat. Resetting it makes the
            // preselection happen once and stops onResume from reloading again.
            if (MyApplication.ISWEI) {
                tagDeposit = 2;
                isSelect = true;
                ivSelectZhi.setImageResource(R.mipmap.coupon_wei);
                ivSelectWei.setImageResource(R.mipmap.coupon_yes);
                MyApplication.ISWEI = false;
            }
        }

    }

    @Override
    public void fail(String message) {
        Toast.makeText(getAct(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void net_fail(int tag) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean isRefresh) {

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the Alipay binding screen, and only result code 2 is handled. The returned
        // id and nickname update the row and select Alipay without reloading the wallet.
        if (requestCode == 1 && resultCode == 2) {
            String nickName = data.getStringExtra("alipay_nick_name");
            alipay_id = data.getStringExtra("alipay_id");
            tvZhi.setText("支付宝-");
            tvBindingZhi.setText("解绑");
            tvZhif.setText(nickName);
            tvBindingZhi.setTextColor(getResources().getColor(R.color.color_grey_999999));
            tagDeposit = 1;
            isSelect = true;
            //选中支付宝
            ivSelectWei.setImageResource(R.mipmap.coupon_wei);
            ivSelectZhi.setImageResource(R.mipmap.coupon_yes);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back with MyApplication.ISWEI set reloads the wallet. getDeposit clears the flag
        // unless it returns early because of is_succeed, in which case every later resume reloads
        // again.
        if (MyApplication.ISWEI) {
            walletDepositP.getPoiIntegralAmount();
        }
    }
}
