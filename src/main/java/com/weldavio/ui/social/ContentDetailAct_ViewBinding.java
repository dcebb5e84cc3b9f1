/*
 * Binds and releases the five injected views of ContentDetailAct by resource id. The one-argument
 * constructor binds against the window's decor view. The two-argument one lets BaseAct_ViewBinding
 * bind first, then looks up each field with Utils.findRequiredViewAsType. That call throws, naming
 * the field from its description string, when a view is missing or of the wrong type. unbind
 * clears these fields before the superclass clears its own.
 */
package com.weldavio.ui.social;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

/**
 * 方法说明：Content评论详情_Butterknife
 */
public class ContentDetailAct_ViewBinding extends BaseAct_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private ContentDetailAct target;

    @UiThread
    public ContentDetailAct_ViewBinding(ContentDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContentDetailAct_ViewBinding(ContentDetailAct target, View source) {
        super(target, source);

        this.target = target;

        target.x_recycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'x_recycler'", XRecyclerView.class);
        target.http_error_is_gone_ll = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'http_error_is_gone_ll'", LinearLayout.class);
        target.send_tv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'send_tv'", TextView.class);
        target.send_edit_ll = Utils.findRequiredViewAsType(source, R.id.send_edit_ll, "field 'send_edit_ll'", LinearLayout.class);
        target.send_edit = Utils.findRequiredViewAsType(source, R.id.send_edit, "field 'send_edit'", EditText.class);
    }

    @Override
    public void unbind() {
        ContentDetailAct target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.x_recycler = null;
        target.http_error_is_gone_ll = null;
        target.send_tv = null;
        target.send_edit_ll = null;
        target.send_edit = null;
        super.unbind();
    }
}
