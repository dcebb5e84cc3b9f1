/*
 * Binds WalletTopUpDia's count text and its two close controls under the dialog window's decor
 * view, and sends clicks on tv_close and iv_close to the dialog's clic method. Only the two
 * clickable views are kept here, so their listeners can be removed. unbind clears the three fields
 * and both listeners, and it can run only once.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class WalletTopUpDia_ViewBinding implements Unbinder {
    private WalletTopUpDia target;
    private View tvCloseView;
    private View ivCloseView;

    @UiThread
    public WalletTopUpDia_ViewBinding(WalletTopUpDia target) {
        // Needs the dialog's content to be set first, because the decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletTopUpDia_ViewBinding(final WalletTopUpDia target, View source) {
        this.target = target;

        View view;
        // Bound without a listener; findRequiredViewAsType throws if the id is missing or the view
        // is not a TextView.
        target.tvNumPop = Utils.findRequiredViewAsType(source, R.id.tv_num_pop, "field 'tvNumPop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'clic'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clic'");
        // castView checks the type, so iv_close has to be an ImageView in the layout, or binding
        // throws.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // Debounced like the tv_close listener: a click during the short re-arm window on the main
        // thread is dropped.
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
        WalletTopUpDia target = this.target;
        // A second unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumPop = null;
        target.tvClose = null;
        target.ivClose = null;

        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
