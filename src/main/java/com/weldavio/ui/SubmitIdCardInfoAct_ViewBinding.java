/*
 * Binds the identity card screen's photo view and submit button by id and type, and clears both
 * fields on unbind. The one-argument constructor uses the window's decor view as the source, and a
 * second unbind throws because the first one nulls target.
 */
package com.weldavio.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;

public class SubmitIdCardInfoAct_ViewBinding extends BaseAct_ViewBinding {

    private SubmitIdCardInfoAct target;

    @UiThread
    public SubmitIdCardInfoAct_ViewBinding(SubmitIdCardInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitIdCardInfoAct_ViewBinding(SubmitIdCardInfoAct target, View source) {
        super(target, source);

        this.target = target;

        // Fails at binding time if either id is missing from source or belongs to another view
        // class.
        target.submit_image_im = Utils.findRequiredViewAsType(source, R.id.submit_image_im, "field 'submit_image_im'", ImageView.class);
        target.bottom_title_tv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'bottom_title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SubmitIdCardInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submit_image_im = null;
        target.bottom_title_tv = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();
    }
}
