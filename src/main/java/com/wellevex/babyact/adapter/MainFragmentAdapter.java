/*
 * Pager adapter over a fixed list of fragments, one page each, with the position used as the list
 * index.
 */
package com.wellevex.babyact.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment of the list per page.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
	private List<Fragment> mList;

	public MainFragmentAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm);
		mList = list;
	}

	@Override
	public Fragment getItem(int position) {
		return mList.get(position);
	}

	@Override
	public int getCount() {
		return mList.size();
	}
}
