/*
 * Links DemandInfoAct's view fields to views in its layout and releases them again. The
 * two-argument constructor lets the base class bind first, then finds each id under source, checks
 * its type and stores it in the target's field. unbind sets these fields to null before calling
 * the base unbind, and a second call throws.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class DemandInfoAct_ViewBinding extends BaseAct_ViewBinding {
    private DemandInfoAct target;

    @UiThread
    public DemandInfoAct_ViewBinding(DemandInfoAct target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemandInfoAct_ViewBinding(DemandInfoAct target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong type throws an exception whose message names the
        // quoted field.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecycler'", XRecyclerView.class);
        target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
        target.rl_ding = Utils.findRequiredViewAsType(source, R.id.rl_ding, "field 'rl_ding'", RelativeLayout.class);
        target.ll_fa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'll_fa'", LinearLayout.class);
        target.rl_vv = Utils.findRequiredViewAsType(source, R.id.rl_vv, "field 'rl_vv'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DemandInfoAct target = this.target;
        // Clearing target below makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.search_rl = null;
        target.http_error_is_gone_ll = null;
        target.rl_ding = null;
        target.ll_fa = null;
        target.rl_vv = null;

        super.unbind();
    }
}
