/*
 * Binds the views of the points screen to fields of a PointsAct and routes clicks on three of them
 * to its onViewClicked method. The constructor looks up each view by resource ID under a root
 * view, casts it and stores it in the matching target field. For the details text, the sign-in
 * button and the conversion text it also keeps the view and attaches a debounced click listener.
 * unbind later nulls every field, detaches those listeners and then lets the base binding clear
 * its own bindings.
 */
package com.weldavio.ui.mine.points;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.scroll.MyScrollView;

/**
 * Extends BaseAct_ViewBinding, so the base class binds and clears the views it handles, and this
 * class adds the fields declared by PointsAct.
 */
public class PointsAct_ViewBinding extends BaseAct_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind uses a null value here to detect a
     * second call.
     */
    private PointsAct target;

    /**
     * These three keep the views that received listeners, because unbind must reach them after the
     * target fields are already cleared.
     */
    private View pointsDetailView;
    private View btSignInView;
    private View tvPointsConversionView;

    @UiThread
    public PointsAct_ViewBinding(PointsAct target) {
        // Uses the window's decor view as the search root, so this overload only works once the
        // activity's content view has been set; before that the required lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsAct_ViewBinding(final PointsAct target, View source) {
        // The base binding runs first, so its views are bound before this subclass binds its own.
        super(target, source);

        this.target = target;

        // Reused for each of the three clickable views, since each needs both a field assignment
        // and a listener.
        View view;
        // findRequiredViewAsType throws if the ID is not in the layout or the view has a different
        // type, so every ID used below must exist in the inflated layout.
        target.tvPoiCount = Utils.findRequiredViewAsType(source, R.id.tv_poi_count, "field 'tvPoiCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.points_detail, "field 'pointsDetail' and method 'onViewClicked'");
        target.pointsDetail = Utils.castView(view, R.id.points_detail, "field 'pointsDetail'", TextView.class);
        pointsDetailView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap gives one call
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views call the same method, which must use v.getId() to tell
                // which one was tapped.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sign_in, "field 'btSignIn' and method 'onViewClicked'");
        target.btSignIn = Utils.castView(view, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
        btSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, plain lookups with no click handling; only the two other clickable views
        // below keep an extra reference.
        target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
        target.llPoinSignOne = Utils.findRequiredViewAsType(source, R.id.ll_poinSign_one, "field 'llPoinSignOne'", LinearLayout.class);
        target.tvPoinOne = Utils.findRequiredViewAsType(source, R.id.tv_poin_one, "field 'tvPoinOne'", TextView.class);
        target.llPoinSignTwo = Utils.findRequiredViewAsType(source, R.id.ll_poinSign_two, "field 'llPoinSignTwo'", LinearLayout.class);
        target.tvPoinTwo = Utils.findRequiredViewAsType(source, R.id.tv_poin_two, "field 'tvPoinTwo'", TextView.class);
        target.llPoinSignThree = Utils.findRequiredViewAsType(source, R.id.ll_poinSign_three, "field 'llPoinSignThree'", LinearLayout.class);
        target.tvPoinThree = Utils.findRequiredViewAsType(source, R.id.tv_poin_three, "field 'tvPoinThree'", TextView.class);
        target.llPoinSignFore = Utils.findRequiredViewAsType(source, R.id.ll_poinSign_fore, "field 'llPoinSignFore'", LinearLayout.class);
        target.tvPoinFore = Utils.findRequiredViewAsType(source, R.id.tv_poin_fore, "field 'tvPoinFore'", TextView.class);
        target.llPoinSignFive = Utils.findRequiredViewAsType(source, R.id.ll_poinSign_five, "field 'llPoinSignFive'", LinearLayout.class);
        target.tvPointSignOne = Utils.findRequiredViewAsType(source, R.id.tv_point_sign_one, "field 'tvPointSignOne'", TextView.class);
        target.tvSignOne = Utils.findRequiredViewAsType(source, R.id.tv_sign_one, "field 'tvSignOne'", TextView.class);
        target.tvPointSignTwo = Utils.findRequiredViewAsType(source, R.id.tv_point_sign_two, "field 'tvPointSignTwo'", TextView.class);
        target.tvSignTwo = Utils.findRequiredViewAsType(source, R.id.tv_sign_two, "field 'tvSignTwo'", TextView.class);
        target.tvPointSignThree = Utils.findRequiredViewAsType(source, R.id.tv_point_sign_three, "field 'tvPointSignThree'", TextView.class);
        target.tvSignThree = Utils.findRequiredViewAsType(source, R.id.tv_sign_three, "field 'tvSignThree'", TextView.class);
        target.tvPointSignFore = Utils.findRequiredViewAsType(source, R.id.tv_point_sign_fore, "field 'tvPointSignFore'", TextView.class);
        target.tvSignFore = Utils.findRequiredViewAsType(source, R.id.tv_sign_fore, "field 'tvSignFore'", TextView.class);
        target.tvPointSignFive = Utils.findRequiredViewAsType(source, R.id.tv_point_sign_five, "field 'tvPointSignFive'", TextView.class);
        target.tvSignFive = Utils.findRequiredViewAsType(source, R.id.tv_sign_five, "field 'tvSignFive'", TextView.class);
        target.rlvDasks = Utils.findRequiredViewAsType(source, R.id.rlv_dasks, "field 'rlvDasks'", RecyclerView.class);
        // Third and last clickable view; it follows the same find, cast, keep and listen steps as
        // the two above.
        view = Utils.findRequiredView(source, R.id.tv_points_conversion, "field 'tvPointsConversion' and method 'onViewClicked'");
        target.tvPointsConversion = Utils.castView(view, R.id.tv_points_conversion, "field 'tvPointsConversion'", TextView.class);
        tvPointsConversionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlvCommodity = Utils.findRequiredViewAsType(source, R.id.rlv_commodity, "field 'rlvCommodity'", RecyclerView.class);
        target.httpErrorIsGoneLl = Utils.findRequiredViewAsType(source, R.id.http_error_is_gone_ll, "field 'httpErrorIsGoneLl'", LinearLayout.class);
        target.tvPointsTextSign = Utils.findRequiredViewAsType(source, R.id.tv_points_text_sign, "field 'tvPointsTextSign'", TextView.class);
        target.tvYiPointsTextSign = Utils.findRequiredViewAsType(source, R.id.tv_yi_points_text_sign, "field 'tvYiPointsTextSign'", TextView.class);
        target.tvYiPointsTextSignDay = Utils.findRequiredViewAsType(source, R.id.tv_yi_points_text_sign_day, "field 'tvYiPointsTextSignDay'", TextView.class);
        target.nvScroll = Utils.findRequiredViewAsType(source, R.id.nv_scroll, "field 'nvScroll'", MyScrollView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.ll_poins = Utils.findRequiredViewAsType(source, R.id.ll_poins, "field 'll_poins'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local because the field is cleared before the remaining work uses the
        // target.
        PointsAct target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding can only be torn down once.
        this.target = null;

        // After this the activity must not touch these fields, since each one is null until a new
        // binding is made.
        target.tvPoiCount = null;
        target.pointsDetail = null;
        target.btSignIn = null;
        target.tvSignIn = null;
        target.llPoinSignOne = null;
        target.tvPoinOne = null;
        target.llPoinSignTwo = null;
        target.tvPoinTwo = null;
        target.llPoinSignThree = null;
        target.tvPoinThree = null;
        target.llPoinSignFore = null;
        target.tvPoinFore = null;
        target.llPoinSignFive = null;
        target.tvPointSignOne = null;
        target.tvSignOne = null;
        target.tvPointSignTwo = null;
        target.tvSignTwo = null;
        target.tvPointSignThree = null;
        target.tvSignThree = null;
        target.tvPointSignFore = null;
        target.tvSignFore = null;
        target.tvPointSignFive = null;
        target.tvSignFive = null;
        target.rlvDasks = null;
        target.tvPointsConversion = null;
        target.rlvCommodity = null;
        target.httpErrorIsGoneLl = null;
        target.tvPointsTextSign = null;
        target.tvYiPointsTextSign = null;
        target.tvYiPointsTextSignDay = null;
        target.nvScroll = null;
        target.tv = null;
        target.srl = null;
        target.ll_poins = null;

        // Removing the listeners drops the anonymous classes that capture the target, so the views
        // stop holding a path back to the activity.
        pointsDetailView.setOnClickListener(null);
        pointsDetailView = null;
        btSignInView.setOnClickListener(null);
        btSignInView = null;
        tvPointsConversionView.setOnClickListener(null);
        tvPointsConversionView = null;

        // Called last, so the base class clears its bindings only after this subclass has finished
        // its own.
        super.unbind();
    }
}
