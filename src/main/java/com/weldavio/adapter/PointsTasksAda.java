/*
 * Shows points-task rows, each with an icon, a task name, a points text and an action button whose
 * label is the task's status string. initButton picks the button's text color and background from
 * that same status before the label is set. Tapping the button sends the row position and the
 * status string to OnClickLinTasks, which has to be set before any tap because the click handler
 * does not check it for null.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.bean.PointsTasksBean;

import java.util.List;

/**
 * 积分商城，有疑问按钮,积分任务中，任务适配器
 */

public class PointsTasksAda extends RecyclerView.Adapter<PointsTasksAda.ViewHolder>{

    private List<PointsTasksBean> list;
    private Context context;
    //积分任务界面，有关任务的点击事件
    private OnClickLinTasks onClickLinTasks;

    /**
     * Must be set before a button is tapped, since the click handler calls it without a check.
     */
    public void setOnClickLinTasks(OnClickLinTasks onClickLinTasks){
        this.onClickLinTasks = onClickLinTasks;
    }

    public PointsTasksAda(Context context,List<PointsTasksBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pointstasks_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //按钮的状态
        initButton(holder.bt_do,position);
        // The label and the color chosen in initButton both come from getDoTasks, so the two
        // always describe the same status.
        holder.bt_do.setText(list.get(position).getDoTasks());
        holder.all_num.setText(list.get(position).getIntegral());
        // getImg supplies a drawable resource id, not a URL.
        holder.iv_tasks.setImageResource(list.get(position).getImg());
        holder.title_tv.setText(list.get(position).getTasks());
        //积分任务，按钮点击事件
        holder.bt_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the status string along with the position, so the receiver can act on
                // "领取", "已完成" or any other label.
                onClickLinTasks.onClickTasks(position,list.get(position).getDoTasks());

            }
        });

    }
    //通过不同的状态，对应不同的按钮颜色
    private void initButton(Button bt_do,int position){
        // When the status is null, neither color nor background is set, and the button keeps what
        // the layout or an earlier bind gave it.
        String status =list.get(position).getDoTasks();
        if(status!=null){
            // "领取" gives white text on the get background, "已完成" gives gray text on the accomplish
            // background, and any other non-null status gives white text on the default
            // background.
            if(status.equals("领取")){//领取
                bt_do.setTextColor(context.getResources().getColor(R.color.white));
                bt_do.setBackground(context.getResources().getDrawable(R.drawable.bg_pointstasks_get));
            }else if(status.equals("已完成")){//已完成
                bt_do.setTextColor(context.getResources().getColor(R.color.cci_tv_gray));
                bt_do.setBackground(context.getResources().getDrawable(R.drawable.bg_pointstasks_accomplish));
            }else{
                bt_do.setTextColor(context.getResources().getColor(R.color.white));
                bt_do.setBackground(context.getResources().getDrawable(R.drawable.bg_points_tasks));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private final Button bt_do;
        private final TextView all_num,title_tv;
        private final ImageView iv_tasks;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_tasks = view.findViewById(R.id.iv_tasks);//图片
            title_tv = view.findViewById(R.id.title_tv);//任务名字
            all_num = view.findViewById(R.id.all_num_tv);//积分
            // The button's label, colors and click listener are all set per bind in
            // onBindViewHolder.
            bt_do = view.findViewById(R.id.bt_do);

        }
    }

    //积分任务界面，有关任务的点击事件
    public interface OnClickLinTasks{
        /**
         * position is the adapter position captured at bind time, and tasks is the status label.
         */
        void onClickTasks(int position,String tasks);
    }


}
