/*
 * Binds WalletBinDingDia's scan and search TextViews, which are looked up under the dialog
 * window's decor view. Clicks on either view go to the dialog's clic method, which tells them
 * apart by id. unbind clears both fields and both listeners, and it can run only once.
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

public class WalletBinDingDia_ViewBinding implements Unbinder {
    private WalletBinDingDia target;
    private View scanView;
    private View searchView;

    @UiThread
    public WalletBinDingDia_ViewBinding(WalletBinDingDia target) {
        // Relies on the dialog's content already being set, since the views are searched under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletBinDingDia_ViewBinding(final WalletBinDingDia target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException with this description if the layout lacks the id; castView
        // throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'clic'");
        target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
        scanView = view;
        // Debounced, so a second click that arrives before the listener re-arms on the main thread
        // is dropped.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletBinDingDia target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scan = null;
        target.search = null;

        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
