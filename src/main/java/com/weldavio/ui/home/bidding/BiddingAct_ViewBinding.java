/*
 * Butter Knife binding that finds BiddingAct's ten required views in the source view, which
 * defaults to the window's decor view, and assigns them to its fields. The superclass binds its
 * own views first. Each lookup checks the view's type except background_v, which stays a plain
 * View. unbind clears the same ten fields and then hands over to the superclass. A second unbind
 * throws because target was set to null by the first.
 */
package com.weldavio.ui.home.bidding;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseRefAct_ViewBinding;

public class BiddingAct_ViewBinding extends BaseRefAct_ViewBinding {
  private BiddingAct target;

  @UiThread
  public BiddingAct_ViewBinding(BiddingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingAct_ViewBinding(BiddingAct target, View source) {
    super(target, source);

    this.target = target;

    target.gp_search_edit = Utils.findRequiredViewAsType(source, R.id.gp_search_edit, "field 'gp_search_edit'", TextView.class);
    target.background_v = Utils.findRequiredView(source, R.id.background_v, "field 'background_v'");
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.head_search_ll = Utils.findRequiredViewAsType(source, R.id.head_search_ll, "field 'head_search_ll'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    // The field name differs from the layout id; the lookup uses the id x_recycler.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BiddingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gp_search_edit = null;
    target.background_v = null;
    target.search_ll = null;
    target.head_search_ll = null;
    target.cancel = null;
    target.all_ll = null;
    target.search_edit = null;
    target.http_error_is_gone_ll = null;
    target.mRecyclerView = null;
    target.all_tv = null;

    // The superclass clears its bindings only after this class's fields are nulled.
    super.unbind();
  }
}
