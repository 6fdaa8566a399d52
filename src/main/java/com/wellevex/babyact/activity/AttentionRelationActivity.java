/*
 * Two-tab screen pairing a pager of FragmentFollow (page 0) and FragmentAttention (page 1) with
 * two text tabs. Tab clicks move the pager, and page changes from swiping restyle the tabs,
 * keeping the selected tab red and the other black. BaseActivity.onCreate binds the views and
 * attaches the listeners before this class builds the fragment list and adapter.
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.MainFragmentAdapter;
import com.wellevex.babyact.fragment.FragmentAttention;
import com.wellevex.babyact.fragment.FragmentFollow;

import java.util.ArrayList;
import java.util.List;

public class AttentionRelationActivity extends BaseActivity {
	private ViewPager mPager;
	private TextView txtAttention;
	private TextView txtFollow;

	private MainFragmentAdapter mAdapter;// fragment的适配器
	private List<Fragment> list = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// txtFollow is already bound here because super.onCreate ran findViewById. This styling
		// marks page 0's tab as selected, matching the pager's default first page.
		txtFollow.setSelected(true);
		txtFollow.setTextColor(getResources().getColor(R.color.text_red));
		FragmentFollow follow = new FragmentFollow();
		FragmentAttention attention = new FragmentAttention();
		// The list order fixes the page indices, follow at 0 and attention at 1, which the click
		// handlers and onPageSelected rely on.
		list.add(follow);
		list.add(attention);

		mAdapter = new MainFragmentAdapter(getSupportFragmentManager(), list);
		mPager.setAdapter(mAdapter);
	}

	@Override
	protected void findViewById() {
		txtAttention = (TextView) findViewById(R.id.txt_attention);
		txtFollow = (TextView) findViewById(R.id.txt_follow);
		mPager = (ViewPager) findViewById(R.id.pager);
	}

	@Override
	protected void setListener() {
		txtAttention.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				txtFollow.setSelected(false);
				txtAttention.setSelected(true);
				txtAttention
						.setTextColor(getResources().getColor(R.color.text_red));
				txtFollow
						.setTextColor(getResources().getColor(R.color.black));
				// When the page actually changes, onPageSelected reapplies the same styling.
				mPager.setCurrentItem(1);
			}
		});
		txtFollow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				txtAttention.setSelected(false);
				txtFollow.setSelected(true);
				txtFollow.setTextColor(getResources().getColor(R.color.text_red));
				txtAttention
						.setTextColor(getResources().getColor(R.color.black));
				mPager.setCurrentItem(0);
			}
		});
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Any position other than 0 is treated as the attention tab.
				if (position == 0) {
					txtAttention.setSelected(false);
					txtFollow.setTextColor(getResources().getColor(R.color.text_red));
					txtAttention
							.setTextColor(getResources().getColor(R.color.black));
					txtFollow.setSelected(true);
				} else {
					txtFollow.setSelected(false);
					txtAttention
							.setTextColor(getResources().getColor(R.color.text_red));
					txtFollow
							.setTextColor(getResources().getColor(R.color.black));
					txtAttention.setSelected(true);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_attention_relation;
	}

	@Override
	protected String getTitleName() {
		// Null keeps the title text from the layout; BaseActivity still shows the bar if the
		// layout has one.
		return null;
	}

}
