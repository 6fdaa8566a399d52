/*
 * Lists the user's notices ten per page in a list that can be pulled at both ends. initView binds
 * the adapter to nList and requests the page held in pageIndex. Pulling down resets to page 1 and
 * pulling up advances one page, each after a 500 ms delay. The callback replaces the list on page
 * 1 and appends on later pages, and every path ends the refresh and notifies the adapter.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.UsersActivityRequest;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.message.adapter.NoticeAdapter;
import com.wellevex.babyact.ui.message.bean.NotifyListBean;
import com.wellevex.babyact.ui.message.response.NotifyListBeanResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends Activity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	@ViewInject(R.id.notice_lv)
	private PullToRefreshListView notice_lv;
	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;

	private NoticeAdapter noticeAdapter;
	private List<NotifyListBean> nList;
	/**
	 * Starts at 1, so the first load fetches the first page and the callback clears before adding.
	 */
	private int pageIndex=1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.y_ui_message_notice);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		nList = new ArrayList<NotifyListBean>();
		noticeAdapter = new NoticeAdapter(this, nList);
		notice_lv.setAdapter(noticeAdapter);
		notice_lv.setMode(PullToRefreshBase.Mode.BOTH);
		notice_lv.setOnRefreshListener(this);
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

	private void getData() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("page", pageIndex);
		params.put("size", 10);
		// A null dialog is passed on every call, so no loading dialog appears, even for the first
		// load.
		UsersActivityRequest.getnoticelist(null, params, new NetCallBack() {

			@Override
			public void onSuccess(String json) {
				NotifyListBeanResponse notifyListBeanResponse = JsonHelper
						.jsonToObject(json, NotifyListBeanResponse.class);
				if (notifyListBeanResponse != null
						&& notifyListBeanResponse.resultdata != null
						&& notifyListBeanResponse.resultdata.size() > 0) {
					// Clearing happens only inside the non-empty branch, so an empty or unparsable
					// page 1 reload keeps the rows already shown.
					if (pageIndex == 1) {
						nList.clear();
					}
					nList.addAll(notifyListBeanResponse.resultdata);
					notice_lv.onRefreshComplete();
					noticeAdapter.notifyDataSetChanged();
				} else {
					notice_lv.onRefreshComplete();
					noticeAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(String msg) {
				// On error the list is left as it was and a toast reports the failure; the refresh
				// indicator is still closed.
				notice_lv.onRefreshComplete();
				noticeAdapter.notifyDataSetChanged();
				ToastUtil.show("网络连接失败...");
			}

			@Override
			public void onStart() {

			}
		});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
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
				// Example: after page 1, a pull up sets pageIndex to 2, and up to ten returned
				// notices are appended after the first page.
				pageIndex++;
				getData();
			}
		}, 500);
	}
}
