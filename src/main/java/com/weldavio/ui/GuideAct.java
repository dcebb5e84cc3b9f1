/*
 * Shows a swipeable introduction of three full-screen images with a row of dots, plus a dot that
 * slides across the row as the user swipes, and a start button on the last page. init builds the
 * pages and dots in initData and sets the adapter. It measures the dot spacing once after the
 * first layout, then moves the sliding dot from every scroll callback. Reaching the last page
 * hides the dots and shows the button, which stores the is_guide flag and opens MainActivity.
 * While MyApplication.ISUSERHINT is set, a non-cancellable agreement dialog is shown first:
 * agreeing starts the SDKs and clears the flag, while disagreeing ends the process.
 */
package com.weldavio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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

import com.mob.MobSDK;
import com.weldavio.R;
import com.weldavio.base.Api;
import com.weldavio.base.BaseAct;
import com.weldavio.base.BasePresenter;
import com.weldavio.base.BaseView;
import com.weldavio.base.MyApplication;
import com.weldavio.utils.PStoreUtils;
import com.weldavio.utils.dialog.UserHintDia;

import java.util.ArrayList;
import java.util.List;


public class GuideAct extends BaseAct implements BaseView {

    /**
     * One page per entry, and initData makes one dot per entry as well, so adding an image adds
     * both a page and a dot.
     */
    private int[] mImageIds = new int[]{R.mipmap.v1, R.mipmap.v2, R.mipmap.v3};
    /**
     * Page views in order. initData builds them once, and GuideAdapter reuses them instead of
     * creating a view per page.
     */
    private ArrayList<ImageView> mImageViewList;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Static dots in llContainer, one per page. They are recoloured and hidden together with
     * ivRedPoint.
     */
    private ArrayList<ImageView> pointImList;
    @BindView(R.id.iv_red)
    ImageView ivRedPoint;

    /**
     * Pixel distance between neighbouring dots, stays 0 until the first layout. The moving dot
     * sits at mPointDis × (position + positionOffset). With mPointDis 40, page 1 scrolled a
     * quarter gives 40 × 1.25 = 50 px.
     */
    private int mPointDis;
    /**
     * Not bound by annotation: initView takes it from the inherited connect_fl.
     */
    ViewPager mViewPager;
    @BindView(R.id.start_btn)
    TextView start_btn;
    private UserHintDia userHintDia;

    @Override
    protected Activity getAct() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.act_guide;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected BasePresenter initPresenter() {
        // A presenter whose callbacks do nothing; this screen issues no requests through it.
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
        setSwipeBackEnable(false);
        initStatusBar();
        // initView must run before any pager callback, because it fills the lists that the adapter
        // and onPageSelected read.
        initView();
        initDia();
    }

    private void initDia() {
        // Static flag on the application. Once agree clears it, later openings of this screen in
        // the same process skip the dialog.
        if (MyApplication.ISUSERHINT) {
            userHintDia = new UserHintDia(getAct());
            // Not cancellable, so the back key or a tap outside cannot dismiss the dialog without
            // a choice.
            userHintDia.setCancelable(false);
            userHintDia.show();

            userHintDia.setmListener(new UserHintDia.Listen() {
                @Override
                public void openUserAgreement() {
                    Bundle bundle = new Bundle();
                    // Both links open MyWebAct. They differ only in the URL constant and the
                    // title, stored under the same two keys.
                    bundle.putString("URL", Api.LOGIN_AGREEMENT);
                    bundle.putString("TITLE", "示例平台用户协议");
                    mStartActivity(MyWebAct.class, bundle);
                }

                @Override
                public void openPrivacyPolicy() {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", Api.LOGIN_PRIVACY);
                    bundle.putString("TITLE", "示例平台隐私政策");
                    mStartActivity(MyWebAct.class, bundle);
                }

                @Override
                public void agree() {
                    // Reports consent to MobSDK before the chat, push and location setups run. The
                    // flag is cleared last, so the dialog is not shown again in this process.
                    MobSDK.submitPolicyGrantResult(true, null);
                    MyApplication.initJChat();
                    MyApplication.initPush();
                    MyApplication.initLocation();
                    MyApplication.ISUSERHINT = false;
                }

                @SuppressLint("MissingPermission")
                @Override
                public void disagree() {
                    // Declining ends the app's own process rather than just closing this screen.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    mActivityManager.killBackgroundProcesses(getPackageName());
                }
            });
        }
    }

    protected void initView() {
        mViewPager = (ViewPager) connect_fl;
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores is_guide as true before opening MainActivity. finish drops this screen,
                // so back does not return to it.
                PStoreUtils.putBoolean(GuideAct.this, "is_guide", true);
                Intent intent = new Intent(GuideAct.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // initData must come before the adapter is set, because getCount reads mImageViewList and
        // would throw on a null list.
        initData();
        GuideAdapter mAdapter = new GuideAdapter();
        mViewPager.setAdapter(mAdapter);

        //在视图树种添加一个视图树观察者（添加观察函数每个View下面都有一个ViewTreeObserver，它的onGlobalLayout()这个方法专门监听视图组件大小改变）
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs after a layout pass, when the dot positions are known, and removes itself so
            // mPointDis is measured once. The spacing is the left edge of the second dot minus
            // that of the first; in a horizontal row that is one dot's width plus the 20 px margin
            // set in initData. Until this runs, mPointDis is 0 and the sliding dot stays at margin
            // 0. At least two dots must exist here.
            @Override
            public void onGlobalLayout() {
                //这里方法只执行一次即可
                ivRedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                //如果我们想在Activity中获取到控件的宽和高，及各种位置信息，那我们在onCreate方法中是无法获取到的
                //系统在回调onCreate方法后尚未进入onMeasure（）,因此无法的到宽和高属性。那如何解决这个问题了？
                mPointDis = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0).getLeft();
                // Debug print to standard output only.
                System.out.println("距离：" + mPointDis);
            }
        });

        //页面滚动监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面滚动回调方法
             * @param position  当前滚动页面的位置
             * @param positionOffset  偏移量，取值范围[0,1]
             * @param positionOffsetPixels  偏移量的像素值
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 这是红点要滑动的距离
                int leftMargin = (int) (mPointDis * positionOffset) + position * (mPointDis);


                // 父控件是一个RelativeLayout,所以要使用相对布局参数
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRedPoint.getLayoutParams();
                // 设置容器距离左侧的位置
                params.leftMargin = leftMargin;
                // 把更新之后的参数设置给红点
                ivRedPoint.setLayoutParams(params);
            }

            /**
             * 页面选中的回调方法
             */
            @Override
            public void onPageSelected(int position) {
                // Debug print to standard output only.
                System.out.println("position:" + position);

                // The last index is size − 1, so with three images page 2 shows the button and
                // hides all dots, and pages 0 and 1 reverse this.
                if (position == mImageViewList.size() - 1) {
                    start_btn.setVisibility(View.VISIBLE);
                    setPointsVisibility(View.GONE);
                } else {
                    start_btn.setVisibility(View.GONE);
                    setPointsVisibility(View.VISIBLE);
                }

                // 下面的switch会开始传入颜色，所以要定义一个方法根据传入的颜色动态设置
                switch (position) {
                    // Only pages 0 and 1 set a colour, and page 2 hides the dots anyway. The first
                    // page becomes current without this callback, so the dots keep the drawable's
                    // own colour until a page is selected.
                    case 0:
                        setPointViewColor(R.color.v1);
                        break;
                    case 1:
                        setPointViewColor(R.color.v2);
                        break;
                }
            }

            /**
             * 页面滚动状态变化的回调方法
             * @param state   SCROLL_STATE_IDLE 静止，没有滚动, SCROLL_STATE_DRAGGING  手指拖动滚动, SCROLL_STATE_SETTLING 惯性滚动
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                // Debug print to standard output only.
                System.out.println("state:" + state);
            }
        });
    }

    /**
     * color is a resource id, resolved through getResources on each call. Every static dot and
     * ivRedPoint must have a GradientDrawable background, otherwise the cast throws.
     */
    private void setPointViewColor(int color) {
        for (int i = 0; i < pointImList.size(); i++) {
            GradientDrawable gradientDrawable = (GradientDrawable) pointImList.get(i).getBackground();
            gradientDrawable.setColor(getResources().getColor(color));
        }
        GradientDrawable gradientDrawable = (GradientDrawable) ivRedPoint.getBackground();
        gradientDrawable.setColor(getResources().getColor(color));
    }

    /**
     * Applies one visibility to every static dot and to the sliding dot, so they show and hide
     * together.
     */
    private void setPointsVisibility(int visibility) {
        for (int i = 0; i < pointImList.size(); i++) {
            pointImList.get(i).setVisibility(visibility);
        }
        ivRedPoint.setVisibility(visibility);
    }

    protected void initData() {
        // The lists are recreated here, but llContainer is not cleared, so each call appends
        // another row of dots.
        mImageViewList = new ArrayList<>();
        pointImList = new ArrayList<>();
        // Runs once per image, so three images give three pages and three
        // dots. Only the first dot has no left margin.
        for (int i = 0; i < mImageIds.length; i++) {
            if (i < mImageIds.length) {
                ImageView imageView = new ImageView(this);
                //为容器设置背景颜色，颜色值为白色
                imageView.setBackgroundColor(getResources().getColor(R.color.white));
                //动态为每个容器设置内容，这里是将图片资源设置进容器
                imageView.setBackgroundResource(mImageIds[i]);
                //将每个已经设置好内容的容器放进容器集合中
                mImageViewList.add(imageView);
            }
            // Each dot wraps the size of its shape_point1 background, so the spacing measured in
            // initView depends on that drawable's width.
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.shape_point1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // 从第二个开始就设置左边距
                params.leftMargin = 20;
            }
            imageView.setLayoutParams(params);
            pointImList.add(imageView);
            // Dots are added in page order, so child 0 and child 1 are the two that initView
            // measures.
            llContainer.addView(imageView);
        }
    }

    /**
     * The BaseView callbacks from here to the adapter are all empty, so any call to them has no
     * effect on this screen.
     */
    @Override
    public void fail(String e) {

    }

    @Override
    public void succeed(List info) {

    }

    @Override
    public void $Click(View v) {

    }

    @Override
    public void net_fail(int code) {

    }

    @Override
    public void setNo_connect(boolean no_connect) {

    }

    @Override
    public void setNoConnectRefresh() {

    }

    /********************* viewPager *********************/
    class GuideAdapter extends PagerAdapter {

        /**
         * One page per image, three here.
         */
        @Override
        public int getCount() {
            return mImageViewList.size();
        }

        /**
         * 从当前container中实例化指定位置上要显示的view
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the same prebuilt ImageView each time this page is created. destroyItem must
            // therefore have removed it from its previous parent, or addView throws.
            ImageView imageView = mImageViewList.get(position);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);    // 添加到容器内
            return imageView;// 返回当前添加的view
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view so a later instantiateItem for the same position can add it again.
            container.removeView((View) object);   // 移除出去
        }

        /**
         * 判断是否由对象生成界面。
         *
         * @param view   界面
         * @param object 由instantiateItem方法实例化返回的控件
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the page view itself, so an identity
            // comparison is enough.
            return view == object;
        }
    }
}
