/*
 * Shows DisOrderB entries as titles of which only one is selected. When a GeneralV callback is
 * set, tapping a row marks that entry enabled and every other entry disabled by id, redraws every
 * row, and then hands the tapped entry to the callback. Enabled entries get the red background and
 * red text, and the others get the gray background and pro_bg text colour.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.DisOrderB;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class DisOrderAda extends RecyclerView.Adapter<DisOrderAda.VH> {
    private Context mContext;
    private List<DisOrderB> mDatas;
    private GeneralV<DisOrderB> titleClick;

    public DisOrderAda(Context context, List<DisOrderB> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setTitleClick(GeneralV<DisOrderB> titleClick) {
        this.titleClick = titleClick;
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        final DisOrderB b = mDatas.get(position);
        updateText(b.isEnabled(), vh);
        vh.title.setText(b.getTitle());
        vh.itemView.setOnClickListener((view -> {
            if (titleClick != null) {
                // The flags are updated before the callback runs, so the callback already sees the
                // new selection. With no callback set, a tap changes nothing.
                updateEnabled(b.getId());
                titleClick.backData(b);
            }
        }));
    }

    /**
     * Matches by id. For example, with ids 1, 2 and 3 and a tap on 2, only entry 2 ends up
     * enabled. Entries that share an id would all become enabled. notifyDataSetChanged rebinds
     * every row so that each title picks up its new style.
     */
    private void updateEnabled(int id) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId() == id) mDatas.get(i).setEnabled(true);
            else mDatas.get(i).setEnabled(false);
        }
        notifyDataSetChanged();
    }

    private void updateText(boolean isCheck, VH vh) {
        if (isCheck) {
            vh.title.setBackgroundResource(R.drawable.dis_order_red_bg);
            vh.title.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            vh.title.setBackgroundResource(R.drawable.dis_order_gray_bg);
            vh.title.setTextColor(mContext.getResources().getColor(R.color.pro_bg));
        }
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null.
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_dis_order, parent, false);
        return new VH(view);
    }

    /**
     * The holder is static because it only looks up the title view and does not use the adapter's
     * fields.
     */
    public static class VH extends RecyclerView.ViewHolder {

        public final TextView title;

        VH(View view) {
            super(view);
            title = view.findViewById(R.id.title_tv);
        }
    }
}
