/*
 * Shows one group's details and members and lets the signed-in user join, leave or open the group
 * chat. onCreate reads the "aid" extra and posts it to GET_GROUP_DETAIL. A successful reply goes
 * to setInfo, which fills the footer views, fills mUsers and decides what the join button does.
 * joinGroup and exitGroup call JoinGroupRequest and, on success, rewire the two buttons, edit
 * mUsers and broadcast a "MEMBER" intent carrying the new member count. mUsers is shared with the
 * grid adapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.wellevex.babyact.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.adapter.AsignedAdapter;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.JoinGroupRequest;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.view.CircleImageView;
import com.wellevex.babyact.view.GridViewWithHeaderAndFooter;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGroupInfoActivity extends BaseActivity {
	
	/**
	 * Backing list of the grid adapter created in findViewById; setInfo fills it with the owner
	 * first and the members after.
	 */
	private List<User> mUsers = new ArrayList<User>();
	private AsignedAdapter mAdapter;
	
	private GridViewWithHeaderAndFooter mGridView;
	
	private ImageView imgOwner;
	private TextView txtGroupLocation, txtGroupNickName, txtGroupDistance, txtJoin, txt_exit_group;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default of -1 makes a missing extra fail the same check as a negative id, so the
		// screen closes with a toast before any request is sent.
		int aid = getIntent().getIntExtra("aid", -1);
		if(aid < 0){
			ToastUtil.show("未取得群组信息");
			finish();
			return;
		}
		getGroupDetail(aid);
	}
	
	
	private void getGroupDetail(int aid){
		JSONObject info = new JSONObject();
		try {
			info.put("aid", aid);
			// The request body is the JSON text {"aid": n}, which the app object turns into
			// request parameters.
			RequestParams rp = WellevexApp.getInstance().getRequestParams(info.toString());
			HttpUtils utils = new HttpUtils(mTimeOut);
			// On network failure only a toast is shown and the screen stays empty; the handler is
			// kept in mHttpHandlers, which BaseActivity holds.
			HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST, ServerIntf.GET_GROUP_DETAIL, rp, new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException exception, String msg) {
					ToastUtil.show("网络错误");
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					String json = responseInfo.result;
					LogUtils.e(json);
					// The TypeToken keeps the generic GroupInfo type, so Gson can build the data
					// field as a GroupInfo and not as a plain map.
					Type type = new TypeToken<RequestResponse<GroupInfo>>() {}.getType();
					Gson gson = new Gson();
					RequestResponse<GroupInfo> response = gson.fromJson(json, type);
					// A body that Gson turns into null, such as an empty string, is ignored with
					// no message; an error code of 0 means success, and any other code goes to
					// processError.
					if (response != null) {
						if (response.getErrCode() == 0) {
							GroupInfo info = response.getData();
							setInfo(info);
						}else{
							processError(response.getErrCode(), response.getMsg());
						}
					}
				}
			});
			mHttpHandlers.add(handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Picks one of three states: the viewer owns the group, so the button opens chat and exit is
	 * hidden; the viewer's uid is in the member list, so the button opens chat and exit is shown;
	 * otherwise the button joins. When the group has no owner user, neither button is set up.
	 */
	private void setInfo(final GroupInfo info){
		txtGroupLocation.setText(info.getLocation());
		txtGroupNickName.setText(info.getName());
		
		User user = info.getUser();
		if(user != null){
			ImageManager.displayHead(imgOwner, user.getAvatar());
			
			if(WellevexApp.getInstance().getUserInfo().getUid() != user.getUid()){
				// Member uids are gathered so that membership becomes one contains check; for
				// example, with members 7 and 9, a viewer with uid 9 takes the member branch.
				List<Integer> list = new ArrayList<Integer>();
				for(User tempUser: info.getUsers()){
					list.add(tempUser.getUid());
				}
				if(list.contains(WellevexApp.getInstance().getUserInfo().getUid())){
					txtJoin.setText("发消息");
					txtJoin.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(ActivityGroupInfoActivity.this, ChatActivity.class);
							intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
							// Chat is opened in group mode, with the group id passed as userId and
							// the whole GroupInfo passed along.
							intent.putExtra("userId", info.getGroupid());
							intent.putExtra("userName", info.getName());
							intent.putExtra("userGroup", info);
							startActivity(intent);
						}
					});
					txt_exit_group.setVisibility(View.VISIBLE);
					txt_exit_group.setText("退出群组");
					txt_exit_group.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The owner's uid is passed here; exitGroup adds the viewer's own uid
							// to the request itself.
							exitGroup(info.getUser().getUid(), info.getGroupid(), info);
						}
					});
				}else{
					// A non-member's button keeps its layout text and only gets the join action.
					txtJoin.setOnClickListener(new android.view.View.OnClickListener() {
						@Override
						public void onClick(View view) {
							joinGroup(info.getUser().getUid(), info.getGroupid(), info);
						}
					});
				}
			}else{
				txtJoin.setText("发消息");
				txtJoin.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(ActivityGroupInfoActivity.this, ChatActivity.class);
						intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
						intent.putExtra("userId", info.getGroupid());
						intent.putExtra("userName", info.getName());
						intent.putExtra("userGroup", info);
						startActivity(intent);
					}
				});
				txt_exit_group.setVisibility(View.GONE);
			}
		}
		
		// The list is rebuilt only when a member list came back; for example, owner A with members
		// [B, C] shows A, B, C in the grid.
		List<User> users = info.getUsers();
		if(users != null){
			mUsers.clear();
			mUsers.add(info.getUser());
			mUsers.addAll(users);
			mAdapter.notifyDataSetChanged();
		}
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
			}
		});
	}
	
	
	
	/**
	 * Sends the viewer's uid and the group id. On success, the viewer is added to the grid, the
	 * buttons switch to chat and exit, and the new count is broadcast. ownerUid is only carried
	 * forward for the exit button.
	 */
	private void joinGroup(int ownerUid, final String groupId, final GroupInfo info){
		JoinGroupRequest.join(new LoadingDialog(ActivityGroupInfoActivity.this), WellevexApp.getInstance().getUserInfo().getUid(), groupId, new ErrorCallBack() {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				ToastUtil.show("成功");
				txtJoin.setText("发消息");
				mUsers.add(WellevexApp.getInstance().getUserInfo());
				mAdapter.notifyDataSetChanged();
				txtJoin.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(ActivityGroupInfoActivity.this, ChatActivity.class);
						intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
						intent.putExtra("userId", groupId);
						intent.putExtra("userName", info.getName());
						intent.putExtra("userGroup", info);
						startActivity(intent);
					}
				});
				txt_exit_group.setVisibility(View.VISIBLE);
				txt_exit_group.setText("退出群组");
				txt_exit_group.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View view) {
						exitGroup(ownerUid, groupId, info);
					}
				});
				// The count includes the owner at the head of mUsers; for example, the owner plus
				// two members becomes 4 after a join.
				Intent intent = new Intent("MEMBER");
				intent.putExtra("count", mUsers.size());
				sendBroadcast(intent);
			}
			
			@Override
			public void onError(String msg) {
				super.onError(msg);
				ToastUtil.show(msg);
			}
		});
	}
	
	private void exitGroup(int ownerUid, final String groupId, final GroupInfo info){
		// Sends the owner's uid, the group id and the viewer's uid. On success, the buttons go
		// back to join, the viewer is dropped from the grid and the smaller count is broadcast.
		JoinGroupRequest.exit(new LoadingDialog(ActivityGroupInfoActivity.this), ownerUid, groupId, WellevexApp.getInstance().getUserInfo().getUid(), new ErrorCallBack() {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				// Only the message of the reply is used, and it is shown as a toast.
				BaseResponse response = JsonHelper.jsonToObject(json, BaseResponse.class);
				ToastUtil.show(response.msg);
				txtJoin.setText("加入群组");
				txtJoin.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View view) {
						joinGroup(info.getUser().getUid(), groupId, info);
					}
				});
				txtJoin.setGravity(Gravity.CENTER);
				txt_exit_group.setVisibility(View.GONE);
				
				// Removing through the iterator allows deletion during the loop, and every entry
				// with the viewer's uid goes; for example, [A, B, me] becomes [A, B] and the
				// broadcast count is 2.
				for(Iterator<User> iterator = mUsers.iterator(); iterator.hasNext();){
					User user = iterator.next();
					if(user.getUid() == WellevexApp.getInstance().getUserInfo().getUid()){
						iterator.remove();
					}
				}
				mAdapter.notifyDataSetChanged();
				Intent intent = new Intent("MEMBER");
				intent.putExtra("count", mUsers.size());
				sendBroadcast(intent);
			}
			
			@Override
			public void onError(String msg) {
				super.onError(msg);
				ToastUtil.show(msg);
			}
		});
	}
	
	@Override
	protected void findViewById() {
		mGridView = (GridViewWithHeaderAndFooter) findViewById(R.id.gv);
		
		// Inflated with no parent because the grid attaches it as a footer; the group's header
		// fields all live in this footer view.
		View footerView = LayoutInflater.from(this).inflate(R.layout.activity_group_nearby_info, null);
		
		imgOwner = (CircleImageView) footerView.findViewById(R.id.img_owner);
		
		txtGroupDistance = (TextView) footerView.findViewById(R.id.txt_distance);
		txtGroupLocation = (TextView) footerView.findViewById(R.id.txt_location);
		txtGroupNickName = (TextView) footerView.findViewById(R.id.txt_nick_name);
		
		txtJoin = (TextView) footerView.findViewById(R.id.txt_enter);
		txt_exit_group = (TextView) footerView.findViewById(R.id.txt_exit_group);
		
		mGridView.addFooterView(footerView);
		// The adapter is bound to mUsers here, which is why the later notifyDataSetChanged calls
		// refresh the grid.
		mAdapter = new AsignedAdapter(mUsers, ActivityGroupInfoActivity.this);
		mGridView.setAdapter(mAdapter);
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.a_activity_group_info;
	}

	@Override
	protected String getTitleName() {
		return "加入群组";
	}



}
