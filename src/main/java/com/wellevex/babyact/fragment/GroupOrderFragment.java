/*
 * Lists sample group orders. onCreateView binds GroupOrderAdapter to mList and fills the list with
 * 5 rounds of three hard-coded maps with status 0, 1 and 2. That gives 15 rows in the repeating
 * order 0, 1, 2.
 */
package com.wellevex.babyact.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.GroupOrderAdapter;
import com.wellevex.babyact.adapter.MyActivityAdapter;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群订单
 */
public class GroupOrderFragment extends Fragment {

	/**
	 * Each row is a string-keyed map, and which keys it holds depends on its "status" value.
	 */
	private List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
	private ListView mLv;

	private GroupOrderAdapter mAdapter;

	/**
	 * Built on the same mList; the ListView shows mAdapter.
	 */
	private MyActivityAdapter myActivityAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_group_order, null);
		mLv = (ListView) v.findViewById(R.id.lv);
		mAdapter = new GroupOrderAdapter(mList, getActivity());
		myActivityAdapter = new MyActivityAdapter(mList, getActivity());
		mLv.setAdapter(mAdapter);
		inflateListView();
		return v;
	}

	private void inflateListView() {
		for (int i = 0; i < 5; i++) {
			// A status 0 row has both original and discount prices, and its txt3 to txt5 hold the
			// shop, a time note and a count.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("status", 0);
			map.put("name", "别有洞天");
			map.put("url", Urls.getHeadIconUrl());
			map.put("originalPrice", "32.30");
			map.put("discountPrice", "25.30");
			map.put("orderName", "帮宝适尿不湿M号");
			map.put("txt3", "通州丽家宝贝双桥店");
			map.put("txt4", "争取11点前聚单");
			map.put("txt5", "28,还差10件");
			// A status 1 row carries an order code instead of an original price. Its txt3 holds
			// the total: 50.60 = 25.30 × 2.
			Map<String, Object> map1 = new HashMap<String, Object>();
			map1.put("status", 1);
			map1.put("name", "别有洞天");
			map1.put("url", Urls.getHeadIconUrl());
			map1.put("orderCode", "8953");
			map1.put("discountPrice", "25.30");
			map1.put("orderName", "帮宝适尿不湿M号");
			map1.put("txt4", "通州丽家宝贝双桥店");
			map1.put("txt3", "总价:50.60(25.30x2)");
			// A status 2 row has the same order code and total fields, but the shop moves to txt5
			// and txt4 holds the pickup note.
			Map<String, Object> map2 = new HashMap<String, Object>();
			map2.put("status", 2);
			map2.put("name", "别有洞天");
			map2.put("url", Urls.getHeadIconUrl());
			map2.put("orderCode", "8987");
			map2.put("txt5", "通州丽家宝贝双桥店");
			map2.put("discountPrice", "25.30");
			map2.put("orderName", "帮宝适尿不湿M号");
			map2.put("txt3", "总价:50.60(25.30x2)");
			map2.put("txt4", "待取货:帮宝适尿不湿M号2提");
			mList.add(map);
			mList.add(map1);
			mList.add(map2);
		}

		mAdapter.notifyDataSetChanged();
	}

}
