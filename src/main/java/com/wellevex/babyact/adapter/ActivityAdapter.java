/*
 * Binds ActivityItem rows to a_item_recommand: picture, name and description. The list and context
 * come from MyAdapter. The ViewHolder kept in each row's tag saves the findViewById lookups when a
 * row is reused.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.ActivityItem;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.message.adapter.MyAdapter;

import java.util.List;

/**
 * Tribe activities (部落活动): picture, name and description per row.
 */
public class ActivityAdapter extends MyAdapter<ActivityItem> {

	/**
	 * The arguments arrive as (list, context) and are passed to MyAdapter in the reverse order.
	 */
	public ActivityAdapter(List<ActivityItem> list, Context context) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and looks up the child views only for a new row; a recycled row reads its
		// holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.a_item_recommand, parent, false);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.img_pic);
			holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
			holder.txtDes = (TextView) convertView.findViewById(R.id.txt_des);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ActivityItem item = list.get(position);
		// The image is loaded by ImageManager from getImgUrl as given, with no check for null.
		ImageManager.display(holder.img, item.getImgUrl());
		holder.txtTitle.setText(item.getName());
		holder.txtDes.setText(item.getDes());
		return convertView;
	}

	class ViewHolder {
		ImageView img;
		TextView txtTitle;
		TextView txtDes;
	}
}
