/*
 * A shop page with a logo header above a list of group-buy items filled with sample data. onCreate
 * builds the adapter over the activities list, adds the shop header, sets the adapter and fills
 * the list. The header's info text opens the comment screen, and the follow button only changes
 * its own label.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.PromotActivityListAdapter;
import com.wellevex.babyact.bean.ActivityEntity;
import com.wellevex.babyact.constant.Urls;
import com.wellevex.babyact.tools.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseActivity implements View.OnClickListener {
    private RatingBar mRatingBar;
    private ListView mLv;
    private PromotActivityListAdapter mAdapter;
    private ImageView imgLogo;
    private TextView txtAddAttention;

    /**
     * Backing list shared with mAdapter; inflateListView appends to it and then notifies the
     * adapter.
     */
    private List<ActivityEntity> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new PromotActivityListAdapter(activities, this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_rank_header, null);
        View shop = inflater.inflate(R.layout.layout_shop_header,null);

        imgLogo = (ImageView) shop.findViewById(R.id.img_pic);
        ImageManager.display(imgLogo,Urls.getHeadIconUrl());
        // The header is added before setAdapter, which older ListView versions require.
        mLv.addHeaderView(shop);
        mLv.setAdapter(mAdapter);
        inflateListView();

        TextView txtComment = (TextView) shop.findViewById(R.id.txt_info);
        txtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopActivity.this,CommentActivity.class);
                startActivity(intent);
            }
        });
    }

    private void inflateListView() {
        // Adds 15 identical sample entries; each call appends another 15 because the list is never
        // cleared.
        for (int i = 0; i < 15; i++) {
            ActivityEntity e = new ActivityEntity();
            e.setImgUrl(Urls.getPurchaseUrl());
            e.setActivityItemName("帮宝适尿不湿M号  20片");
            e.setAllowance("发起团购补贴15元");
            e.setCurPrice("25.30");
            e.setDeliveryMsg("5公里范围内送货上门");
            e.setFavourable("满12提  8.5折");
            e.setOrderNum("263");
            e.setOriginPrice("32.30");
            e.setPromoted(false);
            activities.add(e);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void findViewById() {
        mRatingBar = (RatingBar) findViewById(R.id.rating_bar);

        mLv = (ListView) findViewById(R.id.lv);
        txtAddAttention = (TextView) findViewById(R.id.txt_add_attention);
    }

    @Override
    protected void setListener() {
        txtAddAttention.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop;
    }

    @Override
    protected String getTitleName() {
        return "通州家乐福店";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_add_attention:
                // Following only shows a toast and relabels the button; no request is made and
                // nothing is saved.
                showToast("关注成功");
                txtAddAttention.setText("已关注");
                break;
        }
    }
}
