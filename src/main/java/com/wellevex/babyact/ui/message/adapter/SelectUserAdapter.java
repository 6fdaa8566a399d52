/*
 * Binds SelectUserBean results to rows with a photo, a name and a friend button whose state comes
 * from isFriend. When isFriend is 0 or 3, the button calls FriendResquest.addFriend, sending the
 * current uid and the row's uid as fid. Any reply that parses shows a toast and finishes the
 * hosting SelectUserActivity. When isFriend is 2 the button is a grey added label, and when it is
 * 1 it is a grey pending label; neither responds to clicks.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.content.Context;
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
import com.wellevex.babyact.tools.DensityUtils;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.message.SelectUserActivity;
import com.wellevex.babyact.ui.message.bean.SelectUserBean;
import com.wellevex.babyact.widget.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectUserAdapter extends MyAdapter {

	public SelectUserAdapter(Context context, List<SelectUserBean> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_selectuser, holder);
			holder.item_iv_photo = (CircleImageView) convertView.findViewById(R.id.item_iv_photo);
			holder.item_tv_name = (TextView) convertView.findViewById(R.id.item_tv_name);
			holder.item_tv_btn = (TextView) convertView.findViewById(R.id.item_tv_btn);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The bean is final so the click listener can read its uid after getView returns.
		final SelectUserBean selectUserBean = (SelectUserBean) getItem(position);
		if (!TextUtils.isEmpty(selectUserBean.avatar)) {
			// The photo loads from avatar as given, resized to a 50 dp square converted to pixels,
			// with the default head as the placeholder.
			Picasso.with(context).load(selectUserBean.avatar)
					.resize(DensityUtils.dip2px(50.0F), DensityUtils.dip2px(50.0F))
					.placeholder(R.drawable.default_moren_head).into(holder.item_iv_photo);
		} else {
			holder.item_iv_photo.setImageResource(R.drawable.default_moren_head);
		}
		holder.item_tv_name.setText(selectUserBean.username);

		if (selectUserBean.isFriend == 3 || selectUserBean.isFriend == 0) {
			holder.item_tv_btn.setText("+好友");
			holder.item_tv_btn.setBackgroundResource(R.drawable.y_shape_red);
			holder.item_tv_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// 发送请求
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
					params.put("fid", selectUserBean.uid);
					FriendResquest.addFriend(new LoadingDialog(context), params, new ErrorCallBack() {
						@Override
						public void onSuccess(String json) {
							BaseResponse response = JsonHelper
									.jsonToObject(json, BaseResponse.class);
							// Any reply that parses into a BaseResponse is treated as sent,
							// whatever its errCode.
							if (response != null) {
								ToastUtil.show("发送成功,等待对方回应");
								// This cast requires the adapter's context to be a
								// SelectUserActivity; with any other context it throws a
								// ClassCastException.
								SelectUserActivity activity = (SelectUserActivity) context;
								activity.finish();
							}

						}
					});

				}
			});
		} else {
			// For isFriend 1 and 2 the button only shows the state. A recycled row's listener is
			// cleared.
			holder.item_tv_btn.setOnClickListener(null);
			if (selectUserBean.isFriend == 2) {
				holder.item_tv_btn.setText("已添加");
				holder.item_tv_btn.setBackgroundResource(R.drawable.y_shape_grey);
			} else if (selectUserBean.isFriend == 1) {
				holder.item_tv_btn.setText("待确认");
				holder.item_tv_btn.setBackgroundResource(R.drawable.y_shape_grey);
			}
		}
		return convertView;
	}

	class ViewHolder extends BaseHolder {

		/**
		 * Declared with the widget package's CircleImageView type so that it matches the cast made
		 * in getView.
		 */
		com.wellevex.babyact.widget.CircleImageView item_iv_photo;
		TextView item_tv_name;
		TextView item_tv_btn;
	}

}
