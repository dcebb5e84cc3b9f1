/*
 * Renders one row per port price record, showing the port name, its norm, the data time, and a
 * price line colored and marked by the sign of the weekly change. Each row also has a line chart
 * of the record's price curve. Every bind calls initUiZhou first, which creates a LineChartManager
 * and marker for the holder's chart and stores them in adapter fields. initZhe then converts the
 * curve points to IncomeBean values and draws them through that manager, so the two calls must
 * stay in this order. While a chart gesture is active, the marker's date and price panel replaces
 * the row's summary block.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.weldavio.R;
import com.weldavio.bean.IncomeBean;
import com.weldavio.bean.PortPriceBean;
import com.weldavio.utils.linechart.LineChartManager;
import com.weldavio.utils.linechart.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

public class PortPriceAda extends RecyclerView.Adapter<PortPriceAda.ViewHolder> {

    private Context context;
    private ArrayList<PortPriceBean.DataBean> list;
    /**
     * Overwritten on every bind, so it refers to the most recently bound row's chart. It is only
     * valid between initUiZhou and initZhe of the same bind.
     */
    private LineChartManager lineChartManager;
    private LineChartMarkView lineChartMarkView;
    private List<PortPriceBean.DataBean.PriceCurveBean> zhouBean;
    /**
     * Rebuilt from scratch in each initZhe call.
     */
    private List<IncomeBean> incomeBeanListZhou;

    public PortPriceAda(Context context, ArrayList<PortPriceBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.port_price_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PortPriceBean.DataBean dataBean=list.get(position);
        //港口的名字
        holder.tv_name_port.setText(dataBean.getPort_name());
        //港口种类
        holder.tv_sort_port.setText(dataBean.getPort_norm());
        //港口的数据时间
        holder.tv_time_port.setText(dataBean.getC_time());
        // Example: price 650 and wave 12 give "650元/吨  <price_type>，周环比上升12元" with the up arrow
        // and the sign_count color.
        if(dataBean.getWave()>0){
            //显示内容的颜色
            holder.tv_content_port.setText(dataBean.getPrice()+"元/吨  "+dataBean.getPrice_type()+"，周环比上升"+dataBean.getWave()+"元");
            holder.iv_port.setVisibility(View.VISIBLE);
            holder.iv_port.setImageResource(R.mipmap.up_key);
            holder.tv_content_port.setTextColor(context.getResources().getColor(R.color.sign_count));
        }
        else if(dataBean.getWave()<0){
            // Math.abs turns a wave of -8 into "下跌8元", so the minus sign is not printed.
            holder.tv_content_port.setText(dataBean.getPrice()+"元/吨  "+dataBean.getPrice_type()+"，周环比下跌"+Math.abs(dataBean.getWave())+"元");
            holder.iv_port.setImageResource(R.mipmap.below_key);
            holder.iv_port.setVisibility(View.VISIBLE);
            holder.tv_content_port.setTextColor(context.getResources().getColor(R.color.cci_tv_green));
        }
        else {
            // A wave of exactly zero hides the arrow. Every branch sets the arrow's visibility, so
            // recycled holders are reset.
            holder.tv_content_port.setText(dataBean.getPrice()+"元/吨  "+dataBean.getPrice_type());
            holder.iv_port.setVisibility(View.GONE);
            holder.tv_content_port.setTextColor(context.getResources().getColor(R.color.color_black_333333));
        }
        List<PortPriceBean.DataBean.PriceCurveBean> price_curve=dataBean.getPrice_curve();
        //折线图，是一周一个
        initUiZhou(holder,position);
        // Relies on initUiZhou having just replaced lineChartManager with this holder's chart.
        initZhe(price_curve,holder);

    }

    /**
     * The parameter list shadows the adapter's list field inside this method.
     */
    private void initZhe(List<PortPriceBean.DataBean.PriceCurveBean> list,ViewHolder holder){
        //价格曲线折线图
        incomeBeanListZhou = new ArrayList<>();
        // A null or empty curve still calls showLineChart, with an empty list, so the chart is
        // redrawn rather than left with a recycled row's data.
        if(list!=null&&list.size()>0){
            Log.e("港口数据：：：：sss",list.toString());
            for(int i=0;i<list.size();i++){
                IncomeBean incomeBean = new IncomeBean();
                incomeBean.setValue((float)list.get(i).getPrice());
                // substring(5) drops the first five characters, so a time of the form yyyy-MM-dd
                // becomes MM-dd on the axis. c_time must have at least five characters.
                incomeBean.setTradeDate(list.get(i).getC_time().substring(5));
                incomeBeanListZhou.add(incomeBean);
            }
            lineChartManager.showLineChart(incomeBeanListZhou,"", context.getResources().getColor(R.color.zhe));
        }else {
            lineChartManager.showLineChart(incomeBeanListZhou,"", context.getResources().getColor(R.color.zhe));
        }
    }

    private void initUiZhou(final ViewHolder holder, final int position) {
        //折线图
        lineChartManager = new LineChartManager(holder.lineChart_zhou);
        lineChartMarkView = lineChartManager.setMarkerView(context);
        lineChartMarkView.setDia(new LineChartMarkView.Dia() {
            @Override
            public void onclick(String x,float v,int i) {
                // i indexes the price curve of the row bound at this position. The panel shows the
                // full c_time, unlike the trimmed axis label, and v is the charted value followed
                // by the unit.
                holder.item_date_tv_zhou.setText(list.get(position).getPrice_curve().get(i).getC_time());
                holder.item_price_tv_zhou.setText(v+"元/吨");
            }
        });
        holder.lineChart_zhou.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Swaps the summary block for the marker panel while a touch gesture is in
                // progress, and swaps them back when it ends.
                holder.show_item_rt_zhou.setVisibility(View.VISIBLE);
                holder.rl_item_port.setVisibility(View.GONE);
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                holder.show_item_rt_zhou.setVisibility(View.GONE);
                holder.rl_item_port.setVisibility(View.VISIBLE);
            }

            // The other gestures need no handling here.
            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the chart and the two alternate panels that the gesture listener switches between.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_name_port,tv_sort_port,tv_time_port,tv_content_port,item_date_tv_zhou,item_price_tv_zhou;
        private final ImageView iv_port;
        private final LinearLayout rl_item_port;
        private final RelativeLayout show_item_rt_zhou;
        private final LineChart lineChart_zhou;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name_port=view.findViewById(R.id.tv_name_port);
            tv_sort_port=view.findViewById(R.id.tv_sort_port);
            tv_time_port=view.findViewById(R.id.tv_time_port);
            tv_content_port=view.findViewById(R.id.tv_content_port);
            iv_port=view.findViewById(R.id.iv_port);

            rl_item_port=view.findViewById(R.id.rl_item_port);
            show_item_rt_zhou=view.findViewById(R.id.show_item_rt_zhou);
            item_date_tv_zhou=view.findViewById(R.id.item_date_tv_zhou);
            item_price_tv_zhou=view.findViewById(R.id.item_price_tv_zhou);
            lineChart_zhou = view.findViewById(R.id.lineChart_zhou);
        }
    }

}
