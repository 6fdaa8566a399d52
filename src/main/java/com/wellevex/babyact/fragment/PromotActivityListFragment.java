/*
 * Shows 20 placeholder activity items through ActivityAdapter. Tapping any row opens
 * ActivityProvidedDetail without passing which item was tapped. onCreateView finds the list, binds
 * the adapter and click listener, fills mItems and notifies the adapter.
 */
package com.wellevex.babyact.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityProvidedDetail;
import com.wellevex.babyact.adapter.ActivityAdapter;
import com.wellevex.babyact.bean.ActivityItem;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.List;

/**
 * 部落活动
 */
public class PromotActivityListFragment extends Fragment {

	/**
	 * The adapter shares this list, so changes appear only after notifyDataSetChanged.
	 */
	private List<ActivityItem> mItems = new ArrayList<ActivityItem>();

	private ListView lv;

	private ActivityAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_promot_activity, null);
		findViewById(v);
		mAdapter = new ActivityAdapter(mItems, getActivity());
		lv.setAdapter(mAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), ActivityProvidedDetail.class);
				startActivity(intent);
			}
		});
		inflateListVIew();
		setListener();
		return v;
	}

	/**
	 * Must run first in onCreateView, because lv is used right after it.
	 */
	private void findViewById(View view) {
		lv = (ListView) view.findViewById(R.id.lv);
	}

	private void setListener() {
	}

	
	private void inflateListVIew() {
		// Fills 20 identical placeholder items; a view built again starts the list anew.
		mItems.clear();
		for (int i = 0; i < 20; i++) {
			ActivityItem item = new ActivityItem();
			item.setDes("位于北京通州新城北运河西侧，北起六环路潞阳桥，南至武麓桥，河道全长8.6公里，左堤长8191米");
			// Every item gets the same image URL, name and description.
			item.setImgUrl(Urls.getWelleVexUrl());
			item.setName("运河森林公园");
			mItems.add(item);
			
		}
		mAdapter.notifyDataSetChanged();
	}
}
