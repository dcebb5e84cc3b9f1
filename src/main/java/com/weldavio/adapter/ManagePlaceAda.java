/*
 * Shows the user's saved delivery addresses, each with name, phone, full address and a default
 * marker. Edit and row taps go to ManagePlaceV as updatePlace and selectPlace. Delete, the default
 * label and the default icon all go to one ItemClickListenerStrBool with the address id as text
 * and its default flag, and the receiver tells them apart by the clicked view. setList does not
 * refresh, so callers notify the adapter.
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

import com.weldavio.R;
import com.weldavio.bean.PlaceBean;
import com.weldavio.ui.v.ManagePlaceV;

import java.util.List;

/**
 * 管理地址
 */
public class ManagePlaceAda extends RecyclerView.Adapter<ManagePlaceAda.ViewHolder> {
    private ManagePlaceV placeV;
    /**
     * Called with the clicked view, id_no converted to a String, and whether that address was the
     * default when the row was bound.
     */
    private ItemClickListenerStrBool clickListenerStr;
    private Context context;
    private List<PlaceBean> list;

    public ManagePlaceAda(Context context, List<PlaceBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListenerStr(ItemClickListenerStrBool clickListenerStr) {
        this.clickListenerStr = clickListenerStr;
    }

    public void setManagePlaceV(ManagePlaceV placeV) {
        this.placeV = placeV;
    }

    public void setList(List<PlaceBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_manage_place, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PlaceBean place = list.get(position);
        holder.rec_name_tv.setText(place.getRec_name());
        holder.rec_mobile_tv.setText(place.getRec_mobile());
        // Province, city, area and street are joined with no separator, and a null part appears as
        // the text "null".
        holder.rec_address_content_tv.setText(place.getRec_province() + place.getRec_city() + place.getRec_area() + place.getRec_address());
        // Captured at bind time, so the listeners report the default state the row was drawn with,
        // not any later change.
        final boolean is_def = place.isIs_default();
        // Both branches set the color and the icon, because holders are reused and would otherwise
        // keep the previous row's marker.
        if (is_def) {
            holder.res_default_tv.setTextColor(context.getResources().getColor(R.color.font_pink));
            holder.res_default_img.setImageResource(R.mipmap.place_def_select);
        } else {
            holder.res_default_tv.setTextColor(context.getResources().getColor(R.color.font_search));
            holder.res_default_img.setImageResource(R.drawable.logistics_white_dot);
        }
        holder.res_modify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (placeV != null) {
                    placeV.updatePlace(place);
                }
            }
        });
        // Delete, default label and default icon share this callback and arguments; only the view
        // argument differs.
        holder.res_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerStr != null) {
                    clickListenerStr.onItemClick(v, String.valueOf(place.getId_no()), is_def);
                }
            }
        });
        holder.res_default_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerStr != null) {
                    clickListenerStr.onItemClick(v, String.valueOf(place.getId_no()), is_def);
                }
            }
        });
        holder.res_default_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerStr != null) {
                    clickListenerStr.onItemClick(v, String.valueOf(place.getId_no()), is_def);
                }
            }
        });
        // A tap on the rest of the row picks this address through selectPlace.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (placeV != null) {
                    placeV.selectPlace(place);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rec_name_tv, rec_mobile_tv, rec_address_content_tv, res_default_tv, res_modify_btn, res_delete_btn;
        private ImageView res_default_img;

        ViewHolder(View itemView) {
            super(itemView);
            rec_name_tv = itemView.findViewById(R.id.rec_name_tv);
            rec_mobile_tv = itemView.findViewById(R.id.rec_mobile_tv);
            rec_address_content_tv = itemView.findViewById(R.id.rec_address_content_tv);
            res_default_tv = itemView.findViewById(R.id.res_default_tv);
            res_modify_btn = itemView.findViewById(R.id.res_modify_btn);
            res_delete_btn = itemView.findViewById(R.id.res_delete_btn);
            res_default_img = itemView.findViewById(R.id.res_default_img);
            // Returning true consumes the long press with no action, so it does not fall through
            // to any other long-click handling.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    return true;
                }
            });
        }
    }
}
