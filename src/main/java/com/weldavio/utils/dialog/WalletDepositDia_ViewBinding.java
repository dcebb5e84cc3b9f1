/*
 * Binds WalletDepositDia's four TextViews under the dialog window's decor view and routes clicks
 * on scan and search to its clic method. tv_num and tv_hint_dia are plain fields. unbind clears
 * all four fields and the two listeners, and it throws if called again.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class WalletDepositDia_ViewBinding implements Unbinder {
    private WalletDepositDia target;
    private View scanView;
    private View searchView;

    @UiThread
    public WalletDepositDia_ViewBinding(WalletDepositDia target) {
        // Must run after the dialog's content is set, since every lookup below searches the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletDepositDia_ViewBinding(final WalletDepositDia target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the id is missing; castView throws
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
        target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
        scanView = view;
        // Debounced: clicks that arrive before the listener re-arms on the main thread are
        // ignored, so one fast double tap calls clic once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'clic'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clic(p0);
            }
        });
        // These two views get no click listener, so unbind clears their fields but has no listener
        // of theirs to remove.
        target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
        target.tv_hint_dia = Utils.findRequiredViewAsType(source, R.id.tv_hint_dia, "field 'tv_hint_dia'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletDepositDia target = this.target;
        // Guards against a second unbind; target is nulled right after, so the binding is spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scan = null;
        target.search = null;
        target.num = null;
        target.tv_hint_dia = null;

        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
