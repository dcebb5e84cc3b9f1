/*
 * Acts as the launch screen. If the guide flag has never been stored as true, it opens GuideAct
 * and closes. Otherwise it shows the app version and starts MainActivity after 2000 ms. It needs
 * no data, so its presenter and BaseView callbacks are empty. The delayed start is cancelled in
 * onDestroy, so leaving the screen early stops the jump.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weldavio.R;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.utils.AppUtils;
import com.weldavio.utils.PStoreUtils;

import java.util.List;

/**
 * <p>类描述：欢迎页面</p>
 */
public class WelcomeAct extends BaseAct implements BaseView {
    @BindView(R.id.welcome_version)
    TextView version;
    private boolean is_guide;
    /**
     * Created while the activity is being built, so its runnables run on the main thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // A no-op presenter, because this screen makes no requests.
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
    @SuppressLint("SetTextI18n")
    protected void init(Bundle savedInstanceState) {
        //禁止侧滑
        setSwipeBackEnable(false);
        // With no stored flag the default is false, so a fresh install takes the guide path.
        is_guide = PStoreUtils.getBoolean(WelcomeAct.this, "is_guide", false);
        if (!is_guide) {
            mStartActivity(GuideAct.class);
            finish();
            // Returning here skips both the version text and the timer.
            return;
        }
        // For example, a version name of 1.2 is shown as V1.2.
        version.setText("V" + AppUtils.getVersionName(this));
        jumpToMainDelayed();
    }

    @Override
    public void $Click(View v) {

    }

    //延时跳转到主页
    private void jumpToMainDelayed() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStartActivity(MainActivity.class);
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending runnable, so MainActivity is not started after the
        // screen has already gone, for example when the user backs out within the two seconds.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void fail(String code) {

    }

    @Override
    public void succeed(List listData) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_welcome;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
