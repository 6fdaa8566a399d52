/*
 * Shows a two-part friend-circle screen inside one pull-to-refresh scroll view. The top list holds
 * at most three nearby users, and the bottom list holds activities joined by the user and friends,
 * ten per page. init marks friend pushes as read, wires both adapters to their backing lists and
 * calls getData with a loading dialog. getData always requests the activity page for the current
 * pageIndex. Only when pageIndex is 1 does it also request nearby users around the coordinates in
 * Constants. onRefresh picks the page from the pull direction, and tapping an activity opens its
 * detail screen.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.adapter.WelleVexAdapter;
import com.wellevex.babyact.bean.BabyActiveResponse;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.db.PushHelper;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.Friend_activity_getdataCallBack;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.ui.message.adapter.FriendActivityNearMasterAdapter;
import com.wellevex.babyact.ui.message.bean.NearUsersBean;
import com.wellevex.babyact.ui.message.response.NearUsersResponse;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.widget.ShowListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友圈
 */
public class FriendCircleActivity extends Activity implements OnClickListener,
		OnRefreshListener<ScrollView>, OnItemClickListener {

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	// 上部分的listview
	@ViewInject(R.id.friend_top_slistview)
	private ShowListView friend_top_slistview;
	@ViewInject(R.id.pu_scroll)
	private PullToRefreshScrollView pu_scroll;
	// 下部分的listview
	@ViewInject(R.id.friend_bottom_slistview)
	private ShowListView friend_bottom_slistview;
	/**
	 * Clickable header above the nearby-user list. It is also passed as the focused child when the
	 * scroll view is told to bring the top section into view.
	 */
	@ViewInject(R.id.ll_friend_top_line)
	private LinearLayout ll_friend_top_line;
	@ViewInject(R.id.ll_friend_top_slistview)
	private LinearLayout ll_friend_top_slistview;
	/**
	 * Divider made visible only when the nearby-user request returns at least one user, and hidden
	 * otherwise.
	 */
	@ViewInject(R.id.friend_top_slistview_line)
	private View friend_top_slistview_line;
	/**
	 * 1-based page of the activity list. It is reset on a pull from the start, incremented on a
	 * pull from the end, and stepped back when a later page fails.
	 */
	private int pageIndex = 1;

	/**
	 * Both backing lists exist from construction, so init can bind the adapters before any data
	 * arrives. The callbacks then change these same lists in place.
	 */
	private List<BabyActivity> list = new ArrayList<BabyActivity>();
	private WelleVexAdapter friendCircleAdapter;
	private FriendActivityNearMasterAdapter friendActivityNearMasterAdapter;
	private List<NearUsersBean> masterlist = new ArrayList<NearUsersBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.y_ui_message_friendcircle);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		PushHelper.read(PushType.FRIEND);
		// 初始化适配器
		friendCircleAdapter = new WelleVexAdapter(list, this);
		friend_bottom_slistview.setAdapter(friendCircleAdapter);

		friendActivityNearMasterAdapter = new FriendActivityNearMasterAdapter(
				this, masterlist);
		friend_top_slistview.setAdapter(friendActivityNearMasterAdapter);

		// BOTH lets onRefresh fire from either end of the scroll view, and the current mode then
		// decides which page to load.
		pu_scroll.setPullToRefreshOverScrollEnabled(true);
		pu_scroll.setMode(Mode.BOTH);
		titlebar_left.setOnClickListener(this);
		ll_friend_top_line.setOnClickListener(this);
		pu_scroll.setOnRefreshListener(this);
		pageIndex = 1;
		friend_bottom_slistview.setOnItemClickListener(this);
		// Only the first load passes a dialog. Refreshes pass null and rely on the pull indicator
		// instead.
		getData(new LoadingDialog(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left:
			finish();
			break;
		case R.id.ll_friend_top_line:
			// 附近大师
			SkipUtils.start(this, NearUsersActivity.class);
			break;

		default:
			break;
		}
	}

	/**
	 * 获取我的和朋友参加的活动 网络请求并解析数据
	 * 
	 * page 请求页 size 一页显示多少个
	 */
	private void getData(Dialog d) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("page", pageIndex);
		params.put("size", 10);
		MessageRequest.friendJoinActivity(d, params,
				new Friend_activity_getdataCallBack() {
					@Override
					public void onSuccess(String json) {
						// The clear happens before parsing. So a page-1 refresh that returns no
						// activities leaves the bottom list empty rather than showing the old
						// rows.
						if (pageIndex == 1) {
							list.clear();
						}

						// 解析数据
						BabyActiveResponse response = JsonHelper.jsonToObject(json,BabyActiveResponse.class);
								
						if (response != null && response.resultdata != null
								&& response.resultdata.length> 0) {
							for (int i = 0; i < response.resultdata.length; i++) {
								list.add(response.resultdata[i]);
							}

						}
						ll_friend_top_slistview.setVisibility(View.VISIBLE);
						pu_scroll.onRefreshComplete();
						pu_scroll.requestChildFocus(ll_friend_top_slistview,ll_friend_top_line);// 跳转到上部分
						friendCircleAdapter.notifyDataSetChanged();
						super.onSuccess(json);
					}

					@Override
					public void onError(String msgError) {
						pu_scroll.onRefreshComplete();
						// The failed page is asked for again by the next pull-up.
						if (pageIndex > 1) {
							pageIndex--;
						}
						super.onError(msgError);
					}

				});

		// 附近大师
		if (pageIndex == 1) {
			Map<String, Object> masterparams = new HashMap<String, Object>();
			masterparams.put("uid", WellevexApp.getInstance().getUserInfo()
					.getUid());

			// 默认的经纬度 北京
			masterparams.put("lng", Constants.lng);
			masterparams.put("lat", Constants.lat);

			MessageRequest.nearbyUsers(d, masterparams,
					new Friend_activity_getdataCallBack() {
						@Override
						public void onSuccess(String json) {
							// Cleared on every successful response, so an empty result also
							// empties the top list.
							masterlist.clear();
							NearUsersResponse response = JsonHelper.jsonToObject(json, NearUsersResponse.class);
									
							if (response != null && response.resultdata != null
									&& response.resultdata.size() > 0) {
								// The loop walks the whole result but keeps only indices 0–2. With
								// 5 users returned, three are shown.
								for (int i = 0; i < response.resultdata.size(); i++) {
									if (i < 3) {
										// 在此显示三个
										masterlist.add(response.resultdata.get(i));
									}
								}
								friend_top_slistview_line.setVisibility(View.VISIBLE);
							} else {
								friend_top_slistview_line.setVisibility(View.GONE);
							}
							friendActivityNearMasterAdapter.notifyDataSetChanged();
							super.onSuccess(json);
						}
					});
		}
	}

	// 下面listView的条目点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The row's object comes from the adapter at the tapped position and is handed to
		// ActivityDetailAct.newIntent to build the launch intent.
		BabyActivity activity = (BabyActivity) parent.getItemAtPosition(position);
		Intent intent = ActivityDetailAct.newIntent(this, activity);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// PULL_FROM_START means a pull down at the top, which reloads page 1 and the nearby users.
		// Any other mode is a pull up at the bottom, which loads the next page.
		if (refreshView.getCurrentMode() == Mode.PULL_FROM_START) {
			pageIndex = 1;
			getData(null);
		} else {
			pageIndex++;
			getData(null);
		}
	}

}
