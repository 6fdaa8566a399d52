/*
 * Shows a menu of three rows that each start a different application form: DaRenApply, ShopApply
 * or KindergartenApply. It passes no extras and waits for no result, so each form gathers and
 * submits its own data.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;

public class ApplyForEntryActivity extends BaseActivity {
	private LinearLayout llDr;
	private LinearLayout llShop;
	private LinearLayout llKg;

	@Override
	protected void findViewById() {
		llDr = (LinearLayout) findViewById(R.id.ll_da_ren);
		llShop = (LinearLayout) findViewById(R.id.ll_shop);
		llKg = (LinearLayout) findViewById(R.id.ll_kindergarten);
	}

	/**
	 * This method dereferences the three fields assigned in findViewById, so findViewById must run
	 * first. A plain startActivity is used because this screen reads nothing back from the forms.
	 */
	@Override
	protected void setListener() {
		llDr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ApplyForEntryActivity.this, DaRenApply.class);
				ApplyForEntryActivity.this.startActivity(intent);
			}
		});

		llShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ApplyForEntryActivity.this, ShopApply.class);
				ApplyForEntryActivity.this.startActivity(intent);
			}
		});

		llKg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ApplyForEntryActivity.this, KindergartenApply.class);
				ApplyForEntryActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.a_activity_apply_for_entry;
	}

	@Override
	protected String getTitleName() {
		return "合作加入";
	}
}
