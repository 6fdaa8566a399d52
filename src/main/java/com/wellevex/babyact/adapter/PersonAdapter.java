/*
 * Lists people with an avatar, a name and a checkbox, and remembers which positions are checked.
 * The check state lives in a map keyed by position, not in the recycled row views. Each bind
 * restores a row's box from the map before attaching a listener, and that listener keeps the map
 * up to date.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.PersonItem;
import com.wellevex.babyact.tools.ImageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonAdapter extends BaseAdapter {
	protected LayoutInflater mInflater;
	protected Context mContext;
	protected List<PersonItem> items;
	/**
	 * The presence of a key means that position is checked. The value is the CheckBox that last
	 * showed that position, and an absent key means unchecked.
	 */
	private Map<Integer, CheckBox> checkedBoxes = new HashMap<Integer, CheckBox>();

	public PersonAdapter(List<PersonItem> items, Context ctx) {
		this.items = items;
		mInflater = LayoutInflater.from(ctx);
		mContext = ctx;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_person, null);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.img_head_icon);
		TextView txtName = (TextView) convertView.findViewById(R.id.txt_name);
		final CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb);
		cb.setVisibility(View.VISIBLE);
		// Restores the check state when a view is bound to a position. The listener left on a
		// recycled view is taken off first, so it does not change another position's entry.
		cb.setOnCheckedChangeListener(null);
		if (checkedBoxes.get(position) != null) {
			// The stored box is swapped for the view now showing this position, so the map never
			// points at a view that was recycled elsewhere.
			checkedBoxes.put(position, cb);
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}

		// The listener captures the final position, so toggling adds or removes exactly this row's
		// key. It is attached after setChecked, so restoring the state does not fire it.
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					checkedBoxes.put(position, cb);
				} else {
					checkedBoxes.remove(position);
				}

			}
		});
		PersonItem item = (PersonItem) getItem(position);
		ImageManager.display(img, item.getImageId());
		txtName.setText(item.getName());
		return convertView;

	}
}
