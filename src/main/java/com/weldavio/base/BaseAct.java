package com.weldavio.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldavio.R;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

/**
 * Base of the screens: sets getLayout(), binds the views (the class's _ViewBinding), runs
 * init, then hands getView() to the presenter from initPresenter(). Clicks of views given
 * this as listener go to $Click.
 */
public abstract class BaseAct extends AppCompatActivity implements View.OnClickListener {
    // bound by BaseAct_ViewBinding: the content and the no-connection view
    protected View connect_fl;
    protected View no_connect_ll;
    protected final String TAG = getClass().getSimpleName();
    // list divider colour
    protected int tab_navigation_line_color = R.color.bg_x;
    // the field whose keyboard closes when the screen is touched elsewhere
    protected View isFocus;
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
     * This screen's copy of MyApplication.isNoLogin, set by the screen with it.
     */
    public void setIsnoLoget(boolean isnoLoget) {
        this.isnoLoget = isnoLoget;
    }

    public boolean isIsnoLoget() {
        return isnoLoget;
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

    public void $startActivityForResult(Class<?> cls, int requestCode) {
        $startActivityForResult(cls, null, requestCode);
    }

    public void $startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Content under a transparent status bar.
     */
    protected void initStatusBar() {
        StatusBarCompatUtils.setFullScreenWithStatusBar(this);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBack = enable;
    }

    // swipe back: a drag from the left edge over a third of the width closes the screen
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isFocus != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] at = new int[2];
            isFocus.getLocationOnScreen(at);
            if (ev.getRawX() < at[0] || ev.getRawX() > at[0] + isFocus.getWidth()
                    || ev.getRawY() < at[1] || ev.getRawY() > at[1] + isFocus.getHeight()) hideKeyboard();
        }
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
