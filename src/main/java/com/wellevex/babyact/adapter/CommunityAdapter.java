package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.Community;

import java.util.List;

/**
 * Communities (小区) to choose from, one name per row.
 */
public class CommunityAdapter extends BaseAdapter {
	private List<Community> mList;
	private Context mContext;
	private LayoutInflater mInflater;

	public CommunityAdapter(List<Community> list, Context context) {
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_community, parent, false);
			holder = new ViewHolder();
			holder.txtName = (TextView) convertView.findViewById(R.id.txt_community_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Community item = mList.get(position);
		holder.txtName.setText(item.getName());
		return convertView;
	}

	class ViewHolder {
		TextView txtName;
	}
}
