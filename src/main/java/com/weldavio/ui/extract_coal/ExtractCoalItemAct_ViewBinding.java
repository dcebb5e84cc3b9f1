/*
 * Binds ExtractCoalItemAct's list and empty-state layout to their views by id after the base
 * bindings, and clears both references again in unbind.
 */
package com.weldavio.ui.extract_coal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class ExtractCoalItemAct_ViewBinding extends BaseAct_ViewBinding {
    private ExtractCoalItemAct target;

    @UiThread
    public ExtractCoalItemAct_ViewBinding(ExtractCoalItemAct target) {
        // Uses the window's decor view as the root, so the whole window is searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtractCoalItemAct_ViewBinding(ExtractCoalItemAct target, View source) {
        super(target, source);

        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecycler'", XRecyclerView.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExtractCoalItemAct target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.http_error_is_gone_ll = null;

        super.unbind();
    }
}
