/*
 * Binds the activity's view fields by looking up each layout id under a source view and checking
 * its type, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the source. The base binding runs first and is unbound last. unbind may run only once,
 * because target is nulled on the first call.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class StockGoodsCoalAct_ViewBinding extends BaseAct_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind; null means the fields are already cleared.
     */
    private StockGoodsCoalAct target;

    @UiThread
    public StockGoodsCoalAct_ViewBinding(StockGoodsCoalAct target) {
        // Searches the whole window, so binding works once the layout has been set on it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockGoodsCoalAct_ViewBinding(StockGoodsCoalAct target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at binding time if the id is absent from source or its view is of
        // another class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
        target.coal_price_ic = Utils.findRequiredViewAsType(source, R.id.coal_price_ic, "field 'coal_price_ic'", ImageView.class);
        target.coal_time_ic = Utils.findRequiredViewAsType(source, R.id.coal_time_ic, "field 'coal_time_ic'", ImageView.class);
        target.default_tv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'default_tv'", TextView.class);
        target.coal_price_tv = Utils.findRequiredViewAsType(source, R.id.coal_price_tv, "field 'coal_price_tv'", TextView.class);
        target.coal_time_tv = Utils.findRequiredViewAsType(source, R.id.coal_time_tv, "field 'coal_time_tv'", TextView.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
        target.default_ll = Utils.findRequiredViewAsType(source, R.id.default_ll, "field 'default_ll'", LinearLayout.class);
        target.coal_price_ll = Utils.findRequiredViewAsType(source, R.id.coal_price_ll, "field 'coal_price_ll'", LinearLayout.class);
        target.coal_time_ll = Utils.findRequiredViewAsType(source, R.id.coal_time_ll, "field 'coal_time_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StockGoodsCoalAct target = this.target;
        // A second call throws because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding these views after unbind.
        target.mRecyclerView = null;
        target.coal_price_ic = null;
        target.coal_time_ic = null;
        target.default_tv = null;
        target.coal_price_tv = null;
        target.coal_time_tv = null;
        target.http_error_is_gone_ll = null;
        target.default_ll = null;
        target.coal_price_ll = null;
        target.coal_time_ll = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();
    }
}
