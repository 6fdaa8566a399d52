/*
 * Hosts three child fragments in a ViewPager and keeps three title tabs in step with whichever
 * page is showing. onCreateView binds the views, wires the listeners, builds the page list,
 * attaches the adapter and highlights the first tab. Swiping reaches switchTitle through
 * onPageSelected, and tapping a tab reaches it through onClick, which also moves the pager. Tab
 * index and page index share the range 0 to 2, so txtActivity, txtCircle and txtClassification
 * match the pages at those positions in mList. The promo image opens PromotActivity.
 */
package com.wellevex.babyact.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.MainFragmentAdapter;
import com.wellevex.babyact.ui.home.activity.PromotActivity;
import com.wellevex.babyact.ui.home.fragment.ClassificationFragment;
import com.wellevex.babyact.ui.home.fragment.HotSpotFragment;
import com.wellevex.babyact.ui.home.fragment.NearByFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment implements View.OnClickListener {

	private TextView txtActivity, txtCircle, txtClassification;
	private ImageView imgPromot;
	private ViewPager mPager;
	/**
	 * Pages in tab order; a page's index here is the position that switchTitle and onClick use for
	 * its tab.
	 */
	private List<Fragment> mList = new ArrayList<Fragment>();

	private MainFragmentAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order matters: the view fields must be bound before setListener and switchTitle use
		// them, and mList must be filled before the adapter is built from it.
		View v = inflater.inflate(R.layout.fragment_main, container, false);
		findViewById(v);
		setListener();
		inflateFragment();
		mAdapter = new MainFragmentAdapter(getFragmentManager(), mList);
		mPager.setAdapter(mAdapter);
		// Highlights the first tab to match the pager's starting page, since no page change has
		// happened yet to do it.
		switchTitle(0);
		return v;
	}

	private void setListener() {
		txtActivity.setOnClickListener(MainFragment.this);
		txtCircle.setOnClickListener(MainFragment.this);
		txtClassification.setOnClickListener(MainFragment.this);
	}

	/**
	 * Takes the inflated root, because the fragment's own view is not set until onCreateView
	 * returns; it also installs the promo and page-change listeners.
	 */
	private void findViewById(View view) {
		mPager = (ViewPager) view.findViewById(R.id.pager);
		txtActivity = (TextView) view.findViewById(R.id.txt_activity);
		txtCircle = (TextView) view.findViewById(R.id.txt_circle);
		txtClassification = (TextView) view.findViewById(R.id.txt_classification);
		imgPromot = (ImageView) view.findViewById(R.id.img_promot_activity);
		imgPromot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), PromotActivity.class);
				startActivity(intent);
			}
		});
		// Keeps up to two pages on each side of the current one, so with three pages all of them
		// stay created whichever page is showing.
		mPager.setOffscreenPageLimit(2);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// switchTitle clears every tab before marking one, so calling it twice for the
				// same position, as a tab tap followed by this callback does, gives the same look.
				switchTitle(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

	private void inflateFragment() {
		// A view built again starts from three pages, not three more.
		mList.clear();
		// The order of the adds sets the page positions: 0 NearByFragment, 1 HotSpotFragment, 2
		// ClassificationFragment.
		NearByFragment tuanFragment = new NearByFragment();
		mList.add(tuanFragment);

		HotSpotFragment hotSpotFragment = new HotSpotFragment();
		mList.add(hotSpotFragment);

		ClassificationFragment classificationFragment = new ClassificationFragment();
		mList.add(classificationFragment);
	}

	/**
	 * Resets all three tabs to dark and unselected, then marks only the tab at position in red; a
	 * position outside 0 to 2 leaves all three dark.
	 */
	private void switchTitle(int position) {
		txtActivity.setSelected(false);
		txtCircle.setSelected(false);
		txtClassification.setSelected(false);
		txtActivity.setTextColor(getResources().getColor(R.color.text_title_color_dark));
		txtCircle.setTextColor(getResources().getColor(R.color.text_title_color_dark));
		txtClassification.setTextColor(getResources().getColor(R.color.text_title_color_dark));
		switch (position) {
		case 0:
			txtActivity.setSelected(true);
			txtActivity.setTextColor(getResources().getColor(R.color.text_red));
			break;
		case 1:
			txtCircle.setSelected(true);
			txtCircle.setTextColor(getResources().getColor(R.color.text_red));
			break;
		case 2:
			txtClassification.setSelected(true);
			txtClassification.setTextColor(getResources().getColor(R.color.text_red));
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Passing false to setCurrentItem jumps straight to the page without animation, so going
		// from tab 0 to tab 2 does not scroll through page 1.
		switch (view.getId()) {
		case R.id.txt_activity:
			switchTitle(0);
			mPager.setCurrentItem(0, false);
			break;
		case R.id.txt_circle:
			switchTitle(1);
			mPager.setCurrentItem(1, false);
			break;
		case R.id.txt_classification:
			switchTitle(2);
			mPager.setCurrentItem(2, false);
			break;
		default:
			break;
		}
	}
}
