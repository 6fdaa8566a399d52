/*
 * Supplies an adapter-backed view with one row per drawable resource ID, each row showing that
 * image with a caption. The caption comes from the row's position alone, so the order of IDs in
 * the list must match the caption order.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;

import java.util.List;

public class AdditionAdapter extends BaseAdapter {
	private List<Integer> resIds;
	private LayoutInflater mInflater;

	/**
	 * Keeps the caller's list reference and gets the inflater from the given context.
	 */
	public AdditionAdapter(List<Integer> list, Context ctx) {
		this.resIds = list;
		mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return resIds.size();
	}

	@Override
	public Object getItem(int position) {
		return resIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled view is offered; a recycled row is simply rebound
			// below.
			convertView = mInflater.inflate(R.layout.layout_addition_item, null);
		}
		ImageView pic = (ImageView) convertView.findViewById(R.id.img);
		TextView txtTick=(TextView) convertView.findViewById(R.id.txt_tick);
		pic.setImageResource((Integer) getItem(position));
		// Positions 0, 1 and 2 each get their own caption; position 3 and every later one share
		// the last caption.
		if (position == 0) {
			txtTick.setText("照片");
		} else if (position == 1) {
			txtTick.setText("拍照");
		} else if(position==2){
			txtTick.setText("发起活动");
		}else{
			txtTick.setText("@他");
		}

		return convertView;
	}

}
