/*
 * Loads a paged list of BabyActivity items from the hot-spot endpoint using the device location,
 * and opens ActivityDetailAct for a tapped item. A location fix from LocationTool sets lat and lng
 * and loads page 1. After that, an ExListView pull-down calls onRefresh, which reloads page 1, and
 * a pull-up calls onLoadMore, which asks for the next page. All three paths go through
 * refreshList, which sends the inherited mPage counter. Its callbacks replace mList for page 1,
 * append to it for later pages, or step mPage back when a page fails.
 */
package com.wellevex.babyact.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.adapter.WelleVexAdapter;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.fragment.BaseFragment;
import com.wellevex.babyact.utils.LocationTool;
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
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotSpotFragment extends BaseFragment implements ExListView.ExListViewListener {

    private ExListView mListView;
    private WelleVexAdapter mAdapter;

    /**
     * Shared with mAdapter: page-1 responses clear it, and later pages append to it.
     */
    private List<BabyActivity> mList = new ArrayList<>();

    private LocationTool mLocationTool;
    /**
     * lat and lng stay 0.0 until the first location fix; every later request sends the most recent
     * fix.
     */
    private double lat;// 纬度
    private double lng;// 经度
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_hotsort,null);
        findViewById(v);
        mAdapter = new WelleVexAdapter(mList,getActivity());
        mListView.setAdapter(mAdapter);
        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLocationTool = new LocationTool();
        mLocationTool.getLocation(new LocationTool.OnLocatedListener() {
            @Override
            public void onLocated(BDLocation location) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                mPage = 1;
                refreshList();
            }
        });
    }

    /**
     * Called from findViewById, so the refresh/load listener and the tap listener are attached
     * while onCreateView builds the view.
     */
    private void setListener(){
        mListView.setExListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BabyActivity activity = (BabyActivity) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(),ActivityDetailAct.class);
                // The whole BabyActivity goes into the extra "activity". putExtra only accepts
                // such an object if BabyActivity is Serializable or Parcelable.
                intent.putExtra("activity", activity);
                startActivity(intent);
            }
        });
    }

    private void findViewById(View view){
        mListView = (ExListView) view.findViewById(R.id.list);
        setListener();
    }

    private void refreshList(){
        JSONObject info = new JSONObject();
        try {
            // The JSON body carries the current user's uid, the page number, a fixed page size of
            // 10 and the coordinates of the last fix.
            info.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
            info.put("page", mPage);
            info.put("size", 10);
            info.put("lat",lat);
            info.put("lng",lng);
            RequestParams rp = WellevexApp.getInstance().getRequestParams(info.toString());
            HttpUtils utils = new HttpUtils(mTimeOut);
            Log.v("request",ServerIntf.HOT_SPOT_ACTIVITY);
            HttpHandler<String> handler = utils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,ServerIntf.HOT_SPOT_ACTIVITY, rp, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // Both end calls are made because the same callback serves a pull-down refresh
                    // and a load-more, and refreshList does not record which gesture started the
                    // request.
                    mListView.refreshComplete();
                    mListView.loadComplete(false);
                    String json = responseInfo.result;
                    LogUtils.e(json);
                    final Type type = new TypeToken<RequestResponse<List<BabyActivity>>>(){}.getType();
                    Gson gson = new Gson();

                    try {
                        RequestResponse<List<BabyActivity>> response = gson.fromJson(json, type);
                        // A failed page is asked for again by the next load-more.
                        if ((null == response || response.getErrCode() != 0) && mPage > 1) {
                            mPage--;
                        }
                        if(null!=response){
                            if(response.getErrCode()==0){
                                List<BabyActivity> temp = response.getData();
                                if(null!=temp){
                                    // Page 1 replaces the list, and later pages append. Example: a
                                    // refresh returns 10 items, then a load-more for page 2
                                    // returns 10 more, leaving 20 items in mList. A success with
                                    // null data changes nothing.
                                    if(mPage == 1){
                                        mList.clear();
                                    }
                                    mList.addAll(temp);
                                    mAdapter.notifyDataSetChanged();
                                }

                            }else{
                                processError(response.getErrCode(),response.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // An exception thrown by fromJson skips the check above, so the rollback
                        // is repeated here.
                        if (mPage > 1) {
                            mPage--;
                        }

                    }


                }

                @Override
                public void onFailure(HttpException exception, String msg) {
                    mListView.refreshComplete();
                    mListView.loadComplete(false);
                    LogUtils.e(msg);
                    // Example: onLoadMore moves mPage from 2 to 3. On a network failure it drops
                    // back to 2, so the next pull-up asks for page 3 again. The mPage > 1 guard
                    // keeps a decrement from taking it below 1.
                    if (mPage > 1) {
                        mPage--;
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
        // Resetting to page 1 makes the response clear mList before adding the new items.
        mPage = 1;
        refreshList();
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request so that refreshList sends the next page
        // number. The callbacks undo the step if that page fails.
        mPage++;
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
