/*
 * Supplies the inflater and context shared by its subclasses, and by default fills rows with the
 * plain item_remind layout. Subclasses such as MyActivityAdapter override getView but rely on
 * mInflater being set here.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellevex.babyact.R;

import java.util.List;
import java.util.Map;

public class RemindAdapter extends GroupOrderAdapter {
	/**
	 * Protected so that subclasses can inflate their own row layouts.
	 */
	protected LayoutInflater mInflater;
	protected Context mContext;

	public RemindAdapter(List<Map<String, Object>> mList, Context ctx) {
		super(mList, ctx);
		mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = ctx;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when none is recycled, and nothing in it is bound to the
			// position.
			convertView = mInflater.inflate(R.layout.item_remind, null);
		}
		return convertView;
	}
}
