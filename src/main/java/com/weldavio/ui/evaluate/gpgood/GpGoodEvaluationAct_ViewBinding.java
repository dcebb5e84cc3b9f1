/*
 * Connects GpGoodEvaluationAct's annotated fields to views in its layout, and routes taps on the
 * stars, the anonymity row and the picture and video buttons to onViewClicked. The two-argument
 * constructor does the lookups against a given root view, and the one-argument form uses the
 * Activity window's decor view as that root. Each clickable view is also kept in its own field so
 * that unbind can remove its listener later. unbind reverses the binding: it clears every bound
 * field on the Activity, detaches the listeners, then calls the parent's unbind, and a second call
 * throws.
 */
package com.weldavio.ui.evaluate.gpgood;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldavio.R;
import com.weldavio.base.BaseAct_ViewBinding;
import com.weldavio.widget.mentions_edit.MentionEditText;

public class GpGoodEvaluationAct_ViewBinding extends BaseAct_ViewBinding {
    /**
     * The bound Activity. unbind sets it to null and uses that null to detect a repeated call.
     */
    private GpGoodEvaluationAct target;

    /**
     * These views are kept only so that unbind can clear their click listeners.
     */
    private View ivGradeOneClick;
    private View ivGradeTwoClick;
    private View ivGradeThreeClick;
    private View ivGradeForeClick;
    private View ivGradeFiveClick;
    private View rlSelectClick;
    private View ivPictureClick;
    private View ivVideoClick;

    @UiThread
    public GpGoodEvaluationAct_ViewBinding(GpGoodEvaluationAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GpGoodEvaluationAct_ViewBinding(final GpGoodEvaluationAct target, View source) {
        super(target, source);

        this.target = target;

        // Views without click handlers are fetched and cast in one step; the quoted text names the
        // field in the library's error if the id is missing or has the wrong type.
        target.tvCoalMine = Utils.findRequiredViewAsType(source, R.id.tv_coal_mine, "field 'tvCoalMine'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        View view;
        // Clickable views are fetched first and cast afterwards, so that the same View object is
        // both stored in the field and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_grade_one, "field 'ivGradeOne' and method 'onViewClicked'");
        target.ivGradeOne = Utils.castView(view, R.id.iv_grade_one, "field 'ivGradeOne'", ImageView.class);
        ivGradeOneClick = view;
        // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_grade_two, "field 'ivGradeTwo' and method 'onViewClicked'");
        target.ivGradeTwo = Utils.castView(view, R.id.iv_grade_two, "field 'ivGradeTwo'", ImageView.class);
        ivGradeTwoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_grade_three, "field 'ivGradeThree' and method 'onViewClicked'");
        target.ivGradeThree = Utils.castView(view, R.id.iv_grade_three, "field 'ivGradeThree'", ImageView.class);
        ivGradeThreeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_grade_fore, "field 'ivGradeFore' and method 'onViewClicked'");
        target.ivGradeFore = Utils.castView(view, R.id.iv_grade_fore, "field 'ivGradeFore'", ImageView.class);
        ivGradeForeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_grade_five, "field 'ivGradeFive' and method 'onViewClicked'");
        target.ivGradeFive = Utils.castView(view, R.id.iv_grade_five, "field 'ivGradeFive'", ImageView.class);
        ivGradeFiveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", MentionEditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
        target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        rlSelectClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.connectFl = Utils.findRequiredViewAsType(source, R.id.connect_fl, "field 'connectFl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
        target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        ivPictureClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
        target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        ivVideoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GpGoodEvaluationAct target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and it is cleared
        // before any other work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the Activity's references to its views, so code that reads them
        // after unbind gets null.
        target.tvCoalMine = null;
        target.tvSpecification = null;
        target.tvIndex = null;
        target.ivGradeOne = null;
        target.ivGradeTwo = null;
        target.ivGradeThree = null;
        target.ivGradeFore = null;
        target.ivGradeFive = null;
        target.llGrade = null;
        target.contentEt = null;
        target.recycler = null;
        target.ivSelect = null;
        target.rlSelect = null;
        target.connectFl = null;
        target.ivPicture = null;
        target.ivVideo = null;

        // Detaches each listener, which holds a reference to target, and then drops the stored
        // view.
        ivGradeOneClick.setOnClickListener(null);
        ivGradeOneClick = null;
        ivGradeTwoClick.setOnClickListener(null);
        ivGradeTwoClick = null;
        ivGradeThreeClick.setOnClickListener(null);
        ivGradeThreeClick = null;
        ivGradeForeClick.setOnClickListener(null);
        ivGradeForeClick = null;
        ivGradeFiveClick.setOnClickListener(null);
        ivGradeFiveClick = null;
        rlSelectClick.setOnClickListener(null);
        rlSelectClick = null;
        ivPictureClick.setOnClickListener(null);
        ivPictureClick = null;
        ivVideoClick.setOnClickListener(null);
        ivVideoClick = null;

        // The parent unbind runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
