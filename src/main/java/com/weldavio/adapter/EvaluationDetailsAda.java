/*
 * Renders a list of evaluation entries. Each row shows the reviewer's circle-cropped avatar and
 * name, a summary line, the text, a five-star score and, depending on the entry's file type,
 * either a video cover or a three-column image grid. onBindViewHolder passes each row's data to
 * showScoreStars and setImageVideo. For pictures, setImageVideo builds a nested EvaluationImageAda
 * through initRecycle, sized by the cell width the constructor computed from the screen width.
 * Tapping a video cover opens VideoPlayAct with the video URL and cover name. Tapping an image
 * opens ImageShowMoreAct with the full URLs of every image in that entry and the tapped index.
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
import com.weldavio.bean.EvaluationBean;
import com.weldavio.bean.LocalMedia;
import com.weldavio.ui.video.VideoPlayAct;
import com.weldavio.utils.CornerTransform;
import com.weldavio.utils.anim.ActivityAnimationHelper;
import com.weldavio.widget.chat.tool.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the caller's list by reference, so later changes to it appear only after the caller
 * notifies this adapter.
 */
public class EvaluationDetailsAda extends RecyclerView.Adapter<EvaluationDetailsAda.ViewHolder> {
    private Context context;
    private List<EvaluationBean.DataBean> list;

    /**
     * Side length in pixels of one square image cell, handed to every nested image adapter this
     * instance creates.
     */
    private int cellWidth = 0;
    /**
     * Left margin in pixels, subtracted once from the screen width when computing cellWidth.
     */
    private int paddingL;
    private int paddingT;

    public EvaluationDetailsAda(Context context, List<EvaluationBean.DataBean> list) {
        this.context = context;
        this.list = list;

        paddingL = (int) context.getResources().getDimension(R.dimen.dp_13);
        paddingT = (int) context.getResources().getDimension(R.dimen.dp_10);
        if (cellWidth == 0) {
            // Screen width minus two dp_13 margins, split into three columns; for example, with a
            // 1080 px screen and 39 px margins, (1080 - 39 - 39) / 3 = 334 px per cell.
            cellWidth = (ScreenUtil.getDisplayWidth() - paddingL - (int) context.getResources().getDimension(R.dimen.dp_13)) / 3;
        }
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_* attributes are not applied
        // against the RecyclerView; the lint warning for this is suppressed above.
        View view = LayoutInflater.from(context).inflate(R.layout.evaluation_details_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tv_name.setText(list.get(position).getUser_name());

        // The avatar field holds a path relative to the server base URL and is cropped to a
        // circle.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context).load(Api.CN_BASE_URL + list.get(position).getUser_avatar()).apply(options).into(holder.iv_name);

        // Builds "time | variety+norm count" plus a fixed unit suffix; variety and norm are joined
        // with no separator between them.
        holder.tv_introduce.setText(list.get(position).getC_time() + " | " + list.get(position).getCoal_variety()
                + list.get(position).getCoal_norm() + " " + list.get(position).getBuy_count() + "吨");

        holder.tv_content.setText(list.get(position).getContent());

        showScoreStars(list.get(position).getScore(), holder);

        // The height argument is a third of the content layout's bottom edge as of its last layout
        // pass.
        setImageVideo(list.get(position).getFile_type(), position, list.get(position).getFile_name(), holder.video_player, holder.recycler, holder.video_player_ll, holder.content_transmit_ll.getBottom() / 3,
                list.get(position).getFirst_file_name());
    }


    @Override
    public int getItemCount() {
        // The list must be non-null; no null check is made here.
        return list.size();
    }

    /**
     * Maps a score to five star icons (full, half or empty) by testing exact half values and the
     * open ranges between them. For example, 3.2 falls in (2.5, 3.5) and gives three full stars,
     * while exactly 3.5 adds a half fourth star. Scores below 0 or above 5 match no branch, so no
     * icon is set.
     */
    public void showScoreStars(float score, ViewHolder holder) {
        // A score in [0, 0.5) shows five empty stars.
        if (score >= 0 && score < 0.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 0.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing_ban);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score < 1.5 && score > 0.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 1.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing_ban);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score > 1.5 && score < 2.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 2.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing_ban);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score > 2.5 && score < 3.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_no);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 3.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing_ban);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score > 3.5 && score < 4.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_no);
        } else if (score == 4.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing_ban);
        } else if (score <= 5 && score > 4.5) {
            holder.iv_grade_one.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_two.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_three.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_fore.setImageResource(R.mipmap.xingxing);
            holder.iv_grade_five.setImageResource(R.mipmap.xingxing);
        }
    }

    /**
     * 按文件类型显示视频封面或图片列表
     *
     * @return 视频地址或第一张图片地址，其他类型为空串
     */
    private String setImageVideo(String file_type, int position, String file_name, ImageView video_player, RecyclerView recycler,
                                 FrameLayout video_player_ll, int now_height, String first_file_name) {
        String path = "";
        // Video entries show the cover frame and hide the image grid; the video URL is built from
        // the upload folder plus file_name.
        if ("video".equals(file_type)) {
            path = Api.CN_BASE_URL + "/static/uploads/evaluate_video/" + file_name;
            video_player_ll.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            // path is reassigned inside this method, so the lambda needs this final copy to
            // capture.
            final String videoPath = path;
            // The click handler casts context to Activity for the transition, so this adapter must
            // be built with an Activity context.
            video_player_ll.setOnClickListener(v -> {
                Intent intent = new Intent(context, VideoPlayAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("path", videoPath);
                bundle.putString("url", first_file_name);
                intent.putExtras(bundle);
                ActivityAnimationHelper.startActivity(context, intent, v);
                ((Activity) context).overridePendingTransition(R.anim.actionsheet_dialog_in, 0);
            });
            // The cover is rounded with a radius of 20 and loaded as a bitmap from the same video
            // folder, using first_file_name rather than the video's own name.
            CornerTransform cornerTransform = new CornerTransform(context, 20);
            cornerTransform.setExceptCorner(false, false, false, false);
            Glide.with(video_player.getContext())
                    .asBitmap()
                    .load((Api.CN_BASE_URL + "/static/uploads/evaluate_video/" + first_file_name))
                    .fitCenter()
                    .transform(cornerTransform)
                    .into(video_player);
        } else if ("picture".equals(file_type)) {
            video_player_ll.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // Picture entries pack several names into file_name, separated by '-'; for example,
            // "a.jpg-b.jpg" yields two grid cells.
            final String[] names = file_name.split("-");
            // Only the first image's full URL becomes the returned path.
            path = Api.CN_BASE_URL + "/static/uploads/evaluate/" + names[0];
            // The grid receives the bare names because the nested adapter adds the evaluate folder
            // prefix itself. The viewer, in contrast, receives full URLs from arrayToList, along
            // with the tapped index.
            initRecycle(recycler, getLocalMedia(names), (position1, v) -> {
                Intent intent = new Intent(context, ImageShowMoreAct.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("url_path", arrayToList(names));
                bundle.putInt("imageP0osition", position1);
                intent.putExtras(bundle);
                ActivityAnimationHelper.startActivity(context, intent, v);
            }, now_height);
        } else {
            // Any other file type, including null, hides both the video cover and the grid.
            video_player_ll.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
        }
        return path;
    }

    /**
     * 文件名数组转 LocalMedia 列表
     *
     * @param name
     * @return
     */
    private ArrayList<LocalMedia> getLocalMedia(String[] name) {
        // Wraps each name as a LocalMedia with only its path set, in the same order as the input
        // array.
        ArrayList<LocalMedia> ll = new ArrayList<>();
        for (String n : name) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(n);
            ll.add(localMedia);
        }

        return ll;
    }

    /**
     * 初始化图片网格
     *
     * @param recycler
     * @param media
     */
    private void initRecycle(RecyclerView recycler, ArrayList<LocalMedia> media, EvaluationImageAda.OnItemClickListener listener, int now_height) {
        recycler.setFocusableInTouchMode(false);
        recycler.requestFocus();

        // Three columns match the one-third screen width used for cellWidth.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        // A new nested adapter is created on every bind, so a recycled row never shows a previous
        // entry's images.
        EvaluationImageAda ada = new EvaluationImageAda(context, cellWidth);
        ada.setmItemClickListener(listener);
        ada.setList(media);
        ada.setHasStableIds(true);
        // Allows nine images at most.
        ada.setSelectMax(9);
        recycler.setAdapter(ada);
        ada.notifyDataSetChanged();
    }

    /**
     * 图片网络路径转list
     *
     * @param name
     * @return
     */
    private ArrayList<String> arrayToList(String[] name) {
        // Prefixes each name with the server's evaluate folder; for example, ["a.jpg"] becomes
        // [base + "/static/uploads/evaluate/a.jpg"].
        ArrayList<String> ll = new ArrayList<>();
        for (String n : name) {
            ll.add(Api.CN_BASE_URL + "/static/uploads/evaluate/" + n);
        }
        return ll;
    }

    /**
     * Looks up every row view once per holder; iv_grade_one through iv_grade_five are the stars
     * from left to right.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final ImageView iv_name;
        private final TextView tv_introduce;
        private final TextView tv_content;
        private final RecyclerView recycler;
        private final ImageView iv_grade_one;
        private final ImageView iv_grade_two;
        private final ImageView iv_grade_three;
        private final ImageView iv_grade_fore;
        private final ImageView iv_grade_five;
        private final FrameLayout video_player_ll;
        private final ImageView video_player;
        private final LinearLayout content_transmit_ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            iv_name = itemView.findViewById(R.id.iv_name);
            tv_introduce = itemView.findViewById(R.id.tv_introduce);
            tv_content = itemView.findViewById(R.id.tv_content);

            recycler = itemView.findViewById(R.id.recycler);

            iv_grade_one = itemView.findViewById(R.id.iv_grade_one);
            iv_grade_two = itemView.findViewById(R.id.iv_grade_two);
            iv_grade_three = itemView.findViewById(R.id.iv_grade_three);
            iv_grade_fore = itemView.findViewById(R.id.iv_grade_fore);
            iv_grade_five = itemView.findViewById(R.id.iv_grade_five);

            video_player_ll = itemView.findViewById(R.id.video_player_ll);
            video_player = itemView.findViewById(R.id.video_player);

            // Used only for its bottom edge when sizing the image grid.
            content_transmit_ll = itemView.findViewById(R.id.content_transmit_ll);
        }
    }
}
