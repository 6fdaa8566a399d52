/*
 * Lists the user's groups ten per page, with pull-down to reload and pull-up to load more, and
 * lets the user pick some. The "from" extra goes to the adapter and decides whether a confirm
 * button appears. Confirming broadcasts the chosen group ids and names under the action "GROUPID"
 * and closes the screen, rather than returning a result.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ListCallBack;
import com.wellevex.babyact.net.resquest.FriendResquest;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.message.adapter.GroupAdapter;
import com.wellevex.babyact.ui.message.bean.GroupBean;
import com.wellevex.babyact.ui.message.response.GroupResponse;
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

public class SelectGroupActivity extends Activity implements OnClickListener, OnRefreshListener2<ListView> {

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	@ViewInject(R.id.titlebar_right)
	private View titlebar_right;


	@ViewInject(R.id.selectgroup_lv)
	private PullToRefreshListView selectgroup_lv;

	private GroupAdapter groupAdapter;
	private List<GroupBean> list;

	/**
	 * 1-based page: pull-down resets it to 1 and pull-up increments it before each request.
	 */
	private int pageIndex = 1;
	private String from;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.y_ui_message_selectgroup);
		ViewUtils.inject(this);
		
		init();
	}

	private void init() {
		
		from = getIntent().getStringExtra("from");
		
		list = new ArrayList<GroupBean>();
		groupAdapter = new GroupAdapter(this, list, from);
		selectgroup_lv.setAdapter(groupAdapter);
		selectgroup_lv.setOnRefreshListener(this);
		selectgroup_lv.setMode(Mode.BOTH);

		titlebar_left.setOnClickListener(this);
		// Without from there is nothing to confirm, so the right button is hidden and gets no
		// listener.
		if (from==null) {
			titlebar_right.setVisibility(View.GONE);
		}else {
			titlebar_right.setOnClickListener(this);
		}

		getData(new LoadingDialog(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left:
			finish();
			break;
		case R.id.titlebar_right:
			selectGroups();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Joins the selected groupids and groupnames, each followed by a comma, e.g. ids 12 and 40
	 * give "12,40,". An empty selection only shows a toast.
	 */
	private void selectGroups() {
		StringBuffer ids = new StringBuffer();
		StringBuffer idsnames = new StringBuffer();
		for (GroupBean bean : list) {
			if (bean.isSelect) {
				ids.append(bean.groupid+",");
				idsnames.append(bean.groupname+",");
			}
		}
		if (ids.length()==0) {
			ToastUtil.show("请至少选择一个群组");
		} else {
			// Sent as a broadcast rather than setResult, so only receivers registered for
			// "GROUPID" get it; the starting activity receives no result.
			Intent data = new Intent("GROUPID");
			data.putExtra("groupId", String.valueOf(ids));
			data.putExtra("groupIdnames", String.valueOf(idsnames));
			sendBroadcast(data);
			finish();
		}
	}

	private void getData(Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("page", pageIndex);
		params.put("size", 10);
		FriendResquest.getGroupList(dialog, params, new ListCallBack(groupAdapter, selectgroup_lv) {
			@Override
			public void onSuccess(String json) {
				// Page 1 replaces the rows and later pages append to the same list the adapter
				// holds.
				if (pageIndex == 1) {
					list.clear();
				}
				GroupResponse response = JsonHelper.jsonToObject(json, GroupResponse.class);
				if (response != null) {
					if (response.resultdata != null && response.resultdata.length > 0) {
						for (int i = 0; i < response.resultdata.length; i++) {
							list.add(response.resultdata[i]);
						}
					}
				} 
				// Hands on to the base callback, which was built with this adapter and list view.
				super.onSuccess(json);
			}
		});
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Waits 500 ms, then reloads from page 1 with no loading dialog.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pageIndex = 1;
				getData(null);
			}
		}, 500);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Waits 500 ms, then advances the page so the next response is appended.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pageIndex++;
				getData(null);
			}
		}, 500);
	}
}
