/*
 * Generated view binding for SearchSocialAct that fills its view fields from a layout and clears
 * them again. The constructor runs the base binding first and then looks up six views by id and
 * stores them on the activity. unbind nulls those fields and then hands over to the base unbind. A
 * second unbind throws because the target reference is cleared on the first.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SearchSocialAct_ViewBinding extends BaseAct_ViewBinding {
  /**
   * Non-null only between construction and the first unbind; unbind uses this to detect a repeated
   * call.
   */
  private SearchSocialAct target;

  @UiThread
  public SearchSocialAct_ViewBinding(SearchSocialAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSocialAct_ViewBinding(SearchSocialAct target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's required lookup fails with an error naming the quoted field if the id is
    // missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'mRecyclerView'", XRecyclerView.class);
    target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    target.iv_left_icon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'iv_left_icon'", ImageView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.search_del_icon = Utils.findRequiredViewAsType(source, R.id.search_del_icon, "field 'search_del_icon'", ImageView.class);
    // Takes a plain View, so no type check is applied to this field.
    target.state_height_v = Utils.findRequiredView(source, R.id.state_height_v, "field 'state_height_v'");
  }

  @Override
  public void unbind() {
    SearchSocialAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.http_error_is_gone_ll = null;
    target.iv_left_icon = null;
    target.search_edit = null;
    target.search_del_icon = null;
    target.state_height_v = null;

    // Runs after this class's fields are cleared, so the base binding releases its own fields
    // last.
    super.unbind();
  }
}
