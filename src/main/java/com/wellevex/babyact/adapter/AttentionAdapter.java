/*
 * Binds follow-list rows, each showing a person's avatar, name and a follow-state label, on top of
 * the list handling PersonAdapter provides. The label text and its click action are chosen from
 * the person's state value.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.PersonItem;
import com.wellevex.babyact.tools.ImageManager;

import java.util.List;

/**
 * 关注界面的适配器
 */
public class AttentionAdapter extends PersonAdapter {

	public AttentionAdapter(List<PersonItem> items, Context ctx) {
		super(items, ctx);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_attention, null);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.img_head_icon);
		TextView txtName=(TextView) convertView.findViewById(R.id.txt_name);
		final TextView txtState=(TextView) convertView.findViewById(R.id.txt_state);
		PersonItem item=(PersonItem) getItem(position);
		// Set to an empty listener first so a recycled row whose earlier person had state 0 does
		// not keep that tap handler for a state 1 or 2 person.
		txtState.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
			}
		});
		switch (item.getState()) {
		case 0:
			txtState.setText("+关注");
			// Tapping only changes the label text on screen; the listener does not change the
			// item's state, so a later rebind shows the state-0 label again.
			txtState.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					txtState.setText("相互关注");
				}
			});
			break;
		case 1:
			txtState.setText("已关注");

			break;
		case 2:
			txtState.setText("相互关注");
			break;
		}
		
		ImageManager.display(img, item.getImageId());
		txtName.setText(item.getName());
		return convertView;
	}

}
