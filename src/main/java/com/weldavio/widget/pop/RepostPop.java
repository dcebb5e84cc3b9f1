/*
 * Full-width PopupWindow with two share icons and a repost text, shown below or above an anchor
 * view with an arrow pointing at it. The constructor measures the content and sets the size. It
 * wires each view to a RepostOnClick method followed by dismiss, dims the host Activity and shows
 * the popup as a drop-down. After the first layout pass, a one-shot listener lines the arrow up
 * with the anchor's horizontal centre and picks the up or down arrow depending on where the popup
 * ended up.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.widget.chat.tool.ScreenUtil;

/**
 * des: (转发弹窗)
 */
public class RepostPop extends PopupWindow {
    private View contentView;
    private ImageView share_wx, share_qq;
    private TextView repost_tv;

    public RepostPop(View anchorView, Context context, RepostOnClick onClick) {
        super(context);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_repost, null, false);
        // Measuring with unspecified specs yields a height before any layout, which becomes the
        // popup height.
        this.contentView.measure(0, 0);
        this.setWidth(ScreenUtil.getDisplayWidth()); // PopupWindow的宽
        this.setHeight(contentView.getMeasuredHeight()); // PopupWindow的高
        // Screen positions and widths are valid only after layout, so the arrow is placed here;
        // the listener removes itself so it runs once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(RepostPop.this, contentView, anchorView);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        share_wx = contentView.findViewById(R.id.share_wx);
        share_qq = contentView.findViewById(R.id.share_qq);
        repost_tv = contentView.findViewById(R.id.repost_tv);
        // Each tap calls the callback before dismissing, so the callback runs while the window is
        // still dimmed.
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.shareWx(v);
                dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.shareQq(v);
                dismiss();
            }
        });
        repost_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.repost(v);
                dismiss();
            }
        });

        // The BitmapDrawable set below replaces this one; a non-null background lets outside
        // touches dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);// 触摸possition外部消失
        this.setTouchable(true);// 设置popuwindow可点击
        this.setOutsideTouchable(true);// 设置非popuwindow区域可触摸
        this.setFocusable(true);
        //设置背景昏暗
        setBackgroundAlpha(0.5f, context);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Returning false leaves every touch to normal dispatch.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //弹出窗口消失监听
        this.setOnDismissListener(new OnDismissListener() {
            // Dismissal restores full alpha on the Activity window, undoing the 0.5 dim applied
            // above.
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f,context);
            }
        });

        this.setContentView(contentView);
        // Shown during construction; if there is no room below, the window may go above the
        // anchor, which isAboveAnchor later reports to the arrow logic.
        this.showAsDropDown(anchorView);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    //设置背景点暗
    public void setBackgroundAlpha(float bgAlpha,Context context){
        // The cast fails unless the context is an Activity.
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
     * 自动调整箭头位置
     *
     * @param popup      PopupWindow
     * @param root       contentView
     * @param anchor     anchor view
     */
    private void autoAdjustArrowPos(PopupWindow popup, View root, View anchor) {
        View up = root.findViewById(R.id.repost_up);
        View down = root.findViewById(R.id.repost_down);

        int[] location = new int[2];
        // location is reused for both lookups, and only the x coordinate is read.
        root.getLocationOnScreen(location);
        int rootX = location[0];

        anchor.getLocationOnScreen(location);
        // The offset brings the arrow's centre under the anchor's centre: root at x 0, anchor at x
        // 300 and 100 wide, arrow 20 wide gives 300 - 0 + 50 - 10 = 340 as the left margin.
        int anchorX = location[0];

        // 计算偏移量
        int offset = anchorX - rootX + anchor.getWidth() / 2 - up.getWidth() / 2;

        // 箭头显示与隐藏
        up.setVisibility(popup.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        // Above the anchor the bottom arrow shows, otherwise the top one; the other is INVISIBLE
        // rather than GONE, so it keeps its space.
        down.setVisibility(popup.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);

        // 更新箭头布局
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) up.getLayoutParams();
        // Both arrows get the same margin, computed from up's width; the casts require
        // RelativeLayout params.
        param.leftMargin = offset;
        up.setLayoutParams(param);

        param = (RelativeLayout.LayoutParams) down.getLayoutParams();
        param.leftMargin = offset;
        down.setLayoutParams(param);
    }
}
