/*
 * Binds SpotGoodListBean items into cards that show stock tonnage, a variety/norm/quality line, a
 * trimmed deadline, the price, the mine and the supplier name. onBindViewHolder builds the quality
 * text from the coal variety and cuts the deadline down to a date-length prefix. A row tap sends
 * the goods id as a string, plus whether the sale type matches the spot-goods literal, to the
 * ItemClickListenerStrBool set through setClickListenerStr. setList only swaps the list reference,
 * so the caller must notify the adapter before the new data appears.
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
import com.weldavio.bean.SpotGoodListBean;
import com.weldavio.utils.StringUtils;

import java.util.List;

public class StockCoalGoodsAda extends RecyclerView.Adapter<StockCoalGoodsAda.ViewHolder> {
    private Context context;
     private List<SpotGoodListBean> list;
     /**
      * Optional row-tap receiver; while it is null, taps on a row do nothing.
      */
     private ItemClickListenerStrBool clickListenerStr;

    public StockCoalGoodsAda(Context context, List<SpotGoodListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListenerStr(ItemClickListenerStrBool clickListenerStr) {
        this.clickListenerStr = clickListenerStr;
    }

    /**
     * Does not notify the adapter; the caller must do that after replacing the list.
     */
    public void setList(List<SpotGoodListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.ada_stock_coal, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        final SpotGoodListBean goods = list.get(i);

        // The type tag is hidden on every bind, but its text and background still follow the sale
        // type. getSale_goods_type must not be null because equals is called on it.
        viewHolder.type_tv.setVisibility(View.GONE);
        viewHolder.type_tv.setText(goods.getSale_goods_type());
        if (goods.getSale_goods_type().equals("现货")) {
            viewHolder.type_tv.setBackgroundResource(R.drawable.yellow_bg);
        } else {
            viewHolder.type_tv.setBackgroundResource(R.drawable.blue_bg);
        }

        viewHolder.coal_stock_tv.setText(goods.getTotal_count() + "吨");
        String coal_variety = goods.getCoal_variety();
        // The quality text depends on the variety: one variety shows "<sulfur>%S", another shows
        // "G:<caking index> Y:<colloidal layer>", and every other variety shows "<energy>Kcal".
        // getCoal_variety must not be null.
        String qualityInfo ;
        if(coal_variety.equals("无烟煤")){
             qualityInfo = goods.getSulfur_ar() + "%S";
        }else if(coal_variety.equals("炼焦煤")){

             qualityInfo = "G:"+goods.getCaking_index()+" "+"Y:"+goods.getThickness_colloidal_matter_layer();
        }else{
             qualityInfo = goods.getEnergy_ar() + "Kcal";
        }
        viewHolder.norm_type_tv.setText(coal_variety + " / " + goods.getCoal_norm()+ " / "+qualityInfo);

        String subDate = goods.getDeadline();
        if (!StringUtils.isEmpty(subDate)) {
            // A deadline longer than nine characters keeps only its first ten, so a 19-character
            // value is cut to 10. Shorter, null or empty values are shown unchanged.
            if ((subDate.length() > 9)) {
                subDate = subDate.subSequence(0, 10).toString();
            }
        }
        viewHolder.issue_date.setText(subDate);

        // A price above zero is shown with a per-ton unit; zero or a negative value shows fixed
        // placeholder text.
        if(goods.getPrice()>0){
            viewHolder.price_tv.setText(goods.getPrice() + "元/吨");
        }else{
            viewHolder.price_tv.setText("待议");
        }



        viewHolder.coal_name_tv.setText(goods.getCoal_mine());
        viewHolder.supplier_tv.setText(goods.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerStr != null) {
                    // The flag is true only when the sale type equals the literal that also
                    // selects the yellow background above.
                    boolean isXianhuo = goods.getSale_goods_type().equals("现货")?true:false;
                    clickListenerStr.onItemClick(v,String.valueOf(goods.getId()),isXianhuo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView price_tv;
        private TextView norm_type_tv;
        private TextView supplier_tv;
        private ImageView identification_icon;
        private TextView issue_date;
        private TextView coal_stock_tv;
        private TextView coal_name_tv;
        private TextView type_tv;

        ViewHolder(View view) {
            super(view);
            issue_date = view.findViewById(R.id.date_tv);
            price_tv = view.findViewById(R.id.ada_coal_price_tv);
            norm_type_tv = view.findViewById(R.id.ada_coal_norm_type_tv);
            type_tv = view.findViewById(R.id.type_tv);
            supplier_tv = view.findViewById(R.id.supplier_tv);
            identification_icon = view.findViewById(R.id.identification_icon);
            coal_name_tv = view.findViewById(R.id.coal_name);
            coal_stock_tv = view.findViewById(R.id.coal_stock_tv);
            issue_date = view.findViewById(R.id.date_tv);

            // Returning true consumes the long press, so it does nothing and no click follows when
            // the finger is lifted.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }
}
