/*
 * Hosts a group screen whose title-bar radio buttons switch between a group-activity fragment and
 * a group-info fragment in the group_content container. init reads the GroupInfo passed under the
 * "userGroup" extra into groupBean and shows the activity fragment first. Each fragment is created
 * once when first needed and is afterwards only hidden or shown, never recreated. currentFragment
 * tracks which one is visible.
 */
package com.wellevex.babyact.ui.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.fragment.GroupActivityFragment;
import com.wellevex.babyact.fragment.GroupInfoFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class GroupActivity extends FragmentActivity implements OnClickListener,OnCheckedChangeListener{

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	@ViewInject(R.id.titlebar_menu)
	private RadioGroup titlebar_menu;
	private Fragment currentFragment,newFragment;
	private GroupActivityFragment groupActivityFragment;
	private GroupInfoFragment groupInfoFragment;
	/**
	 * Public field holding the group passed in. getSerializableExtra returns null when the intent
	 * has no "userGroup" extra.
	 */
	public GroupInfo groupBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.y_ui_message_group);
		ViewUtils.inject(this);
		init();
	}
	
	private void init(){
		groupBean = (GroupInfo) getIntent().getSerializableExtra("userGroup");
		groupActivityFragment = new GroupActivityFragment();
		currentFragment = groupActivityFragment;
		// The first fragment goes in with replace. Later switches use add, show and hide, so it
		// stays added and is only hidden afterwards.
		getSupportFragmentManager().beginTransaction().replace(R.id.group_content, currentFragment).commit();
		titlebar_left.setOnClickListener(this);
		titlebar_menu.setOnCheckedChangeListener(this);
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.group_activity:
			// Created on first selection and then reused, so switching back returns the same
			// instance.
			if(groupActivityFragment == null){
				groupActivityFragment = new GroupActivityFragment();
			}
			newFragment = groupActivityFragment;
			break;
		case R.id.group_info:
			if(groupInfoFragment == null){
				groupInfoFragment = new GroupInfoFragment();
			}
			newFragment = groupInfoFragment;
			break;
		}
		replaceFragment();
	}

	private void replaceFragment() {
		// Selecting the tab that is already visible does nothing. Otherwise the target is added
		// the first time and shown on later switches, and the old fragment is hidden, so each one
		// keeps its state.
		if (newFragment != currentFragment) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			if (newFragment.isAdded()) {
				transaction.show(newFragment);
			} else {
				transaction.add(R.id.group_content, newFragment);
			}
			transaction.hide(currentFragment).commit();
			currentFragment = newFragment;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left:
			finish();
			break;

		default:
			break;
		}
	}
	
	

}
