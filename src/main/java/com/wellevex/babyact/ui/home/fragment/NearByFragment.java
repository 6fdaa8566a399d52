/*
 * Shows a pull-to-refresh screen with an advertisement carousel above a paged list of nearby
 * BabyActivity items, requested with the device location. A location fix from LocationTool sets
 * lat and lng and loads page 1. After that, pulling down reloads page 1 and pulling up loads the
 * next page. All of these go through refreshList, which sends the inherited mPage counter and
 * replaces or appends to mList. Every page-1 load also calls getAdvertisement, whose response
 * replaces advertList and fills MyViewPager. Tapping a list item opens ActivityDetailAct; tapping
 * an advert opens either a web view or an activity detail, depending on the advert's url.
 */
package com.wellevex.babyact.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.adapter.WelleVexAdapter;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.fragment.BaseFragment;
import com.wellevex.babyact.tools.DensityUtils;
import com.wellevex.babyact.utils.LocationTool;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.webview.MyWebViewActivity;
import com.wellevex.babyact.widget.ShowListView;
import com.wellevex.babyact.widget.myviewpager.Advertisement;
import com.wellevex.babyact.widget.myviewpager.BaseViewPager;
import com.wellevex.babyact.widget.myviewpager.MyViewPager;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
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

public class NearByFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    /**
     * Set to the hosting activity in onCreateView. The advert click handler uses it to start
     * screens.
     */
    protected Context context;
    private PullToRefreshScrollView pullscroll;
    private ShowListView mListView;
    private WelleVexAdapter mAdapter;
    private MyViewPager advertpager;

    private List<BabyActivity> mList = new ArrayList<BabyActivity>();
    /**
     * Replaced as a whole by each successful advert response. The pager's click positions index
     * into it.
     */
    protected List<Advertisement> advertList = new ArrayList<Advertisement>();

    private LocationTool locationTool;
    private double lat;// 纬度
    private double lng;// 经度

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View v = inflater.inflate(R.layout.fragment_near_by, null);
        findViewById(v);
        //按屏幕高度动态设置轮播广告位高度
        int screenHeigh = DensityUtils.getHeight(context);
        // Example: a screen 1000 pixels high gives 121.21, which the cast below truncates to 121
        // pixels.
        float advertHeight = screenHeigh * 0.121212125F;
        // The cast requires the pager's parent in fragment_near_by to be a LinearLayout; otherwise
        // it throws ClassCastException. The params object is changed in place before the view is
        // attached, so the new height applies at the first layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) advertpager.getLayoutParams();
        layoutParams.height = (int) advertHeight;

        mAdapter = new WelleVexAdapter(mList, getActivity());
        mListView.setAdapter(mAdapter);
        // The list sits inside the pull-to-refresh scroll view and is made non-focusable so that
        // it does not take focus from that scroll view.
        mListView.setFocusable(false);
        //轮播广告位点击事件
        advertpager.setOnImgClickListener(new BaseViewPager.OnImgClickListener() {
            @Override
            public void onImgClick(int position) {
                // The position indexes advertList. Each ad response replaces advertList, so the index
                // matches the data last given to the pager.
                Advertisement advertisement = advertList.get(position);
                if (advertisement != null && advertisement.url != null) {
                    // A url containing "www" is treated as a web address and opened in
                    // MyWebViewActivity under "url". Any other url is passed as the "id" extra to
                    // ActivityDetailAct, together with the current uid.
                    if (advertisement.url.contains("www")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", advertisement.url);
                        SkipUtils.start(context, MyWebViewActivity.class,
                                bundle);
                    } else {
                        // Any exception while building the extras or starting the screen is
                        // swallowed, and the tap then does nothing.
                        try {
                            Bundle bundle = new Bundle();
                            // Concatenating with an empty string turns the uid into the String the
                            // bundle needs.
                            bundle.putString("userid",
                                    WellevexApp.getInstance().getUserInfo().getUid()
                                            + "");
                            bundle.putString("id", advertisement.url);
                            SkipUtils.start(context, ActivityDetailAct.class,
                                    bundle);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        // Mode BOTH enables both gestures, so this fragment receives onPullDownToRefresh as well
        // as onPullUpToRefresh.
        pullscroll.setOnRefreshListener(this);
        pullscroll.setMode(PullToRefreshBase.Mode.BOTH);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        locationTool = new LocationTool();
        locationTool.getLocation(new LocationTool.OnLocatedListener() {
            @Override
            public void onLocated(BDLocation location) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                // Each fix resets paging to page 1, so the list is replaced and the adverts are
                // reloaded.
                mPage = 1;
                refreshList();

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location lookup when the view goes away. The null check covers a view destroyed
        // before onActivityCreated created the tool.
        if (locationTool != null) {
            locationTool.cancel();
        }
    }

    private void setListener() {
        // Attached from findViewById while the view is built. ActivityDetailAct.newIntent turns
        // the tapped item into the intent.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BabyActivity activity = (BabyActivity) parent.getItemAtPosition(position);
                Intent intent = ActivityDetailAct.newIntent(getActivity(), activity);
                startActivity(intent);
            }
        });
    }

    private void findViewById(View view) {
        pullscroll = (PullToRefreshScrollView) view.findViewById(R.id.pullscroll);
        mListView = (ShowListView) view.findViewById(R.id.lv);
        advertpager = (MyViewPager) view.findViewById(R.id.advertpager);
        setListener();
    }

    private void refreshList() {
        JSONObject info = new JSONObject();
        try {
            // The JSON body carries the current uid, the page number, a fixed page size of 10 and
            // the last coordinates, which stay 0.0 until the first fix arrives.
            info.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
            info.put("page", mPage);
            info.put("size", 10);
            info.put("lng", lng);
            info.put("lat", lat);
            RequestParams rp = WellevexApp.getInstance().getRequestParams(
                    info.toString());
            HttpUtils utils = new HttpUtils(mTimeOut);
            Log.v("request", ServerIntf.NEAR_BY_ACTIVITY + "参数:" + info.toString());
            HttpHandler<String> handler = utils.send(
                    com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ServerIntf.NEAR_BY_ACTIVITY, rp,
                    new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // The pull indicator is ended on every successful response, whichever
                            // gesture started the request.
                            pullscroll.onRefreshComplete();
                            String json = responseInfo.result;
                            Log.v("aa", responseInfo.result);
                            final Type type = new TypeToken<RequestResponse<List<BabyActivity>>>() {
                            }.getType();
                            Gson gson = new Gson();

                            RequestResponse<List<BabyActivity>> response = null;
                            // A parse failure leaves response null, and the rollback below treats
                            // a null response as a failed page.
                            try {
                                response = gson.fromJson(json, type);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A failed page is asked for again by the next pull-up.
                            if ((null == response || response.getErrCode() != 0) && mPage > 1) {
                                mPage--;
                            }
                            if (null != response) {
                                if (response.getErrCode() == 0) {
                                    List<BabyActivity> temp = response
                                            .getData();
                                    if (null != temp) {
                                        // Page 1 replaces the list, and later pages append to it.
                                        // A success with null data leaves both the list and the
                                        // page number unchanged.
                                        if (mPage == 1) {
                                            mList.clear();
                                        }
                                        mList.addAll(temp);
                                        mAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // A nonzero code goes to the inherited processError with the
                                    // server message. mPage has already been stepped back above,
                                    // so the same page is asked for again.
                                    processError(response.getErrCode(),
                                            response.getMsg());
                                }
                            }

                        }

                        @Override
                        public void onFailure(HttpException exception,
                                              String msg) {
                            // The indicator must also end on failure; otherwise the scroll view
                            // would stay in its refreshing state.
                            pullscroll.onRefreshComplete();
                            LogUtils.e(msg);
                            // Example: pulling up moves mPage from 1 to 2. If that request fails,
                            // mPage returns to 1, so the next pull-up asks for page 2 again. Page
                            // 1 is never stepped below 1.
                            if (mPage > 1) {
                                mPage--;
                            }
                        }
                    });
            mHttpHandlers.add(handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Checked right after the list request is queued, using the page the caller set. Page-1
        // loads from a location fix or a pull-down also reload the adverts; pull-up loads never
        // do. The advert request goes out whether or not the list request could be built.
        if (mPage == 1) {
            getAdvertisement();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ScrollView> refreshView) {
        // Reset before refreshList, so the request asks for page 1 and also triggers the advert
        // reload.
        mPage = 1;
        refreshList();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Advanced before the request; the callbacks step it back if the page fails.
        mPage++;
        refreshList();

    }

    /**
     * 获取轮播广告
     */
    private void getAdvertisement() {
        // The advert request sends an empty JSON object, so its result depends on neither the
        // location nor the page.
        JSONObject info = new JSONObject();
        RequestParams rp = WellevexApp.getInstance().getRequestParams(
                info.toString());
        HttpUtils utils = new HttpUtils(mTimeOut);
        Log.v("request", ServerIntf.NEAR_BY_ACTIVITY_AD + "参数:" + info.toString());
        HttpHandler<String> handler = utils.send(
                com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ServerIntf.NEAR_BY_ACTIVITY_AD, rp,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        Log.v("aa", responseInfo.result);
                        final Type type = new TypeToken<RequestResponse<List<Advertisement>>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            RequestResponse<List<Advertisement>> response = gson
                                    .fromJson(json, type);
                            if (null != response) {
                                if (response.getErrCode() == 0) {
                                    // The click handler reads advertList, so it is replaced here
                                    // before the pager receives the same list.
                                    advertList = response.getData();
                                    if (advertList != null && advertList.size() > 0) {
                                        // Clicks are turned off while the new data is given to the
                                        // pager and turned back on once it has been filled.
                                        advertpager.setClickable(false);
                                        // A single advert is shown without scrolling. Two or more
                                        // also enable scrolling and start the automatic scroll.
                                        // The else-if test that follows always holds here, since
                                        // the list is known to be non-empty and not of size one.
                                        if (advertList.size() == 1) {
                                            advertpager
                                                    .setAdvertData(advertList);
                                            advertpager
                                                    .setVisibility(View.VISIBLE);
                                        } else if (advertList.size() > 1) {
                                            advertpager
                                                    .setAdvertData(advertList);
                                            advertpager
                                                    .setCanScroll(true);
                                            advertpager
                                                    .startScroll();
                                            advertpager
                                                    .setVisibility(View.VISIBLE);
                                        }
                                        advertpager.setClickable(true);
                                    } else {
                                        // Null or empty advert data hides the carousel. A nonzero
                                        // error code, a parse failure or a network failure leaves
                                        // the pager as it was.
                                        advertpager.setVisibility(View.GONE);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                    }
                });
        // Kept in the inherited mHttpHandlers collection alongside the list request handlers.
        mHttpHandlers.add(handler);
    }
}
