/*
 * Binds MsgImListAct's recycler and empty/error layout to their views by ID after
 * BaseAct_ViewBinding binds the base class's views, and clears both fields on unbind before the
 * base unbind runs.
 */
package com.weldavio.ui.msg;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.SlideRecyclerView;

public class MsgImListAct_ViewBinding extends BaseAct_ViewBinding {
    private MsgImListAct target;

    @UiThread
    public MsgImListAct_ViewBinding(MsgImListAct target) {
        // Without an explicit source view, views are looked up in the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgImListAct_ViewBinding(MsgImListAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or has the wrong
        // type, so layout act_msg_im must contain both IDs.
        target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", SlideRecyclerView.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MsgImListAct target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x_recycler = null;
        target.http_error_is_gone_ll = null;

        super.unbind();
    }
}
