/*
 * Collects a bank card number and its reserved phone number and checks them. It forwards them,
 * with the name and id received from the previous screen, to SubmitIdCardInfoAct. The presenter's
 * callbacks do nothing, and this screen sends no request of its own.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 绑定银行卡
 */
public class BindBankCardAct extends BaseAct implements BaseView {
    @BindView(R.id.bank_num_et)
    EditText bank_num_et;
    @BindView(R.id.bank_phone_et)
    EditText bank_phone_et;
    @BindView(R.id.next_tv)
    TextView next_tv;
    /**
     * Both are read from the launching intent's extras and passed on unchanged.
     */
    private String name,id;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_bind_bank;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns a presenter whose lifecycle callbacks do nothing.
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
    }
    private Bundle bundle;
    private void initTitle() {
        // Expects extras holding name and id, and keeps the incoming bundle in the field.
        bundle = getIntent().getExtras();
        name = bundle.getString("name");
        id = bundle.getString("id");
        // The activity itself is the listener, and the click is handled in $Click under the
        // next_tv id.
        next_tv.setOnClickListener(this);
        new TitleBar(this).setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.bind_bank_card))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void $Click(View view) {
        switch (view.getId()) {
            case R.id.next_tv:
                // Checks run in order and stop at the first failure: empty card number, then empty
                // phone, then phone format. Input of only spaces counts as empty after trim.
                if (bank_num_et.getText().toString().trim().equals("")) {
                    ToastUtil.showMessage(getAct(), "请填写银行卡号");
                } else if (bank_phone_et.getText().toString().trim().equals("")) {
                    ToastUtil.showMessage(getAct(), "请填写银行卡预留手机号");
                } else if (!StringUtils.isMobileNum(bank_phone_et.getText().toString().trim())) {
                    ToastUtil.showMessage(getAct(), "手机号格式不正确");
                } else {
                    // A new local bundle, not the incoming one, so only these four keys reach the
                    // next screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("name",name);
                    bundle.putString("id",id);
                    bundle.putString("bank_num",bank_num_et.getText().toString().trim());
                    bundle.putString("bank_phone",bank_phone_et.getText().toString().trim());
                    mStartActivity(SubmitIdCardInfoAct.class,bundle);
                }
                break;
        }
    }

    /**
     * Result callbacks do nothing because this screen starts no request.
     */
    @Override
    public void succeed(List list) {

    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void net_fail(int code) {

    }
}
