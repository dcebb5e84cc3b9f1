/*
 * Uses ButterKnife's Utils to bind the three views MineCloudFra declares with @BindView to their
 * layout ids, and clears them again on unbind. Binding fails if a view is absent or of another
 * type.
 */
package com.weldavio.ui.mine.cloud_trading;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseFrg_ViewBinding;

public class MineCloudFra_ViewBinding extends BaseFrg_ViewBinding {
  private MineCloudFra target;

  @UiThread
  public MineCloudFra_ViewBinding(MineCloudFra target, View source) {
    super(target, source);

    this.target = target;

    target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
    target.httpErrorIsGoneLl = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'httpErrorIsGoneLl'", LinearLayout.class);
    target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineCloudFra target = this.target;
    // A second unbind throws. The target is dropped before the parent unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycler = null;
    target.httpErrorIsGoneLl = null;
    target.connectFl = null;

    super.unbind();
  }
}
