/*
 * Fills DiscountsAct's five EditText fields from a view tree and clears them again on unbind. The
 * one-argument constructor uses the activity's window decor view as the root. Each field is looked
 * up by id and must exist with the given type. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class DiscountsAct_ViewBinding extends BaseAct_ViewBinding {
    private DiscountsAct target;

    @UiThread
    public DiscountsAct_ViewBinding(DiscountsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountsAct_ViewBinding(DiscountsAct target, View source) {
        super(target, source);

        this.target = target;

        target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
        target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
        target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
        target.min_et = Utils.findRequiredViewAsType(source, R.id.min_et, "field 'min_et'", EditText.class);
        target.max_et = Utils.findRequiredViewAsType(source, R.id.max_et, "field 'max_et'", EditText.class);
    }

    @Override
    public void unbind() {
        DiscountsAct target = this.target;
        // target is nulled before the fields are, so a repeated call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name_et = null;
        target.price_et = null;
        target.remark_et = null;
        target.min_et = null;
        target.max_et = null;

        // This class's fields are cleared before the base binding releases its own.
        super.unbind();
    }
}
