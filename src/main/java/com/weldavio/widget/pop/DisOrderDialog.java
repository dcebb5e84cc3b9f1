/*
 * Shows a two-column grid of DisOrderB options with cancel and confirm buttons. Tapping an item in
 * the adapter records it in bean. Confirm reports that item's title through DisOrderClick, or the
 * first list entry's title when nothing was tapped. Constructing the dialog shows it at once, and
 * both button handlers call orderClick directly. So setOrderClick must be called before the user
 * presses either button.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldavio.R;
import com.weldavio.adapter.DisOrderAda;
import com.weldavio.bean.DisOrderB;
import com.weldavio.widget.recycler.RecycleViewDivider;

import java.util.ArrayList;

public class DisOrderDialog {
    private RecyclerView recycler;

    private Activity activity;

    private Dialog dialog;

    public void setOrderClick(DisOrderClick orderClick) {
        this.orderClick = orderClick;
    }


    private DisOrderClick orderClick;

    /**
     * The last item tapped in the grid. It is null until a tap and keeps its value across later
     * showDialog calls on the same instance.
     */
    private DisOrderB bean;
    public interface DisOrderClick {
        void cancelClick(View view);

        void confirmClick(View view,String data);
    }

    public DisOrderDialog(Activity activity, ArrayList<DisOrderB> list) {
        this.activity = activity;
        showDialog(list);
    }

    public void showDialog(ArrayList<DisOrderB> list) {

        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_dis_good_order);
        dialog.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
            dialog.dismiss();
            orderClick.cancelClick(view);
        });
        dialog.findViewById(R.id.confirm_tv).setOnClickListener((View.OnClickListener) view -> {
            dialog.dismiss();
            if (bean!=null){
                orderClick.confirmClick(view,bean.getTitle());
            }else {
                // This fallback needs a non-empty list; with an empty list, get(0) throws
                // IndexOutOfBoundsException.
                orderClick.confirmClick(view,list.get(0).getTitle());
            }

        });
        recycler = dialog.findViewById(R.id.recycler);
        DisOrderAda ada = new DisOrderAda(activity, list);
        // The adapter's title callback only stores the item; nothing is reported until confirm is
        // pressed.
        ada.setTitleClick(data -> bean = data);
        GridLayoutManager manager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecycleViewDivider(activity, 2, R.dimen.dp_20, R.color.white));
        recycler.setAdapter(ada);
        recycler.setNestedScrollingEnabled(false);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }
}
