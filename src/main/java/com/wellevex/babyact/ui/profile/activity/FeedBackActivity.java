/*
 * Shows the feedback layout under a fixed title. It looks up no views and sets no listeners, so
 * nothing here handles input.
 */
package com.wellevex.babyact.ui.profile.activity;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;

public class FeedBackActivity extends BaseActivity {
	@Override
	protected void findViewById() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected int getLayoutRes() {
		return R.layout.a_activity_feedback;
	}

	@Override
	protected String getTitleName() {
		return "意见反馈";
	}
}
