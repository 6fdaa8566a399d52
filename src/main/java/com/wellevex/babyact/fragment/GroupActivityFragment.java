/*
 * Lists the activities of the group held by the host GroupActivity, and tapping a row opens that
 * activity's detail screen. getDate sends the user id and the group id through MessageRequest with
 * a LoadingDialog. It parses the reply with Gson into mList and then tells ExListView that refresh
 * and load are done. The fetch runs when the view is created and again on each resume.
 */
package com.wellevex.babyact.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.adapter.GroupActivityAdapter;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.message.GroupActivity;
import com.wellevex.babyact.view.ExListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupActivityFragment extends BaseFragment {

	private GroupActivityAdapter mAdapter;

	private List<BabyActivity> mList = new ArrayList<BabyActivity>();

	/**
	 * Set in onCreateView by casting the host. getDate reads groupBean from it, so the host must
	 * be a GroupActivity.
	 */
	GroupActivity activity;

	private ExListView mListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.a_fragment_group_activity, null);
		activity = (GroupActivity) getActivity();
		mListView = (ExListView) view.findViewById(R.id.lv);

		mAdapter = new GroupActivityAdapter(mList, getActivity());
		mListView.setAdapter(mAdapter);

		getDate(new LoadingDialog(getActivity()));

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This local shadows the activity field, and the cast expects each row item to be
				// a BabyActivity.
				BabyActivity activity = (BabyActivity) parent.getItemAtPosition(position);
				Intent intent = ActivityDetailAct.newIntent(getActivity(), activity);
				startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void getDate(Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("groupId", activity.groupBean.getGroupid());
		MessageRequest.groupActivity(dialog, params, new NetCallBack() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(String result) {

				// When the reply is null or empty, the callback does nothing at all, not even
				// ending the list's refresh and load states.
				if (!TextUtils.isEmpty(result)) {
					Gson gson = new Gson();
					Type type = new TypeToken<RequestResponse<List<BabyActivity>>>() {
					}.getType();
					RequestResponse<List<BabyActivity>> response = gson.fromJson(result, type);
					if(response!=null){
						// errCode 0 means success. Any other code shows only the toast.
						if (response.getErrCode() == 0) {
							List<BabyActivity> activities = response.getData();
							// A null data list keeps the old rows but still ends refresh and load,
							// the same as a non-null one does.
							if (activities != null) {
								// The list is replaced, not appended to, so each fetch shows
								// exactly the list the server sent.
								mList.clear();
								mList.addAll(activities);
								mAdapter.notifyDataSetChanged();
								mListView.refreshComplete();
								mListView.loadComplete(false);
							} else {
								mListView.refreshComplete();
								mListView.loadComplete(false);
							}
						} else {
							ToastUtil.show("连接失败");
						}
					}
			
				}
			}

			// Ends the list's refresh and load states before showing the error text.
			public void onError(String msg) {
				mListView.refreshComplete();
				mListView.loadComplete(false);
				ToastUtil.show(msg);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		getDate(new LoadingDialog(getActivity()));
	}
}
