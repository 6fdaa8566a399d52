package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.PromotActivitiyLocation;

import java.util.List;

/**
 * Places of one place type, one description per row.
 */
public class ActivityLocationAdapter extends BaseAdapter {
	private List<PromotActivitiyLocation> mList;
	private Context mContext;
	private LayoutInflater mInflater;

	public ActivityLocationAdapter(List<PromotActivitiyLocation> list, Context context) {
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
			convertView = mInflater.inflate(R.layout.item_promot_activity_location, parent, false);
			holder = new ViewHolder();
			holder.txtLocation = (TextView) convertView.findViewById(R.id.txt_location);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PromotActivitiyLocation item = mList.get(position);
		holder.txtLocation.setText(item.getDetails());
		return convertView;
	}

	class ViewHolder {
		TextView txtLocation;
	}
}
