/*
 * Shows a row of selectable origin titles and highlights the selected one. Selection lives in each
 * TitleBean's is_click flag, and binding draws the blue or gray style from that flag. A click
 * calls setClick with the bean's id, which rewrites every flag and refreshes the list, and then
 * passes the bean to the GeneralV callback.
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

// 产地
public class CoalPriceTopAda extends RecyclerView.Adapter<CoalPriceTopAda.VH> {
    private Context mContext;

    private List<TitleBean> mDatas;

    public CoalPriceTopAda(Context context, List<TitleBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    public void setmDatas(List<TitleBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    /**
     * Package-private callback that may be null, in which case a click only changes the highlight.
     */
    GeneralV<TitleBean> generalV;

    public void setGeneralV(GeneralV<TitleBean> generalV) {
        this.generalV = generalV;
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        final TitleBean bean = mDatas.get(position);
        updateText(bean.isIs_click(), vh);
        vh.title.setText(bean.getTitle());
        // setClick runs first, so the flags are already updated when the callback reads the bean.
        vh.itemView.setOnClickListener(v -> {
            setClick(bean.getId());
            if (generalV != null) {
                generalV.backData(bean);
            }
        });
    }

    private void updateText(boolean isClick, VH vh) {
        if (isClick) {
            vh.title.setBackgroundResource(R.drawable.coal_top_blue_bg);
            vh.title.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            vh.title.setBackgroundResource(R.drawable.coal_top_gray_bg);
            vh.title.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
        }
    }

    /**
     * Marks each item whose id equals the given id as selected and every other item as not, then
     * redraws all rows; an id matching no item clears the selection. With ids 1, 2 and 3, passing
     * 2 leaves only the second highlighted.
     */
    public void setClick(int id) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getId() == id) {
                mDatas.get(i).setIs_click(true);
            } else {
                mDatas.get(i).setIs_click(false);

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ada_coal_top, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final TextView title;

        VH(View layout) {
            super(layout);
            title = layout.findViewById(R.id.title_tv);
        }
    }
}
