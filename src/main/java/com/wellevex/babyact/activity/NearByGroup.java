/*
 * Shows nearby groups as one list that mixes header rows and group rows, both typed as
 * NearByGroupType and filled with fixed sample values. NearByGroupAdapter gets the shared mLis,
 * which is filled after the adapter is attached and then refreshed. Tapping any row opens
 * GroupNearByInfo.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.NearByGroupAdapter;
import com.wellevex.babyact.bean.NearByGroupHeader;
import com.wellevex.babyact.bean.NearByGroupItem;
import com.wellevex.babyact.constant.Urls;
import com.wellevex.babyact.intf.NearByGroupType;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取附近的群
 */
public class NearByGroup extends BaseActivity {
    private List<NearByGroupType> mLis=new ArrayList<NearByGroupType>();
    private ListView mLv;
    private NearByGroupAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter=new NearByGroupAdapter(mLis,this);
        mLv.setAdapter(mAdapter);
        inflateListView();
    }
    private void inflateListView(){
        for(int i=0;i<30;i++){
            // Every fourth index starts a header. Of the 30 rows, indexes 0, 4 … 28 give 8 headers
            // and the rest give 22 groups. Each header is followed by three groups, except the
            // last, which has one.
            if(i%4==0||i==0){
                NearByGroupHeader h=new NearByGroupHeader();
                h.setDistance("2.35km");
                h.setName("大马庄");
                mLis.add(h);
            }else {
                NearByGroupItem item=new NearByGroupItem();
                item.setMsg("一起购物吧");
                item.setName("大马庄母婴群");
                item.setNum("56");
                item.setImgUrl(Urls.getHeadIconUrl());
                mLis.add(item);
            }
        }
        // Needed because the rows are added after setAdapter.
        mAdapter.notifyDataSetChanged();
    }
  
    @Override
    protected void findViewById() {
        mLv=(ListView) findViewById(R.id.lv);
    }

    @Override
    protected void setListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                    long arg3) {
                // No row data goes into the intent, so every row opens the same screen.
                Intent intent=new Intent(NearByGroup.this,GroupNearByInfo.class);
                startActivity(intent);
            }
            
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_nearby_group;
    }

    @Override
    protected String getTitleName() {
        return "附近的群";
    }
}
