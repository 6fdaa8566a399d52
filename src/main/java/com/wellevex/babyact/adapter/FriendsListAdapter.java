/*
 * Wraps a list of SelectFriendBean entries for a list widget. getCount, getItem and getItemId read
 * straight from the list passed in, and the position doubles as the id. The list is kept by
 * reference and must not be null.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellevex.babyact.ui.message.bean.SelectFriendBean;

import java.util.List;

public class FriendsListAdapter extends BaseAdapter {
	/** 显示的数据 */
	private List<SelectFriendBean> mFriends;
	private LayoutInflater mInflater;

	public FriendsListAdapter(List<SelectFriendBean> friends, Context mContext) {
		mFriends = friends;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return mFriends.size();
	}

	@Override
	public Object getItem(int position) {
		return mFriends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		return null;
	}

}
