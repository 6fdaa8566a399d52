/*
 * Binds ClassificationItem rows to classification_list_item, one category name per row. The list
 * and context come from MyAdapter. Rows are reused through a ViewHolder kept in the tag.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.ClassificationItem;
import com.wellevex.babyact.ui.message.adapter.MyAdapter;

import java.util.List;

/**
 * Activity categories, one name per row.
 */
public class ClassificationAdapter extends MyAdapter<ClassificationItem> {

	/**
	 * Swaps (list, context) into the (context, list) order MyAdapter expects.
	 */
	public ClassificationAdapter(List<ClassificationItem> list, Context context) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with the parent but not attached, so the row layout's params apply without
			// adding it twice.
			convertView = LayoutInflater.from(context).inflate(R.layout.classification_list_item, parent, false);
			holder = new ViewHolder();
			holder.txtClass = (TextView) convertView.findViewById(R.id.txt_class);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ClassificationItem item = list.get(position);
		// Only the name is shown; the id stays in the item for click handling.
		holder.txtClass.setText(item.getName());
		return convertView;
	}

	class ViewHolder {
		TextView txtClass;
	}
}
