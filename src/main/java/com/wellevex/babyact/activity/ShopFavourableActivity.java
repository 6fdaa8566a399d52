/*
 * Shows the promotions of one shop. The heading comes from the "title" extra set by the shop
 * lists, and the list holds two identical sample deals built locally. findViewById() supplies the
 * list view, which onCreate binds to the adapter before filling it. setListener adds no handlers.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.PromotActivityListAdapter;
import com.wellevex.babyact.bean.ActivityEntity;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠资讯
 *
 */
public class ShopFavourableActivity extends BaseActivity
{
    private List<ActivityEntity> mItems = new ArrayList<ActivityEntity>();
    private PromotActivityListAdapter mAdapter;
    private ListView                  mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        if (i != null)
        {
            String title = i.getStringExtra("title");
            // If the intent carries no "title" extra, getStringExtra returns null and setTitle
            // receives that null.
            mSecondaryTitle.setTitle(title);
        }

        mAdapter = new PromotActivityListAdapter(mItems, this);
        mListView.setAdapter(mAdapter);
        inflateListView();
    }

    private void inflateListView()
    {
        for (int i = 0; i < 2; i++)
        {
            ActivityEntity e = new ActivityEntity();
            e.setImgUrl(Urls.getPurchaseUrl());
            e.setActivityItemName("帮宝适尿不湿M号  20片");
            e.setAllowance("发起团购补贴15元");
            e.setCurPrice("25.30");
            e.setDeliveryMsg("5公里范围内送货上门");
            e.setFavourable("满12提  8.0折");
            e.setOrderNum("263");
            e.setOriginPrice("32.30");
            // Prices and counts are kept as display strings, e.g. an original price of 32.30 shown
            // against 25.30 now. promoted is set explicitly to false for both entries.
            e.setPromoted(false);
            mItems.add(e);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void findViewById()
    {
        mListView = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void setListener()
    {

    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.activity_shop_favourable;
    }

    @Override
    protected String getTitleName()
    {
        return "优惠资讯";
    }
}
