/*
 * Shows a flat list that mixes two row kinds, headers and groups, using two view types.
 * getItemViewType reads each entry's getType, 0 for NearByGroupHeader and 1 for NearByGroupItem.
 * getView inflates and fills the layout for that type. The entries must already be in display
 * order, each header followed by its groups.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.NearByGroupHeader;
import com.wellevex.babyact.bean.NearByGroupItem;
import com.wellevex.babyact.intf.NearByGroupType;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.message.adapter.MyAdapter;

import java.util.List;

/**
 * Nearby groups: header rows (type 0: place and distance) each followed by its group rows
 * (type 1: icon, name, message and member count).
 */
public class NearByGroupAdapter extends MyAdapter<NearByGroupType> {

	public NearByGroupAdapter(List<NearByGroupType> list, Context context) {
		super(context, list);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return list.get(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView recycles views per view type, so a header row is only handed a header layout
		// and a group row a group layout.
		if (getItemViewType(position) == 0) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_group_near_by_header, parent, false);
			}
			// The cast relies on type 0 being returned only by NearByGroupHeader.
			NearByGroupHeader header = (NearByGroupHeader) list.get(position);
			((TextView) convertView.findViewById(R.id.txt_area)).setText(header.getName());
			((TextView) convertView.findViewById(R.id.txt_distance)).setText(header.getDistance());
		} else {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_group_near_by, parent, false);
			}
			// Type 1 rows are cast to NearByGroupItem. There is no holder, so the four child views
			// are looked up on every bind.
			NearByGroupItem item = (NearByGroupItem) list.get(position);
			ImageManager.displayGropHead((ImageView) convertView.findViewById(R.id.img_head_icon), item.getImgUrl());
			((TextView) convertView.findViewById(R.id.txt_name)).setText(item.getName());
			((TextView) convertView.findViewById(R.id.txt_msg)).setText(item.getMsg());
			((TextView) convertView.findViewById(R.id.txt_member_num)).setText(item.getNum());
		}
		return convertView;
	}
}
