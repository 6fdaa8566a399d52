/*
 * Binds Community rows to item_community, showing each name. Inflated rows keep a ViewHolder in
 * their tag, so recycled rows skip findViewById.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.Community;
import com.wellevex.babyact.ui.message.adapter.MyAdapter;

import java.util.List;

/**
 * Communities (小区) to choose from, one name per row.
 */
public class CommunityAdapter extends MyAdapter<Community> {

	/**
	 * MyAdapter takes context first, so the two arguments are swapped here.
	 */
	public CommunityAdapter(List<Community> list, Context context) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_community, parent, false);
			holder = new ViewHolder();
			// Looked up once per inflated row and cached in the holder.
			holder.txtName = (TextView) convertView.findViewById(R.id.txt_community_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Community item = list.get(position);
		// Shows getName, which reads the public name field of Community.
		holder.txtName.setText(item.getName());
		return convertView;
	}

	class ViewHolder {
		TextView txtName;
	}
}
