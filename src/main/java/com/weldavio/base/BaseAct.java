package com.weldavio.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.weldavio.R;
import com.weldavio.utils.ToastUtil;
import com.weldavio.widget.status_bar.StatusBarCompatUtils;

import org.simple.eventbus.EventBus;

/**
 * Base of the screens: BaseFrgAct's start with getView() as the presenter's view and $Click
 * for clicks, plus the no-connection view, keyboard and toast helpers.
 */
public abstract class BaseAct extends BaseFrgAct {
    // bound by BaseAct_ViewBinding: the content and the no-connection view
    protected View connect_fl;
    protected View no_connect_ll;
    protected final String TAG = getClass().getSimpleName();
    // list divider colour
    protected int tab_navigation_line_color = R.color.bg_x;
    // the field whose keyboard closes when the screen is touched elsewhere
    protected View isFocus;
    private boolean isnoLoget;

    {
        setSwipeBackEnable(true);
    }

    protected abstract BaseView getView();

    // the screen's @Subscriber methods take events from its start to its end
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract void $Click(View view);

    public abstract void setNo_connect(boolean no_connect);

    public abstract void setNoConnectRefresh();

    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getV() {
        return getView();
    }

    @Override
    public void viewClick(View view) {
        $Click(view);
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
        $startActivity(cls, bundle);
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

    // the keyboard closes on a touch outside isFocus; BaseFrgAct adds swipe back
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isFocus != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] at = new int[2];
            isFocus.getLocationOnScreen(at);
            if (ev.getRawX() < at[0] || ev.getRawX() > at[0] + isFocus.getWidth()
                    || ev.getRawY() < at[1] || ev.getRawY() > at[1] + isFocus.getHeight()) hideKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }
}
