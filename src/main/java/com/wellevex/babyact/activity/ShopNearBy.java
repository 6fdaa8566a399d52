/*
 * Lists nearby shops using the same item type as the followed-shops screen. The list is filled
 * with 15 locally built sample entries, and each even-indexed one is marked as followed. onCreate
 * binds the adapter to the list view found in findViewById() and then fills it. Tapping a row
 * opens ShopFavourableActivity titled with the shop name. The add button is looked up but given no
 * listener here.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.ShopNearByAdapter;
import com.wellevex.babyact.bean.ShopAttentionedItem;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的商家
 *
 */
public class ShopNearBy extends BaseActivity
{
    private ShopNearByAdapter mAdapter;
    private List<ShopAttentionedItem> items = new ArrayList<ShopAttentionedItem>();
    private ListView             lv;
    private ImageView            imgAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mAdapter = new ShopNearByAdapter(items, this);
        // Requires findViewById() to have set lv first; otherwise setAdapter throws a
        // NullPointerException.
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
            // Indices 0, 2, …, 14 are marked, so 8 of the 15 rows are followed. The 7 odd rows
            // keep whatever default ShopAttentionedItem has.
            if (i % 2 == 0)
            {
                item.setAttentioned(true);
            }
            item.setImgUrl(Urls.getHeadIconUrl());
            items.add(item);
        }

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
                ShopAttentionedItem item = (ShopAttentionedItem) parent.getItemAtPosition(position);

                Intent intent = new Intent(ShopNearBy.this, ShopFavourableActivity.class);
                // Uses the same "title" extra format as the followed-shops screen, so
                // ShopFavourableActivity heads both the same way.
                intent.putExtra("title", item.getShopName() + "优惠资讯");
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.activity_shop_near_by;
    }

    @Override
    protected String getTitleName()
    {
        return "周边商家";
    }
}
