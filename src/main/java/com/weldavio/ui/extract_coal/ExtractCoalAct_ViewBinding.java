/*
 * Connects ExtractCoalAct's layout to its fields and routes taps on three views to its
 * onViewClicked method. The two-argument constructor looks up each view in source by id through
 * Utils, which requires that view to exist, and assigns it to the activity's field. The
 * one-argument form uses the window's decor view as source. unbind clears every field and detaches
 * the listeners, and may run only once.
 */
package com.weldavio.ui.extract_coal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class ExtractCoalAct_ViewBinding extends BaseAct_ViewBinding {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ExtractCoalAct target;

    /**
     * The views that received click listeners are kept here so unbind can remove those listeners
     * after the activity fields are cleared.
     */
    private View view2131296433;
    private View view2131296519;
    private View view2131296861;

    @UiThread
    public ExtractCoalAct_ViewBinding(ExtractCoalAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtractCoalAct_ViewBinding(final ExtractCoalAct target, View source) {
        // The parent binding runs first so the base activity's own views are bound before these.
        super(target, source);

        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecycler'", XRecyclerView.class);
        target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
        target.rl_ding = Utils.findRequiredViewAsType(source, R.id.rl_ding, "field 'rl_ding'", RelativeLayout.class);
        target.rl_vv = Utils.findRequiredViewAsType(source, R.id.rl_vv, "field 'rl_vv'", RelativeLayout.class);
        target.ll_fa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'll_fa'", LinearLayout.class);
        target.gp_search_edit = Utils.findRequiredViewAsType(source, R.id.gp_search_edit, "field 'gp_search_edit'", TextView.class);
        // background_v is stored as a plain View because its field has that type. cancel, below,
        // is cast to TextView.
        view = Utils.findRequiredView(source, R.id.background_v, "field 'background_v' and method 'onViewClicked'");
        target.background_v = view;
        view2131296433 = view;
        // Each listener passes the tapped view to onViewClicked, which switches on its id.
        // DebouncingOnClickListener lets ButterKnife drop rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
        target.home_search_ll = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'home_search_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view only gets a click listener; it has no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.gp_home_search_ll, "method 'onViewClicked'");
        view2131296861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExtractCoalAct target = this.target;
        // A second unbind throws rather than clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.search_rl = null;
        target.http_error_is_gone_ll = null;
        target.search_edit = null;
        target.rl_ding = null;
        target.rl_vv = null;
        target.ll_fa = null;
        target.gp_search_edit = null;
        target.background_v = null;
        target.search_ll = null;
        target.home_search_ll = null;
        target.cancel = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        view2131296433.setOnClickListener(null);
        view2131296433 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;

        // The parent is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
