/*
 * Binds nearby-user rows with an avatar, a name and a button label whose text and background come
 * from friendStatus, and makes the whole row open that user's profile. Rows reuse recycled views
 * through a ViewHolder read back from each view's tag.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.message.bean.NearUsersBean;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.widget.CircleImageView;

import java.util.List;

public class FriendActivityNearMasterAdapter extends MyAdapter {

	public FriendActivityNearMasterAdapter(Context _context, List<NearUsersBean> _list) {
		super(_context, _list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_nearmaster, holder);
			holder.iv_avatar = (CircleImageView) convertView
					.findViewById(R.id.iv_avatar);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_btn = (TextView) convertView.findViewById(R.id.tv_btn);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final NearUsersBean masterBean = (NearUsersBean) getItem(position);

		// A null or empty avatar sets the default head directly instead of going through
		// ImageManager.
		if (!TextUtils.isEmpty(masterBean.avatar)) {
			ImageManager.displayHead(holder.iv_avatar, masterBean.avatar);
		} else {
			holder.iv_avatar.setImageResource(R.drawable.default_moren_head);
		}
		holder.tv_name.setText(masterBean.username);
		// Statuses 0, 4 and 1 get the red background, and 2 and every other value get grey. Any
		// value outside 0, 1, 2 and 4, for example 3, falls to the last branch and its label.
		if (masterBean.friendStatus == 0|| masterBean.friendStatus ==4) {
			holder.tv_btn.setText("加好友");
			holder.tv_btn.setBackgroundResource(R.drawable.y_shape_red);
		} else if (masterBean.friendStatus == 1) {
			holder.tv_btn.setText("待确认");
			holder.tv_btn.setBackgroundResource(R.drawable.y_shape_red);
		} else if (masterBean.friendStatus == 2) {
			holder.tv_btn.setText("已添加");
			holder.tv_btn.setBackgroundResource(R.drawable.y_shape_grey);
		}else{
			holder.tv_btn.setText("拒绝");
			holder.tv_btn.setBackgroundResource(R.drawable.y_shape_grey);
		}

		// A new listener is set on every bind, so a tap opens the user the row shows now and not
		// the user a recycled view was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The numeric uid is turned into a string and passed under the key "username".
				bundle.putSerializable("username", masterBean.uid+"");
				SkipUtils.start(context, UserProfileActivity.class, bundle);

			}

		});
		return convertView;
	}

	class ViewHolder extends BaseHolder {
		CircleImageView iv_avatar;
		TextView tv_name;
		TextView tv_btn;
	}
}
