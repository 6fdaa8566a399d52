/*
 * Shows the user's activity reminders as a pull-to-refresh list, loaded ten at a time. onCreate
 * inflates the layout and injects the views, then init marks activity pushes as read, binds the
 * adapter to the shared list and fetches page 1. A pull-down resets pageIndex to 1 and a pull-up
 * increments it, each 500 ms after the pull. getData sends pageIndex with the request. Its
 * callback clears the list only for page 1 before appending, then stops the refresh indicator and
 * redraws.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.db.PushHelper;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.UsersActivityRequest;
import com.wellevex.babyact.ui.message.adapter.ActivityRemindAdapter;
import com.wellevex.babyact.ui.message.bean.ActivityRemindBean;
import com.wellevex.babyact.ui.message.response.ActivityRemindResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityRemindActivity extends Activity implements OnClickListener, OnRefreshListener2<ListView>{

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	@ViewInject(R.id.activityremind_lv)
	private PullToRefreshListView activityremind_lv;
	/**
	 * Backing list shared with the adapter. It is changed in place (cleared, appended), so the
	 * adapter built in init keeps seeing the same object.
	 */
	private List<ActivityRemindBean> list;
	private ActivityRemindAdapter activityRemindAdapter;
	/**
	 * 1-based page number sent as "page". It is set to 1 in init and on pull-down, and incremented
	 * on pull-up.
	 */
	private int pageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because requesting a window feature after the content
		// is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.y_ui_message_activityremind);
		// Fills the @ViewInject fields from the inflated layout, so it must run after
		// setContentView and before init touches those views.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		// 更新推送记录为已读
		PushHelper.read(PushType.ACTIVITY);
		pageIndex = 1;
		if (list == null) {
			list = new ArrayList<ActivityRemindBean>();
		}
		activityRemindAdapter = new ActivityRemindAdapter(this, list);
		activityremind_lv.setAdapter(activityRemindAdapter);
		activityremind_lv.setOnRefreshListener(this);
		// BOTH enables both pull directions: pulling at the top calls onPullDownToRefresh and
		// pulling at the bottom calls onPullUpToRefresh.
		activityremind_lv.setMode(Mode.BOTH);
		titlebar_left.setOnClickListener(this);
		getData();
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

	/**
	 * 获取活动提醒
	 */
	private void getData() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("page", pageIndex);
		params.put("size", 10);
		UsersActivityRequest.getactivitynotifylist(null, params,
				new NetCallBack() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String json) {
						ActivityRemindResponse response = JsonHelper.jsonToObject(json, ActivityRemindResponse.class);
						// A null response or empty resultdata leaves the rows as they are. For
						// example, if page 3 returns nothing, the rows from pages 1 and 2 stay on
						// screen.
						if (response!=null&&response.resultdata!=null&&response.resultdata.size()>0) {
							// Only page 1 replaces earlier rows. Later pages append, so page 2
							// adds rows 11–20 after rows 1–10.
							if (pageIndex == 1) {
								list.clear();
							}
							list.addAll(response.resultdata);
						} 
						// Reached whether or not rows arrived, so the pull indicator stops after
						// every successful response.
						activityremind_lv.onRefreshComplete();
						activityRemindAdapter.notifyDataSetChanged();
					}

					@Override
					public void onError(String msg) {
						activityremind_lv.onRefreshComplete();
						activityRemindAdapter.notifyDataSetChanged();
					}
				});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page reset and the request run inside the runnable, 500 ms after the pull, on the
		// thread that created the Handler.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				pageIndex = 1;
				getData();
			}
		}, 500);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				pageIndex++;
				getData();
			}
		}, 500);
	}

}
