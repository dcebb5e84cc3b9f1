/*
 * Shows a popup below an anchor view with two choices, each reporting 0 through its own GeneralV
 * callback and then closing the popup. The constructor does all the work: it inflates and measures
 * the layout, wires the clicks, dims the host activity window and shows the popup, so constructing
 * one is enough to display it. After the first layout pass, the arrow views inside the popup are
 * shown or hidden and shifted so the visible arrow points at the anchor's centre. Dismissing by
 * any route restores the activity window's alpha to 1.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.ui.v.GeneralV;

public class ContactPop extends PopupWindow {

    private View contentView;

    private TextView contact_received_tv;
    private TextView contact_send_tv;


    public ContactPop(View anchorView, Context context,
                      GeneralV<Integer> received, GeneralV<Integer> send) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_contact, null, false);

        // A 0 spec is MeasureSpec UNSPECIFIED with size 0, so this measures the content at its
        // natural size. Without it, getMeasuredHeight would return 0 before the popup is ever
        // shown.
        contentView.measure(0, 0);
        setHeight(contentView.getMeasuredHeight());

        // Arrow placement needs on-screen positions, which exist only after the popup has been
        // shown and laid out. That is why the work waits for a global layout callback.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        autoAdjustArrowPos(ContactPop.this, contentView, anchorView);

                        // Removed after the first call because the margin changes made in
                        // autoAdjustArrowPos cause another layout pass, which would otherwise run
                        // this again.
                        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

        contact_received_tv = contentView.findViewById(R.id.contact_received_tv);
        contact_send_tv = contentView.findViewById(R.id.contact_send_tv);
        contact_received_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                received.backData(0);
                ContactPop.this.dismiss();
            }
        });
        contact_send_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send.backData(0);
                ContactPop.this.dismiss();
            }
        });
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);

        // Dims everything behind the popup by lowering the activity window alpha to 0.5. The cast
        // in setBackgroundAlpha means context must be an Activity.
        setBackgroundAlpha(0.5f, context);

        this.setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false consumes nothing, so every touch keeps the popup's default
                // handling.
                return false;
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming whether the popup closed through a button or through an
                // outside touch.
                setBackgroundAlpha(1f, context);
            }
        });
        this.setContentView(contentView);
        this.showAsDropDown(anchorView);
    }

    public View getContentView() {
        return contentView;
    }


    /**
     * Sets the host window's alpha and toggles FLAG_DIM_BEHIND: exactly 1 clears the flag and any
     * other value adds it. A context that is not an Activity throws ClassCastException.
     */
    public void setBackgroundAlpha(float bgAlpha, Context context) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Arrow margin is the anchor x minus the popup x, plus half the anchor width, minus half the
     * arrow width. For example, an anchor at x=300 with width 100, a popup at x=200 and an arrow
     * width of 20 give 300 − 200 + 50 − 10 = 140. Only one arrow shows: the down arrow when the
     * popup sits above the anchor, otherwise the up arrow. rootView is the anchor passed in by the
     * constructor.
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow,
                                    View popupContentView, View rootView) {
        View subView_up = popupContentView.findViewById(R.id.repost_up);
        View subView_down = popupContentView.findViewById(R.id.repost_down);

        int[] location = new int[2];
        popupContentView.getLocationOnScreen(location);
        int popupContentLeft = location[0];

        // The same array is reused, so from here location holds the anchor's coordinates, not the
        // popup's.
        rootView.getLocationOnScreen(location);

        // Both arrows get this margin, which is computed from the up arrow's width alone.
        int arrowLeftMargin = location[0] - popupContentLeft
                + rootView.getWidth() / 2 - subView_up.getWidth() / 2;

        subView_up.setVisibility(popupWindow.isAboveAnchor() ? View.INVISIBLE
                : View.VISIBLE);
        subView_down.setVisibility(popupWindow.isAboveAnchor() ? View.VISIBLE
                : View.INVISIBLE);

        // This cast requires each arrow to be a direct child of a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subView_up
                .getLayoutParams();
        layoutParams.leftMargin = arrowLeftMargin;
        subView_up.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) subView_down
                .getLayoutParams();
        layoutParams.leftMargin = arrowLeftMargin;
        subView_down.setLayoutParams(layoutParams);
    }


}
