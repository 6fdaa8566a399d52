/*
 * Shows a pageable list of nearby shops, ten rows per request, filled from either the nearby query
 * or a name search. init binds the adapter to the list, allows pulling from both ends, watches the
 * search box and loads page 1 behind a loading dialog. getData and searchShop share pageIndex.
 * Their callbacks empty the list on page 1 and append on other pages, so the page number alone
 * decides replace or extend. Both pull gestures go through getData, after a 500 ms delay.
 */
package com.wellevex.babyact.ui.message;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ListCallBack;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.ui.message.adapter.NearMasterAdapter;
import com.wellevex.babyact.ui.message.bean.MasterBean;
import com.wellevex.babyact.ui.message.response.NearMasterResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearShopFragment extends Fragment implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	@ViewInject(R.id.nearmaster_lv)
	private PullToRefreshListView nearmaster_lv;
	@ViewInject(R.id.tv_search)
	private View tv_search;

	private NearMasterAdapter nearMasterAdapter;

	private List<MasterBean> list;

	/**
	 * Current page, starting at 1; read by both request methods and changed by the pull handlers
	 * and the search watcher.
	 */
	private int pageIndex;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.y_ui_message_nearmaster_pager,
				container, false);
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	private void init() {
		pageIndex = 1;
		list = new ArrayList<MasterBean>();
		// The adapter receives this list, and later code only clears and fills it in place.
		nearMasterAdapter = new NearMasterAdapter(getActivity(), list, Constants.USER_TYPE_SHOP);
		nearmaster_lv.setAdapter(nearMasterAdapter);
		nearmaster_lv.setOnRefreshListener(this);
		nearmaster_lv.setMode(PullToRefreshBase.Mode.BOTH);
		// The cast requires the layout's tv_search view to be an EditText.
		EditText et_search = (EditText) tv_search;
		et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every text change, including an emptied box, with a new loading dialog
				// each time and page 1, so its rows replace the list.
				pageIndex = 1;
				searchShop(s.toString(),new LoadingDialog(getActivity()));
			}
		});
		// Only the initial load passes a loading dialog; pulls pass null.
		getData(new LoadingDialog(getActivity()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	private void getData(Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("lng", Constants.lng);
		params.put("lat", Constants.lat);
		params.put("page", pageIndex);
		params.put("size", 10);
		MessageRequest.nearbySJ(dialog, params,
						new ListCallBack(nearMasterAdapter, nearmaster_lv) {
							@Override
							public void onSuccess(String json) {
								// The page is checked when the response arrives, so a pull that
								// changes pageIndex in the meantime changes the outcome.
								if (pageIndex == 1) {
									list.clear();
								}
								NearMasterResponse nearMasterResponse = JsonHelper
										.jsonToObject(json,
												NearMasterResponse.class);
								// Null or empty results add nothing, yet a page 1 response has
								// already cleared the list, leaving it empty.
								if (nearMasterResponse != null && nearMasterResponse.resultdata != null
										&& nearMasterResponse.resultdata.length > 0) {
									for (int i = 0; i < nearMasterResponse.resultdata.length; i++) {
										list.add(nearMasterResponse.resultdata[i]);
									}
								}
								// Called once the list holds the new rows, so the base callback
								// given the adapter and list view works on the updated data.
								super.onSuccess(json);
							}
						});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The Handler belongs to the main thread, so the request starts there 500 ms after the
		// pull.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				pageIndex = 1;
				getData(null);
			}
		}, 500);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// Example: a pull up after the first load makes pageIndex 2, requests page 2 with
				// size 10 and appends the rows.
				pageIndex++;
				getData(null);
			}
		}, 500);
	}

	public void searchShop(String searchWoord, Dialog dialog) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("name", searchWoord);
		// Unlike getData and the people search, this request carries no lng or lat, only the user,
		// name and paging.
		params.put("page", pageIndex);
		params.put("size", 10);
		MessageRequest.searchSJ(dialog, params,
				new ListCallBack(nearMasterAdapter, nearmaster_lv) {
					@Override
					public void onSuccess(String json) {
						if (pageIndex == 1) {
							list.clear();
						}
						NearMasterResponse nearMasterResponse = JsonHelper
								.jsonToObject(json, NearMasterResponse.class);
						if (nearMasterResponse != null && nearMasterResponse.resultdata != null
								&& nearMasterResponse.resultdata.length > 0) {
							for (int i = 0; i < nearMasterResponse.resultdata.length; i++) {
								list.add(nearMasterResponse.resultdata[i]);
							}
						}
						super.onSuccess(json);
					}
				});
	}
}
