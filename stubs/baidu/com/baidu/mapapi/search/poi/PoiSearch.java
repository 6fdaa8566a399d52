// Stand-in for Baidu's map SDK (com.baidu.mapapi), written for this project.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searches PLACES (made-up places around 31.2304, 121.4737) whose name, address or kind holds the
 * keyword, within the radius of the point, nearest first, one page; the result reaches the
 * listener on the main looper.
 */
public class PoiSearch {
    /** name|address|kind|latitude|longitude */
    static final String[] PLACES = {
            "人民广场写字楼|上海市黄浦区人民大道100号|写字楼|31.2312|121.4751",
            "南京东路商务写字楼|上海市黄浦区南京东路300号|写字楼|31.2378|121.4842",
            "淮海中路写字楼|上海市黄浦区淮海中路500号|写字楼|31.2216|121.4698",
            "静安科技写字楼|上海市静安区南京西路1200号|写字楼|31.2285|121.4512",
            "滨江金融写字楼|上海市浦东新区银城中路88号|写字楼|31.2368|121.5035",
            "徐家汇写字楼|上海市徐汇区漕溪北路200号|写字楼|31.1951|121.4380",
            "虹桥商务写字楼|上海市长宁区遵义路100号|写字楼|31.2050|121.3940",
            "张江园区写字楼|上海市浦东新区张江路500号|写字楼|31.2040|121.5900",
            "松江新城写字楼|上海市松江区人民北路800号|写字楼|31.0320|121.2270",
            "阳光幼儿园|上海市黄浦区西藏中路120号|幼儿园|31.2290|121.4760",
            "星星幼儿园|上海市静安区成都北路60号|幼儿园|31.2400|121.4650",
            "人民公园|上海市黄浦区南京西路231号|公园|31.2330|121.4710",
            "复兴公园|上海市黄浦区雁荡路105号|公园|31.2175|121.4685",
            "世纪公园|上海市浦东新区锦绣路1001号|公园|31.2160|121.5520",
            "童趣游乐场|上海市黄浦区福州路400号|游乐场|31.2402|121.4800",
            "少年儿童图书馆|上海市静安区南京西路962号|图书馆|31.2190|121.4540",
            "小画家美术培训中心|上海市黄浦区金陵东路50号|培训|31.2260|121.4805",
            "海洋探索馆|上海市黄浦区中山东一路20号|博物馆|31.2420|121.4950",
            "亲子乐园商场|上海市静安区威海路300号|商场|31.2350|121.4620",
            "蓝天游泳馆|上海市黄浦区复兴东路500号|体育馆|31.2150|121.4800",
    };

    /**
     * Nothing is sent to Baidu: PLACES is the whole search space and the keyword is matched as a
     * plain substring, where Baidu's PoiSearch queries Baidu's online place service.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;
    private boolean mDestroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * Only nearby search is offered, so the listener's onGetPoiDetailResult never fires; Baidu's
     * PoiSearch also runs detail searches that report there.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (mDestroyed || option == null || option.location == null) {
            return false;
        }
        final List<double[]> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String[] p = PLACES[i].split("\\|");
            String k = option.keyword;
            if (k != null && !p[0].contains(k) && !p[1].contains(k) && !p[2].contains(k)) {
                continue;
            }
            double d = distance(option.location.latitude, option.location.longitude,
                    Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            if (d <= option.radius) {
                found.add(new double[]{d, i});
            }
        }
        Collections.sort(found, new Comparator<double[]>() {
            @Override
            public int compare(double[] a, double[] b) {
                return Double.compare(a[0], b[0]);
            }
        });
        int from = Math.max(0, option.pageNum) * option.pageCapacity;
        int to = Math.min(found.size(), from + option.pageCapacity);
        List<PoiInfo> page = null;
        if (from < to) {
            page = new ArrayList<>();
            for (double[] f : found.subList(from, to)) {
                String[] p = PLACES[(int) f[1]].split("\\|");
                PoiInfo info = new PoiInfo();
                info.name = p[0];
                info.address = p[1];
                info.location = new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
                page.add(info);
            }
        }
        final PoiResult result = new PoiResult(page);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mListener != null) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }

    /** Haversine distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
