package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.ClassificationItem;

import java.util.List;

/**
 * Activity categories, one name per row.
 */
public class ClassificationAdapter extends BaseAdapter {
	private List<ClassificationItem> mList;
	private Context mContext;
	private LayoutInflater mInflater;

	public ClassificationAdapter(List<ClassificationItem> list, Context context) {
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
			convertView = mInflater.inflate(R.layout.classification_list_item, parent, false);
			holder = new ViewHolder();
			holder.txtClass = (TextView) convertView.findViewById(R.id.txt_class);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ClassificationItem item = mList.get(position);
		holder.txtClass.setText(item.getName());
		return convertView;
	}

	class ViewHolder {
		TextView txtClass;
	}
}
