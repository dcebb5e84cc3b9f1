/*
 * Small PopupWindow offering a top action and a delete action, each wired to a listener supplied
 * by the caller. Construction dims the host Activity window to alpha 0.5, and the dismiss listener
 * restores it to 1, so the context passed in must be an Activity. The popup is not shown here; the
 * caller shows it.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldavio.R;

public class OrderMsgPop extends PopupWindow {

    private View contentView;
    private LinearLayout del_ll,top_ll;
    private ImageView pop_top_ico;
    private TextView top,del;
    /**
     * context must be an Activity, because dimming casts it. topLabel must be non-null.
     */
    public OrderMsgPop(String topLabel,Context context, View.OnClickListener topClick, View.OnClickListener delClick) {
        super(context);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);//触摸到popupwindow外部隐藏popupwindow
        this.setFocusable(true);
        //设置背景昏暗
        setBackgroundAlpha(0.5f, context);
        // A non-null background lets outside touches close the popup.
        this.setBackgroundDrawable(new BitmapDrawable());


        contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_msg, null,false);
        top = contentView.findViewById(R.id.pop_top_txt);
        top_ll = contentView.findViewById(R.id.pop_top);

        pop_top_ico = contentView.findViewById(R.id.pop_top_ico);

        // Only a label exactly equal to "置顶" gets the top icon; any other label, including one
        // with extra spaces, gets the down icon.
        if (topLabel.equals("置顶")) {
            pop_top_ico.setImageResource(R.mipmap.order_msg_top_icon);
        }else {
            pop_top_ico.setImageResource(R.mipmap.order_msg_down_icon);
        }
        top.setText(topLabel);

        del_ll = contentView.findViewById(R.id.pop_del);

        // Listeners are attached as given; tapping either row does not dismiss the popup here.
        top_ll.setOnClickListener(topClick);
        del_ll.setOnClickListener(delClick);
        //弹出窗口消失监听
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f,context);
            }
        });

        this.setContentView(contentView);
    }
    @Override
    public View getContentView() {
        return contentView;
    }

    //设置背景点暗
    public void setBackgroundAlpha(float bgAlpha,Context context){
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
}
