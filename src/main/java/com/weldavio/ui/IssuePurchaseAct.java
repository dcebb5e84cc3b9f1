/*
 * Activity screen that uses the act_purchase layout and shows a title bar titled "我要采购", whose
 * back control closes the screen. The view callbacks, presenter hooks and connectivity methods
 * that BaseAct requires are provided here with no statements in their bodies.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.widget.TitleBar;

import java.util.List;

/**
 * 我要采购
 */
public class IssuePurchaseAct extends BaseAct {


    @Override
    protected BaseView getView() {

        return new BaseView() {

            @Override
            public void succeed(List list) {

            }

            @Override
            public void fail(String fail) {

            }

            @Override
            public void net_fail(int number) {

            }
        };

    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle bundle) {

            }
        };
    }

    @Override
    public void setNo_connect(boolean isNet) {

    }

    @Override
    protected Activity getAct() {
        // Returns the activity itself wherever the base class asks for its Activity.
        return this;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The title bar is built fluently on this activity: back icon and "返回" on the left, "提交"
        // on the right. Tapping the left icon calls finish(), which ends this activity.
        new TitleBar(this)
                .setLeftIco(R.mipmap.back)
                .isCenterTitleBold(true)
                .setTitleText("我要采购")
                .setTitleTextLeft("返回")
                .isCenterTitleBold(true)
                .setTitleRight("提交")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });




    }

    @Override
    public void $Click(View view) {

    }



    @Override
    protected int getLayout() {
        return R.layout.act_purchase;
    }



    @Override
    public void setNoConnectRefresh() {

    }
}
