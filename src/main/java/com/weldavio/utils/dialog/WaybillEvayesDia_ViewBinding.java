/*
 * Attaches debounced click listeners for tv_back_shou and tv_back_ping under the dialog window's
 * decor view; both call the dialog's clic method. No dialog fields are set, so unbind only removes
 * the two listeners and drops the views. It throws if called a second time.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class WaybillEvayesDia_ViewBinding implements Unbinder {
    private WaybillEvayesDia target;
    private View tvBackShouView;
    private View tvBackPingView;

    @UiThread
    public WaybillEvayesDia_ViewBinding(WaybillEvayesDia target) {
        // Runs after the dialog's content is set, because the decor view is where both ids are
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillEvayesDia_ViewBinding(final WaybillEvayesDia target, View source) {
        this.target = target;

        View view;
        // The description names only the method, because no field holds this view; a missing id
        // still throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.tv_back_shou, "method 'clic'");
        tvBackShouView = view;
        // Debounced, so a fast double tap reaches clic once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_ping, "method 'clic'");
        tvBackPingView = view;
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
        WaybillEvayesDia target = this.target;
        // target is used only as a spent marker here: nulling it makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        tvBackShouView.setOnClickListener(null);
        tvBackShouView = null;
        tvBackPingView.setOnClickListener(null);
        tvBackPingView = null;
    }
}
