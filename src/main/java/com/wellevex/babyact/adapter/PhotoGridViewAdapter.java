/*
 * Fills each grid cell of pthotgridview_item with one picture. Each cell's String from the list
 * goes to ImageManager.display.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.message.adapter.MyAdapter;

import java.util.List;

/**
 * Photo strip of the profile tab: one picture per cell, from its file name on the server.
 */
public class PhotoGridViewAdapter extends MyAdapter<String> {

	public PhotoGridViewAdapter(List<String> list, Context context) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.pthotgridview_item, parent, false);
		}
		// The list entry is passed to ImageManager.display exactly as stored. The ImageView is
		// looked up on every bind because no holder is kept.
		ImageManager.display((ImageView) convertView.findViewById(R.id.image_gridView_item), list.get(position));
		return convertView;
	}
}
