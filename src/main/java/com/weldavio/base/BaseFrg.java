/*
 * Base of the app's support-library fragments, holding state its subclasses share: mContext from
 * onAttach, the root view, and a non-null argument Bundle. onCreateView runs a fixed order:
 * inflate through the abstract initView, bind views, register on the default EventBus, let the
 * subclass set up its views, then build the presenter. The presenter receives getV() before its
 * onCreate and later receives the save-state callback. ErrorConnect swaps the content view and the
 * no-connection view that BaseFrg_ViewBinding fills in.
 */
package com.weldavio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.weldavio.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * Base of the fragments: inflates initView(inflater...), binds the views (the class's
 * _ViewBinding), registers it on the event bus (until onDestroy), runs initView(view), then
 * hands getV() to the presenter from initPresenter().
 * Clicks of views given this as listener go to viewClick; the no-connection view's button
 * goes to setRefresh_tv.
 */
public abstract class BaseFrg extends Fragment implements View.OnClickListener {
    protected View view;
    protected Bundle mBundle;
    protected Context mContext;
    protected BasePresenter presenter;
    // bound by BaseFrg_ViewBinding
    protected View connect_fl;
    protected View no_connect_ll;
    protected TextView no_connect_refresh_tv;
    /**
     * Set only through setIsnoLoget, so it stays false until a page sets it.
     */
    private boolean isnoLoget;

    /**
     * Must return the root view; the binding and initView(View) below both work on it.
     */
    public abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initView(View view);

    /**
     * May return null, in which case no presenter is wired and state saving skips it.
     */
    public abstract BasePresenter initPresenter();

    /**
     * Called only when initPresenter returned a presenter.
     */
    protected abstract BaseView getV();

    public abstract void viewClick(View view);

    /**
     * Called by the binding's debounced listener on the no-connection refresh button.
     */
    public abstract void setRefresh_tv(View view);

    public abstract void setNo_connect(boolean no_connect);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment created without arguments gets an empty Bundle, so subclasses can read
        // mBundle without a null check.
        mBundle = getArguments() != null ? getArguments() : new Bundle();
        view = initView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered here and unregistered only in onDestroy.
        EventBus.getDefault().register(this);
        initView(view);
        presenter = initPresenter();
        if (presenter != null) {
            // mView is set before onCreate, so anything the presenter reports during onCreate
            // already has a screen to reach.
            presenter.mView = getV();
            presenter.onCreate();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        viewClick(v);
    }

    /**
     * true shows the no-connection view in place of the content.
     */
    public void ErrorConnect(boolean isError) {
        // Both views come from the binding, so before onCreateView they are null and the call
        // changes nothing. For example, ErrorConnect(true) hides connect_fl and shows
        // no_connect_ll.
        if (connect_fl != null) connect_fl.setVisibility(isError ? View.GONE : View.VISIBLE);
        if (no_connect_ll != null) no_connect_ll.setVisibility(isError ? View.VISIBLE : View.GONE);
    }

    /**
     * This page's copy of MyApplication.isNoLogin, set by the page with it.
     */
    public void setIsnoLoget(boolean isnoLoget) {
        this.isnoLoget = isnoLoget;
    }

    public boolean isIsnoLoget() {
        return isnoLoget;
    }

    public void showToastLong(String msg) {
        ToastUtil.showMessage(getActivity(), msg, Toast.LENGTH_LONG);
    }

    public void hideKeyboard() {
        // mContext is set in onAttach, so this needs an attached fragment.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token; before the view exists, nothing is hidden.
        if (view != null && imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(EditText editText) {
        // Focus comes first, so the keyboard opens for this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may still not show
        // it.
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void mStartActivity(Class<?> cls) {
        mStartActivity(cls, null);
    }

    public void mStartActivity(Class<?> cls, Bundle bundle) {
        // getActivity() is null while the fragment is detached, so call this only from an attached
        // fragment.
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
