/*
 * Shows PromotActivityListFragment in R.id.container with showTitle set to false, as
 * PromotActListActivity does. It also has a close image that finishes the activity, and it returns
 * null as its title name.
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.fragment.PromotActivityListFragment;

public class PromotActivityListActivity extends BaseActivity {

	private ImageView imgClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		PromotActivityListFragment f = new PromotActivityListFragment();
		Bundle b = new Bundle();
		b.putBoolean("showTitle", false);
		// Arguments are attached before the transaction commits, while the fragment is not yet
		// added.
		f.setArguments(b);
		// The empty string is the fragment tag.
		ft.replace(R.id.container, f, "");
		ft.commit();
	}

	@Override
	protected void findViewById() {
		imgClose = (ImageView) findViewById(R.id.img_close);
		
	}

	@Override
	protected void setListener() {
		imgClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Closing only finishes this activity, returning to whichever screen is below it
				// in the back stack.
				finish();
			}
		});
		
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_promot_activity_list;
	}

	@Override
	protected String getTitleName() {
		return null;
	}

}
