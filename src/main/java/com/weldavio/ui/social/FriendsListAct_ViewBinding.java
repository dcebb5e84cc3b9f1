/*
 * Binds FriendsListAct's list and empty view by resource id after BaseAct_ViewBinding binds its
 * own views, and clears both in unbind. The one-argument constructor binds against the window's
 * decor view. findRequiredViewAsType throws, naming the field, when a view is missing or of the
 * wrong type.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

/**
 * 方法说明：分享好友名单_Butterknife
 */
public class FriendsListAct_ViewBinding extends BaseAct_ViewBinding {
    private FriendsListAct target;

    @UiThread
    public FriendsListAct_ViewBinding(FriendsListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsListAct_ViewBinding(FriendsListAct target, View source) {
        super(target, source);

        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'recycler'", XRecyclerView.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendsListAct target = this.target;
        // unbind may run once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.http_error_is_gone_ll = null;
        super.unbind();
    }
}
