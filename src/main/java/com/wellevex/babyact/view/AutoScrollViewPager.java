/*
 * Slideshow container: a RelativeLayout whose layout must contain a ViewPager with id viewpager
 * and a LinearLayout with id ll_dot_container. setImageUrls builds one ImageView per non-null URL,
 * loads it through ImageManager and sets a new adapter. It then builds one dot per list entry.
 * Selecting a page recolors the dots: red for the current index, green for the rest.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.AutoScrollVpAdapter;
import com.wellevex.babyact.tools.DensityUtils;
import com.wellevex.babyact.tools.ImageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class AutoScrollViewPager extends RelativeLayout implements OnPageChangeListener {

	private ViewPager mViewPager;
	private List<ImageView> mViews;
	private AutoScrollVpAdapter mAdapter;
	private boolean mAutoScrollEnable;
	
	public void setmAutoScrollEnable(boolean mAutoScrollEnable) {
		this.mAutoScrollEnable = mAutoScrollEnable;
	}

	private LinearLayout mContainer;
	/**
	 * Moves to the next page and wraps to 0 once currentItem + 1 reaches the ViewPager's child
	 * count plus 2. With 3 children, item 2 goes to 3, and item 4 goes to 0 because 5 >= 5. The
	 * count is of attached child views, not adapter pages.
	 */
	private Handler mHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			int currentItem = mViewPager.getCurrentItem();
			int len = mViewPager.getChildCount();
			currentItem = currentItem + 1 >= len + 2 ? 0 : currentItem + 1;
			mViewPager.setCurrentItem(currentItem);
		};
	};
	
	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollViewPager(Context context) {
		super(context);
	}
	@Override
	protected void onAttachedToWindow() {
		// In the layout editor preview the child views are not looked up.
		if (!isInEditMode()) {
			super.onAttachedToWindow();
			initViews();
		}
	}

	private void initViews() {
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mContainer = (LinearLayout) findViewById(R.id.ll_dot_container);
		mViewPager.setOnPageChangeListener(this);
	}
	
	public void setImageUrls(List<String> imgUrls) {
		// Covers a call made before the view is attached, when onAttachedToWindow has not yet run
		// initViews.
		if (mViewPager == null) {
			initViews();
		}
		if (imgUrls != null && imgUrls.size() > 0) {
			setAdapter(imgUrls);
			// The full list size is passed, null entries included, while setAdapter skips null
			// URLs. A list with a null URL therefore gets more dots than pages.
			setDots(imgUrls.size());
		}
	}
	
	

	private void setAdapter(List<String> imgUrls) {
		if (mViews == null) {
			mViews = new ArrayList<>();
		}
		// Clearing keeps images from an earlier call from piling up. A new adapter is made each
		// time below.
		mViews.clear();
		ViewGroup.LayoutParams lp;
		if (imgUrls != null) {
			lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			for (String url : imgUrls) {
				if (url != null) {
					ImageView iv = new ImageView(getContext());
					// The URL is stored as the view's tag so it can be read back from the view.
					iv.setTag(url);
					iv.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
					iv.setLayoutParams(lp);
					iv.setScaleType(ScaleType.CENTER_CROP);
					ImageManager.display(iv, url);
					mViews.add(iv);
				}
			}
		}
		mAdapter = new AutoScrollVpAdapter(mViews, getContext());
		mViewPager.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		startScroll();
	}
	
	private void startScroll() {
	}
	
	private class ScrollTask extends TimerTask {

		@Override
		public void run() {
			mHandler.sendEmptyMessage(0);
		}
	}
	
	private void setDots(int size) {
		mContainer.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView iv = new ImageView(getContext());
			// Each dot is a 6 dp square. The 10 left margin is in raw pixels, not dp.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					DensityUtils.dip2px(getContext(), 6), DensityUtils.dip2px(getContext(), 6));
			lp.leftMargin = 10;
			iv.setLayoutParams(lp);
			// The first dot starts red to match page 0 before any page-change event.
			if (i == 0) {
				iv.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
			} else {
				iv.setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
			}
			mContainer.addView(iv, i);
		}
	}
	

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		resetDotContainer(position);
	}
	
	private void resetDotContainer(int index) {
		int size = mContainer.getChildCount();
		for (int i = 0; i < size; i++) {
			// If the index is past the last dot, every dot stays green.
			if (i == index) {
				mContainer.getChildAt(i).setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
			} else {
				mContainer.getChildAt(i).setBackgroundColor(getResources().getColor(android.R.color.holo_green_dark));
			}
		}
	}

	public void destory() {
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
