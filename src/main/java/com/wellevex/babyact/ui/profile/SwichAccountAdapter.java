/*
 * Binds a possibly null list of saved User accounts to rows of a_item_switch_account, one row per
 * user. getView reuses the row the list view hands back when there is one, else inflates a new row
 * without attaching it, then fills avatar, name and mobile from the user at that position.
 */
package com.wellevex.babyact.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.tools.ImageManager;

import java.util.List;

/**
 * Saved accounts: avatar, name and mobile per row. The list may be null (nothing saved yet).
 */
public class SwichAccountAdapter extends BaseAdapter {
	private List<User> mList;
	private LayoutInflater mInflater;

	public SwichAccountAdapter(List<User> list, Context context) {
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		return mList == null ? 0 : mList.size();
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
		// Rows are recycled, and all three fields are rewritten on every call, so nothing from the
		// previous user stays on screen.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.a_item_switch_account, parent, false);
		}
		User user = mList.get(position);
		ImageManager.displayHead((ImageView) convertView.findViewById(R.id.user_avatar), user.getAvatar());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getUserName());
		((TextView) convertView.findViewById(R.id.tv_mobile)).setText(user.getMobile());
		return convertView;
	}
}
