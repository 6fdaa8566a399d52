/*
 * Binds SelectFriendBean rows with a selection icon, an avatar and a name for picking friends.
 * Tapping a row toggles isSelect and rebinds the list. A friend whose fid, as a string, is in
 * arrList is fixed as selected and cannot be toggled. The field keeps the list reference passed to
 * the constructor, so changes the caller makes to it take effect on the next bind.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.message.bean.SelectFriendBean;
import com.wellevex.babyact.view.CircleImageView;

import java.util.List;

public class SelectFriendAdapter extends MyAdapter {

	/**
	 * Ids of friends that are already chosen, stored as strings. The list is read on every bind
	 * and never modified here.
	 */
	List<String> arrList;

	public SelectFriendAdapter(Context context, List<SelectFriendBean> list, List<String> arrList) {
		super(context, list);
		this.arrList = arrList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_selectfriend, holder);
			holder.item_iv_icon = (ImageView) convertView.findViewById(R.id.item_iv_icon);
			holder.item_iv_avatar = (CircleImageView) convertView.findViewById(R.id.item_iv_avatar);
			holder.item_tv_name = (TextView) convertView.findViewById(R.id.item_tv_name);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final SelectFriendBean selectFriendBean = (SelectFriendBean) getItem(position);
		// The icon comes from isSelect first. The arrList check below overrides it for entries in it.
		if (selectFriendBean.isSelect) {
			holder.item_iv_icon.setImageResource(R.drawable.icon_start_chat_selected);
		} else {
			holder.item_iv_icon.setImageResource(R.drawable.icon_start_chat_normal);
		}

		// Falls back to the default head when avatar is empty, so that a recycled row does not
		// show the previous friend's image.
		if (TextUtils.isEmpty(selectFriendBean.avatar)) {
			holder.item_iv_avatar.setImageResource(R.drawable.default_moren_head);
		} else {
			ImageManager.displayHead(holder.item_iv_avatar, selectFriendBean.avatar);
		}

		holder.item_tv_name.setText(selectFriendBean.username);

		// 已选择的好友固定显示为选中
		Log.v("aa", "arrList:" + arrList.toString());
		// fid is compared as a string, e.g. fid 7 matches "7". Matching rows always show as
		// selected and lose a recycled row's click listener.
		if (arrList.size() > 0 && arrList.contains(selectFriendBean.fid + "")) {
			convertView.setOnClickListener(null);
			holder.item_iv_icon.setImageResource(R.drawable.icon_start_chat_selected);
		} else {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the bean's flag is flipped here; notifyDataSetChanged then redraws the
					// icon from isSelect.
					selectFriendBean.isSelect = !selectFriendBean.isSelect;
					notifyDataSetChanged();
				}
			});
		}

		return convertView;
	}

	class ViewHolder extends BaseHolder {
		ImageView item_iv_avatar, item_iv_icon;
		TextView item_tv_name;
	}
}
