/*
 * Binds User items to item_asigned cells: a round avatar and the user name. The list and context
 * come from MyAdapter. Each cell keeps a ViewHolder in its tag so reused cells skip the lookups.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.view.CircleImageView;
import com.wellevex.babyact.ui.message.adapter.MyAdapter;

import java.util.List;

/**
 * Members of a group: avatar and name in each grid cell.
 */
public class AsignedAdapter extends MyAdapter<User> {

	/**
	 * The constructor's argument order is reversed before it reaches MyAdapter.
	 */
	public AsignedAdapter(List<User> list, Context context) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Lookups happen only when a cell is first inflated; otherwise the cached holder is used.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_asigned, parent, false);
			holder = new ViewHolder();
			holder.img = (CircleImageView) convertView.findViewById(R.id.img_head_icon);
			holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		User item = list.get(position);
		holder.txtName.setText(item.getUserName());
		// Uses ImageManager.displayHead, the avatar loader, rather than display, which the picture
		// lists use.
		ImageManager.displayHead(holder.img, item.getAvatar());
		return convertView;
	}

	class ViewHolder {
		CircleImageView img;
		TextView txtName;
	}
}
