/*
 * Lists NoticeBean notices in ada_notice rows, with title, time and a pin icon shown only for top
 * notices. Notices flagged as having content are drawn in color v1, and a tap on their ll_xiang
 * area reports the notice id to the OnClickList given through setOnClickList. Other notices are
 * drawn in font_black. The text color also works as a clickability flag: the tap handler checks
 * the current color again before calling back.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.NoticeBean;

import java.util.List;

public class NoticeAda extends RecyclerView.Adapter<NoticeAda.ViewHolder> {
        private Context context;
        private List<NoticeBean> list;

    public NoticeAda(Context context, List<NoticeBean> list) {
        this.context = context;
        this.list = list;
}

    /**
     * Swaps the list and redraws every row.
     */
    public void setList(List<NoticeBean> noticeBean) {
        this.list=noticeBean;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.ada_notice, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeBean noticeBean = list.get(position);
        holder.context_tv.setText(noticeBean.getTitle());//内容
        holder.time_tv.setText(noticeBean.getC_time());//时间
        // Both branches set visibility, so a recycled holder does not keep a pin from an earlier
        // notice.
        if (noticeBean.isTop()){//是否置顶
            holder.iv_ding.setVisibility(View.VISIBLE);
        }else
        {
            holder.iv_ding.setVisibility(View.GONE);
        }
        // Only content notices get a listener, and nothing clears it. A holder reused for a notice
        // without content keeps the old listener, but the color check stops it, because the text
        // is then font_black rather than v1.
        if (noticeBean.isIs_content()){
        holder.context_tv.setTextColor(context.getResources().getColor(R.color.v1));
        holder.ll_xiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Compares the current color with the v1 color resource. The callback fires only
               // while this row is drawn as a content notice.
               if (holder.context_tv.getCurrentTextColor()==context.getResources().getColor(R.color.v1)){
            Log.e("判断2：：",position+"");
                   onClickList.onNoticeClick(noticeBean.getId());
               }
            }
        });
        }else
        {
            holder.context_tv.setTextColor(context.getResources().getColor(R.color.font_black));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView context_tv;
        private TextView time_tv;
        private ImageView iv_ding;
        private LinearLayout ll_xiang;
        ViewHolder(View itemView) {
            super(itemView);
            context_tv = itemView.findViewById(R.id.context_tv);//内容
            time_tv = itemView.findViewById(R.id.time_tv);//日期
            iv_ding = itemView.findViewById(R.id.iv_ding);//置顶
            ll_xiang = itemView.findViewById(R.id.ll_xiang);
        }
    }
    /**
     * Receives notice ids from taps on content notices. It is read when the tap happens, so it can
     * be set after binding.
     */
    private NoticeAda.OnClickList onClickList;

    public void setOnClickList(NoticeAda.OnClickList onClickList) {
        this.onClickList = onClickList;
    }
    /**
     * Callback that takes the id of a tapped notice that has content.
     */
    public interface OnClickList{
        void onNoticeClick(int id);
}
}
