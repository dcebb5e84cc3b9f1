/*
 * Generated view binding for SelectLocationAct that assigns four view fields from the layout and
 * clears them on unbind. The base binding is constructed first, and its unbind runs after this
 * class has nulled its own fields. Calling unbind twice throws because the target is cleared the
 * first time.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SelectLocationAct_ViewBinding extends BaseAct_ViewBinding {
  private SelectLocationAct target;

  @UiThread
  public SelectLocationAct_ViewBinding(SelectLocationAct target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationAct_ViewBinding(SelectLocationAct target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has the wrong type.
    target.home_search_ll = Utils.findRequiredViewAsType(source, R.id.home_search_ll, "field 'home_search_ll'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectLocationAct target = this.target;
    // The target reference serves as the bound flag; once null, any further unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_search_ll = null;
    target.recycler = null;
    target.http_error_is_gone_ll = null;
    target.search_edit = null;

    super.unbind();
  }
}
