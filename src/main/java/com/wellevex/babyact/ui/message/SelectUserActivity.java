/*
 * Searches system users by name, ten per page, into a pull-to-refresh list. Nothing loads on open;
 * the search button or a pull runs getData. getData reads the search box on every call, so editing
 * the text and then pulling searches the new text.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ListCallBack;
import com.wellevex.babyact.net.resquest.FriendResquest;
import com.wellevex.babyact.ui.message.adapter.SelectUserAdapter;
import com.wellevex.babyact.ui.message.bean.SelectUserBean;
import com.wellevex.babyact.ui.message.response.SelectUserResponse;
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

public class SelectUserActivity extends Activity implements OnClickListener, OnRefreshListener2<ListView> {

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	@ViewInject(R.id.btn_search)
	private View btn_search;

	@ViewInject(R.id.et_search)
	private EditText et_search;

	@ViewInject(R.id.selectuser_lv)
	private PullToRefreshListView selectuser_lv;

	private SelectUserAdapter selectUserAdapter;
	private List<SelectUserBean> list;
	/**
	 * 1-based page, shared by the search button, the pull handlers and the callback in getData.
	 */
	private int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.y_ui_message_selectuser);
		ViewUtils.inject(this);

		init();
	}

	private void init() {
		// The adapter and getData share this list, which is filled in place.
		list = new ArrayList<SelectUserBean>();
		selectUserAdapter = new SelectUserAdapter(this, list);
		selectuser_lv.setAdapter(selectUserAdapter);
		selectuser_lv.setOnRefreshListener(this);
		selectuser_lv.setMode(Mode.BOTH);

		titlebar_left.setOnClickListener(this);
		btn_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left:
			finish();
			break;
		case R.id.btn_search:
			// A new search starts again at page 1, so the first response replaces the old rows.
			pageIndex = 1;
			getData(new LoadingDialog(this));
			break;
		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Waits 500 ms, then reloads page 1 of the current search text.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pageIndex = 1;
				getData(null);
			}
		}, 500);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Waits 500 ms, then fetches the next page of the current text and appends it.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pageIndex++;
				getData(null);
			}
		}, 500);
	}

	public void getData(Dialog dialog) {
		String name = et_search.getText().toString().trim();
		// A query that is blank after trimming sends no request. The adapter is only redrawn with
		// the rows already held, so those rows stay as they are, and a pull ends at once.
		if (TextUtils.isEmpty(name)) {
			selectUserAdapter.notifyDataSetChanged();
			selectuser_lv.onRefreshComplete();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
			params.put("name", name);
			params.put("page", pageIndex);
			params.put("size", 10);
			// The page index is shared with the search button and the pull handlers: search and
			// pull-down reset it to 1, and pull-up increments it before calling here.
			FriendResquest.searchSysUser(null, params, new ListCallBack(selectUserAdapter, selectuser_lv) {
				@Override
				public void onSuccess(String json) {
					// Page 1 clears the old rows and later pages append. An empty or null response
					// therefore leaves no rows on page 1 and leaves the rows unchanged on later
					// pages.
					if (pageIndex == 1) {
						list.clear();
					}
					SelectUserResponse response = JsonHelper.jsonToObject(json, SelectUserResponse.class);
					if (response != null && response.resultdata != null && response.resultdata.length > 0) {
						for (int i = 0; i < response.resultdata.length; i++) {
							list.add(response.resultdata[i]);
						}
					}
					// Hands on to the base callback, which was built with this adapter and list
					// view.
					super.onSuccess(json);
				}
			});
		}
	}
}
