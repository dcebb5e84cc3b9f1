/*
 * Lets the user link a WeChat account to the wallet after confirming it with an SMS code. In init
 * the page creates the presenter and, when MyApplication.CODE is set, asks it for the account
 * details. getWxMessage then stores the reply in bin and shows the nickname and the stored mobile
 * number. The code button asks the presenter for a code, getCode starts the 60-second countdown,
 * and getTestCode can fill in the code field. Confirm sends the code together with bin's id, and
 * getNames sets MyApplication.ISWEI and closes the page.
 */
package com.weldavio.ui.mine.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.WalletDepositMessBean;
import com.weldavio.bean.WalletWxBean;
import com.weldavio.ui.p.WalletBinDingWXP;
import com.weldavio.ui.v.WalletBinDingWXV;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.TimeCount;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * <p>
 * 文件描述: 钱包绑定微信页面
 */

public class WalletBinDingWXAct extends BaseAct implements WalletBinDingWXV {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.bt_code)
    Button btCode;

    /**
     * Presenter that sends the account-info, code and binding requests; its replies come back
     * through the view callbacks further down.
     */
    private WalletBinDingWXP walletBinDingWXP;
    private TimeCount timeCount;//短信验证码倒计时
    /**
     * Stays null until getWxMessage receives a non-null bean, and while it is null a confirm tap
     * sends nothing.
     */
    private WalletDepositMessBean bin;//微信绑定信息

    @Override
    protected BasePresenter initPresenter() {
        return walletBinDingWXP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        walletBinDingWXP = new WalletBinDingWXP(getAct());
        Log.e("微信：",""+ MyApplication.CODE);
        if (MyApplication.CODE != null){
            //获取微信信息
            walletBinDingWXP.getWalletMessage(MyApplication.CODE);
        }
        initTitle();
        initView();
    }

    private void initView() {
        // 60000 ms in 1000 ms steps, tied to btCode; it is built in init so that fail and getCode
        // can start it later.
        timeCount = new TimeCount(60000, 1000,btCode,getAct());
        timeCount.setBg(true);
    }

    private void initTitle() {
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.wallet_bin_ding))
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_confirm, R.id.bt_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm://确认
                // Only checks that the code is non-empty; an empty field shows a toast and no
                // request is sent.
                if (etCode.getText().toString().isEmpty()){
                    Toast.makeText(getAct(),"请输入验证码",Toast.LENGTH_SHORT).show();
                }else{
                    Log.e("确定：",String.valueOf(bin));
                    // With no account info from getWxMessage there is no id to bind, so the tap is
                    // dropped without any message.
                    if (this.bin != null){
                        //绑定微信接口
                        walletBinDingWXP.getBinding(etCode.getText().toString(),bin.getId());
                    }
                }
                break;
            case R.id.bt_code://获取验证码
                walletBinDingWXP.getCode();
                break;
        }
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
        return R.layout.activity_wallet_bin_ding_wx;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void succeed(List strings) {

    }

    @Override
    public void net_fail(int i) {

    }

    @Override
    public void fail(String s) {
        //显示信息
        timeCount.start();//倒计时开始
        Toast.makeText(getAct(),s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setNo_connect(boolean b) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void getWxMessage(WalletDepositMessBean bean) {
        //微信绑定账户信息返回
        if (PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            // When is_succeed is stored as true the reply is ignored and bin keeps its previous
            // value.
            return;
        }else{
            MyApplication.setIsNoLogin(true);
            setIsnoLoget(true);
        }
        // A null bean leaves both bin and the labels unchanged.
        if (bean != null){
            this.bin = bean;
            tvName.setText("微信账号" + bean.getNick_name());
            // The phone number comes from preferences under "mobile", not from the bean; if
            // nothing is stored the text is empty.
            tvPhone.setText(PStoreUtils.getString(getAct(), "mobile",""));
        }
    }

    @Override
    public void getCode(String message) {
        //获取验证码回调
        timeCount.start();//倒计时开始
        ToastUtil.showMessage(getAct(),message);
    }

    @Override
    public void getTestCode(String code) {
        //验证码
        etCode.setText(code);
    }

    @Override
    public void getNames(WalletWxBean message) {
        //微信绑定
        if (PStoreUtils.getBoolean(getAct(),"is_succeed",false)){
            return;
        }
        // Reached only when is_succeed is false. ISWEI is a static field, so it keeps its value
        // after this activity finishes.
        MyApplication.ISWEI = true;

        finish();//关闭当前页面
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before init ran; cancel stops any running
        // countdown so it does not outlive the page.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
