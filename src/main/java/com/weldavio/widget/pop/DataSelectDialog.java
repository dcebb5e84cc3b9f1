/*
 * Shows a dialog listing ItemEntry values in a three-column vertical staggered grid. When an entry
 * is tapped, the dialog closes first and then the entry goes to the GeneralV listener.
 * Constructing it shows the dialog at once. The OnData constructor adapts a single-method callback
 * onto the same listener path.
 */
package com.weldavio.widget.pop;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;

import com.weldavio.R;
import com.weldavio.adapter.DataSelectAda;
import com.weldavio.bean.ItemEntry;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class DataSelectDialog {
    private Activity activity;
    private List<ItemEntry> itemEntryList;


    private Dialog notifyDialog;

    private LinearLayout list_ll;

    private RecyclerView recycler;

    private DataSelectAda selectAda;


    private GeneralV<ItemEntry> listener;

    public DataSelectDialog(Activity activity, List<ItemEntry> itemEntryList, GeneralV<ItemEntry> listener) {
        this.activity = activity;
        this.itemEntryList = itemEntryList;
        this.listener = listener;
        showDialog(itemEntryList);
    }

    public DataSelectDialog(Activity activity, List<ItemEntry> itemEntryList, OnData onData) {
        // The cast selects the GeneralV constructor rather than this one. The method reference
        // forwards each backData call to onData.data.
        this(activity, itemEntryList, (GeneralV<ItemEntry>) onData::data);
    }

    public interface OnData {
        void data(ItemEntry itemEntry);
    }

    public void disDialog() {
        notifyDialog.dismiss();
    }

    /**
     * Each call builds a new Dialog and overwrites notifyDialog, so disDialog only closes the most
     * recent one.
     */
    public void showDialog(List<ItemEntry> list) {
        this.itemEntryList = list;
        notifyDialog = new Dialog(activity, R.style.MyDialogStyle);
        notifyDialog.setContentView(R.layout.dialog_data_select);
        recycler = notifyDialog.findViewById(R.id.recycler);
        setRecycler();
        notifyDialog.setCancelable(true);
        notifyDialog.setCanceledOnTouchOutside(true);
        notifyDialog.show();
    }

    private void setRecycler() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        //设置间距防止移动
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(manager);
        selectAda = new DataSelectAda(activity, itemEntryList);
        // The dialog is dismissed before the listener runs. With a null listener, a tap just
        // closes it.
        selectAda.setListener(new GeneralV<ItemEntry>() {
            @Override
            public void backData(ItemEntry itemEntry) {
                disDialog();
                if (listener != null) {
                    listener.backData(itemEntry);
                }
            }
        });
        recycler.setAdapter(selectAda);
    }

    public void setNotify(List<ItemEntry> list) {

    }
}
