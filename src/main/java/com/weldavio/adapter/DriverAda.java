/*
 * Renders a list of DriverBean.EvaluationBean entries in a RecyclerView, one item_driver row per
 * entry. onCreateViewHolder inflates a row and ViewHolder caches its child views once.
 * onBindViewHolder fills the name, a circle-cropped avatar and the content text from the entry at
 * the bound position, then hands the entry's score to showScoreStars, which sets the five grade
 * ImageViews. The constructor keeps the caller's list by reference, so after changing that list
 * the caller must call a RecyclerView notify method before the rows match it.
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
import com.bumptech.glide.request.RequestOptions;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.DriverBean;

import java.util.List;

public class DriverAda extends RecyclerView.Adapter<DriverAda.ViewHolder> {

    /**
     * Used to inflate rows and as the Glide request scope for avatars.
     */
    private Context context;
    /**
     * Backing data read by position on every bind; getItemCount reads its size, so it must not be
     * null.
     */
    private List<DriverBean.EvaluationBean> list;

    public DriverAda(List<DriverBean.EvaluationBean> list,Context context) {
        this.list=list;
        this.context=context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public DriverAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied
        // from its parent; the SuppressLint above only silences the lint warning about this.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_driver, null);
        return new DriverAda.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder may be a recycled one still showing an earlier entry, so every view it
        // displays is set again on each bind.
        holder.tv_name.setText(list.get(position).getUser_name());
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // The avatar value is appended to Api.CN_BASE_URL to form the full URL, and
        // circleCropTransform crops the loaded bitmap to a circle before it is shown.
        Glide.with(context).load(Api.CN_BASE_URL+list.get(position).getUser_avatar()).apply(requestOptions).into(holder.iv_name);
        holder.tv_content.setText(list.get(position).getContent());
        showScoreStars(list.get(position).getScore(),holder);

    }
    /**
     * Splits the 0 to 5 range into alternating open bands and exact half values, and gives each of
     * the five positions xingxing, xingxing_ban or xingxing_no. For example, 3.2 falls in (2.5,
     * 3.5), so positions one to three get xingxing and four and five get xingxing_no. Exactly 3.5
     * gives three xingxing, xingxing_ban on the fourth and xingxing_no on the fifth. A score below
     * 0 or above 5 matches no branch, so the star views keep whatever images they already had.
     */
    public void showScoreStars(float score, ViewHolder holder) {
        // Scores from 0 up to, but not including, 0.5 set xingxing_no on all five positions.
        if (score >= 0 && score < 0.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 0.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing_ban);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score < 1.5 && score > 0.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 1.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_ban);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score > 1.5 && score < 2.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 2.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_ban);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else  if (score > 2.5 && score < 3.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 3.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing_ban);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score > 3.5 && score < 4.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 4.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing_ban);
        } else    if (score <= 5 && score > 4.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_fore.setImageResource(R.mipmap.xingxing);
            holder. iv_grade_five.setImageResource(R.mipmap.xingxing);
        }
    }
    /**
     * The row count always matches the current size of the backing list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding never has to search the view
     * tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final ImageView iv_name;
        private final TextView tv_content;
        private final ImageView iv_grade_one;
        private final ImageView iv_grade_two;
        private final ImageView iv_grade_three;
        private final ImageView iv_grade_fore;
        private final ImageView iv_grade_five;
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name=view.findViewById(R.id.tv_name);
            iv_name=view.findViewById(R.id.iv_name);
            tv_content=view.findViewById(R.id.tv_content);
            iv_grade_one=view.findViewById(R.id.iv_grade_one);
            iv_grade_two=view.findViewById(R.id.iv_grade_two);
            iv_grade_three=view.findViewById(R.id.iv_grade_three);
            iv_grade_fore=view.findViewById(R.id.iv_grade_fore);
            iv_grade_five=view.findViewById(R.id.iv_grade_five);

        }
    }
}
