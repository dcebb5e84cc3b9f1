/*
 * Binds FinancialAct's apply TextView from a view tree, defaulting to the window decor view, and
 * nulls it on unbind. The lookup requires the id to exist as a TextView, and a second unbind
 * throws IllegalStateException.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class FinancialAct_ViewBinding extends BaseAct_ViewBinding {
    private FinancialAct target;

    @UiThread
    public FinancialAct_ViewBinding(FinancialAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialAct_ViewBinding(FinancialAct target, View source) {
        super(target, source);

        this.target = target;

        target.one_key_apply_tv = Utils.findRequiredViewAsType(source, R.id.one_key_apply_tv, "field 'one_key_apply_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        FinancialAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.one_key_apply_tv = null;

        // This class's field is cleared before the base binding releases its own.
        super.unbind();
    }
}
