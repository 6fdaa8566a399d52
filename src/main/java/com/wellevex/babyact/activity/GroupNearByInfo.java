/*
 * Shows one group's details and lets the user join it. The group id arrives as the "aid" int
 * extra; processData reads it on creation and again whenever a new intent arrives. getGroupDetail
 * posts the id and, on errCode 0, passes the parsed GroupInfo to setInfo. setInfo fills the text
 * fields, rebuilds the member list in the FlowLayout and points the join button at that group.
 * joinGroup sends the current user's uid and the group's id through JoinGroupRequest.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.resquest.JoinGroupRequest;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.view.FlowLayout;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupNearByInfo extends BaseActivity {
	private TextView txtGroupDistance, txtGroupLocation, txtGroupNickName,
			txtJoin;
	private ImageView imgOwner;
	private FlowLayout flUsers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		processData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored before reloading, because processData reads the id through
		// getIntent().
		setIntent(intent);
		processData();
	}

	private void processData() {
		// The extra defaults to -1 when absent, so a missing or negative id closes the screen with
		// a toast and sends no request.
		int aid = getIntent().getIntExtra("aid", -1);
		if (aid < 0) {
			finish();
			ToastUtil.show(this, "未取到群组信息");
		} else {
			getGroupDetail(aid);
		}
	}

	private void getGroupDetail(int aid) {
		JSONObject info = new JSONObject();
		try {
			info.put("aid", aid);
			RequestParams rp = WellevexApp.getInstance().getRequestParams(
					info.toString());
			HttpUtils utils = new HttpUtils(mTimeOut);
			HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST,
					ServerIntf.GET_GROUP_DETAIL, rp,
					new RequestCallBack<String>() {

						// Network failures are ignored here: no message appears and the screen
						// keeps whatever it last showed.
						@Override
						public void onFailure(HttpException exception,
								String message) {
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result;
							LogUtils.e(json);
							Type type = new TypeToken<RequestResponse<GroupInfo>>() {
							}.getType();
							RequestResponse<GroupInfo> response = JsonHelper.jsonToObject(
									json, type);
							// A null parse result does nothing. A non-zero errCode goes to the
							// inherited processError together with the server's message.
							if (response != null) {
								if (response.getErrCode() == 0) {
									GroupInfo info = response.getData();
									setInfo(info);
								} else {
									processError(response.getErrCode(),
											response.getMsg());
								}
							}
						}

					});
			mHttpHandlers.add(handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void joinGroup(GroupInfo info) {
		// The uid comes from the app-wide user info at click time. The group id comes from the
		// GroupInfo captured by the most recent setInfo.
		JoinGroupRequest.join(new LoadingDialog(GroupNearByInfo.this), WellevexApp.getInstance().getUserInfo().getUid(), info.getGroupid(), new ErrorCallBack() {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				ToastUtil.show("成功");
			}

			@Override
			public void onError(String msg) {
				super.onError(msg);
				ToastUtil.show(msg);
			}
		});
	}

	private void setInfo(final GroupInfo info) {
		txtGroupLocation.setText(info.getLocation());
		txtGroupNickName.setText(info.getName());
		// Each setInfo call replaces this listener, so after a reload the join button targets the
		// newly shown group.
		txtJoin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				joinGroup(info);
			}
		});
		List<User> users = info.getUsers();
		// Old member views are cleared first, so reloading through onNewIntent does not stack a
		// second copy. A null user list leaves the layout empty.
		flUsers.removeAllViews();
		if (users != null) {
			for (Iterator<User> iterator = users.iterator(); iterator.hasNext();) {
				User user = iterator.next();
				View view = LayoutInflater.from(this).inflate(
						R.layout.item_person_group_info, null);
				ImageView imgHeadIcon = (ImageView) view
						.findViewById(R.id.img_head_icon);
				TextView txtName = (TextView) view.findViewById(R.id.txt_name);
				txtName.setText(user.getUserName());
				ImageManager.displayHead(imgHeadIcon, user.getAvatar());
				ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// MarginLayoutParams values are in pixels, so this gap does not scale with screen
				// density.
				lp.rightMargin = 10;
				view.setLayoutParams(lp);
				flUsers.addView(view);
			}
		}
	}

	@Override
	protected void findViewById() {
		txtGroupDistance = (TextView) findViewById(R.id.txt_distance);
		txtGroupLocation = (TextView) findViewById(R.id.txt_location);
		txtGroupNickName = (TextView) findViewById(R.id.txt_nick_name);
		txtJoin = (TextView) findViewById(R.id.txt_enter);
		flUsers = (FlowLayout) findViewById(R.id.fl_follow_users);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_group_nearby_info;
	}

	@Override
	protected String getTitleName() {
		return "加入群组";
	}

}
