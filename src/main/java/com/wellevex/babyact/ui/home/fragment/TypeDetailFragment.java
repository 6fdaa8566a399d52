/*
 * Shows a paged list of locations for one type id and reports a tapped location to a listener. The
 * type goes from newFragment into the arguments bundle, onCreateView reads it, and
 * onActivityCreated sends the first POST. Each request sends the page counter, a page size of 10
 * and the type. onSuccess parses the reply, clears the list only when the counter is 1, appends,
 * and then advances the counter. Pull-to-refresh resets the counter to 1 and load-more reuses it,
 * so after a success the counter names the next page to fetch.
 */
package com.wellevex.babyact.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.ActivityLocationAdapter;
import com.wellevex.babyact.bean.PromotActivitiyLocation;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.fragment.BaseFragment;
import com.wellevex.babyact.view.ExListView;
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

public class TypeDetailFragment extends BaseFragment implements ExListView.ExListViewListener {

	/**
	 * Backing list shared by reference with the adapter, so edits here show after
	 * notifyDataSetChanged.
	 */
	private List<PromotActivitiyLocation> mLocations = new ArrayList<PromotActivitiyLocation>();
	private ActivityLocationAdapter mAdapter;
	private ExListView mLv;
	/**
	 * Type id read from the arguments; it stays 0 when the fragment was created without arguments.
	 */
	private int mType;
	private OnTypeDetailSelectedListener mListener;
	
	/**
	 * create fragment with type id
	 * @param type
	 */
	public static TypeDetailFragment newFragment(int type){
		// The type is kept in the arguments rather than only a field, so it survives when the
		// system recreates the fragment from its saved arguments.
		TypeDetailFragment fragment = new TypeDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		LogUtils.e(type+"");
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		if(bundle!=null){
			mType = bundle.getInt("type");
		}
		View view = inflater.inflate(R.layout.a_fragment_location_nearby, null);
		mLv = (ExListView) view.findViewById(R.id.lv);
		mLv.setExListViewListener(this);
		mAdapter = new ActivityLocationAdapter(mLocations, getActivity());
		mLv.setAdapter(mAdapter);
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A tap passes the location's details and id plus its longitude and latitude
				// turned into strings; with no listener set the tap is ignored.
				PromotActivitiyLocation location = (PromotActivitiyLocation) parent.getItemAtPosition(position);
				if(mListener!=null){
					mListener.onTypeDetailSelected(location.getDetails(),location.getId(),
							String.valueOf(location.getLng()),
							String.valueOf(location.getLat()));
				}
			}
		});
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// First page load; it relies on mLv and mAdapter, which onCreateView has already created.
		getLocations(mType);
	}
	
	private void getLocations(int type) {
		JSONObject info = new JSONObject();
		try {
			// Request body, e.g. page 1, size 10, type 3 for the first page of type 3.
			info.put("page", mPage);
			info.put("size", 10);
			info.put("type", type);
			RequestParams rp = WellevexApp.getInstance().getRequestParams(
					info.toString());
			// Timeout is mTimeOut, 20000 ms, i.e. 20 seconds.
			HttpUtils utils = new HttpUtils(mTimeOut);
			HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST,
					ServerIntf.PROMOT_ACTIVITY_CHOOSE_LOCATION, rp,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException exception,
								String msg) {
							// Both list indicators are stopped on failure too, and the list and
							// page counter stay as they were.
							mLv.refreshComplete();
							mLv.loadComplete(false);
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result;
							LogUtils.e(json);
							List<PromotActivitiyLocation> temp = parseCommunity(json);
							// When parsing yields null, the list and mPage are left unchanged.
							if (temp != null) {
								// Trace with mPage 1: the old list is cleared, up to 10 items are
								// added and mPage becomes 2, so the next onLoadMore asks for page
								// 2 and appends.
								if (mPage == 1)
									mLocations.clear();
								mPage++;
								mLocations.addAll(temp);
								mAdapter.notifyDataSetChanged();
							}
							mLv.refreshComplete();
							mLv.loadComplete(false);
						}
					});
			// The handler goes into the inherited handler list, which receives every request this
			// fragment starts.
			mHttpHandlers.add(handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the data list only when the reply parses and errCode is 0; a non-zero code goes to
	 * processError, and a parse exception, a null reply or null data all yield null.
	 */
	private List<PromotActivitiyLocation> parseCommunity(String json) {
		List<PromotActivitiyLocation> temp = null;
		Gson gson = new Gson();
		java.lang.reflect.Type type = new TypeToken<RequestResponse<List<PromotActivitiyLocation>>>() {
		}.getType();
		try {
			RequestResponse<List<PromotActivitiyLocation>> response = gson
					.fromJson(json, type);
			if (response != null) {
				if (response.getErrCode() == 0) {
					temp = response.getData();
				} else {
					processError(response.getErrCode(), response.getMsg());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}
	
	@Override
	public void onRefresh() {
		// Resetting to 1 makes the next successful reply replace the list instead of appending to
		// it.
		this.mPage = 1;
		getLocations(mType);
	}
	
	@Override
	public void onLoadMore() {
		// Requests the page mPage currently names, which the previous successful load advanced.
		getLocations(mType);
	}
	
	/**
	 * Holds one listener; a later call replaces the earlier one, and taps made before any listener
	 * is set are dropped.
	 */
	public void setOnTypeDetailSelectedListener(OnTypeDetailSelectedListener listener){
		mListener = listener;
	}
	
	public interface OnTypeDetailSelectedListener{
		void onTypeDetailSelected(String details,int id,String lng,String lat);
	}
	
}
