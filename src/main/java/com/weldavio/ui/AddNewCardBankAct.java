/*
 * Adds a bank card: shows the account holder's name, takes a card number and a reserved phone
 * number, and hands both to an AddCardP presenter. init creates cardP first and then builds the
 * title, wires the submit button and asks cardP for the account name, so cardP is set before any
 * of these use it. Results return through the CardsBankV callbacks: getName fills the name view,
 * succeed shows a success toast and closes the screen, and fail shows the given message.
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
import com.weldavio.ui.p.AddCardP;
import com.weldavio.ui.v.CardsBankV;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class AddNewCardBankAct extends BaseAct implements CardsBankV {


    @BindView(R.id.account_name_et)
    TextView account_name_et;
    @BindView(R.id.bank_num_et)
    EditText bank_num_et;  //银行卡号
    @BindView(R.id.bank_phone_et)
    EditText bank_phone_et; //银行预留电话
    @BindView(R.id.submit_btn)
    TextView submit_btn;


    private AddCardP cardP;


    /**
     * Returns whatever cardP holds when called; it is assigned only in init, so it is null before
     * init has run.
     */
    @Override
    protected BasePresenter initPresenter() {
        return cardP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cardP = new AddCardP(getAct());
        initTitle();
        initUi();
        initData();
    }

    private void initData() {
        cardP.getAccountName();
    }

    private void initUi() {
        submit_btn.setOnClickListener(this);
    }

    //顶部标题
    private void initTitle() {
        new TitleBar(AddNewCardBankAct.this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.add_news_cards))
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Both values are only trimmed here, not checked for blanks, before they are
                // passed to addCard.
                cardP.addCard(bank_num_et.getText().toString().trim(), bank_phone_et.getText().toString().trim());
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_add_bank_card;
    }

    @Override
    protected Activity getAct() {
        return AddNewCardBankAct.this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void succeed(List data) {
        ToastUtil.showMessage(getAct(), "添加成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int state) {

    }

    @Override
    public void setNo_connect(boolean show) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    /**
     * Writes the given name into account_name_et, replacing whatever text it had.
     */
    @Override
    public void getName(String name) {
        account_name_et.setText(name);
    }
}
