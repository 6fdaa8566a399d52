/*
 * Offers two rows, one opening ApplyForEntryActivity and the other DaRenApply. findViewById looks
 * both rows up, and setListener makes this activity their click listener. onClick then picks the
 * screen to open from the clicked view's id.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.profile.activity.ApplyForEntryActivity;
import com.wellevex.babyact.ui.profile.activity.DaRenApply;

public class ExpertMerchantActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout rel_ltshangjia,rel_ltdaren;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onClick(View v) {
		// Any other id does nothing. Each click starts a new activity and leaves this one open
		// underneath.
		switch(v.getId()){
		case R.id.rel_ltshangjia:
			  Intent intent = new Intent(ExpertMerchantActivity.this, ApplyForEntryActivity.class);
              startActivity(intent);
			break;
		case R.id.rel_ltdaren:
			  Intent intent2 = new Intent(ExpertMerchantActivity.this, DaRenApply.class);
              startActivity(intent2);
			break;
		}
		
	}


	@Override
	protected int getLayoutRes() {
		return R.layout.activity_ruzhu;
	}

	@Override
	protected String getTitleName() {
		return "达人商家入驻";
	}

	@Override
	protected void findViewById() {
		rel_ltshangjia = (RelativeLayout) findViewById(R.id.rel_ltshangjia);
		rel_ltdaren = (RelativeLayout) findViewById(R.id.rel_ltdaren);
	}

	@Override
	protected void setListener() {
		rel_ltdaren.setOnClickListener(this);
		rel_ltshangjia.setOnClickListener(this);
	}
}
