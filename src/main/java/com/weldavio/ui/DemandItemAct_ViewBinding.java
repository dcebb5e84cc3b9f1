/*
 * Links DemandItemAct's two lists, empty-state view, detail text views and title layout to views
 * in its layout, then releases them. The two-argument constructor lets the base class bind its
 * views first, then finds each id under source, checks that the view exists and has the declared
 * type, and stores it in target's field. unbind sets this class's fields to null and only then
 * calls the base unbind. A second unbind throws because target is already null.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class DemandItemAct_ViewBinding extends BaseAct_ViewBinding {
    private DemandItemAct target;

    @UiThread
    public DemandItemAct_ViewBinding(DemandItemAct target) {
        // The window's decor view is the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemandItemAct_ViewBinding(DemandItemAct target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of another type throws an exception naming the quoted field, and
        // the assignments after it are not made.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
        target.coal_variety_tv = Utils.findRequiredViewAsType(source, R.id.coal_variety_tv, "field 'coal_variety_tv'", TextView.class);
        target.coal_norm_tv = Utils.findRequiredViewAsType(source, R.id.coal_norm_tv, "field 'coal_norm_tv'", TextView.class);
        target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", TextView.class);
        target.price_type_tv = Utils.findRequiredViewAsType(source, R.id.price_type_tv, "field 'price_type_tv'", TextView.class);
        target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", TextView.class);
        target.number_et = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'number_et'", TextView.class);
        target.deadline_tv = Utils.findRequiredViewAsType(source, R.id.deadline_tv, "field 'deadline_tv'", TextView.class);
        target.rec_place_tv = Utils.findRequiredViewAsType(source, R.id.rec_place_tv, "field 'rec_place_tv'", TextView.class);
        target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
        target.issue_time_tv = Utils.findRequiredViewAsType(source, R.id.issue_time_tv, "field 'issue_time_tv'", TextView.class);
        target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DemandItemAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.recycler = null;
        target.x_recycler = null;
        target.http_error_is_gone_ll = null;
        target.coal_variety_tv = null;
        target.coal_norm_tv = null;
        target.place_tv = null;
        target.price_type_tv = null;
        target.price_et = null;
        target.number_et = null;
        target.deadline_tv = null;
        target.rec_place_tv = null;
        target.order_num_tv = null;
        target.issue_time_tv = null;
        target.title_rl = null;

        super.unbind();
    }
}
