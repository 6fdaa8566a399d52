/*
 * Shows two tabbed lists, shops and people, switched by a radio group in the title bar. onCreate
 * inflates the layout and injects the annotated views. init then marks the matching push type
 * read, puts the shop fragment in place and wires the listeners. Checking a radio button picks or
 * lazily creates the target fragment. replaceFragment hides the current fragment and adds or shows
 * the new one, so both stay alive with the rows they already loaded.
 */
package com.wellevex.babyact.ui.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.db.PushHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NearMasterActivity extends FragmentActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	@ViewInject(R.id.titlebar_menu)
	private RadioGroup titlebar_menu;
	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	// 商家
	private NearShopFragment nearShopFragment;
	// 达人
	private NearPeopleFragment nearPeopleFragment;
	// 当前显示的Fragment与最新显示的Fragment
	private Fragment newFragment, currentFragment;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.y_ui_message_nearmaster);
		// Injection has to run before init, which uses the injected title bar views.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		PushHelper.read(PushType.NEARMASTER);
		nearShopFragment = new NearShopFragment();
		currentFragment = nearShopFragment;
		// Only this first placement uses replace; later switches go through add, show and hide.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.nearmaster_content, currentFragment).commit();
		titlebar_left.setOnClickListener(this);
		titlebar_menu.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.nearmaster_shop:
			if (nearShopFragment == null) {
				nearShopFragment = new NearShopFragment();
			}
			newFragment = nearShopFragment;
			break;
		case R.id.nearmaster_people:
			if (nearPeopleFragment == null) {
				nearPeopleFragment = new NearPeopleFragment();
			}
			newFragment = nearPeopleFragment;
			break;
		default:
			break;
		}
		replaceFragment();
	}

	private void replaceFragment() {
		// Checking the tab already shown does nothing. Otherwise the new fragment is added once
		// and only shown after that, and the old one is hidden rather than removed.
		if (newFragment != currentFragment) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			if (newFragment.isAdded()) {
				ft.show(newFragment);
			} else {
				ft.add(R.id.nearmaster_content, newFragment);
			}
			ft.hide(currentFragment).commit();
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
