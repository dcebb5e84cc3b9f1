/*
 * Displays a list of relative image paths as a grid or strip of images, each loaded with Glide
 * from Api.CN_BASE_URL plus the path. The full address is also written to the error log on every
 * bind.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;

import java.util.List;

//兑换
public class PointsCinverParticImgAda extends RecyclerView.Adapter<PointsCinverParticImgAda.ViewHolder> {
    private Context context;
    private List<String> list;

    /**
     * Each string is a path relative to Api.CN_BASE_URL. The list is held by reference, so changes
     * show up only after notifying the adapter.
     */
    public PointsCinverParticImgAda(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the root layout parameters in item_points_partic_img are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_partic_img, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Logs the same full URL that Glide loads, which makes a broken image easy to trace to its
        // address.
        Log.e("图片路径",  Api.CN_BASE_URL+list.get(position));
        Glide.with(context)
                .load(Api.CN_BASE_URL+ list.get(position))
                .into(holder.iv_imgs);
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly; a null list fails here, and an empty one
        // shows no images.
        return list.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_imgs;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_imgs = view.findViewById(R.id.iv_imgs);
        }
    }
}
