/*
 * Lists people from the shared persons list. onCreateView binds AttentionAdapter to that list,
 * clears it, and calls inflateListView, which subclasses override to add their own rows and notify
 * the adapter.
 */
package com.wellevex.babyact.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.AttentionAdapter;
import com.wellevex.babyact.bean.PersonItem;
import com.wellevex.babyact.constant.Urls;

import java.util.ArrayList;
import java.util.List;

/**
 * 部落关注
 */
public class FragmentFollow extends Fragment {

	protected  AttentionAdapter mAdapter;

	/**
	 * The adapter and subclasses share this list, so changes appear only after
	 * notifyDataSetChanged.
	 */
	protected List<PersonItem> persons = new ArrayList<PersonItem>();
	private ListView mLv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_attention, null);
		mLv = (ListView) v.findViewById(R.id.lv);
		mAdapter = new AttentionAdapter(persons, getActivity());
		mLv.setAdapter(mAdapter);
		// Must run after setAdapter because inflateListView notifies mAdapter. Subclasses override
		// it to supply their own rows, which a view built again fills anew.
		persons.clear();
		inflateListView();
		return v;
	}

	protected void inflateListView() {

		for (int i = 0; i < 15; i++) {
			PersonItem person = new PersonItem();
			person.setImageId(Urls.getHeadIconUrl());
			person.setName("秋天的树");
			// Rows i = 0, 3, 6, 9 and 12 get state 0, so 5 of the 15 rows are 0 and the other 10
			// are 1.
			person.setState((i % 3 == 0) ? 0 : 1);
			persons.add(person);
		}

		mAdapter.notifyDataSetChanged();
	}

}
