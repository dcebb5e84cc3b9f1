/*
 * Screen for applying for, or updating, a "认证自营" (self-operated) authorisation with a bank account
 * number and a bank name. The CompanyAuthBean passed in the intent extra "data" fills both fields.
 * Its supply_state decides the submit button's label, whether the button is enabled, and which
 * flag the submission carries. The presenter authP sends the application and reports back through
 * succeed or fail. initTitle must run before initData, because it reads the bean and creates the
 * presenter and the title bar that later steps use.
 */
package com.weldavio.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.CompanyAuthBean;
import com.weldavio.ui.p.DealersAuthP;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.ViewOnClickLinearLayout;

import java.util.List;

public class DealersAuthAct extends BaseAct implements BaseView {
    /**
     * Created in initTitle; initPresenter returns null if it is called before init.
     */
    DealersAuthP authP;
    @BindView(R.id.bank_num_et)
    EditText bank_num_et;
    @BindView(R.id.bank_name_et)
    EditText bank_name_et;
    @BindView(R.id.bottom_title_tv)
    TextView submit_btn;
    TitleBar titleBar;
    private CompanyAuthBean bean;
    @BindView(R.id.is_click_ll)
    ViewOnClickLinearLayout is_click_ll;

    @Override
    public void $Click(View v) {
        switch (v.getId()) {
            case R.id.bottom_title_tv:
                bank_num_et.clearFocus();
                bank_name_et.clearFocus();
                // Both fields are checked after trimming, so whitespace-only input counts as
                // empty. The account number is sent trimmed, but the bank name is sent as typed.
                if (bank_num_et.getText().toString().trim().equals("")) {
                    ToastUtil.showMessage(getAct(), "请输入开户账号");
                } else if (bank_name_et.getText().toString().trim().equals("")) {
                    ToastUtil.showMessage(getAct(), "请输入开户行名称");
                } else {
                    // The third argument is true only for state -100; states 1 and -1 send false.
                    // Any other state, such as 0, matches no case and sends nothing.
                    switch (bean.getSupply_state()) {
                        case 1:
                            authP.applyDealersAuth(bank_num_et.getText().toString().trim(), bank_name_et.getText().toString(), false);
                            break;
                        case -100:
                            authP.applyDealersAuth(bank_num_et.getText().toString().trim(), bank_name_et.getText().toString(), true);
                            break;
                        case -1:
                            authP.applyDealersAuth(bank_num_et.getText().toString().trim(), bank_name_et.getText().toString(), false);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void setNoConnectRefresh() {
        initData();
    }

    @Override
    protected BasePresenter initPresenter() {
        return authP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        initTitle();
        initData();
    }

    private void initData() {
        bank_name_et.setText(bean.getOpen_account_bank());
        bank_num_et.setText(bean.getOpen_account_number());
        submit_btn.setOnClickListener(this);
        rightInitType(bean.getSupply_state());
    }

    private void initTitle() {
        // The bean must be present in the intent, because initData reads from it with no null
        // check.
        bean = (CompanyAuthBean) getIntent().getSerializableExtra("data");
        authP = new DealersAuthP(getAct());
        titleBar = new TitleBar(this).setLeftIco(R.mipmap.back).isCenterTitleBold(true).setTitleText("认证自营")
                .setTitleTextLeft(getString(R.string.back)).setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void rightInitType(int success_type) {
        switch (success_type) {
            case 0://0=审核中
                submit_btn.setText("审核中");
                // State 0 disables the button, so no submission can start while it is under
                // review.
                setSubBg(false);
                break;
            case 1://1=审核通过
                // When approved, the right-hand title action "修改资料" (edit details) re-enables the
                // button as "更新资料" (update details). A submission then goes through the state 1
                // case with false.
                titleBar.setTitleRight("修改资料");
                titleBar.setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //修改资料
                        submit_btn.setText("更新资料");
                        setSubBg(true);
                    }
                });
                submit_btn.setText("审核通过");
                setSubBg(false);
                break;
            case -1://-1=重新申请
                submit_btn.setText("重新提交");
                setSubBg(true);
                break;
            case -100:
                // State -100 shows a plain "提交" (submit) label and enables the button.
                submit_btn.setText("提交");
                setSubBg(true);
                break;
            default:
                // Other states keep the label and clickability the layout starts with.
                break;
        }
    }

    /**
     * Keeps three things in step: the background drawable, the click flag on is_click_ll, and the
     * button's enabled state.
     */
    public void setSubBg(boolean enabled) {
        if (enabled) {
            submit_btn.setBackgroundResource(R.drawable.red_bg);
        } else {
            submit_btn.setBackgroundResource(R.drawable.btn_bottom_gray_bg);
        }
        is_click_ll.setViewOnClick(enabled);
        submit_btn.setEnabled(enabled);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void setNo_connect(boolean is) {

    }


    @Override
    public void succeed(List bean) {
        Api.ISPOINTS = true;
        ErrorConnect(false);
        // Shows "审核中" (under review) and disables the button. The screen closes only after 2000
        // ms, so the new state is visible briefly.
        submit_btn.setText("审核中");
        //两秒后退出页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
        setSubBg(false);
    }


    @Override
    public void fail(String errMsg) {
        showMsg(errMsg);
        ErrorConnect(false);
    }

    @Override
    public void net_fail(int color) {
        ErrorConnect(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_dealers_auth;
    }

    @Override
    protected Activity getAct() {
        return this;
    }
}
