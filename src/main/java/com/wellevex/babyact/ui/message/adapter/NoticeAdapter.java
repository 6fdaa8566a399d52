/*
 * Binds NotifyListBean notifications to rows that show the message text, an avatar and, for friend
 * requests, an action button. Only type 1 rows get a loaded avatar, the button and a row click.
 * Other types hide the button, show the app's default head and clear the row click. When isFriend
 * is 0, the button accepts the request through FriendResquest.upFooting with status 2. An errCode
 * of 0 marks the item isFriend 1 and rebinds it, while any other errCode shows the server's msg in
 * a toast. When isFriend is 1 or 2, the button is a grey label whose click does nothing.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.FriendResquest;
import com.wellevex.babyact.net.resquest.ResquestUrl;
import com.wellevex.babyact.ui.message.bean.NotifyListBean;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.utils.ToastUtils;
import com.wellevex.babyact.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeAdapter extends MyAdapter {

	public NoticeAdapter(Context context, List<NotifyListBean> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_notice, holder);

			holder.iv_avatar = (CircleImageView) convertView.findViewById(R.id.iv_avater);
			holder.tv_bt = (TextView) convertView.findViewById(R.id.tv_bt);

			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final NotifyListBean notify = (NotifyListBean) getItem(position);
		// A null msg becomes an empty string so that a recycled row never keeps the previous
		// notification's text.
		holder.tv_content.setText(notify.msg == null ? "" : notify.msg);
		/**
		 * 判断是否是添加好友的通知，type 为 1 时是好友申请
		 */
		if (notify.type != 1) {
			holder.tv_bt.setVisibility(View.GONE);
			holder.iv_avatar.setImageResource(R.drawable.default_moren_head_wellevex);
			// Clearing the row listener stops a recycled friend-request row's profile click from
			// firing on this notification.
			convertView.setOnClickListener(null);
		} else {
			if (notify != null && !TextUtils.isEmpty(notify.avatar)) {
				// The avatar is a path that is prefixed with ResquestUrl.base_file, and the
				// default head shows while the image loads.
				Picasso.with(context).load(ResquestUrl.base_file + notify.avatar)
						.placeholder(R.drawable.default_moren_head).into(holder.iv_avatar);
			} else {
				holder.iv_avatar.setImageResource(R.drawable.default_moren_head);
			}
			holder.tv_bt.setVisibility(View.VISIBLE);
			if (notify.isFriend == 0) {
				holder.tv_bt.setBackgroundResource(R.drawable.y_shape_red);
				holder.tv_bt.setText("同意");
				holder.tv_bt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
						// The other party is fid when the notification's uid is the current user,
						// otherwise it is uid. The row click below uses the same rule.
						if (notify.uid == WellevexApp.getInstance().getUserInfo().getUid()) {
							params.put("fid", notify.fid);
						} else {
							params.put("fid", notify.uid);
						}
						params.put("status", "2");
						FriendResquest.upFooting(new LoadingDialog(context), params, new ErrorCallBack() {
							@Override
							public void onSuccess(String json) {
								BaseResponse response = JsonHelper
										.jsonToObject(json, BaseResponse.class);
								if (response != null) {
									if (response.errCode == 0) {
										((NotifyListBean) list.get(position)).isFriend = 1;
										notifyDataSetChanged();
									} else {
										ToastUtils.show(response.msg);
									}

								}
							}
						});
					}
				});
			} else if (notify.isFriend == 1) {
				holder.tv_bt.setText("已添加");
				holder.tv_bt.setBackgroundResource(R.drawable.y_shape_grey);
				// An empty listener replaces any accept listener a recycled row may still hold, so
				// tapping the label has no effect.
				holder.tv_bt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			} else if (notify.isFriend == 2) {
				holder.tv_bt.setText("已拒绝");
				holder.tv_bt.setBackgroundResource(R.drawable.y_shape_grey);
				holder.tv_bt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}

			// Opens the other party's profile, passing that party's id as a string under the key
			// username.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (notify.uid == WellevexApp.getInstance().getUserInfo().getUid()) {
						Bundle bundle = new Bundle();
						bundle.putString("username", notify.fid + "");
						SkipUtils.start(context, UserProfileActivity.class, bundle);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("username", notify.uid + "");
						SkipUtils.start(context, UserProfileActivity.class, bundle);
					}
				}
			});
		}
		return convertView;
	}

	class ViewHolder extends BaseHolder {
		CircleImageView iv_avatar;
		TextView tv_content;
		TextView tv_bt;
	}
}
