/*
 * Form for an activity's theme and location, which can be pre-filled from the THEME and LOCATION
 * extras. The submit button only closes the screen and shows a toast. It neither reads the fields
 * nor sets a result.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellevex.babyact.R;

public class InputActInfoActivity extends BaseActivity {
	public static final String THEME = "theme";
	public static final String LOCATION = "location";
	private EditText etTheme, etLocation;
	private TextView txtSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String theme = intent.getStringExtra(THEME);
		String location = intent.getStringExtra(LOCATION);
		// Location is filled only when a theme extra is present. A location passed without a theme
		// is ignored.
		if (theme != null) {
			etTheme.setText(theme);
			etLocation.setText(location);
		}
	}
	
	@Override
	protected void findViewById() {
		txtSubmit = (TextView) findViewById(R.id.txt_submit);
		etLocation = (EditText) findViewById(R.id.et_location);
		etTheme = (EditText) findViewById(R.id.et_theme);
	}

	@Override
	protected void setListener() {
		txtSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Nothing entered on this screen is passed back to the caller.
				finish();
				showToast("发起成功");
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_input_act_info;
	}

	@Override
	protected String getTitleName() {
		return "发起活动";
	}

}
