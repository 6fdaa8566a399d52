/*
 * Loads a paged list of activities for one category from the server and shows them in a
 * pull-to-refresh list. The category is identified by the "id" extra. Every request goes through
 * requestSpecificClassifications(), which posts the user id, page, size, location and category id,
 * then merges the reply into mList: page 1 replaces the list and later pages append. onRefresh,
 * onResume and the location callback reset mPage to 1, onLoadMore advances it, and the failure
 * paths step it back. Latitude and longitude start at 0.0 and are replaced once LocationTool
 * reports a position, which triggers a fresh page-1 request.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.WelleVexAdapter;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.constant.ServerIntf;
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
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 具体某一分类
 *
 */
public class SpecificClassificationActivity extends BaseActivity implements ExListView.ExListViewListener
{
    private ExListView mLv;
    private WelleVexAdapter mAdapter;
    private List<BabyActivity> mList = new ArrayList<BabyActivity>();
    private String mTitle = "";
    /**
     * 分类ID
     */
    private int mKey = -1;
    /**
     * Both default to 0.0 until the location callback fills them, so requests sent before a fix
     * carry 0.0, 0.0.
     */
    private double lat;
    private double lng;

    private LocationTool mLocationTool;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mLocationTool = new LocationTool();
        mLocationTool.getLocation(new LocationTool.OnLocatedListener()
        {
            @Override
            public void onLocated(BDLocation location)
            {
                lat = location.getLatitude();
                lng = location.getLongitude();

                // Resetting to page 1 makes the reply replace the list rather than append to it,
                // so rows fetched with the old coordinates are dropped.
                mPage = 1;
                requestSpecificClassifications();
            }
        });

        Intent intent = getIntent();
        if (intent != null)
        {
            // A missing "key" extra leaves mTitle null, replacing the empty-string default.
            mTitle = intent.getStringExtra("key");
            mSecondaryTitle.setTitle(mTitle);

            // Without an "id" extra mKey stays -1, and that value is sent as the category id.
            mKey = intent.getIntExtra("id", -1);
        }

        mAdapter = new WelleVexAdapter(mList, this);
        mLv.setAdapter(mAdapter);

        // This request runs before any location fix, with lat and lng at 0.0. onResume, which
        // Android calls after onCreate, sends another page-1 request.
        requestSpecificClassifications();
    }

    /**
     * 请求分类信息
     */
    private void requestSpecificClassifications()
    {
        JSONObject jo = new JSONObject();
        try
        {
            jo.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
            jo.put("page", mPage);
            jo.put("size", mSize);
            // JSONObject.put rejects NaN or infinite doubles with a JSONException. In that case
            // the catch below skips the request entirely and no handler is recorded.
            jo.put("lat", lat);
            jo.put("lng", lng);
            jo.put("id", mKey);
            RequestParams params = WellevexApp.getInstance().getRequestParams(jo.toString());
            HttpUtils httpUtils = new HttpUtils(mTimeOut);
            HttpHandler<String> handler = httpUtils.send(HttpRequest.HttpMethod.POST,
                    ServerIntf.ACTIVITY_SPECIFIC_CLASSIFICATION_LIST, params, new RequestCallBack<String>()
                    {

                        @Override
                        public void onFailure(HttpException arg0, String arg1)
                        {
                            // Ends the refresh state and calls loadComplete on failure as on
                            // success, so the list is not left waiting.
                            mLv.refreshComplete();
                            mLv.loadComplete(false);
                            // onLoadMore raised mPage before sending. Stepping it back, e.g. from
                            // 3 to 2, means the next load-more asks for page 3 again. Page 1 is
                            // never lowered.
                            if (mPage > 1)
                            {
                                mPage--;
                            }
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo)
                        {
                            mLv.refreshComplete();
                            mLv.loadComplete(false);
                            String json = responseInfo.result;
                            LogUtils.e(json);
                            Type type = new TypeToken<RequestResponse<List<BabyActivity>>>()
                            {}.getType();
                            Gson gson = new Gson();

                            // any failure while parsing or applying the response is ignored
                            try
                            {
                                RequestResponse<List<BabyActivity>> result = gson.fromJson(json, type);
                                // A failed page is asked for again by the next load-more.
                                if ((result == null || result.getErrCode() != 0) && mPage > 1)
                                {
                                    mPage--;
                                }

                                if (result != null)
                                {
                                    if (result.getErrCode() == 0)
                                    {
                                        List<BabyActivity> temp = result.getData();
                                        // Page 1 clears the list first, so a refresh starts from
                                        // empty while later pages append. Example: page 1 returns
                                        // 10 rows and page 2 adds 10 more, giving 20.
                                        if (mPage == 1)
                                        {
                                            mList.clear();
                                        }
                                        // A null data field still leaves page 1 cleared and the
                                        // view refreshed, so an empty first page empties the list.
                                        if (temp != null)
                                        {
                                            mList.addAll(temp);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    else
                                    {
                                        // Non-zero error codes go to processError with the server
                                        // message, and mList is left unchanged.
                                        processError(result.getErrCode(), result.getMsg());
                                    }

                                }
                            }
                            catch (Exception e)
                            {
                                // Rolls back the page like onFailure when parsing or applying the
                                // reply throws.
                                if (mPage > 1)
                                {
                                    mPage--;
                                }
                            }
                        }

                    });
            mHttpHandlers.add(handler);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.activity_classification;
    }

    @Override
    protected String getTitleName()
    {
        return "";
    }

    @Override
    protected void findViewById()
    {
        mLv = (ExListView) findViewById(R.id.lv);
        mLv.setExListViewListener(this);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The cast relies on WelleVexAdapter returning BabyActivity items from getItem.
                BabyActivity activity = (BabyActivity) parent.getItemAtPosition(position);

                Intent intent = ActivityDetailAct.newIntent(SpecificClassificationActivity.this, activity);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener()
    {
    }

    @Override
    public void onRefresh()
    {
        mPage = 1;
        requestSpecificClassifications();
    }

    @Override
    public void onLoadMore()
    {
        // Raised before the request; the failure paths in requestSpecificClassifications lower it
        // again if that page does not arrive.
        mPage++;
        requestSpecificClassifications();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Every return to this screen reloads page 1, replacing whatever pages were loaded before.
        mPage = 1;
        requestSpecificClassifications();
    }
    
}
