/*
 * Fills one specification row for each entry of a mine's norm table, with the mine chosen by the
 * pos index into the shared mine list. Each row is a list of strings whose first eight entries go,
 * in order, to eight text views. The eighth entry is also parsed as a number to colour the change
 * column. getItemCount and onBindViewHolder both read data.get(pos), so pos must be a valid index
 * into data.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.MineBean;

import java.util.List;

// 煤价规格
public class CoalPriceInfoOtherAda extends RecyclerView.Adapter<CoalPriceInfoOtherAda.ViewHolder> {
    private Context context;
    private List<MineBean> data;

    /**
     * Index of the mine within data whose norm rows this adapter shows; set once by the
     * constructor.
     */
    private int pos = 0;

    public CoalPriceInfoOtherAda(Context context, List<MineBean> data, int pos) {
        this.context = context;
        this.data = data;
        this.pos = pos;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_coal_info_other_rec, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        List<String> str_list = data.get(pos).getNorm().get(i);
        // Any exception inside this block, such as a row with fewer than eight entries or an
        // eighth entry that is not a number, is caught and ignored, so filling stops at the first
        // step that fails.
        try {


            viewHolder.coal_norm_tv.setText(str_list.get(0));
            viewHolder.coal_hot_tv.setText(str_list.get(1));
            viewHolder.coal_l_t.setText(str_list.get(2));
            viewHolder.coal_h_t.setText(str_list.get(3));
            viewHolder.coal_f_t.setText(str_list.get(4));
            viewHolder.coal_u_price_t.setText(str_list.get(5));
            viewHolder.coal_t_price_t.setText(str_list.get(6));
            viewHolder.coal_z_t.setText(str_list.get(7));

            // An empty eighth entry leaves the text colour untouched. Otherwise the sign decides:
            // "1.5" gives coal_price_r, "-2" gives coal_price_g and "0" gives font_black.
            if (!str_list.get(7).isEmpty()) {
                if ((Double.valueOf(str_list.get(7)) > 0)) {
                    viewHolder.coal_z_t.setTextColor(context.getResources().getColor(R.color.coal_price_r));
                } else if ((Double.valueOf(str_list.get(7)) < 0)) {

                    viewHolder.coal_z_t.setTextColor(context.getResources().getColor(R.color.coal_price_g));
                } else {
                    viewHolder.coal_z_t.setTextColor(context.getResources().getColor(R.color.font_black));

                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public int getItemCount() {
        return data.get(pos).getNorm() == null ? 0 : data.get(pos).getNorm().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView coal_norm_tv, coal_hot_tv, coal_f_t, coal_h_t, coal_u_price_t, coal_t_price_t, coal_z_t, coal_l_t;

        public ViewHolder(View itemView) {
            super(itemView);

            coal_norm_tv = itemView.findViewById(R.id.coal_norm_tv);
            coal_l_t = itemView.findViewById(R.id.coal_l_t);
            coal_hot_tv = itemView.findViewById(R.id.coal_hot_tv);
            coal_f_t = itemView.findViewById(R.id.coal_f_t);
            coal_h_t = itemView.findViewById(R.id.coal_h_t);
            coal_t_price_t = itemView.findViewById(R.id.coal_t_price_t);
            coal_u_price_t = itemView.findViewById(R.id.coal_u_price_t);
            coal_z_t = itemView.findViewById(R.id.coal_z_t);
        }
    }
}
