/*
 * Bottom-anchored, full-width list of BiddingDialogBean texts. Tapping a row reports its index to
 * the callback and closes the dialog, while tapping the list container only closes it. With more
 * than four items, the scroll area is fixed at dp_250 high; otherwise it keeps its layout height.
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
import com.weldavio.bean.BiddingDialogBean;
import com.weldavio.ui.v.GeneralV;

import java.util.ArrayList;

public class BiddingCopInfoDialog {
    private Dialog notifyDialog;
    private Context activity;
    private GeneralV<Integer> generalV;

    public BiddingCopInfoDialog(Context activity, ArrayList<BiddingDialogBean> list, GeneralV<Integer> generalV) {
        this.activity = activity;
        this.generalV = generalV;
        showDialog(list);
    }


    public void showDialog(ArrayList<BiddingDialogBean> list) {
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.pop_bidding_cop_info);
        Window window = notifyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        LinearLayout list_ll = notifyDialog.findViewById(R.id.list_ll);
        NestedScrollView scroll = notifyDialog.findViewById(R.id.scroll);
        // For example, five items fix the height at dp_250 so the list scrolls, while four items
        // leave the height unchanged.
        if (list.size() > 4) {
            scroll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dp_250)));
        }
        addView(list_ll, list);
        // This is the same window as `window` above, so gravity is set to BOTTOM a second time.
        Window dialogWindow = notifyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
        list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        });
    }

    private void addView(LinearLayout ll, ArrayList<BiddingDialogBean> list) {
        // Clears any existing rows so the list shows only the given items.
        ll.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(activity);
            tv.setPadding(0, (int) activity.getResources().getDimension(R.dimen.dp_20), 0, (int) activity.getResources().getDimension(R.dimen.dp_20));
            tv.setText(list.get(i).getTxt());
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            // Each bean's select value is compared with that bean's own position. If every bean
            // has select 2, only the third row (index 2) is highlighted.
            if (list.get(i).getSelect() == i) {

                tv.setTextColor(activity.getResources().getColor(R.color.font_black));
                tv.setBackgroundResource(R.color.search_gray_bg);
            } else {
                tv.setTextColor(activity.getResources().getColor(R.color.font_search));
                tv.setBackgroundResource(R.color.white);
            }
            // A one-pixel divider follows every row, including the last.
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            View view = new LinearLayout(activity);
            view.setLayoutParams(viewParams);
            view.setBackgroundResource(R.color.search_gray_bg);
            // The index is copied into an effectively final local so the click listener can
            // capture it.
            int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback, tapping a row does nothing and the dialog stays open.
                    if (generalV != null) {
                        generalV.backData(finalI);
                        notifyDialog.dismiss();
                    }
                }
            });
            ll.addView(tv);
            ll.addView(view);
        }
    }
}
