/*
 * Shows a bottom sheet of text options built from a list of MoreB items and reports the id of the
 * tapped option through a GeneralV<Integer> callback. Construction calls showDialog at once.
 * showDialog inflates the layout, caps the scroll height for long lists and lets addView fill the
 * list, then sizes the window to full width and shows it. Each option tap sends its id and closes
 * the dialog. The cancel text, or a tap on the list container, closes it without a callback.
 */
package com.weldavio.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.MoreB;
import com.weldavio.ui.v.GeneralV;

import java.util.ArrayList;

/**
 * des: (更多)
 */
public class MoreDialog {

    /**
     * Replaced on each showDialog call; every listener dismisses whichever dialog this field holds
     * when it fires.
     */
    private Dialog notifyDialog;
    private Context activity;

    /**
     * Receives getId() of the tapped option; when null, option taps do nothing.
     */
    private GeneralV<Integer> generalV;// 回调接口
    /**
     * Displays the dialog during construction; calling showDialog again builds and shows a second
     * Dialog.
     */
    public MoreDialog(Context activity, ArrayList<MoreB> sheet_txt, GeneralV<Integer> generalV) {
        this.activity=activity;
        this.generalV = generalV;
        showDialog(sheet_txt);
    }

    public void showDialog(final ArrayList<MoreB> sheet_txt) {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.pop_finger_login_more);
        Window window = notifyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        LinearLayout list_ll = notifyDialog.findViewById(R.id.list_ll);
        NestedScrollView scroll = notifyDialog.findViewById(R.id.scroll);
        TextView cancel_tv = notifyDialog.findViewById(R.id.cancel_tv);
        // Above four options the scroll area gets a fixed dp_250 height: five options are capped
        // and scroll, while four or fewer keep the layout's own height.
        if(sheet_txt.size() > 4){
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dp_250));
            scroll.setLayoutParams(layoutParams);
        }
        addView(list_ll,sheet_txt);

        Window dialogWindow = notifyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
        // Option rows handle their own taps, so this fires for touches no child claims, such as on
        // a divider row.
        list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
    }

    /**
     *  逐项添加选项及分隔线
     */
    private void addView( LinearLayout dialog_ll, final ArrayList<MoreB> options) {
        // Clearing first keeps a repeated call from stacking duplicate rows.
        dialog_ll.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            TextView sheetItem = new TextView(activity);
            sheetItem.setPadding(0,(int) activity.getResources().getDimension(R.dimen.dp_20),0,(int) activity.getResources().getDimension(R.dimen.dp_20));
            sheetItem.setText(options.get(i).getTxt());
            sheetItem.setTextSize(17);
            sheetItem.setGravity(Gravity.CENTER);
            // An option is shaded when its getSelect() equals its own index: with select 2, only
            // the row at index 2 gets the gray background. Text colour is the same in both
            // branches.
            if (options.get(i).getSelect() == i) {
                sheetItem.setTextColor(activity.getResources().getColor(R.color.font_black));
                sheetItem.setBackgroundResource(R.color.search_gray_bg);
            }else {
                sheetItem.setTextColor(activity.getResources().getColor(R.color.font_black));
                sheetItem.setBackgroundResource(R.color.white);
            }
            // Full-width divider one pixel tall, added after every option including the last, so n
            // options give 2n children.
            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
            LinearLayout ll = new LinearLayout(activity);
            ll.setLayoutParams(params);
            ll.setBackgroundResource(R.color.search_gray_bg);
            final int finalI = i;
            sheetItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 抛出点击事件
                    if (generalV != null) {
                        generalV.backData(options.get(finalI).getId());
                        notifyDialog.dismiss();
                    }
                }
            });
            dialog_ll.addView(sheetItem);
            dialog_ll.addView(ll);
        }
    }

}
