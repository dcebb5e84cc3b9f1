/*
 * Edits one discount entry (name, minimum and maximum weight, coal price, remark) and returns it
 * to the calling activity as a result. init reads the extras and fills the fields when a
 * DiscountsBean was passed in. It also builds the title bar, whose right button validates the
 * input. When validation passes, the bean and the received YH_Position go into the result intent
 * with RESULT_OK and the screen finishes; the back icon finishes without a result. The presenter
 * and most BaseView callbacks are empty, since this screen issues no requests.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.bean.DiscountsBean;
import com.weldavio.utils.StringUtils;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class DiscountsAct extends BaseAct implements BaseView {
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.price_et)
    EditText price_et;
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.min_et)
    EditText min_et;
    @BindView(R.id.max_et)
    EditText max_et;
    /**
     * Read from the "YH_Position" extra and returned unchanged in the result; only the value -1
     * makes initUi load the passed bean.
     */
    private int YH_Position = -1;     //编辑或者添加优惠
    /**
     * Stays null unless the caller passed one with YH_Position -1; it decides whether the confirm
     * handler updates this object or creates a new one.
     */
    private DiscountsBean discountsBean;

    @Override
    protected int getLayout() {
        return R.layout.act_discounts;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No-op presenter; this screen loads and saves nothing through it.
        return new BasePresenter() {
            @Override
            public void onSaveInstanceState(Bundle outState) {

            }

            @Override
            public void onCreate() {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.setIsNoLogin(true);
        setIsnoLoget(true);
        initTitle();
        initUi();
        initData();
    }

    /*读取传入参数*/
    private void initUi() {
        // getInt returns 0 when the key is absent, which counts as a position other than -1 and
        // leaves discountsBean null.
        YH_Position = getIntent().getExtras().getInt("YH_Position");
        if (YH_Position == -1) {  //位置为-1时取传入的优惠数据
            if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("discounts") != null) {
                discountsBean = (DiscountsBean) getIntent().getExtras().getSerializable("discounts");
            }
        }
    }

    /*数据回显*/
    private void initData() {
//        1.如果是从编辑过来的话，就有以下参数，需要回显，从添加过来的不需要
        if (discountsBean != null) {
            String discounts_name = discountsBean.getName();
            name_et.setText(discounts_name);
            price_et.setText(discountsBean.getPrice());
            min_et.setText(discountsBean.getMin());
            max_et.setText(discountsBean.getMax());
            remark_et.setText(discountsBean.getRemark());
            // Puts the cursor after the restored name; getName must not be null here, or length()
            // throws.
            name_et.setSelection(discounts_name.length());
        }

    }

    private void initTitle() {
        new TitleBar(this)
                .setTitleTextLeft(getString(R.string.back))
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("优惠活动")
                .setTitleRight("确定")
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All inputs are trimmed, so fields holding only whitespace count as
                        // empty.
                        String voucherName = name_et.getText().toString().trim();
                        String voucherPrice = price_et.getText().toString().trim();
                        String min = min_et.getText().toString().trim();
                        String max = max_et.getText().toString().trim();
                        String remark = remark_et.getText().toString().trim();
                        // Checks run in a fixed order and stop at the first failure with a toast:
                        // name, then minimum, then maximum, then their ordering, then price;
                        // remark is optional.
                        if (StringUtils.isEmpty(voucherName)) {
                            ToastUtil.showMessage(getAct(), "请输入优惠名称");
                            return;
                        } else if (StringUtils.isEmpty(min)) {
                            ToastUtil.showMessage(getAct(), "请输入最低重量");
                            return;
                        } else if (!StringUtils.regex_Money(min)) {
                            ToastUtil.showMessage(getAct(), "最低重量不合法");
                            return;
                        } else if (Double.parseDouble(min) == 0) {
                            ToastUtil.showMessage(getAct(), "最低重量必须大于0");
                            return;
                        } else if (StringUtils.isEmpty(max)) {
                            ToastUtil.showMessage(getAct(), "请输入最高重量");
                            return;
                        } else if (!StringUtils.regex_Money(max)) {
                            ToastUtil.showMessage(getAct(), "最高重量不合法");
                            return;
                        } else if (Double.parseDouble(max) == 0) {
                            ToastUtil.showMessage(getAct(), "最高重量必须大于0");
                            return;
                        } else if (Double.parseDouble(min) - Double.parseDouble(max) >= 0) {
                            ToastUtil.showMessage(getAct(), "最低重量必须小于最高重量");
                            return;
                        } else if (StringUtils.isEmpty(voucherPrice)) {
                            ToastUtil.showMessage(getAct(), "请输入煤价");
                            return;
                        } else if (!StringUtils.regex_Money(voucherPrice)) {
                            ToastUtil.showMessage(getAct(), "煤价不合法");
                            return;
                        } else if (Double.parseDouble(voucherPrice) == 0) {
                            ToastUtil.showMessage(getAct(), "煤价必须大于0");
                            return;
                        } else {
                            Intent intent = new Intent();
                            // An edited bean keeps its other fields and is updated in place;
                            // otherwise a fresh bean holds only the five entered values.
                            if (discountsBean != null) {
                                discountsBean.setName(voucherName);
                                discountsBean.setMax(max);
                                discountsBean.setMin(min);
                                discountsBean.setPrice(voucherPrice);
                                discountsBean.setRemark(remark);
                                intent.putExtra("Discounts", discountsBean);
                            } else {
                                DiscountsBean discountsBean = new DiscountsBean();
                                discountsBean.setName(voucherName);
                                discountsBean.setMax(max);
                                discountsBean.setMin(min);
                                discountsBean.setPrice(voucherPrice);
                                discountsBean.setRemark(remark);
                                intent.putExtra("Discounts", discountsBean);
                            }
                            // Sent back exactly as received in the extras, -1 included.
                            intent.putExtra("YH_Position", YH_Position);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                })
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void $Click(View view) {
    }

    @Override
    public void setNoConnectRefresh() {
    }

    @Override
    public void setNo_connect(boolean isNo_connect) {
    }

    @Override
    public void succeed(List data) {


    }

    /**
     * Only failure messages reach the user; the other view callbacks do nothing here.
     */
    @Override
    public void fail(String msg) {
        showMsg(msg);
    }

    @Override
    public void net_fail(int type) {

    }
}
