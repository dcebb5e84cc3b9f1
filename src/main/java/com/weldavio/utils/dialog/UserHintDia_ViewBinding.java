/*
 * Wires UserHintDia's three TextViews and routes clicks on the no and yes views to its clic
 * method; unbind undoes all of this. ButterKnife.bind(dialog) finds this class by the dialog's
 * class name plus _ViewBinding and uses the one-argument constructor, which searches the dialog
 * window's decor view. unbind may run only once: it nulls the dialog's fields, removes both click
 * listeners and throws on a second call.
 */
package com.weldavio.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;

public class UserHintDia_ViewBinding implements Unbinder {
    private UserHintDia target;
    private View noTvView;
    private View yesTvView;

    @UiThread
    public UserHintDia_ViewBinding(UserHintDia target) {
        // The decor view holds whatever setContentView installed, so this has to run after the
        // dialog's content is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserHintDia_ViewBinding(final UserHintDia target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // missing from the layout; castView throws likewise if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.no_tv, "field 'no_tv' and method 'clic'");
        target.no_tv = Utils.castView(view, R.id.no_tv, "field 'no_tv'", TextView.class);
        noTvView = view;
        // The debouncing listener ignores clicks until it re-arms itself on the main thread, so a
        // fast double tap reaches clic only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yes_tv, "field 'yes_tv' and method 'clic'");
        target.yes_tv = Utils.castView(view, R.id.yes_tv, "field 'yes_tv'", TextView.class);
        yesTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clic(p0);
            }
        });
        target.text_wart = Utils.findRequiredViewAsType(source, R.id.text_wart, "field 'text_wart'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHintDia target = this.target;
        // target is cleared first so that the binding counts as spent; a later call fails here
        // instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.no_tv = null;
        target.yes_tv = null;
        target.text_wart = null;

        noTvView.setOnClickListener(null);
        noTvView = null;
        yesTvView.setOnClickListener(null);
        yesTvView = null;
    }
}
