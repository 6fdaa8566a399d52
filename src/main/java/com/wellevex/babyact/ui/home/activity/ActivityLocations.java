/*
 * Lets the user pick a location and returns it to the caller with RESULT_OK. There are two routes.
 * In the first, the left pane shows TypeFragment, choosing an entry loads a TypeDetailFragment for
 * that id in the right pane, and choosing a detail returns location, id, lon and lat. In the
 * second, the user types text, presses search to show a confirm line, then taps that line to
 * return only a "custom" extra. The caller can tell which route was taken by which extras are
 * present.
 */
package com.wellevex.babyact.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.home.fragment.TypeDetailFragment;
import com.wellevex.babyact.ui.home.fragment.TypeFragment;

/**
 * Function:选择地点
 */
public class ActivityLocations extends BaseActivity {
	private TypeFragment mTypeFragment;//一级类别
	private TypeDetailFragment mDetailFragment;//二级类别
	private EditText et_search;
	private Button btn_search;
	private LinearLayout ll_server_position,ll_custom_position;
	private TextView custom_position;
	
	@Override
	protected void findViewById() {
		 et_search = (EditText) findViewById(R.id.et_search);
		 et_search.clearFocus();
		 btn_search = (Button) findViewById(R.id.btn_search);
		 ll_server_position = (LinearLayout) findViewById(R.id.ll_server_position);
		 ll_custom_position = (LinearLayout) findViewById(R.id.ll_custom_position);
		 custom_position = (TextView) findViewById(R.id.custom_position);
		 // The left pane is set up once; each selection in it goes to changeType.
		 mTypeFragment = new TypeFragment();
		 FragmentManager fManager = getSupportFragmentManager();
         FragmentTransaction ft = fManager.beginTransaction();
         ft.replace(R.id.ll_left, mTypeFragment, "TypeFragment");
         ft.commit();
         
         mTypeFragment.setOnTypeSelectedListener(new TypeFragment.OnTypeSelectedListener() {
        	 
			@Override
			public void onTypeSelected(int id) {
				changeType(id);
			}
		});
	}
	
	private void changeType(int id) {
		// Each selection creates a new detail fragment, and replace in ll_right drops the one
		// shown before, so only the latest list is visible.
		mDetailFragment = TypeDetailFragment.newFragment(id);
		FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction ft = fManager.beginTransaction();
        ft.replace(R.id.ll_right, mDetailFragment, "TypeDetailFragment");
        ft.commit();
        
        mDetailFragment.setOnTypeDetailSelectedListener(new TypeDetailFragment.OnTypeDetailSelectedListener() {
			
			@Override
			public void onTypeDetailSelected(String name, int id, String lon, String lat) {
				// Returns the chosen place's name, id and coordinates; lon and lat are passed on
				// as the strings received.
				Intent intent = new Intent();
				intent.putExtra("location", name);
				intent.putExtra("id", id);
				intent.putExtra("lon", lon);
				intent.putExtra("lat", lat);
				setResult(Activity.RESULT_OK,intent);
				finish();
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_locations;
	}

	@Override
	protected String getTitleName() {
		return "选择地点";
	}

	@Override
	protected void setListener() {
		// Tapping the field swaps the server list out for the custom-position panel; nothing swaps
		// it back on this screen.
		et_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ll_server_position.setVisibility(View.GONE);
				ll_custom_position.setVisibility(View.VISIBLE);
			}
		});
		btn_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String custom = et_search.getText().toString();
				// Search only writes the confirm label; nothing is returned until the confirm line
				// itself is tapped.
				if(custom.equals("") || custom == null){
					ToastUtil.show("内容不能为空");
				}else{
					custom_position.setText("使用自定义位置:" +custom);
				}
			}
		});
		custom_position.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field is read again at tap time, so text edited after pressing search is
				// what gets returned, once it is checked as search checks it.
				String custom = et_search.getText().toString();
				if (custom.equals("")) {
					ToastUtil.show("内容不能为空");
					return;
				}
				// Only the custom text is returned, with no id or coordinates.
				Intent intent = new Intent();
				intent.putExtra("custom",custom);
				setResult(Activity.RESULT_OK,intent);
				finish();
			}
		});
	}

	

}
