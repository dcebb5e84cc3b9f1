/*
 * Shows the financial-service screen with a back title bar and a single apply button that opens
 * ApplyFinancialAct. In initData the activity registers itself as the button's listener, and
 * $Click dispatches on the view id. The presenter and view handed to BaseAct are no-op objects, so
 * nothing is loaded or reported here.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.widget.TitleBar;

import java.util.List;

public class FinancialAct extends BaseAct {
    @BindView(R.id.one_key_apply_tv)
    TextView one_key_apply_tv;

    @Override
    protected int getLayout() {
        return R.layout.act_financial;
    }

    @Override
    protected BaseView getView() {
        // Empty callbacks; the no-op presenter never produces results that would need handling.
        return new BaseView() {
            @Override
            public void succeed(List data) {
            }

            @Override
            public void fail(String msg) {
            }

            @Override
            public void net_fail(int type) {
            }
        };
    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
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
    public void setNoConnectRefresh() {
    }

    @Override
    public void setNo_connect(boolean isNo_connect) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initData registers the listener; without it $Click would never see the apply button.
        initTitle();
        initData();
    }

    private void initData() {
        one_key_apply_tv.setOnClickListener(this);
    }

    private void initTitle() {
        new TitleBar(this)
                .isCenterTitleBold(true)
                .setTitleText(getString(R.string.ym_financial))
                .setLeftIco(R.mipmap.back)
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
            // Any other id falls through with no action.
            case R.id.one_key_apply_tv:
                mStartActivity(ApplyFinancialAct.class);
                break;
        }
    }
}
