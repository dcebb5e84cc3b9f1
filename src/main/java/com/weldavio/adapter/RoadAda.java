/*
 * Shows a list of RoadAdaBean entries as single TextViews, styling each row either as a heading or
 * as plain text. onBindViewHolder reads the bean at the position, lets updateText set size and
 * weight from its title flag, then sets the content text. setmDatas swaps the backing list without
 * notifying the adapter, so a notify call is needed after it for the rows to change.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.RoadAdaBean;

import java.util.List;

public class RoadAda extends RecyclerView.Adapter<RoadAda.VH> {
    private Context mContext;

    private List<RoadAdaBean> mDatas;

    public RoadAda(Context context, List<RoadAdaBean> list) {
        mContext = context;
        mDatas = list;
    }

    public void setmDatas(List<RoadAdaBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RoadAdaBean bean = mDatas.get(position);
        updateText(bean.isIs_title(), holder);
        holder.title.setText(bean.getContent());
    }

    /**
     * Title rows get size 17 and bold, others 15 and normal; both branches set both values, so a
     * recycled holder never keeps the previous row's style.
     */
    private void updateText(boolean isTitle, VH holder) {
        if (isTitle) {
            holder.title.setTextSize(17f);
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.title.setTextSize(15f);
            holder.title.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_road_item, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView title;

        VH(View view) {
            super(view);
            title = view.findViewById(R.id.title_tv);
        }
    }
}
