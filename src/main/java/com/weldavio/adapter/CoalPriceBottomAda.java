/*
 * Shows a strip of title tabs in which items whose id matches the last tapped one are blue and all
 * others are gray, then reports the tapped TitleBean to an optional GeneralV callback. Selection
 * is stored in each bean's is_click flag. setClick rewrites every flag by id and refreshes the
 * whole list, and onBindViewHolder paints each row from its flag. setmDatas notifies after
 * replacing the list.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.TitleBean;
import com.weldavio.ui.v.GeneralV;

import java.util.List;

public class CoalPriceBottomAda extends RecyclerView.Adapter<CoalPriceBottomAda.VH> {
    GeneralV<TitleBean> generalV;
    /**
     * These beans hold the selection state and are modified in place by setClick.
     */
    private List<TitleBean> mDatas;
    private Context mContext;

    public CoalPriceBottomAda(Context context, List<TitleBean> mDatas) {
        mContext = context;
        this.mDatas = mDatas;
    }
    public void setmDatas(List<TitleBean> mDatas) {
        this.mDatas = mDatas;
        // The full refresh repaints every row from the new list's flags.
        notifyDataSetChanged();
    }

   public void setGeneralV(GeneralV<TitleBean> generalV){
       this.generalV = generalV;
   }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final TitleBean bean = mDatas.get(position);
        // Colours come only from the bean's flag, so a row's look follows the data after any
        // refresh.
        updateText(bean.isIs_click(), holder);
        holder.title.setText(bean.getTitle());
        // The flags are rewritten and a refresh is requested before the callback runs, so the
        // callback sees the new selection.
        holder.itemView.setOnClickListener(v -> {
            //点击哪一个，哪一个显示蓝色，其他显示灰色
            setClick(bean.getId());
            if (generalV != null) generalV.backData(bean);
        });
    }

    private void updateText(boolean isClick, VH holder) {
        if (isClick) {
            holder.title.setBackgroundResource(R.drawable.coal_bottom_blue_bg);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.blue_coal));
        } else {
            holder.title.setBackgroundResource(R.drawable.coal_bottom_gray_bg);
            holder.title.setTextColor(mContext.getResources().getColor(R.color.coal_gray));
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas==null)return  0;
        return mDatas.size();
    }

    /**
     * Matches by id, not by position: every item with this id is selected and all others are
     * cleared. Duplicate ids light up together, and an id that is not in the list clears all of
     * them. mDatas must not be null here.
     */
    public void setClick(int id){
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId()==id){
                mDatas.get(i).setIs_click(true);
            }else {
                mDatas.get(i).setIs_click(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context rather than the stored mContext.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_coal_bottom, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    /**
     * Being static, the holder keeps no reference to the adapter; it only caches the title view.
     */
    public static class VH extends RecyclerView.ViewHolder {   //内部类
        public final TextView title;
        VH(View view) {
            super(view);
            title = view.findViewById(R.id.title_tv);
        }
    }
}
