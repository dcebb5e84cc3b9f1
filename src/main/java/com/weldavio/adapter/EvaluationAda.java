/*
 * Lists EvaluateBean.DataBean entries in a RecyclerView using item_evaluation rows, and shows a
 * different block in each row depending on the entry's type. Goods-type entries show a
 * specification line plus either a video thumbnail that opens VideoPlayAct or a nested
 * three-column image grid backed by EvaluationImageAda that opens ImageShowMoreAct. truck_carry
 * entries instead show the origin city, the destination city and the freight price. The
 * constructor computes cellWidth once from the screen width, and every nested grid reuses it. Taps
 * on the specification text or the route block are passed to the OnClicktv callback with an order
 * key and the entry's order_delete value.
 */
package com.weldavio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.activity.ImageShowMoreAct;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.bean.EvaluateBean;
import com.weldavio.bean.LocalMedia;
import com.weldavio.ui.mine.evaluate.EvaluateAct;
import com.weldavio.ui.video.VideoPlayAct;
import com.weldavio.utils.CornerTransform;
import com.weldavio.utils.DataUtils;
import com.weldavio.utils.anim.ActivityAnimationHelper;
import com.weldavio.widget.chat.tool.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAda extends RecyclerView.Adapter<EvaluationAda.ViewHolder> {

    private Context context;
    private List<EvaluateBean.DataBean> list;
    /**
     * Receives row taps. The listeners call it without a null check, so setOnClicktv must be
     * called before any row can be tapped.
     */
    private OnClicktv onClicktv;
    private int paddingT;
    private int paddingL;
    /**
     * Pixel width handed to every nested EvaluationImageAda; computed in the constructor from the
     * display width.
     */
    private int cellWidth = 0;
    /**
     * The context is typed EvaluateAct. setImageVideo later casts it to Activity to call
     * overridePendingTransition.
     */
    public EvaluationAda(EvaluateAct context, List<EvaluateBean.DataBean> list) {
        this.context=context;
        this.list=list;
        paddingL = (int) this.context.getResources().getDimension(R.dimen.dp_13);
        paddingT = (int) this.context.getResources().getDimension(R.dimen.dp_10);
        if (cellWidth ==0){
            // The screen width minus two dp_13 margins, divided across three grid columns. For
            // example, on a 1080 px wide screen where dp_13 resolves to 39 px, this gives (1080 -
            // 39 - 39) / 3 = 334.
            cellWidth = (ScreenUtil.getDisplayWidth()-paddingL-(int)this.context.getResources().getDimension(R.dimen.dp_13))/3;
        }
    }


    public void setOnClicktv(OnClicktv onClicktv){
        this.onClicktv=onClicktv;
    }

    @NonNull
    @Override
    public EvaluationAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied
        // from the RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation, null);
        return new EvaluationAda.ViewHolder(view);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull EvaluationAda.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_name.setText(list.get(position).getUser_name());
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(context).load(Api.CN_BASE_URL+list.get(position).getUser_avatar()).apply(requestOptions).into(holder.iv_name);
        // Joins the creation time, a literal label, the numeric score and a trailing unit
        // character into one line; a score of 4 is rendered as the digit 4 between the label and
        // the unit.
        holder.tv_introduce.setText(list.get(position).getC_time()+" | 综合评分："+list.get(position).getScore()+"星");
        holder.tv_content.setText(list.get(position).getContent());
        // getType must not be null, because a switch on a null String throws NullPointerException.
        // Any type other than the three cases leaves the visibility of both blocks as the recycled
        // holder had it.
        switch (list.get(position).getType()){
            case "goods_mall":
            case "group_p":
                holder.ll_yun.setVisibility(View.GONE);
                holder.content_transmit_ll.setVisibility(View.VISIBLE);
                // Mine, variety and norm are joined with no separator. Energy is formatted by
                // DataUtils.getKcalStr, and five labelled values by DataUtils.getFormatStr. Each
                // number is first turned into a String with "" + value.
                holder.tv_specification.setText(list.get(position).getCoal_mine()
                        +list.get(position).getCoal_variety()
                        +list.get(position).getCoal_norm()
                        +DataUtils.getKcalStr(""+list.get(position).getEnergy_ar()) +" 全水分：" + DataUtils.getFormatStr(""+list.get(position).getMoisture_mt())
                        +" 灰分：" + DataUtils.getFormatStr(""+list.get(position).getAshes_ar())+" 全硫份：" + DataUtils.getFormatStr(""+list.get(position).getSulfur_ar())
                        +" 挥发份收到基：" + DataUtils.getFormatStr(""+list.get(position).getVolatile_ar())+" 固定碳收到基：" + DataUtils.getFormatStr(""+ list.get(position).getCarbon_ar())
                      );
                setImageVideo(list.get(position).getFile_type(),position,list.get(position).getFile_name(),holder.video_player,holder.recycler,holder.video_player_ll, holder.content_transmit_ll.getBottom()/3,list.get(position).getFirst_file_name());
                break;
            case "truck_carry":
                holder.ll_yun.setVisibility(View.VISIBLE);
                holder.content_transmit_ll.setVisibility(View.GONE);
                holder.tv_qi.setText(list.get(position).getCity());
                holder.tv_zhong.setText(list.get(position).getRec_city());
                holder.tv_freight.setText("￥"+list.get(position).getPrice()+"元/吨");
                break;
        }
        // The listener is replaced on every bind and captures this bind's position, so a tap
        // always reads the entry that was bound last.
        holder.tv_specification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("类型为：：；",list.get(position).getType());
                Log.e("类型为1：：；",list.get(position).getType());
                Log.e("类型为2：：；",list.get(position).getOrder_delete()+"");
                // goods_mall entries are keyed by order number; group_p and any other type send
                // the numeric order id converted to a String.
                if (list.get(position).getType().equals("goods_mall")){
                    onClicktv.onClickTv(list.get(position).getOrder_no(),list.get(position).getOrder_delete());
                }else{
                    onClicktv.onClickTv(list.get(position).getOrder_id()+"",list.get(position).getOrder_delete());
                }

            }
        });
        // Route taps send the source goods id as the key instead of an order identifier.
        holder.ll_yun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicktv.onClickTv(list.get(position).getSource_goods_id()+"",list.get(position).getOrder_delete());
            }
        });
    }

    /**
     * Decides which media view is shown from fileType: "video" shows the thumbnail frame,
     * "picture" shows the image grid, and anything else, including null, hides both. It returns
     * the URL of the video or of the first picture, or an empty string when there is no media.
     */
    private String setImageVideo(String fileType, int position, String fileName, ImageView videoPlay, RecyclerView recyclerView, FrameLayout videoPlayLL, int with, String firstFileName) {
        String imgvideoUrl = "";
        if ("video".equals(fileType)) {  //视频
            // Video files live under the evaluate_video upload folder on Api.CN_BASE_URL; the
            // thumbnail below uses the same folder with firstFileName.
            imgvideoUrl = Api.CN_BASE_URL + "/static/uploads/evaluate_video/" + fileName;
            videoPlayLL.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            final String videoUrl = imgvideoUrl;
            // The player receives two extras: "path", the full video URL, and "url", the raw
            // firstFileName with no base URL.
            videoPlayLL.setOnClickListener(v1 -> {
                //跳转页面。播放视频
                Intent intent = new Intent(context, VideoPlayAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", videoUrl);
                bundle.putString("url", firstFileName);
                intent.putExtras(bundle);
                // The cast below requires the stored context to be an Activity, otherwise the tap
                // throws ClassCastException.
                ActivityAnimationHelper.startActivity(context, intent, v1);
                ((Activity)context).overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
            });
            //视频缩略图
            CornerTransform transformation = new CornerTransform(context, 20);
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(videoPlay.getContext())
                    .asBitmap()
                    .load(Api.CN_BASE_URL + "/static/uploads/evaluate_video/" + firstFileName)
                    .fitCenter()
                    .transform(transformation)
                    .into(videoPlay);
        } else if ("picture".equals(fileType)){  //图片
            videoPlayLL.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // fileName holds several picture names joined by hyphens. For example, "a.jpg-b.jpg"
            // splits into two paths, and the grid shows two cells.
            String[] paths = fileName.split("-");
            //原图
            imgvideoUrl = Api.CN_BASE_URL + "/static/uploads/evaluate/" + paths[0];

            // ps is the index of the tapped cell. It is passed together with the full URL list, so
            // the viewer can open at that same picture.
            initRecycle(recyclerView, getLocalMedia(paths), (ps, v2) -> {
                Intent intent = new Intent(context, ImageShowMoreAct.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("url_path", arrayToList(paths));
                // The extra key is sent spelled exactly as written here; the receiving activity
                // must read that same key to get the position.
                bundle.putInt("imageP0osition", ps);   //将当前点击图片的位置传过去
                intent.putExtras(bundle);
                ActivityAnimationHelper.startActivity(context, intent, v2);
            }, with);
        }else{ //详情没有视频和图片
            // Entries with neither a video nor pictures hide both media views, so a recycled row
            // does not keep showing an earlier entry's media.
            videoPlayLL.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        return imgvideoUrl;
    }

    /**
     * Wraps each raw file name, in order and without the base URL, into a LocalMedia for the grid
     * adapter.
     */
    private ArrayList<LocalMedia> getLocalMedia(String[] paths) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            list.add(media);
        }
        return list;
    }

    /**
     * A new EvaluationImageAda is built on every bind, with three vertical columns and the shared
     * cellWidth. setHasStableIds must come before setAdapter, because RecyclerView throws
     * IllegalStateException if stable ids change once the adapter has observers.
     */
    private void initRecycle(RecyclerView mRecyclerView, ArrayList<LocalMedia> list, EvaluationImageAda.OnItemClickListener itemClickListener, int with) {
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        EvaluationImageAda adapter = new EvaluationImageAda(context, this.cellWidth);
        adapter.setmItemClickListener(itemClickListener);
        adapter.setList(list);
        adapter.setHasStableIds(true);
        adapter.setSelectMax(9);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns each file name into a full URL; for example "a.jpg" becomes Api.CN_BASE_URL +
     * "/static/uploads/evaluate/a.jpg".
     */
    private ArrayList<String> arrayToList(String[] paths) {
        ArrayList<String> list = new ArrayList<>();
        for (String path : paths) {
            list.add(Api.CN_BASE_URL + "/static/uploads/evaluate/" + path);
        }
        return list;
    }

    /**
     * The row count always matches the current size of the backing list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once per inflated row. ll_yun and content_transmit_ll are the
     * two alternative blocks that onBindViewHolder shows or hides by type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final ImageView iv_name;
        private final TextView tv_introduce;
        private final TextView tv_content;
        private final RecyclerView recycler;
        private final TextView tv_specification;
        private final TextView tv_qi;
        private final TextView tv_zhong;
        private final TextView tv_freight;
        private final LinearLayout ll_yun;
        private final FrameLayout video_player_ll;
        private final ImageView video_player;
        private final LinearLayout content_transmit_ll;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name=view.findViewById(R.id.tv_name);
            iv_name=view.findViewById(R.id.iv_name);
            tv_introduce=view.findViewById(R.id.tv_introduce);
            tv_content=view.findViewById(R.id.tv_content);
            recycler=view.findViewById(R.id.recycler);
            tv_specification=view.findViewById(R.id.tv_specification);
            tv_qi=view.findViewById(R.id.tv_qi);
            tv_zhong=view.findViewById(R.id.tv_zhong);
            tv_freight=view.findViewById(R.id.tv_freight);
            ll_yun=view.findViewById(R.id.ll_yun);
            video_player_ll=view.findViewById(R.id.video_player_ll);
            video_player=view.findViewById(R.id.video_player);
            content_transmit_ll=view.findViewById(R.id.content_transmit_ll);
        }
    }
    /**
     * Depending on the view tapped and the entry type, orderKey is the order number, the order id
     * or the source goods id as a String. order_delete is passed through unchanged from the entry.
     */
    public interface OnClicktv{
        void  onClickTv(String orderKey,int order_delete);
    }
}
