/*
 * Binds the top-level message list, one row per ItemBean. The bean's type picks a fixed title and
 * icon from five ItemType constants. The count drives an unread badge, and msg and time fill the
 * summary and the date.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.ItemType;
import com.wellevex.babyact.tools.DateUtil;
import com.wellevex.babyact.ui.message.bean.ItemBean;
import com.wellevex.babyact.widget.CircleImageView;
import com.easemob.util.DateUtils;

import java.util.Date;
import java.util.List;

public class MessageAdapter extends MyAdapter {

	public MessageAdapter(Context _context, List<ItemBean> _list) {
		super(_context, _list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message, holder);
			holder.item_iv_icon = (CircleImageView) convertView
					.findViewById(R.id.item_iv_icon);
			holder.item_tv_number = (TextView) convertView
					.findViewById(R.id.item_tv_number);
			holder.item_tv_name = (TextView) convertView
					.findViewById(R.id.item_tv_name);
			holder.item_tv_depict = (TextView) convertView
					.findViewById(R.id.item_tv_depict);
			holder.item_tv_date = (TextView) convertView
					.findViewById(R.id.item_tv_date);
		} else {
			// A recycled row reuses the ViewHolder read back from its tag instead of looking the
			// views up again.
			holder = (ViewHolder) convertView.getTag();
		}

		final ItemBean itemBean = (ItemBean) getItem(position);
		// equals is called on type itself, so type must not be null. A type that matches none of
		// the five leaves the title and icon as the recycled view last had them.
		if (itemBean.type.equals(ItemType.FRIEND)) {
			holder.item_tv_name.setText("朋友圈");
			holder.item_iv_icon.setImageResource(R.drawable.y_message_friend);
		} else if (itemBean.type.equals(ItemType.NEARMASTER)) {
			holder.item_tv_name.setText("周边达人");
			holder.item_iv_icon
					.setImageResource(R.drawable.y_message_nearmaster);
		} else if (itemBean.type.equals(ItemType.NOTIFY)) {
			holder.item_tv_name.setText("通知");
			holder.item_iv_icon.setImageResource(R.drawable.y_message_notify);
		} else if (itemBean.type.equals(ItemType.FOLLOW)) {
			holder.item_tv_name.setText("我的关注");
			holder.item_iv_icon.setImageResource(R.drawable.y_message_myfollow);
		} else if (itemBean.type.equals(ItemType.ACTIVITY)) {
			holder.item_tv_name.setText("活动提醒");
			holder.item_iv_icon.setImageResource(R.drawable.y_message_activity);
		}

		holder.item_tv_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
		// A count of zero or less hides the badge. For example, a count of 3 shows "3".
		if (itemBean.count > 0) {
			holder.item_tv_number.setVisibility(View.VISIBLE);
			holder.item_tv_number.setText(""+itemBean.count);
		} else {
			holder.item_tv_number.setVisibility(View.GONE);
		}
		holder.item_tv_depict.setText(itemBean.msg);
		
		// time is a string that DateUtil turns into milliseconds, and the chat library's
		// DateUtils.getTimestampString then formats it for the date label.
		long time = DateUtil.getMillisecondsFromString(itemBean.time);
		holder.item_tv_date.setText(DateUtils.getTimestampString(new Date(time)));

		return convertView;
	}

	class ViewHolder extends BaseHolder {
		CircleImageView item_iv_icon;
		TextView item_tv_number;
		TextView item_tv_name;
		TextView item_tv_depict;
		TextView item_tv_date;
	}

}
