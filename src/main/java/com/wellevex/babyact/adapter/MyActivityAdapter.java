/*
 * Fills each row of the inherited list with the item_my_activity layout. Every row loads the same
 * head icon URL, whatever its position. An optional flag set at construction makes the txt_1 label
 * visible.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.Urls;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.view.CustomImageView;

import java.util.List;
import java.util.Map;

public class MyActivityAdapter extends RemindAdapter {
	/**
	 * Set only by the three-argument constructor. It stays false otherwise and cannot change after
	 * construction.
	 */
	private boolean show;

	public MyActivityAdapter(List<Map<String, Object>> mList, Context ctx) {
		super(mList, ctx);
	}

	public MyActivityAdapter(List<Map<String, Object>> mList, Context ctx,
			boolean show) {
		super(mList, ctx);
		this.show = show;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// mInflater comes from RemindAdapter, so its constructor must have run through super
		// before any row is built.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_activity, null);
		}

		CustomImageView img = (CustomImageView) convertView
				.findViewById(R.id.img_pic);
		ImageManager.display(img, Urls.getHeadIconUrl());
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		TextView txt1 = (TextView) convertView.findViewById(R.id.txt_1);
		// Visibility is only ever raised to VISIBLE. Since the flag is the same for every row, all
		// rows agree.
		if (show) {
			txt1.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
