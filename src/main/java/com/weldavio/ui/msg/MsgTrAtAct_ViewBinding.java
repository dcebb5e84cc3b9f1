package com.weldavio.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.widget.OrderView;

/**
 * Binds MsgTrAtAct's OrderView, back icon and status-bar spacer to their views by ID, and clears
 * them on unbind. It implements Unbinder directly, so there is no base-class binding to chain to.
 */
public class MsgTrAtAct_ViewBinding implements Unbinder {
    private MsgTrAtAct target;

    @UiThread
    public MsgTrAtAct_ViewBinding(MsgTrAtAct target) {
        // Without an explicit source view, views are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgTrAtAct_ViewBinding(MsgTrAtAct target, View source) {
        this.target = target;

        target.orderView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'orderView'", OrderView.class);
        target.iv_left_icon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
        // findRequiredView skips the type check because the field is a plain View; it still throws
        // if the ID is missing.
        target.line_height_t = Utils.findRequiredView(source, R.id.line_height_t, "field 'line_height_t'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgTrAtAct target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderView = null;
        target.iv_left_icon = null;
        target.line_height_t = null;
    }
}
