/*
 * A settings screen that routes taps on its rows to other screens or actions through one shared
 * click handler. findViewById binds the rows, and setListener registers this activity for their
 * clicks. onClick then dispatches on the view id to open the privacy, blacklist, feedback or about
 * screens, clear chat history, or log out.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.tools.ACache;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.LoginOrRegistActivity;
import com.wellevex.babyact.ui.profile.activity.AboutUsActivity;
import com.wellevex.babyact.ui.profile.activity.FeedBackActivity;
import com.wellevex.babyact.ui.profile.activity.PrivacyActivity;
import com.easemob.chat.EMChatManager;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout rlPrivacy;
	private RelativeLayout rlBlockList;
	private RelativeLayout rlClearChatHistory;
	private RelativeLayout rlInvite;
	private RelativeLayout rlGrade;
	private RelativeLayout rlFeedBack;
	private RelativeLayout rlYHXY;
	private RelativeLayout rlAbout;
	private ToggleButton tbChatNotification;
	private TextView txtLogout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	protected void findViewById() {
		rlPrivacy = (RelativeLayout) findViewById(R.id.rl_privacy);
		rlBlockList = (RelativeLayout) findViewById(R.id.rl_block_list);
		rlClearChatHistory = (RelativeLayout) findViewById(R.id.rl_clear_chat_history);
		rlInvite = (RelativeLayout) findViewById(R.id.rl_invite);
		rlGrade =(RelativeLayout) findViewById(R.id.rl_grade);
		rlFeedBack =(RelativeLayout) findViewById(R.id.rl_feedback);
		rlYHXY =(RelativeLayout) findViewById(R.id.rl_yhxy);
		rlAbout =(RelativeLayout) findViewById(R.id.rl_about);
		
		tbChatNotification = (ToggleButton) findViewById(R.id.tb_chat_notification);
		txtLogout = (TextView) findViewById(R.id.btn_logout);
	}

	@Override
	protected void setListener() {
		rlPrivacy.setOnClickListener(this);
		rlBlockList.setOnClickListener(this);
		rlClearChatHistory.setOnClickListener(this);
		rlInvite.setOnClickListener(this);
		rlGrade.setOnClickListener(this);
		rlFeedBack.setOnClickListener(this);
		rlYHXY.setOnClickListener(this);
		rlAbout.setOnClickListener(this);
		txtLogout.setOnClickListener(this);

		// The listener body is empty, so flipping the chat notification toggle has no effect here.
		tbChatNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});

	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_setting;
	}

	@Override
	protected String getTitleName() {
		return "设置";
	}

	@Override
	public void onClick(View v) {
		// The invite, grade and rlYHXY rows are registered for clicks but have no case, so they
		// fall to default and do nothing.
		switch (v.getId()) {
			case R.id.rl_privacy:
				privacy();
				break;
			case R.id.rl_block_list:
				Intent bIntent = new Intent(this,BlacklistActivity.class);
				startActivity(bIntent);
				break;
			case R.id.rl_clear_chat_history:
				clearChatHistory();
				break;
			case R.id.rl_feedback:
				feedback();
				break;
			case R.id.rl_about:
				Intent aboutIntent =new Intent(this,AboutUsActivity.class);
				startActivity(aboutIntent);
				break;
			case R.id.btn_logout:
				// Logout clears the app session, drops the cached user_info JSON written at login,
				// calls quit on the application object, and then opens the login or register
				// screen.
				WellevexApp.getInstance().logout();
				ACache.get(this).remove("user_info");
				WellevexApp.getInstance().quit();
				Intent lIntent =new Intent(this,LoginOrRegistActivity.class);
				startActivity(lIntent);
				break;
		default:
			break;
		}
	}

	/**
	 * Runs on the UI thread: the loading dialog is shown and dismissed around a synchronous
	 * deleteAllConversation call, and the success toast is shown afterwards in every case.
	 */
	private void clearChatHistory(){
		LoadingDialog dialog = new LoadingDialog(this);
		dialog.show();
		EMChatManager.getInstance().deleteAllConversation();
		dialog.dismiss();
		ToastUtil.show("删除成功");
	}

	private void feedback(){
		Intent intent = new Intent(this, FeedBackActivity.class);
		startActivity(intent);
	}

	private void privacy(){
		Intent intent = new Intent(this, PrivacyActivity.class);
		startActivity(intent);

	}

}
