/*
 * Auto-scrolling image carousel: init fills a list with three fixed banner entries, builds a
 * ViewPager with one extra page at each end, and adds position dots. The end pages mirror the
 * opposite real images, and onPageSelected jumps from them to the matching real page without
 * animation, which makes the loop endless. A Handler advances the page every few seconds, stops
 * when the view is detached and starts again when it is reattached. The page listener and the
 * handler both read and write currentItem.
 */
package com.weldavio.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldavio.R;
import com.weldavio.bean.BannerInfoBean;

import java.util.ArrayList;
import java.util.List;

public class Banner   extends LinearLayout implements ViewPager.OnPageChangeListener {

	private View pageView;
	private ArrayList<View> views;
	private ViewPager mPager;

	/**
	 * This is a pager position, not a list index; real items sit at positions 1 to mList.size().
	 */
	private int currentItem = 1;//当前图片的索引号

	private LinearLayout dot;
	private List<ImageView> dotList;
	String LOGTAG = "AutoScrollViewPager";

	/**
	 * Page height in pixels, set by setViewHeight before the pages are built.
	 */
	private int mIVHeight = 200;
	/**
	 * Alpha on the Drawable 0 to 255 scale, used for unselected dots.
	 */
	private int dot_alpha = 100;
	/**
	 * A dimension resource id, resolved to pixels in setDotParams.
	 */
	private int dot_margin = R.dimen.dp_40;

	private  List<BannerInfoBean> mList = null;

	private Context mCtx ;
	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
		// Inflated with no parent, so the layout's root params are dropped; setViewHeight supplies
		// them.
		adview = ((LayoutInflater)mCtx.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_banner, null);

		addView(adview);
	}

	private void setViewHeight(int height,int width){
		mIVHeight = height;
		LayoutParams params = new LinearLayout.LayoutParams(0, 0);
		params.height = height;
		params.width = width;
		adview.setLayoutParams(params);
	}

	/**
	 * Must run before the carousel works. It rebuilds the list, sizes the view in pixels, builds
	 * the pages and dots, and starts scrolling after 2000 ms. gravity places the dot row.
	 */
	public void init(int baseHeightPixel, int baseWitdhPixel, int gravity,boolean isLoop) {
		if (mList != null) {
			mList.clear();
		}
		mList = new ArrayList<BannerInfoBean>();

		setViewHeight(baseHeightPixel,baseWitdhPixel);

		BannerInfoBean bl1 = new BannerInfoBean();
		bl1.setImageRes(R.mipmap.banner_two);
		bl1.setImagesrc("drawable://"+R.mipmap.banner_two);
		bl1.setImageurl("");
		bl1.setT(getResources().getString(R.string.app_name));

		mList.add(bl1);

		BannerInfoBean bl2 = new BannerInfoBean();bl2.setImagesrc("drawable://"+R.mipmap.banner_three);
		bl2.setImageurl("");
		bl2.setImageRes(R.mipmap.banner_three);
		bl2.setT(getResources().getString(R.string.app_name));
		mList.add(bl2);

		BannerInfoBean bl3 = new BannerInfoBean();bl3.setImagesrc("drawable://"+R.mipmap.banner_four);
		bl3.setImageurl("");
		bl3.setImageRes(R.mipmap.banner_four);
		bl3.setT(getResources().getString(R.string.app_name));
		mList.add(bl3);

		initViewPager();
		initDot(gravity);

		taggletHandler.scheduleNext(2000);
	}


	private void initViewPager() {
		mPager = findViewById(R.id.banner_viewpager);

		views = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(mCtx);


		int i = 0;
		// Two pages more than items. With 3 items there are pages 0 to 4: page 0 shows the last
		// image and page 4 shows the first.
		int len = mList.size() + 2;

		while (true) {
			pageView = inflater.inflate(R.layout.layout_banner_bg, null);

			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			layoutParams.width = LayoutParams.MATCH_PARENT;
			layoutParams.height = mIVHeight;
			pageView.setLayoutParams(layoutParams);

			views.add(pageView);
			if (++i >= len) {
				break;
			}
		}
		mPager.setAdapter(new myPagerAdapter());
		// Starts on page 1, the first real image.
		mPager.setCurrentItem(1);

		mPager.setOnPageChangeListener(this);
	}

	private void initDot(int gravity) {
		dot = findViewById(R.id.banner_dot);
		dot.removeAllViews();
		dotList = new ArrayList<ImageView>();
		// More than 4 pages means at least 3 items; with fewer, the dot row is hidden.
		if (views.size() > 4) {
			dot.setVisibility(View.VISIBLE);
			for (int i = 0; i < views.size(); i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(5, 0, 5, 0);
				ImageView imageView = new ImageView(mCtx);
				// Dots are indexed by pager position, so index 0 and the last index belong to the
				// mirror pages and stay hidden.
				if (i == 0) {
					imageView.setVisibility(View.GONE);
				}else if (i == 1) {
					imageView
							.setBackgroundResource(R.drawable.banner_dot_vis);

				} else if (i > 1 && i < (views.size() - 1)) {
					imageView.setVisibility(View.VISIBLE);
					imageView
							.setBackgroundResource(R.drawable.banner_dot_gone);
					Drawable dotBackground = imageView.getBackground().mutate();
					dotBackground.setAlpha(dot_alpha);
					imageView.setBackgroundDrawable(dotBackground);
				}else {
					imageView.setVisibility(View.GONE);
				}
				imageView.setLayoutParams(params);
				dot.addView(imageView);
				setDotParams(gravity);
				dotList.add(imageView);
			}
		} else {
			dot.setVisibility(View.GONE);
		}

	}

	private void setDotParams( int gravity){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		params.gravity = gravity;
		params.rightMargin = 10;
		params.bottomMargin = 10;
		// The negative top margin of dp_40 in pixels pulls the dot row upward.
		params.topMargin = -getResources().getDimensionPixelSize(dot_margin);
		dot.setLayoutParams(params);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		//验证位置
		int newPosition = 1;
		// With 3 items, landing on page 0 jumps to page 3 (the same last image) and page 4 jumps
		// to page 1; pages 1 to 3 stay as they are.
		if (position == 0) {
			newPosition = mList.size();
		} else if (position == mList.size() + 1) {
			newPosition = 1;
		} else {
			newPosition = position;
		}

		if (position != newPosition) {
			currentItem = newPosition;
		} else {
			currentItem = position;
		}
		// Without animation the jump from a mirror page cannot be seen, because both pages show
		// the same image.
		mPager.setCurrentItem(currentItem, false);//不设置动画

		//设置小圆点
		for (int i = 0; i < dotList.size(); i++) {
			// The dot index matches the pager position, so only the current real page's dot is
			// highlighted.
			if (i == currentItem) {
				dotList.get(i).setBackgroundResource(
						R.drawable.banner_dot_vis);
				;
			} else {
				dotList.get(i).setBackgroundResource(
						R.drawable.banner_dot_gone);
				Drawable dotBackground = dotList.get(i).getBackground().mutate();
				dotBackground.setAlpha(dot_alpha);
				dotList.get(i).setBackgroundDrawable(dotBackground);
			}
		}

	}

	class myPagerAdapter extends PagerAdapter {

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {

			return arg0 == arg1;
		}

		@Override
		public int getCount() {

			return views.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			try {
				container.removeView(views.get(position));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {

			((ViewPager) arg0).addView(views.get(arg1));

			// The cast needs the root of layout_banner_bg to be an ImageView.
			ImageView iv = (ImageView) views.get(arg1);

			try {
				if (views.get(arg1) != null) {
					int index = 0;

					// Mirror pages also map to list indices: page 0 uses the last item, and the
					// final page uses item 0, through index's default of 0.
					if (arg1 == 0) {
						iv.setImageResource(mList.get(mList.size() - 1).getImageRes());
						index = mList.size() - 1;
					} else if (arg1 == views.size() - 1) {
						iv.setImageResource(mList.get(0).getImageRes());
					} else {
						iv.setImageResource(mList.get(arg1 - 1).getImageRes());
						index = arg1 - 1;
					}

					// Captured for each page so that a click reads this page's item.
					final int clickIndex = index;

					//设置监听
					views.get(arg1).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

								final BannerInfoBean mBanner = mList.get(clickIndex);
								if (mBanner.getImageurl() != null && mBanner.getImageurl().trim() != null
										&& mBanner.getImageurl().length() != 0){
									//TODO:带网址调转方法
								}


						}
					});

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return views.get(arg1);
		}


	}

	/**
	 * Only message what 0 is used, and scheduleNext removes any pending one first, so at most one
	 * tick is queued.
	 */
	TaggleHandler taggletHandler = new TaggleHandler();

	View adview;

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts auto-scroll only after init has built the pager, and only if no tick is
		// pending.
		if (mPager != null && views != null && !taggletHandler.hasMessages(0)) {
			taggletHandler.scheduleNext(3000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Dropping pending ticks on detach stops the handler from changing a pager that is off
		// screen.
		taggletHandler.removeMessages(0);
		super.onDetachedFromWindow();
	}

	class TaggleHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// setCurrentItem can fire onPageSelected, which may rewrite currentItem before the
			// increment below. The next tick is queued 3000 ms ahead.
			mPager.setCurrentItem(currentItem);// 切换当前显示的图片
			taggletHandler.scheduleNext(3000);

			if (currentItem >= views.size()) {
				currentItem = 1;
			} else {
				currentItem++;
			}
		}

		public void scheduleNext(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	}
}
