/*
 * Collects a financing application (company name, amount, contact name and one more text field)
 * and sends the four input views to an ApplyFinancialP presenter when the bottom "快速申请" button is
 * tapped; a second view opens a customer-service message through DataUtils. The presenter is
 * created inside initTitle, which init calls first, so financialP is set before initUi wires the
 * clicks. On success it builds a TipsDialog whose OK action closes the activity; on failure it
 * shows the message as a toast. It also intercepts touch dispatch to hide the soft keyboard when
 * the user taps outside the focused EditText.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.ui.p.ApplyFinancialP;
import com.weldavio.ui.v.GeneralV;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.DecimalsEditText;
import com.weldavio.widget.TitleBar;
import com.weldavio.widget.pop.TipsDialog;

import java.util.List;

public class ApplyFinancialAct extends BaseAct implements BaseView {


    @BindView(R.id.company_name_et)
    EditText company_name_et;
    @BindView(R.id.financing_money_et)
    DecimalsEditText financing_money_et;
    @BindView(R.id.contact_name_et)
    EditText contact_name_et;
    @BindView(R.id.send_phone_et)
    EditText send_detail_address_et;
    @BindView(R.id.bottom_right_tv)
    TextView bottom_right_tv;
    @BindView(R.id.customer_ll)
    LinearLayout customer_ll;


    private ApplyFinancialP financialP;


    /**
     * Returns financialP as it is when called; it stays null until initTitle has run.
     */
    @Override
    protected BasePresenter initPresenter() {
        return financialP;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
        initData();
    }

    private void initUi() {
        bottom_right_tv.setText("快速申请");
        bottom_right_tv.setOnClickListener(this);
        customer_ll.setOnClickListener(this);
    }


    /**
     * The views themselves are passed rather than their text, so no reading or checking of the
     * entered values happens in this activity.
     */
    private void sendFinancial() {
        financialP.sendFinancial(company_name_et, financing_money_et, contact_name_et, send_detail_address_et);
    }

    private void initTitle() {
        financialP = new ApplyFinancialP(getAct());
        new TitleBar(ApplyFinancialAct.this)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.financing))
                .setLeftIco(R.mipmap.back)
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
            case R.id.bottom_right_tv:
                sendFinancial();
                break;
            //客服
            case R.id.customer_ll:
                DataUtils.sendConsMessage(getAct(), "admin", "客服");
                break;
        }

    }

    private void initData() {


    }

    @Override
    protected int getLayout() {
        return R.layout.act_apply_financial;
    }

    @Override
    protected Activity getAct() {
        return ApplyFinancialAct.this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void succeed(List data) {
        // The OK callback closes this screen, so the user leaves only after acknowledging the
        // dialog.
        new TipsDialog(getAct())
                .setOkClickV(new GeneralV<View>() {
                    @Override
                    public void backData(View data) {
                        finish();
                    }
                });
    }

    @Override
    public void fail(String msg) {
        ToastUtil.showMessage(getAct(), msg);
    }

    @Override
    public void net_fail(int state) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    public void setNo_connect(boolean show) {

    }

    //解决软键盘的问题
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides at the start of a tap; the event is
        // always passed on to super afterwards, so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {   //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isHideInput(v, ev)) { //判断用户点击的是否是输入框以外的区域
                HideSoftInput(v.getWindowToken());   //收起键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    //判断用户点击的是否是输入框以外的区域
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {  //判断得到的焦点控件是否包含EditText
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];      //获取左边的x轴
            int top = leftTop[1];       //获取上边的y轴
            int bottom = top + v.getHeight();//获取下边界，上边界加上控件的高度
            int right = left + v.getWidth(); //获取右边界左边界加上控件的宽度
            // The bounds are strict: an EditText at window position (40, 200) sized 300x60 spans x
            // 40..340 and y 200..260, so a tap at (100, 300) is below it, returns true and hides
            // the keyboard; a tap exactly on an edge, such as x = 40, also counts as outside.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {       // 如果用户点击的是输入框区域，则返回false
                return false;
            } else {
                return true;
            }
        }
        return false; //当得到的焦点控件不包含EditText时返回false
    }

    //隐藏键盘
    private void HideSoftInput(IBinder token) {
        // A null token, as for a view not attached to a window, skips the call; HIDE_NOT_ALWAYS
        // leaves a keyboard open if it was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
