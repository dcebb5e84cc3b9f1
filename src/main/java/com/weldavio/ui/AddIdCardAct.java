/*
 * Collects a real name and an ID number on one form and, once both are non-blank, passes them on
 * to BindBankCardAct. init sets up the title bar, registers the activity as the next button's
 * click listener and calls an empty initData; the button's clicks are handled in $Click. The
 * presenter is an empty anonymous object, and the BaseView callbacks this class implements do
 * nothing.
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
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class AddIdCardAct extends BaseAct implements BaseView {

    @BindView(R.id.next_tv)
    TextView next_tv;

    @BindView(R.id.id_name_et)
    EditText id_name_et;

    @BindView(R.id.id_num_et)
    EditText id_num_et;


    @Override
    protected void init(Bundle savedInstanceState) {
        initTitle();
        initUi();
        initData();
    }


    private void initUi() {
        next_tv.setOnClickListener(AddIdCardAct.this);

    }

    //顶部标题
    private void initTitle() {
        new TitleBar(AddIdCardAct.this)
                .setLeftIco(R.mipmap.back)
                .setTitleTextLeft(getString(R.string.back))
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.replenish_info))
                .setLeftIcoListening(view -> finish());
    }


    @Override
    public void $Click(View v) {
        // Both fields are trimmed before the check, so input of only spaces counts as empty; the
        // name is checked first, so when both are empty only the name prompt is shown.
        switch (v.getId()) {
            //下一步
            case R.id.next_tv:
                if (id_name_et.getText().toString().trim().equals(""))
                    ToastUtil.showMessage(getAct(), "请输入真实姓名");
                else if (id_num_et.getText().toString().trim().equals(""))
                    ToastUtil.showMessage(getAct(), "请输入身份证号");
                else {
                    // The values are trimmed again here, so "  abc  " is sent as "abc"; the name
                    // goes under the key "name" and the ID number under "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("name", id_name_et.getText().toString().trim());
                    bundle.putString("id", id_num_et.getText().toString().trim());
                    mStartActivity(BindBankCardAct.class, bundle);
                }
                break;

        }

    }

    private void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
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
    protected int getLayout() {
        return R.layout.act_add_id_card;
    }

    @Override
    protected Activity getAct() {
        return AddIdCardAct.this;
    }

    /**
     * Returns the activity itself, so the empty succeed, fail and net_fail below are the view
     * callbacks for this screen.
     */
    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void succeed(List data) {

    }

    @Override
    public void fail(String msg) {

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
}
