/*
 * Binds SocialFrg's list and empty-state layout from the inflated view by id, and clears them on
 * unbind.
 */
package com.weldavio.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;

public class SocialFrg_ViewBinding extends BaseFrg_ViewBinding{

    private SocialFrg target;

    @UiThread
    public SocialFrg_ViewBinding(SocialFrg target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SocialFrg target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.http_error_is_gone_ll = null;

        super.unbind();
    }
}
