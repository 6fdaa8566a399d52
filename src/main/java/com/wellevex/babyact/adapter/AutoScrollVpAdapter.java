/*
 * Serves a fixed list of ImageViews as ViewPager pages. Each page is added to the pager when it is
 * needed and removed when it is dropped. The views themselves are kept for the life of the
 * adapter.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of AutoScrollViewPager: one picture view per page.
 */
public class AutoScrollVpAdapter extends PagerAdapter {
	/**
	 * The same view objects are added and removed again and again. A view must not still be
	 * attached to a parent when instantiateItem adds it, or Android throws.
	 */
	private List<ImageView> mViews;
	private Context mContext;

	public AutoScrollVpAdapter(List<ImageView> views, Context context) {
		mViews = views;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the view itself, so identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; it stays in mViews for the next instantiateItem.
		container.removeView((View) object);
	}
}
