/*
 * Shows a list of the user's activities built from hard-coded sample entries, not server data.
 * Each entry is a map whose "status" is 0, 1 or 2, and the keys present differ by status. Only
 * status 0 carries "originalPrice", and only statuses 1 and 2 carry "orderCode". "txt3", "txt4"
 * and "txt5" hold different kinds of text per status. MyActivityAdapter reads the shared mList, so
 * the list is filled after the adapter is attached and a refresh is then requested.
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.MyActivityAdapter;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的活动
 */
public class MyActActivity extends BaseActivity {
    /**
     * Backing list shared with the adapter; entries added later appear only after
     * notifyDataSetChanged.
     */
    private List<Map<String,Object>> mList=new ArrayList<Map<String,Object>>();
    private ListView mLv;
    private MyActivityAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter=new MyActivityAdapter(mList, this);
        // mLv is set in findViewById, which has to run before this line.
        mLv.setAdapter(mAdapter);
        inflateListView();
        // Needed because the entries are added after setAdapter.
        mAdapter.notifyDataSetChanged();
    }
    private void inflateListView(){
        // Five rounds of three maps give 15 rows, in the order status 0, 1, 2 repeated.
        for(int i=0;i<5;i++){
            Map<String,Object> map1=new HashMap<String,Object>();
            map1.put("status", 0);
            map1.put("name", "别有洞天");
            map1.put("url", Urls.getHeadIconUrl());
            map1.put("originalPrice", "32.30");
            map1.put("discountPrice", "25.30");
            map1.put("orderName", "帮宝适尿不湿M号满10提打8折");
            map1.put("txt3", "通州丽家宝贝双桥店");
            map1.put("txt4", "争取11点前聚单");
            map1.put("txt5", "28,还差10件");

            Map<String,Object> map2=new HashMap<String,Object>();
            map2.put("status", 1);
            map2.put("name", "别有洞天");
            map2.put("url", Urls.getHeadIconUrl());
            map2.put("orderCode", "8953");
            map2.put("discountPrice", "25.30");
            map2.put("orderName", "帮宝适尿不湿M号满10提打8折");
            map2.put("txt4", "通州丽家宝贝双桥店");
            map2.put("txt3", "总价:50.60(25.30x2)");
            
            Map<String,Object> map3=new HashMap<String,Object>();
            map3.put("status", 2);
            map3.put("name", "别有洞天");
            map3.put("url", Urls.getHeadIconUrl());
            map3.put("orderCode", "8987");
            map3.put("txt5", "通州丽家宝贝双桥店");
            map3.put("discountPrice", "25.30");
            map3.put("orderName", "帮宝适尿不湿M号满10提打8折");
            map3.put("txt3", "总价:50.60(25.30x2)");
            map3.put("txt4", "待取货:帮宝适尿不湿M号2提");
            
            mList.add(map1);
            mList.add(map2);
            mList.add(map3);
        }
        
    }
    @Override
    protected void findViewById() {
        mLv=(ListView) findViewById(R.id.lv);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_activity;
    }

    @Override
    protected String getTitleName() {
        return "我的活动";
    }
}
