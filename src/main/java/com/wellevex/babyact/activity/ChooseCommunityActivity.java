/*
 * Lets the user pick a residential community from a paged list, then either returns it to the
 * caller or first saves it to the user's profile on the server. A location search starts as soon
 * as the views are created. Typing a query and pressing the keyboard's search action switches
 * later refreshes and load-more calls to a name search within mCityName. Both searches share
 * mPage, mList and parseCommunity, and each successful page moves mPage forward, so onLoadMore can
 * simply repeat the current search.
 */
package com.wellevex.babyact.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.CommunityAdapter;
import com.wellevex.babyact.bean.Community;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.tools.SoftInputUtility;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.utils.LocationTool;
import com.wellevex.babyact.view.ClearEditText;
import com.wellevex.babyact.view.ExListView;
import com.baidu.location.BDLocation;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择小区页面
 */
public class ChooseCommunityActivity extends BaseActivity implements
		TextView.OnEditorActionListener, ExListView.ExListViewListener {

	private ExListView mLv;
	private CommunityAdapter mAdapter;
	private List<Community> mList = new ArrayList<Community>();
	private LocationTool mLocationTool;
	/**
	 * lat and lng stay 0.0 until the first location callback, so a refresh before then searches
	 * around 0,0.
	 */
	private double lat;
	private double lng;

	/**
	 * 搜索框
	 */
	private ClearEditText etSearch;

	/**
	 * 小区名字
	 */
	private String mCommunityName;
	/**
	 * 默认选择北京的数据
	 */
	private String mCityName = "北京";
	/**
	 * 标记是否按位置搜索
	 */
	private boolean mSearchByLoc = true;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_choose_community;
	}

	@Override
	protected String getTitleName() {
		return "选择位置";
	}

	@Override
	protected void findViewById() {
		// The busy dialog stays up until the first location search gets a reply; that search's
		// success and failure callbacks are what dismiss it.
		showBusyDialog();
		mLocationTool = new LocationTool();
		mLocationTool.getLocation(new LocationTool.OnLocatedListener() {

			@Override
			public void onLocated(BDLocation bdLocation) {
				lat = bdLocation.getLatitude();
				lng = bdLocation.getLongitude();
				// Each location fix restarts at page 1, so the nearby results replace the list
				// instead of extending it.
				mPage = 1;
				searchCommunityByLocation();
			}
		});
		mLv = (ExListView) findViewById(R.id.lv);
		mLv.setExListViewListener(this);
		mLv.refreshComplete();

		etSearch = (ClearEditText) findViewById(R.id.etSerach);
		etSearch.setOnEditorActionListener(this);

		mAdapter = new CommunityAdapter(mList, this);
		mLv.setAdapter(mAdapter);
	}

	@Override
	protected void setListener() {
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				final Community community = (Community) parent
						.getItemAtPosition(position);
				Log.i("woao","点击的是什么=="+(community != null ? community.getName() : null));
				if (community != null) {
					// Only a caller whose from extra equals ProfileFragment gets the server
					// update. Any other caller, or one with no extra, receives the community
					// straight away.
					if (getIntent().getStringExtra("from") != null
							&& getIntent().getStringExtra("from").equals(
									"ProfileFragment")) {

						HttpUtils utils = new HttpUtils(mTimeOut);
						JSONObject object = new JSONObject();
						try {
							object.put("uid", WellevexApp.getInstance()
									.getUserInfo().getUid());
							object.put("vid", community.getId());

						} catch (JSONException e) {
							e.printStackTrace();
						}
						RequestParams rp = WellevexApp.getInstance()
								.getRequestParams(object.toString());
						HttpHandler<String> handler = utils.send(
								HttpRequest.HttpMethod.POST, ServerIntf.MODIFY_USER_INFO,
								rp, new RequestCallBack<String>() {

									public void onFailure(
											HttpException exception, String msg) {
										dismissDialog();
										ToastUtil.show("修改失败");
									}

									public void onSuccess(
											ResponseInfo<String> responseInfo) {
										dismissDialog();
										System.out
												.println("------result-------------"
														+ responseInfo.result);
										Gson gson = new Gson();
										BaseResponse response = gson
												.fromJson(
														responseInfo.result,
														BaseResponse.class);

										if (response != null) {
											// A non-zero errCode shows the server message and
											// leaves the activity open, so the user can choose
											// another community.
											if (response.errCode != 0) {
												ToastUtil.show(response.msg);
											} else {
												ToastUtil.show("修改成功");
												// Any exception while updating the cached user, such
												// as a non-numeric id in parseInt, is caught and
												// printed. The community is still returned
												// afterwards.
												try {

													User user = WellevexApp
															.getInstance()
															.getUserInfo();
													user.village.name = community
															.getName();
													user.vid = Integer.parseInt(community
															.getId());
													user.space = community
															.getName();
													WellevexApp.getInstance()
															.setUserInfo(user);
													System.out
															.println("10000000000000000");

												} catch (Exception e) {
													System.out
															.println("0000000000000000");
												}
												finishWithData(community);

											}
										}
									}

								});
						// send returns at once, so the dialog is shown while the POST is in flight
						// and either callback dismisses it.
						showBusyDialog();
						mHttpHandlers.add(handler);

					} else {
						finishWithData(community);
					}
				}
			}

			// Closes with RESULT_OK and puts the community's name and id in the extras community
			// and vid. A null community leaves the activity open.
			private void finishWithData(Community community) {
				if (community != null) {
					Intent intent = new Intent();
					intent.putExtra("community", community.getName());
					intent.putExtra("vid", community.getId());
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action is consumed. Other editor actions return false, so their default
		// handling runs.
		boolean nReturn = false;
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			String temp = etSearch.getText().toString().trim();
			// A blank query only shows a toast and keeps the current mode and list.
			if (!TextUtils.isEmpty(temp)) {
				mCommunityName = temp;
				mPage = 1;
				searchCommunityByName();

				SoftInputUtility.hideSoftInput(etSearch);
				// Set after the request is sent, so later refresh and load-more calls also search
				// by name.
				mSearchByLoc = false;
			} else {
				ToastUtil.show(getApplicationContext(), "请输入关键字搜索");
			}

			nReturn = true;
			break;
		default:
			break;
		}
		return nReturn;
	}

	/**
	 * 通过名称搜索小区
	 */
	private void searchCommunityByName() {
		if (TextUtils.isEmpty(mCityName)) {
			ToastUtil.show(this, "选择您所在的城市");
		} else {

			JSONObject info = new JSONObject();
			try {
				info.put("city", mCityName);
				info.put("name", mCommunityName);
				info.put("page", mPage);
				info.put("size", mSize);
				RequestParams rp = WellevexApp.getInstance().getRequestParams(
						info.toString());
				HttpUtils utils = new HttpUtils(mTimeOut);
				HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST,
						ServerIntf.SEARCH_COMMUNITY_BY_NAME, rp,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException exception,
									String msg) {
								dismissDialog();
							}

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								dismissDialog();
								String json = responseInfo.result;
								LogUtils.e(json);
								List<Community> temp = parseCommunity(json);
								// A null result from parseCommunity leaves the list, mPage and the
								// list view's refresh state untouched.
								if (temp != null) {
									// Page 1 clears the old rows before adding the new ones. mPage
									// then advances so it always names the next page to fetch:
									// after page 1 loads it becomes 2, and onLoadMore asks for
									// page 2.
									if (mPage == 1) {
										mList.clear();
									}
									mPage++;
									mList.addAll(temp);
									mAdapter.notifyDataSetChanged();
									mLv.refreshComplete();
									mLv.loadComplete(false);
								}
							}
						});
				mHttpHandlers.add(handler);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calls cancel on the location tool after the base teardown. The null check covers
		// destruction before findViewById created the tool.
		if (mLocationTool != null) {
			mLocationTool.cancel();
		}
	}

	/**
	 * 解析小区列表数据，出错时返回 null
	 */
	private List<Community> parseCommunity(String json) {
		// A null reply, a non-zero errCode passed to processError, a reply without data, or any
		// parse exception all leave temp null.
		List<Community> temp = null;
		Gson gson = new Gson();

		Type type = new TypeToken<RequestResponse<List<Community>>>() {
		}.getType();
		try {
			RequestResponse<List<Community>> response = gson.fromJson(json,
					type);
			if (response != null) {
				if (response.getErrCode() == 0) {
					temp = response.getData();
				} else {
					processError(response.getErrCode(), response.getMsg());
				}
			}
		} catch (Exception e) {
		}
		return temp;
	}

	/**
	 * 按经纬度搜索附近小区
	 */
	private void searchCommunityByLocation() {
		JSONObject info = new JSONObject();
		try {
			info.put("page", mPage);
			info.put("size", mSize);
			info.put("lng", lng);
			info.put("lat", lat);
			RequestParams rp = WellevexApp.getInstance().getRequestParams(
					info.toString());
			HttpUtils utils = new HttpUtils(mTimeOut);
			HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST,
					ServerIntf.SEARCH_COMMUNITY_BY_LOCATION, rp,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException exception,
								String msg) {
							dismissDialog();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							dismissDialog();
							String json = responseInfo.result;
							LogUtils.e(json);
							List<Community> temp = parseCommunity(json);
							// Same paging rule as the name search: page 1 clears the list, and
							// every successful page advances mPage, even an empty one.
							if (temp != null) {
								if (mPage == 1) {
									mList.clear();
								}
								mPage++;
								mList.addAll(temp);
								mAdapter.notifyDataSetChanged();
								mLv.refreshComplete();
								mLv.loadComplete(false);
							}
						}
					});
			mHttpHandlers.add(handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1 in whichever mode is active.
		mPage = 1;
		if (mSearchByLoc) {
			searchCommunityByLocation();
		} else {
			searchCommunityByName();
		}
	}

	@Override
	public void onLoadMore() {
		// mPage is left as the previous success set it, so this fetches the next page.
		if (mSearchByLoc) {
			searchCommunityByLocation();
		} else {
			searchCommunityByName();
		}
	}
}
