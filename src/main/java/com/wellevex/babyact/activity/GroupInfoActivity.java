/*
 * Two-tab screen that shows GroupOrderFragment and GroupInfoFragment in a ViewPager. A header text
 * view sits above each page. switchTitle keeps the header highlight in step with the current page,
 * whether the page changes by swiping (onPageSelected) or by tapping a header (onClick). Page
 * indices 0 and 1 tie the fragment list order to the header cases.
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.MainFragmentAdapter;
import com.wellevex.babyact.fragment.GroupInfoFragment;
import com.wellevex.babyact.fragment.GroupOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseActivity implements View.OnClickListener {
	private List<Fragment> mList = new ArrayList<Fragment>();
	private ViewPager mPager;
	private TextView txtGroupOrder, txtGroupInfo;
	private ImageView imgBack;
	private MainFragmentAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mPager is assigned only in findViewById, so it must already be bound when super.onCreate
		// returns. The fragments are added before the adapter is built so the adapter starts with
		// both pages.
		inflateFragment();
		mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), mList);
		mPager.setAdapter(mAdapter);
		switchTitle(0);
	}

	@Override
	protected void findViewById() {
		mPager = (ViewPager) findViewById(R.id.pager);
		txtGroupInfo = (TextView) findViewById(R.id.txt_group_info);
		txtGroupOrder = (TextView) findViewById(R.id.txt_group_order);
		imgBack = (ImageView) findViewById(R.id.img_back);
	}

	@Override
	protected void setListener() {
		txtGroupInfo.setOnClickListener(this);
		txtGroupOrder.setOnClickListener(this);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				switchTitle(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_group_info;
	}

	@Override
	protected String getTitleName() {
		return null;
	}

	/**
	 * Insertion order decides page indices: orders is 0 and info is 1. switchTitle and onClick
	 * depend on exactly these values.
	 */
	private void inflateFragment() {
		GroupOrderFragment orderFragment = new GroupOrderFragment();
		mList.add(orderFragment);
		GroupInfoFragment infoFragment = new GroupInfoFragment();
		mList.add(infoFragment);
	}

	/**
	 * Clears both headers and then highlights one, so exactly one tab is red for position 0 or 1.
	 * Any other position leaves both tabs unselected.
	 */
	private void switchTitle(int position) {
		txtGroupOrder.setSelected(false);
		txtGroupInfo.setSelected(false);
		txtGroupOrder.setTextColor(getResources().getColor(
				R.color.text_title_color_dark));
		txtGroupInfo.setTextColor(getResources().getColor(
				R.color.text_title_color_dark));
		switch (position) {
		case 0:
			txtGroupOrder.setSelected(true);
			txtGroupOrder.setTextColor(getResources().getColor(
					R.color.text_red));
			break;
		case 1:
			txtGroupInfo.setSelected(true);
			txtGroupInfo.setTextColor(getResources()
					.getColor(R.color.text_red));
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_group_order:
			switchTitle(0);
			// Moving the pager also fires onPageSelected, which calls switchTitle again with the
			// same index. Because switchTitle is idempotent, the second call changes nothing.
			mPager.setCurrentItem(0, true);
			break;
		case R.id.txt_group_info:
			switchTitle(1);
			mPager.setCurrentItem(1, true);
			break;
		}
	}
}
