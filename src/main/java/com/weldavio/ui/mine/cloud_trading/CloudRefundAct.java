/*
 * Screen for applying for a refund on one cloud order, identified by the "id" extra. The boolean
 * "offline" extra chooses between an online refund path and an offline one. init creates the
 * CloudRefundP presenter, reads both extras, and builds the title bar and the layout for the
 * chosen path. Pressing submit validates the inputs and calls the matching presenter method. The
 * presenter reports back through cloud_refund_unionpay, cloud_refund_offline or fail; the first
 * two show the message and close the screen.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.p.CloudRefundP;
import com.weldavio.ui.v.CloudRefundV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.chat.tool.StringUtil;

import java.util.List;

/**
 * 申请退款
 */
public class CloudRefundAct extends BaseAct implements CloudRefundV {

    @BindView(R.id.way_tv)
    TextView wayTv;
    @BindView(R.id.yuan_tv)
    TextView yuanTv;
    @BindView(R.id.money_et)
    EditText moneyEt;
    @BindView(R.id.vv)
    View vv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.sumbet_tv)
    TextView sumbetTv;
    @BindView(R.id.fade_rl)
    RelativeLayout fadeRl;


    private CloudRefundP cloudRefundP;
    /**
     * Order id from the launching intent; when it is empty, pressing submit does nothing.
     */
    private String id_no;
    /**
     * true selects the offline refund path; it is false when the extra is missing.
     */
    private boolean offline;

    @Override
    protected BasePresenter initPresenter() {
        return cloudRefundP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cloudRefundP = new CloudRefundP(getAct());
        // getExtras() is used without a null check, so the launching intent must carry extras.
        id_no = getIntent().getExtras().getString("id");
        offline = getIntent().getExtras().getBoolean("offline", false);
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        initTilit();
        initUi();
    }


    private void initUi() {

        // An offline refund needs a target account, so the fadeRl section and the vv view are
        // shown only in that mode, and the way label reads offline or online to match.
        if (offline) {
            fadeRl.setVisibility(View.VISIBLE);
            vv.setVisibility(View.VISIBLE);
            wayTv.setText("线下");
        } else {
            fadeRl.setVisibility(View.GONE);
            vv.setVisibility(View.GONE);
            wayTv.setText("线上");
        }
    }


    private void initTilit() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleText(getString(R.string.refund))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }


    @Override
    public void $Click(View view) {

    }

    @OnClick(R.id.sumbet_tv)
    public void onViewClicked() {
        // No toast here: a missing order id silently ignores the press.
        if (StringUtil.isEmpty(id_no)) {
            return;
        }
        if (StringUtil.isEmpty(moneyEt.getText().toString())) {
            ToastUtil.showMessage(getAct(), "请填写打款金额");
            return;
        }
        float money;
        // Only an empty field and a parse failure are rejected; for example "12.5" becomes 12.5f,
        // while "abc" or "." throws and shows the same prompt as an empty field.
        try {
            money = Float.valueOf(moneyEt.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showMessage(getAct(), "请填写打款金额");
            return;
        }
        // The offline path also needs the account typed into nameEt and sends it with the amount;
        // the online path sends only the id and the amount.
        if (offline) {
            if (StringUtil.isEmpty(nameEt.getText().toString())) {
                ToastUtil.showMessage(getAct(), "请输入退款账号");
                return;
            }
            cloudRefundP.offlineRefund(id_no, money, nameEt.getText().toString());
        } else {
            cloudRefundP.unionpayRefund(id_no, money);
        }

    }


    @Override
    public void net_fail(int s) {

    }

    @Override
    public void succeed(List list) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean b) {

    }

    /**
     * 退款通知
     */
    @Override
    public void cloud_refund_unionpay(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        finish();
    }

    @Override
    public void cloud_refund_offline(String msg) {
        ToastUtil.showMessage(getAct(), msg);
        finish();
    }

    /**
     * Unlike the two success callbacks, a failure leaves the screen open, so the user can correct
     * the input and submit again.
     */
    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }


    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_refund;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
