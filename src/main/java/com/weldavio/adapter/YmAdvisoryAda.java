/*
 * Shows news items as cards with a cover image, title and short summary, and routes taps to one of
 * two callbacks. An item with an empty url is opened by its id together with a Chinese category
 * label derived from its news_type. An item with a url is opened by that url. The list can be
 * replaced through setList and may be null, in which case no rows are shown.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.NewsBean;

import java.util.List;

public class YmAdvisoryAda extends RecyclerView.Adapter<YmAdvisoryAda.ViewHolder> {

    private Context context;
    private List<NewsBean> list;

    public YmAdvisoryAda(Context context, List<NewsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference, so the caller must notify the adapter before the RecyclerView
     * redraws with the new data.
     */
    public void setList(List<NewsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item layout's own layout params
        // apply without adding the view to the parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.ada_ym_advisory, parent, false);
        return new ViewHolder(view);
    }

    /**
     * May stay null, in which case taps are ignored.
     */
    private OnClicks onClick;

    public void setOnClick(OnClicks onClick) {
        this.onClick = onClick;
    }

    public interface OnClicks {
        void onClick(int id, String str);
        void onClicks(String url);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(YmAdvisoryAda.ViewHolder holder, int position) {
        final NewsBean bean = list.get(position);
        holder.ad_content.setText(bean.getShort_content());
        holder.ad_title.setText(bean.getTitle());
        // Glide first shows a copy at a tenth of full size while the full image loads.
        Glide.with(context)
                .load(Api.CN_BASE_URL + bean.getCover_img())
                .thumbnail(0.1f)
                .into(holder.ad_im);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    if(bean.getUrl().isEmpty()){
                        // 按新闻类型确定显示的分类名称
                        String str;
                        // Four known types map to labels; any other type yields an empty label,
                        // which is still passed along with the id.
                        switch (bean.getNews_type()) {
                            case "industry_news":
                                str = "行业新闻";
                                break;
                            case "market_analysis":
                                str = "市场分析";
                                break;
                            case "international_news":
                                str = "国际新闻";
                                break;
                            case "futures_news":
                                str = "期货新闻";
                                break;
                            default:
                                str = "";
                                break;

                        }
                        onClick.onClick(bean.getId(),str);
                    }else {
                        onClick.onClicks(bean.getUrl());
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView shows no rows instead of failing.
        return null == list ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ad_im;
        private TextView ad_content, ad_title;

        ViewHolder(View view) {
            super(view);
            ad_im = view.findViewById(R.id.ad_im);
            ad_content = view.findViewById(R.id.ad_content);
            ad_title = view.findViewById(R.id.ad_title);

        }
    }

}
