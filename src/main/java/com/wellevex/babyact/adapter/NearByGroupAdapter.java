package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.NearByGroupHeader;
import com.wellevex.babyact.bean.NearByGroupItem;
import com.wellevex.babyact.intf.NearByGroupType;
import com.wellevex.babyact.tools.ImageManager;

import java.util.List;

/**
 * Nearby groups: header rows (type 0: place and distance) each followed by its group rows
 * (type 1: icon, name, message and member count).
 */
public class NearByGroupAdapter extends BaseAdapter {
	private List<NearByGroupType> mList;
	private Context mContext;
	private LayoutInflater mInflater;

	public NearByGroupAdapter(List<NearByGroupType> list, Context context) {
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
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return mList.get(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 0) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_group_near_by_header, parent, false);
			}
			NearByGroupHeader header = (NearByGroupHeader) mList.get(position);
			((TextView) convertView.findViewById(R.id.txt_area)).setText(header.getName());
			((TextView) convertView.findViewById(R.id.txt_distance)).setText(header.getDistance());
		} else {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_group_near_by, parent, false);
			}
			NearByGroupItem item = (NearByGroupItem) mList.get(position);
			ImageManager.displayGropHead((ImageView) convertView.findViewById(R.id.img_head_icon), item.getImgUrl());
			((TextView) convertView.findViewById(R.id.txt_name)).setText(item.getName());
			((TextView) convertView.findViewById(R.id.txt_msg)).setText(item.getMsg());
			((TextView) convertView.findViewById(R.id.txt_member_num)).setText(item.getNum());
		}
		return convertView;
	}
}
