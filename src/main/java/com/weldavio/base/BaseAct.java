package com.weldavio.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.weldavio.utils.ToastUtil;

/**
 * Base of the screens: sets getLayout(), binds the views (the class's _ViewBinding), runs
 * init, then hands getView() to the presenter from initPresenter(). Clicks of views given
 * this as listener go to $Click.
 */
public abstract class BaseAct extends AppCompatActivity implements View.OnClickListener {
    // bound by BaseAct_ViewBinding: the content and the no-connection view
    View connect_fl;
    View no_connect_ll;
    protected BasePresenter presenter;
    private boolean isnoLoget;
    private boolean swipeBack = true;
    private float downX = -1;

    protected abstract int getLayout();

    protected abstract BasePresenter initPresenter();

    protected abstract BaseView getView();

    protected abstract void init(Bundle savedInstanceState);

    public abstract void $Click(View view);

    public abstract void setNo_connect(boolean no_connect);

    public abstract void setNoConnectRefresh();

    protected Activity getAct() {
        return this;
    }

    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActManager.getInstance().add(this);
        setContentView(getLayout());
        ButterKnife.bind(this);
        init(savedInstanceState);
        // init makes the presenter that initPresenter returns
        presenter = initPresenter();
        if (presenter != null) {
            presenter.mView = getView();
            presenter.onCreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the global flag follows the screen in front
        MyApplication.setIsNoLogin(isnoLoget);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        ActManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        $Click(v);
    }

    /**
     * Marks this screen as one whose server errors leave the other screens open (see
     * MyApplication.isNoLogin); applied whenever the screen comes to the front.
     */
    public void setIsnoLoget(boolean isnoLoget) {
        this.isnoLoget = isnoLoget;
    }

    /**
     * true shows the no-connection view in place of the content.
     */
    public void ErrorConnect(boolean isError) {
        if (connect_fl != null) connect_fl.setVisibility(isError ? View.GONE : View.VISIBLE);
        if (no_connect_ll != null) no_connect_ll.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    public void mStartActivity(Class<?> cls) {
        mStartActivity(cls, null);
    }

    public void mStartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBack = enable;
    }

    // swipe back: a drag from the left edge over a third of the width closes the screen
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBack) {
            int width = getWindow().getDecorView().getWidth();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX() < width / 20f ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && downX >= 0 && ev.getX() - downX > width / 3f) {
                downX = -1;
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
