/*
 * List screen filled with fifteen identical ActivityEntity rows, built locally with fixed names,
 * prices and image URL. It makes no network request. The adapter is created over the same list
 * instance that inflateListView later fills.
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.PromotActivityListAdapter;
import com.wellevex.babyact.bean.ActivityEntity;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.List;

public class MaybeInterestActivity extends BaseActivity {
	private ListView lv;
	private PromotActivityListAdapter mAdapter;
	private List<ActivityEntity> mActivityEntities = new ArrayList<ActivityEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter holds mActivityEntities itself. Entries added afterwards therefore show up
		// once the adapter is notified, and lv must already be bound by super.onCreate.
		mAdapter = new PromotActivityListAdapter(mActivityEntities, this);
		lv.setAdapter(mAdapter);
		inflateListView();
	}
	
	private void inflateListView() {
		for (int i = 0; i < 15; i++) {
			ActivityEntity e = new ActivityEntity();
			e.setImgUrl(Urls.getPurchaseUrl());
			e.setActivityItemName("帮宝适尿不湿M号  20片");
			e.setAllowance("发起团购补贴15元");
			e.setCurPrice("25.30");
			e.setDeliveryMsg("5公里范围内送货上门");
			e.setFavourable("满12提  7.0折");
			e.setOrderNum("263");
			e.setOriginPrice("32.30");
			e.setPromoted(false);
			mActivityEntities.add(e);
		}
		// Needed because the rows were added after the adapter was attached to the ListView.
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void findViewById() {
		lv = (ListView) findViewById(R.id.lv);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_maybe_interest;
	}

	@Override
	protected String getTitleName() {
		return "猜你喜欢";
	}

}
