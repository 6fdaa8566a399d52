/*
 * Shows a list of followed shops filled with 15 identical sample entries built locally, not
 * fetched. The list view and add button are looked up in findViewById(), then onCreate attaches
 * the adapter and fills the list. Tapping a row opens ShopFavourableActivity with a title built
 * from the shop name, and the add button opens ShopNearBy.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.AttentionedShopAdapter;
import com.wellevex.babyact.bean.ShopAttentionedItem;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的商家
 *
 */
public class ShopAttentionedActivity extends BaseActivity
{
    private AttentionedShopAdapter mAdapter;
    private List<ShopAttentionedItem> items = new ArrayList<ShopAttentionedItem>();
    private ListView             lv;
    private ImageView            imgAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mAdapter = new AttentionedShopAdapter(items, this);
        // lv must already be assigned by findViewById() when this runs, otherwise setAdapter
        // throws a NullPointerException.
        lv.setAdapter(mAdapter);

        inflateListView();
    }

    private void inflateListView()
    {
        for (int i = 0; i < 15; i++)
        {
            ShopAttentionedItem item = new ShopAttentionedItem();
            item.setShopName("娇兰佳人通州潞河店");
            item.setLastestActivity("所有化妆品全场8折");
            item.setImgUrl(Urls.getHeadIconUrl());
            items.add(item);
        }

        // The items are added after the adapter exists, so this notifyDataSetChanged call is what
        // makes the list show them.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void findViewById()
    {
        lv = (ListView) findViewById(R.id.lv);
        imgAdd = (ImageView) findViewById(R.id.img_add);
    }

    @Override
    protected void setListener()
    {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The cast holds only while the adapter's getItem returns ShopAttentionedItem
                // objects.
                ShopAttentionedItem item = (ShopAttentionedItem) parent.getItemAtPosition(position);

                Intent intent = new Intent(ShopAttentionedActivity.this, ShopFavourableActivity.class);
                // ShopFavourableActivity reads this "title" extra for its heading; for the sample
                // shop it becomes 娇兰佳人通州潞河店优惠资讯.
                intent.putExtra("title", item.getShopName() + "优惠资讯");
                startActivity(intent);
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ShopAttentionedActivity.this, ShopNearBy.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.activity_shop_attentioned;
    }

    @Override
    protected String getTitleName()
    {
        return "关注商家";
    }
}
