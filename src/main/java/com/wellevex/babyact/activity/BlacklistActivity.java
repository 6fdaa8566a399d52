/*
 * Loads the current user's block list into a pull-to-refresh list and redraws it after each reply
 * by notifying an adapter that reads the same list object the callbacks fill. setListener starts
 * the first load. Pulling down reloads from page 1, and pulling up asks for the next page. mPage,
 * inherited from BaseActivity, carries the page number between these calls and is stepped back
 * when a request fails.
 */
package com.wellevex.babyact.activity;

import android.os.Handler;
import android.widget.ListView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.BlockListAdapter;
import com.wellevex.babyact.bean.BlockListResponse;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.FriendResquest;
import com.wellevex.babyact.tools.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the user's block list in a pull-to-refresh list. Rows are requested 10 at a time for the
 * user in WellevexApp.
 */
public class BlacklistActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>{

	BlockListAdapter adapter;

	private PullToRefreshListView nearmaster_lv;

	/**
	 * Owned here and handed to BlockListAdapter, so rows are changed in place and the list object
	 * is never reassigned.
	 */
	List<User> list = new ArrayList<User>();

	@Override
	protected void findViewById() {
		nearmaster_lv = (PullToRefreshListView) findViewById(R.id.nearmaster_lv);
		adapter = new BlockListAdapter(list, this);
		nearmaster_lv.setAdapter(adapter);
	}

	@Override
	protected void setListener() {
		nearmaster_lv.setOnRefreshListener(this);
		// BOTH enables pulling down and pulling up, which reach the two OnRefreshListener2
		// callbacks below.
		nearmaster_lv.setMode(PullToRefreshBase.Mode.BOTH);
		// Needs nearmaster_lv and adapter from findViewById, because the reply touches both.
		getData();
	}

	private void getData() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());

		params.put("page", mPage);
		params.put("size", 10);
		FriendResquest.blockList(new LoadingDialog(BlacklistActivity.this), params,
				new NetCallBack() {

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(String json) {
						// Stops the refresh indicator first, whatever the reply holds.
						nearmaster_lv.onRefreshComplete();

						BlockListResponse response = JsonHelper.jsonToObject(json,
								BlockListResponse.class);

						// An unparsable reply leaves the list as it was, and its page is asked for
						// again. On page 1 the rows are replaced, otherwise they are appended.
						if (response == null && mPage > 1) {
							mPage--;
						}
						if (response != null) {
							if(mPage==1){
								list.clear();
								list.addAll(response.resultdata);
							}
							else
								list.addAll(response.resultdata);

							adapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onError(String errorMessage) {
						nearmaster_lv.onRefreshComplete();
						ToastUtil.show(errorMessage);
						// After a failed page 3, mPage drops back to 2, so the next pull-up asks
						// for page 3 again. Page 1 is never stepped below 1.
						if (mPage > 1) {
							mPage--;
						}
					}
				});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.layout_block_list;
	}

	@Override
	protected String getTitleName() {
		return "屏蔽列表";
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The fetch starts 500 ms after the pull, on a Handler for the current thread. mPage is
		// changed inside the delayed task, not at pull time.
		new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
            	mPage=1;
            	getData();
			}

        }, 500);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
            	mPage++;
            	getData();
			}

        }, 500);
	}

}
