/*
 * Lets the user submit a free-text supply offer or purchase request, with the mode chosen by the
 * isSupply intent extra. Supply mode reads an id_no and a mobile from the extras and shows the
 * mobile number. Buy mode shows an HTML hint with highlighted words. The right title button sends
 * the trimmed text through CoalBuyOrSupplyP, and succeed closes the screen after a toast.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.ui.p.CoalBuyOrSupplyP;
import com.weldavio.utils.PhoneUtil;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 供求
 */

public class CoalBuyOrSupplyAct extends BaseAct implements BaseView {
    @BindView(R.id.buy_content_et)
    EditText buy_content_et;
    @BindView(R.id.looking_for_party_ll)
    LinearLayout looking_for_party_ll;
    @BindView(R.id.looking_for_party_tv)
    TextView looking_for_party_tv;
    @BindView(R.id.mobile_ym_tv)
    TextView mobile_ym_tv;

    private CoalBuyOrSupplyP supplyP;
    private String titleText;
    /**
     * False unless the launching intent sets isSupply to true.
     */
    private boolean isSupply = false;
    private String mobile;
    /**
     * Stays empty in buy mode, and that empty value is still passed to supplyGoods.
     */
    private String id_no = "";
    /**
     * Set in initTitle and read in initUi, so initTitle must run first.
     */
    private String hintString;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_coal_or_supply;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        return supplyP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        // The presenter is built before initTitle, so the submit listener has supplyP to call.
        supplyP = new CoalBuyOrSupplyP(getAct());
        // getExtras() is read directly, so the activity expects to be started with extras.
        isSupply = getIntent().getExtras().getBoolean("isSupply", false);
        initTitle();
        initUi();
    }

    private void initUi() {
        // Html.fromHtml turns the <br/> and colored font tags in the buy hint into a line break
        // and colored spans. The supply hint is plain text.
        Spanned spanned = Html.fromHtml(hintString);
        buy_content_et.setHint(spanned);
        mobile_ym_tv.setOnClickListener(this);
    }

    private void initTitle() {
        if (isSupply) {
            titleText = getResources().getString(R.string.my_supply);
            // Only supply mode reads these. In buy mode mobile stays null, and the party row keeps
            // whatever visibility the layout gives it.
            id_no = getIntent().getExtras().getString("id_no");
            mobile = getIntent().getExtras().getString("mobile");
            looking_for_party_ll.setVisibility(View.VISIBLE);
            looking_for_party_tv.setText(mobile);
            hintString = "请填写您的详细联系信息，以便求购者快速与您联系，完成交易。";
        } else {
            titleText = getResources().getString(R.string.I_want_to_buy);
            hintString = "写下您的需求！<br/>包括您想买的<font color='#6292E1'>煤炭种类,吨数,厂家</font>或<font color='#6292E1'>矿产</font>，" +
                    "收到后我们会立刻联系您，帮您寻找货源。";
        }
        new TitleBar(this).setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleRight(getString(R.string.submit))
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text of only spaces counts as empty. Otherwise the trimmed text, the
                        // mode and id_no are sent.
                        if (!buy_content_et.getText().toString().trim().equals("")) {
                            supplyP.supplyGoods(buy_content_et.getText().toString().trim(), isSupply, id_no);
                        } else {
                            ToastUtil.showMessage(getAct(), "请输入您要提交的内容");
                        }
                    }
                })
                .setTitleText(titleText)
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.mobile_ym_tv:
                // Dials whatever number the text view currently shows, trimmed.
                PhoneUtil.callPhone(getAct(), mobile_ym_tv.getText().toString().trim());
                break;
        }
    }

    @Override
    public void succeed(List list) {
        // Shows a fixed success message and closes, whatever the list holds.
        ToastUtil.showMessage(getAct(),"提交成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(),msg);
    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
}
