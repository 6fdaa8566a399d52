/*
 * Binds follower rows, each with a name and a Picasso-loaded avatar, and opens the follower's
 * profile when the row is tapped. Recycled rows are reused through a ViewHolder read back from the
 * view's tag.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.net.resquest.ResquestUrl;
import com.wellevex.babyact.ui.message.bean.Friend_FollowMeBean;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Friend_FollowMeBeanAdapter extends MyAdapter {
	/**
	 * Holds the holder of the row bound most recently and is overwritten on each getView call.
	 */
	ViewHolder holder = null;

	public Friend_FollowMeBeanAdapter(Context _context, List<Friend_FollowMeBean> _list) {
		super(_context, _list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_friend_followme,
					holder);
			holder.tv_followme_name = (TextView) convertView
					.findViewById(R.id.tv_followme_name);
			holder.iv_followme_avater = (CircleImageView) convertView
					.findViewById(R.id.iv_followme_avater);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Friend_FollowMeBean follower = (Friend_FollowMeBean) getItem(position);
		// A null username is shown as empty text.
		holder.tv_followme_name.setText(follower.username==null?"":follower.username);

		// A null or empty avatar loads the literal "1" in place of base_file plus the path, and
		// both the placeholder and the error drawable show the default head.
		Picasso.with(context)
				.load((follower.avatar == null || follower.avatar.equals("")) ? "1"
						: ResquestUrl.base_file + follower.avatar)
				.placeholder(R.drawable.default_moren_head)
				.error(R.drawable.default_moren_head)
				.into(holder.iv_followme_avater);

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The uid goes to the profile screen as a string under the key "username", the
				// same key the nearby-user list uses.
				bundle.putString("username", follower.uid + "");
				SkipUtils.start(context, UserProfileActivity.class, bundle);
			}

		});
		return convertView;
	}

	class ViewHolder extends BaseHolder {
		TextView tv_followme_name;
		CircleImageView iv_followme_avater;
	}
}
