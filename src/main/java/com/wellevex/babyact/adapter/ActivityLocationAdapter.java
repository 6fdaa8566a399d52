/*
 * Binds PromotActivitiyLocation rows to item_promot_activity_location, showing only each place's
 * details text. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.PromotActivitiyLocation;
import com.wellevex.babyact.ui.message.adapter.MyAdapter;

import java.util.List;

/**
 * Places of one place type, one description per row.
 */
public class ActivityLocationAdapter extends MyAdapter<PromotActivitiyLocation> {

	/**
	 * Takes (list, context) but MyAdapter's constructor takes (context, list).
	 */
	public ActivityLocationAdapter(List<PromotActivitiyLocation> list, Context context) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The TextView is looked up once per inflated row; recycled rows reuse it from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_promot_activity_location, parent, false);
			holder = new ViewHolder();
			holder.txtLocation = (TextView) convertView.findViewById(R.id.txt_location);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PromotActivitiyLocation item = list.get(position);
		// Only getDetails is shown; the id and coordinates stay in the item for the caller.
		holder.txtLocation.setText(item.getDetails());
		return convertView;
	}

	class ViewHolder {
		TextView txtLocation;
	}
}
