/*
 * Lets the user pick friends from a paged friend list, then acts on the "from" extra. With no
 * extra it starts a chat: one selected friend opens a one-to-one chat once that user's details
 * load, and two or more create a server-side group and open its group chat. With "remind" it
 * returns the selected ids and names to the caller as a result. With any other value it splits
 * that value on commas for the adapter and invites the selection to the group named by the
 * "groupId" extra. Rows load ten per page, and a "SelectFriendActivityclose" broadcast with type
 * "close" finishes the screen.
 */
package com.wellevex.babyact.ui.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.db.UserDataHelper;
import com.wellevex.babyact.db.UserGroupDataHelper;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.callback.ListCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.FriendResquest;
import com.wellevex.babyact.net.resquest.JoinGroupRequest;
import com.wellevex.babyact.net.resquest.LoginResquest;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.message.adapter.SelectFriendAdapter;
import com.wellevex.babyact.ui.message.bean.SelectFriendBean;
import com.wellevex.babyact.ui.message.response.CreateGropResponse;
import com.wellevex.babyact.ui.message.response.FriendResponse;
import com.wellevex.babyact.ui.message.response.GroupInfoResponse;
import com.wellevex.babyact.ui.message.response.UserResponse;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.utils.ToastUtils;
import com.easemob.chatuidemo.ui.ChatActivity;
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

public class SelectFriendActivity extends Activity implements OnClickListener, OnRefreshListener2<ListView> {
	/**
	 * Static, so it outlives this screen, and onDestroy puts it back to false. While true, remind
	 * mode may confirm with nothing selected.
	 */
	public static boolean isHaveGroup = false;//为true时允许不选择好友直接确定

	/**
	 * Kept so the broadcast receiver can finish this screen. It is cleared in onDestroy.
	 */
	SelectFriendActivity instance;
	ReceiveBroadCast receiveBroadCast;

	@ViewInject(R.id.titlebar_left)
	private View titlebar_left;
	@ViewInject(R.id.titlebar_right)
	private View titlebar_right;
	@ViewInject(R.id.tv_search)
	private View tv_search;
	@ViewInject(R.id.tv_group)
	private TextView tv_group;

	@ViewInject(R.id.selectfriend_lv)
	private PullToRefreshListView selectfriend_lv;

	private SelectFriendAdapter selectFriendAdapter;
	private List<SelectFriendBean> list;

	/**
	 * 1-based page of the friend list. Pull-down resets it to 1 and pull-up increments it before
	 * each request.
	 */
	private int pageIndex;

	/**
	 * from picks the confirm action in onClick: null creates a chat, "remind" returns a selection,
	 * and anything else invites to groupId.
	 */
	String from;
	String groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.y_ui_message_selectfriend);

		from = getIntent().getStringExtra("from");
		groupId = getIntent().getStringExtra("groupId");

		ViewUtils.inject(this);

		// In invite mode, search and group picking are hidden and from is read as a
		// comma-separated list, e.g. "3,7" gives arrList ["3","7"]. This must run before init,
		// which hands arrList to the adapter.
		if (from != null&&!from.equals("remind")) {
			tv_search.setVisibility(View.GONE);
			tv_group.setVisibility(View.GONE);

			String[] users = from.split(",");
			arrList = new ArrayList<String>();
			for (String temp : users) {
				if (temp != null) {
					arrList.add(temp);
				}
			}
		}

		init();
		// Registered here and unregistered in onDestroy, so the receiver lives as long as this
		// activity.
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("SelectFriendActivityclose");
		registerReceiver(receiveBroadCast, filter);
	}

	private void init() {
		list = new ArrayList<SelectFriendBean>();
		// The adapter shares list with getData, which fills it in place rather than replacing it.
		selectFriendAdapter = new SelectFriendAdapter(this, list, arrList);
		selectfriend_lv.setAdapter(selectFriendAdapter);
		selectfriend_lv.setOnRefreshListener(this);
		selectfriend_lv.setMode(Mode.BOTH);

		titlebar_left.setOnClickListener(this);
		titlebar_right.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		tv_group.setOnClickListener(this);

		// The first load shows a loading dialog; pull refreshes pass null instead.
		pageIndex = 1;
		getData(new LoadingDialog(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left:
			finish();
			break;
		case R.id.titlebar_right:
			if (from != null) {
				if (from.equals("remind")) {
					selectFriends();
				} else {
					inviteFriends();
				}
			} else {
				createGroup();
			}
			break;
		case R.id.tv_search:
			SkipUtils.start(SelectFriendActivity.this, SelectUserActivity.class);
			break;
		case R.id.tv_group:
			// Forwards from so the group screen shows its confirm button; without it that button
			// is hidden.
			if (from != null) {
				Intent intent = new Intent(this, SelectGroupActivity.class);
				intent.putExtra("from", from);
				startActivity(intent);
			} else {
				SkipUtils.start(SelectFriendActivity.this, SelectGroupActivity.class);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Joins the selected fids and usernames, each followed by a comma, e.g. fids 5 and 9 give
	 * "5,9,", and returns them as result extras.
	 */
	private void selectFriends() {
		StringBuffer ids = new StringBuffer();
		StringBuffer idsnames = new StringBuffer();
		for (SelectFriendBean bean : list) {
			if (bean.isSelect) {
				ids.append(bean.fid + ",");
				idsnames.append(bean.username + ",");
			}
		}

		// While isHaveGroup is true an empty selection is accepted, and both extras are then empty
		// strings.
		if (!isHaveGroup && ids.length() == 0) {
			ToastUtil.show("请至少选择一个朋友");
		} else {
			Intent data = new Intent();
			data.putExtra("friendsId", String.valueOf(ids));
			data.putExtra("friendsIdnames", String.valueOf(idsnames));
			setResult(RESULT_OK, data);

			finish();
		}
		
	}

	private void inviteFriends() {
		StringBuffer ids = new StringBuffer();
		for (SelectFriendBean bean : list) {
			if (bean.isSelect) {
				ids.append(bean.fid + ",");
			}
		}
		if (ids.length() == 0) {
			ToastUtil.show("请至少选择一个朋友");
		} else {
			// Sends the current user's uid, the target group id and the comma-ended id list. On
			// success it shows the server's message and closes with RESULT_OK.
			JoinGroupRequest.inviteToGroup(new LoadingDialog(this), WellevexApp.getInstance().getUserInfo().getUid() + "", groupId, ids.toString(), new ErrorCallBack() {

				@Override
				public void onSuccess(String json) {
					BaseResponse createResponse = JsonHelper.jsonToObject(json, BaseResponse.class);
					ToastUtil.show(createResponse.msg);
					setResult(RESULT_OK);
					finish();
				}
			});
		}
	}

	/**
	 * Holds the ids parsed from from in invite mode and stays empty otherwise. It is set at
	 * declaration, so it already exists when onCreate runs.
	 */
	List<String> arrList = new ArrayList<String>();

	private void createGroup() {
		int selected = 0;
		for (SelectFriendBean friend : list) {
			if (friend.isSelect) {
				selected++;
			}
		}
		// More than 20 selected friends is refused before any request is sent.
		if (selected <= 20) {

			String groupname = "";
			String uids = "";
			// Builds the display name joined by "、" and the ids joined by ",": friends A (fid 5)
			// and B (fid 9) give "A、B" and "5,9".
			for (SelectFriendBean friend : list) {
				if (friend.isSelect) {
					if (TextUtils.isEmpty(groupname)) {
						groupname = friend.username;
						uids = String.valueOf(friend.fid);
					} else {
						groupname += "、" + friend.username;
						uids += "," + friend.fid;
					}
				}
			}

			if (TextUtils.isEmpty(groupname) || TextUtils.isEmpty(uids)) {
				ToastUtils.show("请选择好友！");
				return;
			}

			// One selected friend gives one part in each split and takes the one-to-one branch;
			// two or more take the group branch.
			boolean isGroup = groupname.split("、").length > 1 && uids.split(",").length > 1 ? true : false;

			if (!isGroup) {
				final String uid = uids;
				// Loads the friend's profile first so the chat screen gets type, name and avatar,
				// and the local user store is updated before closing.
				LoginResquest.getInfo(uid, new ErrorCallBack() {
					@Override
					public void onSuccess(String json) {
						UserResponse response = JsonHelper.jsonToObject(json, UserResponse.class);
						if (response != null) {
							try {
								Intent intent = new Intent(SelectFriendActivity.this, ChatActivity.class);
								intent.putExtra("userId", uid);
								intent.putExtra("userTpye", response.resultdata.getType());
								intent.putExtra("userName", response.resultdata.getUserName());
								intent.putExtra("userAvatar", response.resultdata.getAvatar());

								startActivity(intent);
								UserDataHelper.getInstance().updateUserData(response.resultdata);
								finish();

							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							ToastUtils.show("用户信息加载失败");
						}
					}
				});
			} else {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
				// The group name is the current user's name plus the selection, cut to its first
				// 10 characters: "Mom、A、B" stays whole, while a longer join is truncated.
				String tempname = WellevexApp.getInstance().getUserInfo().getUserName()+"、"+groupname;
				if (tempname.length() > 10) {
					tempname = tempname.substring(0, 10);
				}
				params.put("groupname", tempname);
				params.put("desc", WellevexApp.getInstance().getUserInfo().getUserName()+"邀请了"+groupname+"加入了群聊");
				params.put("uids", uids);
				FriendResquest.createJoin(new LoadingDialog(this), params, new ErrorCallBack() {
					@Override
					public void onSuccess(String json) {
						final CreateGropResponse createResponse = JsonHelper.jsonToObject(json, CreateGropResponse.class);

						// Creation returns only an id, so the group details are fetched by that id
						// before the group chat opens and the group is saved locally.
						LoginResquest.groupDetailById(createResponse.groupId, new ErrorCallBack() {
							@Override
							public void onSuccess(String json) {
								GroupInfoResponse response = JsonHelper.jsonToObject(json, GroupInfoResponse.class);

								if (response != null) {
									try {
										Intent intent = new Intent(SelectFriendActivity.this, ChatActivity.class);
										intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
										intent.putExtra("userId", createResponse.groupId);
										intent.putExtra("userName", response.resultdata.getName());
										intent.putExtra("userGroup",response.resultdata);

										startActivity(intent);
										UserGroupDataHelper.getInstance().updateUserData(response.resultdata);
										finish();

									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									ToastUtils.show("群组信息加载失败");
								}
							}
						});
					}
				});
			}

		} else {
			ToastUtils.show("最多选择20人");
		}
	}

	private void getData(Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("page", pageIndex);
		params.put("size", 10);
		FriendResquest.friendList(dialog, params, new ListCallBack(selectFriendAdapter, selectfriend_lv) {
			@Override
			public void onSuccess(String json) {
				// Page 1 replaces the rows and later pages append; ten rows are requested per
				// page.
				if (pageIndex == 1) {
					list.clear();
				}
				FriendResponse response = JsonHelper.jsonToObject(json, FriendResponse.class);
				if (response != null && response.resultdata != null && response.resultdata.length > 0) {
					for (int i = 0; i < response.resultdata.length; i++) {
						list.add(response.resultdata[i]);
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
		// Advances the page before requesting, so the response is appended.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pageIndex++;
				getData(null);
			}
		}, 500);
	}

	@Override
	protected void onDestroy() {
		isHaveGroup = false;
		instance = null;

		unregisterReceiver(receiveBroadCast);

		super.onDestroy();
	}

	/**
	 * Finishes the screen when a "SelectFriendActivityclose" broadcast carries type "close". Other
	 * types are ignored, and instance is null after onDestroy.
	 */
	class ReceiveBroadCast extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			String message = intent.getStringExtra("type");
			if (message != null && message.equals("close")) {
				if (instance != null) {
					try {
						instance.finish();
					} catch (Exception e) {
					}
				}
			}
		}
	}
}
