/*
 * Shows the about screen: the app version under a prefix, plus two rows that each open
 * ProtocolActivity through SkipUtils.start. The two rows differ only in the "name" string they put
 * in the bundle, so the value of that key is what tells the opened screen which text to show.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.ui.ProtocolActivity;
import com.wellevex.babyact.utils.SkipUtils;

public class AboutUsActivity extends BaseActivity {
	private RelativeLayout rl_about_user;
	private RelativeLayout rl_about_miss;
	private TextView version_name;
	@Override
	protected void findViewById() {
		rl_about_user = (RelativeLayout) findViewById(R.id.rl_about_user);
		rl_about_miss = (RelativeLayout) findViewById(R.id.rl_about_miss);
		version_name = (TextView) findViewById(R.id.version_name);
		// The label is the fixed prefix joined with the version name from the application
		// singleton, and it is set once when the views are looked up.
		version_name.setText("版本："+WellevexApp.getInstance().getAppVersionName());
	}

	@Override
	protected void setListener() {
		rl_about_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("name", "服务条款");
				SkipUtils.start(AboutUsActivity.this, ProtocolActivity.class, bundle);
			}
		});

		rl_about_miss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("name", "隐私协议");
				SkipUtils.start(AboutUsActivity.this, ProtocolActivity.class, bundle);
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.a_activity_about_us;
	}

	@Override
	protected String getTitleName() {
		return "关于";
	}
}
