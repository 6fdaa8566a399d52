/*
 * Binds followed-user rows. Each MasterBean gives the name and avatar, and the matching FollowBean
 * from the follows list fills the badge, the summary and the date. Each bind scans the whole
 * follows list once.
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
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.message.bean.FollowBean;
import com.wellevex.babyact.ui.message.bean.MasterBean;
import com.wellevex.babyact.widget.CircleImageView;
import com.easemob.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Rows come from the MasterBean list. follows supplies the unread count and last message for each
 * uid.
 */
public class MyAttentionAdapter extends MyAdapter {
	/**
	 * The adapter keeps the list reference it was given and reads it on every bind, so changes
	 * made to that list appear on the next redraw.
	 */
	List<FollowBean> follows;

	public MyAttentionAdapter(Context _context, List<MasterBean> _list,
			List<FollowBean> follows) {
		super(_context, _list);

		this.follows = follows;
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

		final MasterBean masterBean = (MasterBean) getItem(position);
		holder.item_tv_name.setText(masterBean.username);
		// A null or empty avatar sets the default head directly instead of going through
		// ImageManager.
		if (!TextUtils.isEmpty(masterBean.avatar)) {
			ImageManager.displayHead(holder.item_iv_icon, masterBean.avatar);
		} else {
			holder.item_iv_icon.setImageResource(R.drawable.default_moren_head);
		}

		// The badge is hidden and the message and date are cleared before the search, so a master
		// without a matching FollowBean shows none of them.
		holder.item_tv_number.setVisibility(View.GONE);
		holder.item_tv_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
		holder.item_tv_depict.setText("");
		holder.item_tv_date.setText("");

		// The master's numeric uid is turned into a string to compare with the FollowBean's string
		// uid. The loop does not stop at a match, so if two beans share a uid, the last one sets
		// the row.
		for (FollowBean tempBean : follows) {
			if (tempBean.uid.equals(masterBean.uid + "")) {

				// A count above zero shows the badge, for example "5" for a count of 5. A matched
				// bean must have lastPush set, because its msg and time are read without a check.
				if (tempBean.count > 0) {
					holder.item_tv_number.setVisibility(View.VISIBLE);
					holder.item_tv_number.setText(tempBean.count + "");
				} else {
					holder.item_tv_number.setVisibility(View.GONE);
				}
				holder.item_tv_depict.setText(tempBean.lastPush.msg);

				long milliSeconds = DateUtil
						.getMillisecondsFromString(tempBean.lastPush.time);
				holder.item_tv_date.setText(DateUtils
						.getTimestampString(new Date(milliSeconds)));
			}
		}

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
