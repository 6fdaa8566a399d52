/*
 * Binds follow rows directly from FollowBean entries. Each bean's lastPush gives the name, avatar,
 * message and time, and its count gives the unread badge. Avatars load through Picasso, resized to
 * a 50 dp square.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.DateUtil;
import com.wellevex.babyact.tools.DensityUtils;
import com.wellevex.babyact.ui.message.bean.FollowBean;
import com.wellevex.babyact.widget.CircleImageView;
import com.easemob.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class MyFollowAdapter extends MyAdapter {

	public MyFollowAdapter(Context _context, List<FollowBean> _list) {
		super(_context, _list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_myfollow, holder);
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
			holder = (ViewHolder) convertView.getTag();
		}

		final FollowBean followBean = (FollowBean) getItem(position);
		// lastPush is read without a null check, so every bean in the list needs it set.
		holder.item_tv_name.setText(followBean.lastPush.name);
		// The avatar string is loaded exactly as given, with no base path prepended, and resized
		// to 50 by 50 dp converted to pixels by DensityUtils. A null or empty avatar shows the
		// default head.
		if (!TextUtils.isEmpty(followBean.lastPush.avatar)) {
			Picasso.with(context).load(followBean.lastPush.avatar)
					.resize(DensityUtils.dip2px(50), DensityUtils.dip2px(50))
					.placeholder(R.drawable.default_moren_head)
					.into(holder.item_iv_icon);
		} else {
			holder.item_iv_icon.setImageResource(R.drawable.default_moren_head);
		}

		holder.item_tv_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
		// A count of zero or less hides the badge. For example, a count of 2 shows "2".
		if (followBean.count > 0) {
			holder.item_tv_number.setVisibility(View.VISIBLE);
			holder.item_tv_number.setText(""+followBean.count);
		} else {
			holder.item_tv_number.setVisibility(View.GONE);
		}
		holder.item_tv_depict.setText(followBean.lastPush.msg);
		
		// The time string is converted to milliseconds by DateUtil and formatted by the chat
		// library's DateUtils.getTimestampString.
		long milliSeconds = DateUtil.getMillisecondsFromString(followBean.lastPush.time);
		holder.item_tv_date.setText(DateUtils.getTimestampString(new Date(milliSeconds)));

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
