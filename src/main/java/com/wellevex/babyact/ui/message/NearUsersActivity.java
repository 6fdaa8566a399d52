/*
 * Shows users near the current coordinates in a list nested inside a pull-to-refresh scroll view.
 * init binds the adapter to masterlist, allows pulling from the top only, wires the back button
 * and the refresh listener, and loads with a loading dialog. Each successful response replaces the
 * whole list, since the request has no paging. Both success and error end the refresh indicator.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.Friend_activity_getdataCallBack;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.ui.message.adapter.FriendActivityNearMasterAdapter;
import com.wellevex.babyact.ui.message.bean.NearUsersBean;
import com.wellevex.babyact.ui.message.response.NearUsersResponse;
import com.wellevex.babyact.widget.ShowListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearUsersActivity extends Activity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ScrollView>, AdapterView.OnItemClickListener {

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;

	@ViewInject(R.id.pu_scroll)
	private PullToRefreshScrollView pu_scroll;
	@ViewInject(R.id.friend_top_slistview)
	private ShowListView friend_top_slistview;

	private FriendActivityNearMasterAdapter friendActivityNearMasterAdapter;

	/**
	 * Created at declaration and never reassigned, so the adapter built in init and the callback
	 * share the same list.
	 */
	private List<NearUsersBean> masterlist = new ArrayList<NearUsersBean>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.y_ui_message_nearusers);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		friendActivityNearMasterAdapter = new FriendActivityNearMasterAdapter(
				this, masterlist);
		friend_top_slistview.setAdapter(friendActivityNearMasterAdapter);
		pu_scroll.setPullToRefreshOverScrollEnabled(true);
		// Only pulling from the top is enabled, which is the one mode onRefresh reacts to.
		pu_scroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		titlebar_left.setOnClickListener(this);
		pu_scroll.setOnRefreshListener(this);
		// The first load shows a loading dialog; pull refreshes pass null.
		getData(new LoadingDialog(this));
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

	private void getData(Dialog dialog) {
		Map<String, Object> masterparams = new HashMap<String, Object>();
		masterparams.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		masterparams.put("lng", Constants.lng);
		masterparams.put("lat", Constants.lat);
		// No page or size is sent, and each success clears the list first, so every load shows
		// only the latest response.
		MessageRequest.nearbyUsers(dialog, masterparams,
				new Friend_activity_getdataCallBack() {
					@Override
					public void onSuccess(String json) {
						masterlist.clear();
						NearUsersResponse nearUsersResponse = JsonHelper
								.jsonToObject(json, NearUsersResponse.class);
						if (nearUsersResponse != null && nearUsersResponse.resultdata != null
								&& nearUsersResponse.resultdata.size() > 0) {
							for (int i = 0; i < nearUsersResponse.resultdata
									.size(); i++) {
								masterlist.add(nearUsersResponse.resultdata
										.get(i));
							}
						}
						// The adapter is notified before the refresh ends. An empty or unparsable
						// response leaves the list empty.
						friendActivityNearMasterAdapter.notifyDataSetChanged();
						pu_scroll.onRefreshComplete();
						super.onSuccess(json);
					}

					@Override
					public void onError(String msgError) {
						// The error path must also end the refresh, or the pull indicator stays
						// visible; the list keeps its old rows.
						pu_scroll.onRefreshComplete();
						super.onError(msgError);
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BabyActivity babyActivity = (BabyActivity) parent.getItemAtPosition(position);
		Intent intent = ActivityDetailAct.newIntent(this, babyActivity);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// getCurrentMode reports the mode of the pull in progress; with only PULL_FROM_START
		// enabled, this check passes for every pull.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			getData(null);
		}
	}
}
