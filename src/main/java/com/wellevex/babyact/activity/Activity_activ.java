/*
 * Paged list of one user's activities, fetched by POST for the uid passed in the launching intent.
 * WellevexApp.getRequestParams builds each request body from a page/size JSON. A successful page
 * replaces the list when the page is 1 and is appended otherwise. Pull-to-refresh resets to page
 * 1, load-more advances the page, and tapping an item opens its detail screen. Every request
 * handler is kept so onDestroy can cancel them.
 */
package com.wellevex.babyact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.WelleVexAdapter;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.view.ExListView;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_activ extends Activity implements ExListView.ExListViewListener {
	private ExListView eXlistView;
	private ImageView image_left_finsh;
	private WelleVexAdapter adapter;
	private ImageView image_xiangxi;
	private List<BabyActivity> mList = new ArrayList<BabyActivity>();
	private double lng;
	private double lat;
	/**
	 * Target user id, read from the intent in initView; both the request and the profile button
	 * use it.
	 */
	int uid;

	/**
	 * 分页参数
	 */
	private int mPage = 1;
	/**
	 * Page size sent as "size". Pages start at 1, so the third load-more on a fresh screen sends
	 * {"uid":u,"page":4,"size":10}.
	 */
	private int SIZE = 10;

	protected List<HttpHandler<String>> mHttpHandlers = new ArrayList<HttpHandler<String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_activitys);

		initView();
	}

	/**
	 * 处理异常信息
	 * 
	 * @param errorCode
	 * @param msg
	 */
	protected void processError(int errorCode, String msg) {
		// errorCode is ignored; only the server message is shown.
		ToastUtil.show(this, msg);
	}

	private void initView() {
		// Requires an Integer "uid" extra. With no extras, getExtras() returns null and this line
		// throws; a value of another type fails the cast.
		uid = (Integer) this.getIntent().getExtras().get("uid");
		// Fires the first request before adapter and eXlistView are assigned below. Its callbacks
		// use both, so they must not run until this method has finished.
		refreshList();
		adapter = new WelleVexAdapter(mList, Activity_activ.this);
		image_left_finsh = (ImageView) this.findViewById(R.id.image_left_finsh);
		image_left_finsh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity_activ.this.finish();
			}
		});
		eXlistView = (ExListView) this.findViewById(R.id.eXlistView);
		// 设置显示查看的adapter
		eXlistView.setAdapter(adapter);
		eXlistView.setExListViewListener(this);

		// Item点击跳到详情
		eXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				BabyActivity item = (BabyActivity) parent
						.getItemAtPosition(position);
				Intent intent = ActivityDetailAct.newIntent(
						Activity_activ.this, item);
				startActivity(intent);
			}
		});
		// 跳到他的详细资料
		image_xiangxi = (ImageView) this.findViewById(R.id.image_xiangxi);
		image_xiangxi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = UserProfileActivity.newIntent(
						Activity_activ.this, null, uid+"");
				startActivity(intent);
			}
		});
	}

	private void refreshList() {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("page", mPage);
			json.put("size", SIZE);
			RequestParams rp = WellevexApp.getInstance().getRequestParams(
					json.toString());
			// Uses a 20000 ms connection timeout for this request.
			HttpUtils hu = new HttpUtils(20000);
			Log.v("request",ServerIntf.get_users_activity+"参数:"
					+json.toString());
			HttpHandler<String> httpHandler = hu.send(HttpRequest.HttpMethod.POST,
					ServerIntf.get_users_activity, rp,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							// Both indicators are stopped on failure as well as on success, so the
							// list never stays in a loading state.
							eXlistView.refreshComplete();
							eXlistView.loadComplete(false);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							eXlistView.refreshComplete();
							eXlistView.loadComplete(false);
							String json = responseInfo.result;
							Type type = new TypeToken<RequestResponse<List<BabyActivity>>>() {
							}.getType();
							RequestResponse<List<BabyActivity>> result = JsonHelper
									.jsonToObject(json, type);

							// A null result (an unparseable body) or null data changes nothing
							// beyond stopping the indicators.
							if (result != null) {
								if (result.getErrCode() == 0) {
									List<BabyActivity> temp = result.getData();
									if (temp != null) {
										// Page 1 means a refresh or the first load, so old rows
										// are dropped; later pages are appended after the existing
										// rows.
										if (mPage == 1) {
											mList.clear();
										}
										mList.addAll(temp);
										adapter.notifyDataSetChanged();
										Log.i("test", "加载成功SSSS" + json);
									}
								} else {
									processError(result.getErrCode(),
											result.getMsg());
								}
							}
						}
					});
			// Kept only for cancellation in onDestroy; entries are never removed.
			mHttpHandlers.add(httpHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// Reset before requesting so that the success handler clears the list.
		mPage = 1;
		refreshList();
	}

	@Override
	public void onLoadMore() {
		// Advanced first so that the request asks for the next page.
		mPage++;
		refreshList();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every request this screen started, whether or not it has finished.
		for (HttpHandler<String> handler : mHttpHandlers) {
			handler.cancel();
		}
	}

}
