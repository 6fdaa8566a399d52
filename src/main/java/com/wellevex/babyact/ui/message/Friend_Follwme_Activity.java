/*
 * Lists the users who follow the current user in a pull-to-refresh list, ten per page. onCreate
 * inflates the layout and injects the views, then init creates the backing list, binds the adapter
 * and loads page 1. Pulling down reloads page 1 and pulling up asks for the next page, each 500 ms
 * after the pull. The request callback replaces the list on page 1 and appends on later pages.
 * Both success and error stop the refresh indicator and redraw.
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
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.UsersActivityRequest;
import com.wellevex.babyact.ui.message.adapter.Friend_FollowMeBeanAdapter;
import com.wellevex.babyact.ui.message.bean.Friend_FollowMeBean;
import com.wellevex.babyact.ui.message.response.Friend_FollowMeBeanResponse;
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

public class Friend_Follwme_Activity extends Activity implements
		OnClickListener, OnRefreshListener2<ListView> {

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	/**
	 * The field and id are named activityremind_lv, but ViewUtils.inject looks the view up in this
	 * screen's own y_ui_message_friend_followme layout.
	 */
	@ViewInject(R.id.activityremind_lv)
	private PullToRefreshListView activityremind_lv;

	private List<Friend_FollowMeBean> list;
	private Friend_FollowMeBeanAdapter adapter;
	/**
	 * 1-based page number sent as "page". It is set to 1 in init and on pull-down, and incremented
	 * on pull-up.
	 */
	private int pageIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.y_ui_message_friend_followme);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		pageIndex = 1;
		// A fresh list is made once here and held by the adapter, so getData must change this
		// instance in place rather than assign a new one.
		list = new ArrayList<Friend_FollowMeBean>();
		adapter = new Friend_FollowMeBeanAdapter(this, list);
		activityremind_lv.setAdapter(adapter);
		activityremind_lv.setOnRefreshListener(this);
		activityremind_lv.setMode(Mode.BOTH);
		titlebar_left.setOnClickListener(this);
		pageIndex = 1;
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
	 * 获取关注我的列表
	 */
	private void getData() {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("page", pageIndex);
		params.put("size", 10);
		UsersActivityRequest.getFollowMeBeanlist(null, params,
				new NetCallBack() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String json) {
						Friend_FollowMeBeanResponse response = JsonHelper
								.jsonToObject(json,
										Friend_FollowMeBeanResponse.class);
						// A null response or empty resultdata leaves the current rows untouched,
						// including the page-1 rows when a pull-down returns nothing.
						if (response != null && response.resultdata != null
								&& response.resultdata.size() > 0) {
							// Page 1 replaces all rows, and any later page appends. For example,
							// page 2 puts its ten followers after the first ten.
							if (pageIndex == 1) {
								list.clear();
							}
							list.addAll(response.resultdata);
						}
						// Runs whether or not rows were added, so the pull indicator stops after
						// any successful response.
						activityremind_lv.onRefreshComplete();
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(String msg) {
						activityremind_lv.onRefreshComplete();
						adapter.notifyDataSetChanged();
					}
				});

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page reset and the request run 500 ms after the pull, on the thread that created the
		// Handler, not at the moment of the pull.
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
