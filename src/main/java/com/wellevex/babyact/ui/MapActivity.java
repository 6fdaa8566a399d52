/*
 * Lets the user either view a given point on a Baidu map or pick a nearby place from a list. The
 * SHOW_LOCATION extra, set through newIntent, chooses the mode in processData. In show mode the
 * map centres on the passed coordinates and the list and marker image are hidden. In pick mode
 * LocationTool supplies the device position, the map centres on it, and search fills mPoiItems,
 * which POIAdapter shows. Each pan or zoom that finishes searches again around the new centre, and
 * tapping a row returns its coordinates and address as RESULT_OK. The map view's lifecycle is
 * forwarded in onResume, onPause and onDestroy.
 */
package com.wellevex.babyact.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.utils.LocationTool;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity {
    MapView mMapView = null; // 地图View
    private ListView mListView;
    private POIAdapter mAdapter;
    /**
     * Holds the search results shown by POIAdapter. It is created once in onCreate and never
     * reassigned, so the adapter always reads this same list.
     */
    private List<PoiInfo> mPoiItems;
    private PoiSearch mPoiSearch;
    private BaiduMap mBaiduMap;
    private boolean mIsShowLocation; //是否显示位置
    /**
     * Coordinates from the intent; both default to 0.0 when the extra is missing.
     */
    private double mLat;
    private double mLng;
    /**
     * Assigned only in the findViewById() override and used only in show mode.
     */
    private ImageView imgMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 在使用SDK各组件之前初始化context信息，传入ApplicationContext
        // 注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());

        super.onCreate(savedInstanceState);
        mPoiSearch = PoiSearch.newInstance();
        mPoiItems = new ArrayList<>();

        mListView = (ListView) findViewById(R.id.lv);
        // The adapter gets the very list that search later clears and refills in place.
        mAdapter = new POIAdapter(mPoiItems);
        mListView.setAdapter(mAdapter);

        // 获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // changeListener is an instance field initializer, so it already exists when onCreate
        // runs. It is registered in both modes, and each finished map movement triggers a new
        // nearby search at the new centre.
        mBaiduMap.setOnMapStatusChangeListener(changeListener);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped place's coordinates and address go back.
                PoiInfo item = (PoiInfo) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                // The result uses the same LAT and LNG keys as newIntent, plus "location" for the
                // address text.
                intent.putExtra(LAT, item.location.latitude);
                intent.putExtra(LNG, item.location.longitude);
                intent.putExtra("location", item.address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        processData();

    }

    private void processData() {
        Intent intent = getIntent();
        // A missing extra means false, so the activity falls back to pick mode.
        mIsShowLocation = intent.getBooleanExtra(SHOW_LOCATION, false);
        mLat = intent.getDoubleExtra(LAT, 0.0);
        mLng = intent.getDoubleExtra(LNG, 0.0);

        if (mIsShowLocation) {
            //显示位置
            mListView.setVisibility(View.GONE);
            imgMarker.setVisibility(View.GONE);
            LatLng ll = new LatLng(mLat, mLng);
            Log.e("target", (mBaiduMap.getMapStatus().target.latitude + "---" + mBaiduMap.getMapStatus().target.longitude) + "");
            //结合LatLng对象设置新的中心点,与地图缩放级别
            MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(14).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

            mBaiduMap.animateMapStatus(mMapStatusUpdate);

            MyLocationData locData = new MyLocationData.Builder().
                    latitude(mLat).
                    longitude(mLng).
                    build();
            // NORMAL mode with direction off and a null custom marker, so the default location
            // icon is drawn. Only show mode sets this configuration.
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
            mBaiduMap.setMyLocationConfigeration(config);
            mBaiduMap.setMyLocationData(locData);

        } else {

            LocationTool locationTool = new LocationTool();
            // Centring and the first search happen only inside this callback, after a position
            // arrives.
            locationTool.getLocation(new LocationTool.OnLocatedListener() {
                @Override
                public void onLocated(BDLocation bdLocation) {
                    LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    Log.e("target", (mBaiduMap.getMapStatus().target.latitude + "---" + mBaiduMap.getMapStatus().target.longitude) + "");
                    //结合LatLng对象设置新的中心点,与地图缩放级别
                    MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(14).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

                    mBaiduMap.animateMapStatus(mMapStatusUpdate);

                    MyLocationData locData = new MyLocationData.Builder().
                            latitude(bdLocation.getLatitude()).
                            longitude(bdLocation.getLongitude()).
                            build();
                    mBaiduMap.setMyLocationData(locData);
                    // This is the first search. Later ones come from changeListener whenever the
                    // user moves the map.
                    search(ll);

                }
            });

        }
    }


    /**
     * Nearby search for "写字楼" within 10 * 1000 = 10,000 m of ll, asking for the first page (0) with
     * up to 30 results.
     */
    private void search(LatLng ll) {
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.location(ll);
        option.keyword("写字楼");
        option.radius(10 * 1000);
        option.pageNum(0);
        option.pageCapacity(30);
        mPoiSearch.searchNearby(option);
        // A new listener is attached on every call; each one handles results in the same way.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    // 检索失败时不更新列表
                } else {
                    List<PoiInfo> tmpPoiItems = poiResult.getAllPoi();
                    if (null != tmpPoiItems) {
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter keeps a reference to this exact list object.
                        mPoiItems.clear();
                        mPoiItems.addAll(tmpPoiItems);
                        mAdapter.notifyDataSetChanged();
                        // Scrolls back to the top so the new results are seen from the first row.
                        mListView.setSelection(0);
                    } else {
                        // The search reported no error but returned no list; the old rows stay and
                        // only a log line is written.
                        Log.e("error", "未检索到数据" + poiResult.error);
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (null != mPoiSearch) {
            // Releases the search object created in onCreate.
            mPoiSearch.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void findViewById() {
        // Looks up the same map and list views that onCreate also fetches, plus imgMarker, which
        // is found only here.
        mMapView = (MapView) findViewById(R.id.bmapView);
        mListView = (ListView) findViewById(R.id.lv);
        imgMarker = (ImageView) findViewById(R.id.img_marker);

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_amap_layout;
    }

    @Override
    protected String getTitleName() {
        // No title text is supplied for this screen.
        return null;
    }

    /**
     * 地图状态变化监听器，地图停止移动后检索新中心点周边
     */
    BaiduMap.OnMapStatusChangeListener changeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            search(new LatLng(mapStatus.target.latitude, mapStatus.target.longitude));
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }
    };

    /**
     * Binds each PoiInfo to a row showing its name and address, reading the activity's shared
     * result list.
     */
    private class POIAdapter extends BaseAdapter {
        private List<PoiInfo> mItems;
        private AbsListView.LayoutParams lp;

        public POIAdapter(List<PoiInfo> items) {
            this.mItems = items;
            lp = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, since PoiInfo carries no id used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (null == convertView) {
                // A new row is inflated only when no recycled view is offered; otherwise the
                // recycled view is reused and refilled.
                view = LayoutInflater.from(MapActivity.this).inflate(R.layout.a_layout_map_address, null);
            } else {
                view = convertView;
            }
            TextView txtName = (TextView) view.findViewById(R.id.txt_name);
            TextView txtAddr = (TextView) view.findViewById(R.id.txt_address);
            PoiInfo item = (PoiInfo) getItem(position);
            txtName.setText(item.name);
            txtAddr.setText(item.address);

            return view;
        }
    }

    /**
     * These keys are shared by newIntent, processData and the click result, so all three must stay
     * in step.
     */
    public static final String SHOW_LOCATION = "show_location";
    public static final String LAT = "lat";
    public static final String LNG = "lng";

    /**
     * 创建地图intent
     *
     * @param context        上下文
     * @param lat            传入纬度
     * @param lng            传入经度
     * @param isShowLocation 是否展示位置
     * @return 返回
     */
    public static Intent newIntent(Context context, double lat, double lng, boolean isShowLocation) {
        // When isShowLocation is false, lat and lng do not move the map.
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(LAT, lat);
        intent.putExtra(LNG, lng);
        intent.putExtra(SHOW_LOCATION, isShowLocation);
        return intent;
    }


}
