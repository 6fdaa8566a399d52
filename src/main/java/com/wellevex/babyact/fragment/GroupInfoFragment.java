/*
 * Shows a group's members in a grid, with a footer holding the group name, the user's nick name
 * and a quit action. onCreateView reads the group from the host intent's "userGroup" extra.
 * onActivityCreated builds the footer and adapter, then getData fetches details into mUsers and
 * groupInfo. deleteGroup relies on groupInfo being set. Tapping a member opens their profile;
 * tapping the cell just past the members opens friend selection, and its result triggers a fresh
 * fetch.
 */
package com.wellevex.babyact.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.GroupInfoUserGridAdapter;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.ui.message.SelectFriendActivity;
import com.wellevex.babyact.ui.message.response.GroupInfoResponse;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.utils.ToastUtils;
import com.wellevex.babyact.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInfoFragment extends Fragment implements View.OnClickListener {
	/**
	 * Request code for friend selection. onActivityResult refetches for any request code and
	 * result code, without checking this value.
	 */
	final int INVITE = 111;
	private GroupInfoUserGridAdapter mAdapter;

	private List<User> mUsers = new ArrayList<User>();

	private GridViewWithHeaderAndFooter mGrid;
	private TextView txt_group_name;
	private TextView txt_my_nick_name;
	private TextView txt_quit;

	/**
	 * Comes from the intent and supplies the group name and id. groupInfo below is set only after
	 * getData succeeds, and stays null until then.
	 */
	private GroupInfo groupBean;

	GroupInfo groupInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.a_fragment_group_info, null);
		groupBean = (GroupInfo) getActivity().getIntent().getSerializableExtra("userGroup");
		findViewById(v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View footerView = View.inflate(getActivity(), R.layout.a_layout_group_info_footer, null);
		txt_group_name = (TextView) footerView.findViewById(R.id.txt_group_name);
		// Needs the "userGroup" extra. Without it, groupBean is null and this call throws.
		txt_group_name.setText(groupBean.getName());
		txt_my_nick_name = (TextView) footerView.findViewById(R.id.txt_my_nick_name);
		txt_quit = (TextView) footerView.findViewById(R.id.txt_quit);

		txt_quit.setOnClickListener(this);

		mGrid.addFooterView(footerView);
		mAdapter = new GroupInfoUserGridAdapter(mUsers, getActivity());
		mGrid.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();

		getData(new LoadingDialog(getActivity()));
	}

	protected void findViewById(View view) {
		mGrid = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gv);
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 to size − 1 are members. For example, with 4 members, position 4
				// starts the invite flow and any later position does nothing.
				if (position < mUsers.size()) {
					User user = mUsers.get(position);
					Intent intent = new Intent(getActivity(), UserProfileActivity.class);
					// The "username" extra carries the member's uid as text.
					intent.putExtra("username", user.uid + "");
					startActivity(intent);
				} else if (position == mUsers.size()) {
					Intent intent = new Intent(getActivity(), SelectFriendActivity.class);
					StringBuilder sb = new StringBuilder();
					// Builds every member's uid followed by a comma, so two members with uids 12
					// and 34 give "12,34,". This is passed as "from".
					for (User member : mUsers) {
						sb.append(member.getUid() + ",");
					}
					intent.putExtra("from", sb.toString());
					intent.putExtra("groupId", groupBean.getGroupid());
					startActivityForResult(intent, INVITE);
				}
			}
		});

		setListener();
	}

	protected void setListener() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_quit:
			deleteGroup(new LoadingDialog(getActivity()));
			break;

		}
	}

	private void deleteGroup(Dialog dialog) {
		// Until getData has stored group details, quitting only dismisses the given dialog and
		// sends nothing.
		if (groupInfo == null) {
			dialog.dismiss();
		} else {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
			// The id and the group id come from the server reply in groupInfo, not from the
			// intent's groupBean.
			params.put("id", groupInfo.getId());
			params.put("groupId", groupInfo.getGroupid());
			MessageRequest.deleteGroup(dialog, params, new NetCallBack() {

				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(String result) {
					if (result != null) {
						BaseResponse response = null;
						// A parse failure leaves response null and is treated like a failed delete,
						// with no message.
						try {
							response = JsonHelper.jsonToObject(result, BaseResponse.class);
						} catch (Exception e) {

						}
						if (response != null && response.errCode == 0) {
							ToastUtils.show("删除成功");
							// A successful delete closes the whole host activity, if it is still there.
							if (getActivity() != null) {
								getActivity().finish();
							}
						}

					}

				}

				@Override
				public void onError(String msg) {
					ToastUtils.show("网络错误");
				}

			});
		}

	}

	public void getData(Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("groupId", groupBean.getGroupid());
		MessageRequest.groupInfo(dialog, params, new NetCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String result) {
				if (result != null) {
					// Here, unlike in deleteGroup, a parse exception is not caught.
					GroupInfoResponse response = JsonHelper.jsonToObject(result, GroupInfoResponse.class);
					if (response != null) {
						if (response.resultdata != null) {
							groupInfo = response.resultdata;
							// Members are replaced only for a non-empty list. The current user, when
							// the reply has one, is then put at index 0.
							if (response.resultdata.getUsers() != null && response.resultdata.getUsers().size() != 0) {
								mUsers.clear();
								mUsers.addAll(response.resultdata.users);
								if (response.resultdata.user != null) {
									mUsers.add(0, response.resultdata.user);
								}
								
								mAdapter.notifyDataSetChanged();
							}
							// The nick name is set even when the member list was empty and left
							// unchanged.
							if (response.resultdata.getUser() != null) {
								txt_my_nick_name.setText(response.resultdata.getUser().getUserName());
							}
							
						} else {
							// A reply without resultdata leaves groupInfo and mUsers as they were.
							ToastUtils.show("该群组不存在");
						}

					}

				}
			}

			@Override
			public void onError(String msg) {
				ToastUtils.show("网络错误");
			}

		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any result, including when friend selection is left without inviting anyone.
		super.onActivityResult(requestCode, resultCode, data);
		// 取到邀请成功的好友，更新界面
		mUsers.clear();
		getData(new LoadingDialog(getActivity()));
	}
}
