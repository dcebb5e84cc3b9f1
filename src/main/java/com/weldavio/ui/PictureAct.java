/*
 * Shows a swipeable set of images with a row of dot indicators. The file names come from the
 * "image_path" extra, and each one is joined to Api.CN_BASE_URL plus an uploads path. initData
 * builds one zoomable PhotoView and one grey dot per name. GuideAdapter serves the prebuilt views
 * to the inherited connect_fl pager. After the first layout, the gap between two neighbouring dots
 * is measured, and page scrolling slides the red dot by that gap. The pager opens at the
 * "position" extra and hides all dots when there is exactly one image.
 */
package com.weldavio.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.widget.image.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PictureAct extends BaseAct implements BaseView {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.iv_red)
    ImageView ivRedPoint;
    /**
     * One prebuilt page per image; the adapter reuses these same instances and never creates new
     * ones.
     */
    private ArrayList<ImageView> mImageViewList;

    /**
     * Stays 0 until measured, and also stays 0 when there are fewer than two dots.
     */
    private int mPointDis;//灰色点边距
    @BindView(R.id.start_btn)
    TextView start_btn;

    @BindView(R.id.dot_rl)
    RelativeLayout dot_rl;

    /**
     * Parallel to mImageViewList, one dot per image in the same order.
     */
    private ArrayList<ImageView> pointImList;
    private String[] mImagePaths = null;


    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            public void onCreate() {

            }

            @Override
            public void onSaveInstanceState(Bundle outState) {

            }
        };
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        start_btn.setVisibility(View.GONE);
        // The intent must carry extras with an "image_path" array; without them this line or the
        // length check below throws NullPointerException.
        mImagePaths = getIntent().getExtras().getStringArray("image_path");
        // Must run before setPointViewColor and setPointsVisibility, because initData inside it
        // creates pointImList.
        initView();
        setPointViewColor(R.color.v3);
        // An empty array gives no pages and no grey dots, yet the red dot stays visible, because
        // only a length of exactly 1 hides the dots.
        if (mImagePaths.length == 1) {
            setPointsVisibility(View.GONE);
        } else {
            setPointsVisibility(View.VISIBLE);
        }
        setSwipeBackEnable(false);
    }


    protected void initView() {
        // The inherited connect_fl view is cast to ViewPager, so the layout must place a ViewPager
        // there.
        ViewPager connect_fl = (ViewPager) this.connect_fl;


        initData();
        //设置适配器
        GuideAdapter adapter = new GuideAdapter();
        connect_fl.setAdapter(adapter);

        //测量两点之间的距离
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes the gap be measured on the first layout pass
                // only.
                ivRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 相邻两点距离左边的距离之差
                if (llContainer.getChildCount() > 1) {
                    // The gap is the second dot's left minus the first's, which is the dot width
                    // plus the 20-pixel margin; for example, 10-pixel dots give 30.
                    mPointDis = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0)
                            .getLeft();
                }
                System.out.println("距离：" + mPointDis);
            }
        });

        //监听页面滑动事件
        connect_fl.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            /**
             *
             * @param position 当前页面的位置
             * @param positionOffset 移动时的偏移比
             * @param positionOffsetPixels 移动时的偏移像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // 更新小红点的.leftMargin
                int distance = position * mPointDis + (int) (positionOffset * mPointDis);

                // With a 30-pixel gap, page 1 scrolled halfway gives 1*30 + (int)(0.5*30) = 45 as
                // the red dot's left margin.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRedPoint
                        .getLayoutParams();
                params.leftMargin = distance;
                // 重新给控件设置参数, 有参数(宽高, 边距)
                ivRedPoint.setLayoutParams(params);

            }

            /**
             * position 当前页的位置
             */
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The start page defaults to 0 when the extra is absent.
        connect_fl.setCurrentItem(getIntent().getExtras().getInt("position", 0));
    }


    /**
     * 改变点的颜色
     */
    private void setPointViewColor(int color) {
        for (int j = 0; j < pointImList.size(); j++) {
            GradientDrawable gd = (GradientDrawable) pointImList.get(j).getBackground();
            // Assumes every dot background is a GradientDrawable; any other drawable type throws
            // ClassCastException here.
            gd.setColor(this.getResources().getColor(color));
        }
        GradientDrawable gd = (GradientDrawable) ivRedPoint.getBackground();
        gd.setColor(this.getResources().getColor(color));
    }

    /**
     * 隐藏点 白的灰色的
     */
    private void setPointsVisibility(int visibility) {
        for (int j = 0; j < pointImList.size(); j++) {
            pointImList.get(j).setVisibility(visibility);
        }
        ivRedPoint.setVisibility(visibility);
    }

    protected void initData() {

        mImageViewList = new ArrayList<>();
        pointImList = new ArrayList<>();
        for (int i = 0; i < mImagePaths.length; i++) {
            if (i < mImagePaths.length) {
                PhotoView imageView = new PhotoView(this);
                // thumbnail(0.1f) has Glide show a tenth-size version first, while the full image
                // loads into the same view.
                Glide.with(getAct()).load(Api.CN_BASE_URL + "/static/uploads/community/" + mImagePaths[i]).thumbnail(0.1f).into(imageView);
                mImageViewList.add(imageView);
            }
            //圆点
            ImageView pointView = new ImageView(this);
            pointView.setBackgroundResource(R.drawable.shape_point1);
            //容器的布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Every dot except the first is set 20 pixels from its neighbour, which is the
                // margin included in mPointDis.
                params.leftMargin = 20;
            }
            pointView.setLayoutParams(params);
            //将点加到容器中去
            pointImList.add(pointView);
            llContainer.addView(pointView);
        }


    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is the number of images, so pages and dots stay one to one.
            return mImageViewList.size();
        }

        //判断当前显示的页面是不是需要的页面
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        //表示要显示的页面的,返回值一定是当前实例化的界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView view = mImageViewList.get(position);
            // The cached view for this position is attached as is, so it must have been removed
            // from the container before it can be added again.
            container.addView(view);
            return view;
        }

        //销毁实例化的条目
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Detaches the view only; it stays in mImageViewList for reuse when the page comes
            // back.
            container.removeView((View) object);
        }

    }

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_guide;
    }

    @Override
    public void setNo_connect(boolean blean) {

    }

    @Override
    public void succeed(List data) {

    }

    @Override
    public void fail(String text) {

    }

    @Override
    public void net_fail(int ResultCode) {

    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void setNoConnectRefresh() {

    }
}
