package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;

import java.util.List;

/**
 * Photo strip of the profile tab: one picture per cell, from its file name on the server.
 */
public class PhotoGridViewAdapter extends BaseAdapter {
	private List<String> mList;
	private Context mContext;
	private LayoutInflater mInflater;

	public PhotoGridViewAdapter(List<String> list, Context context) {
		mList = list;
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.pthotgridview_item, parent, false);
		}
		ImageManager.display((ImageView) convertView.findViewById(R.id.image_gridView_item), mList.get(position));
		return convertView;
	}
}
