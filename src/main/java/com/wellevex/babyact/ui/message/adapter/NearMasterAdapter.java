/*
 * Binds each MasterBean to a row that shows an avatar, a name and a follow toggle button, and
 * opens that user's profile when the row is tapped. The button's text, background and click
 * listener depend on isAttention: a value of 1 sends an add-attention request and a value of 2
 * sends a cancel request. On a successful reply, the returned attlist goes to
 * ObjectUtils.wirteObject on a new thread. The bean's isAttention is then flipped, and
 * notifyDataSetChanged rebinds the row into the other state.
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
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.bean.UserSurroundBean;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.message.bean.MasterBean;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.utils.ObjectUtils;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearMasterAdapter extends MyAdapter {

	/**
	 * Set once in the constructor and read only in the row click handler, where it is copied into
	 * the User.
	 */
	private int type;

	public NearMasterAdapter(Context context, List<MasterBean> list, int type) {
		super(context, list);
		this.type = type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are looked up only when a new row is inflated. The else branch reads the holder
		// back through getTag, so initView has to attach the holder to the view it returns.
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_nearmaster, holder);

			holder.iv_avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_btn = (TextView) convertView.findViewById(R.id.tv_btn);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The bean is final because the click listeners below run after getView returns and still
		// need this row's bean.
		final MasterBean masterBean = (MasterBean) getItem(position);
		// An empty or null avatar falls back to the default head drawable. It is set explicitly so
		// that a recycled row does not keep the previous user's image.
		if (!TextUtils.isEmpty(masterBean.avatar)) {
			ImageManager.displayHead(holder.iv_avatar, masterBean.avatar);
		} else {
			holder.iv_avatar.setImageResource(R.drawable.default_moren_head);
		}
		holder.tv_name.setText(masterBean.username);
		if (masterBean.isAttention == 1) {
			holder.tv_btn.setText("+关注");
			holder.tv_btn.setBackgroundResource(R.drawable.y_shape_red);
			holder.tv_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The request pairs the signed-in user, taken from the app singleton as uid,
					// with the row's user as userid.
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
					params.put("userid", masterBean.uid);
					MessageRequest.addAttention(new LoadingDialog(context), params, new ErrorCallBack() {

						@Override
						public void onSuccess(String json) {
							final UserSurroundBean bean = JsonHelper.jsonToObject(json, UserSurroundBean.class);
							// The write runs on a separate thread so the UI thread is not held up
							// by it. The bean is final so the thread can read it.
							new Thread() {
								public void run() {
									super.run();
									ObjectUtils.wirteObject(context, bean.attlist, "attlist");
								}
							}.start();
							// Setting the state here and calling notifyDataSetChanged rebinds the
							// row, which swaps in the cancel listener. The cancel branch below does
							// the same in reverse.
							masterBean.isAttention = 2;
							notifyDataSetChanged();
						}
					});

				}
			});
		} else if (masterBean.isAttention == 2) {
			holder.tv_btn.setText("已关注");
			holder.tv_btn.setBackgroundResource(R.drawable.y_shape_grey);
			holder.tv_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
					params.put("userid", masterBean.uid);
					MessageRequest.cancelAttetnion(new LoadingDialog(context), params, new ErrorCallBack() {

						@Override
						public void onSuccess(String json) {
							final UserSurroundBean bean = JsonHelper
									.jsonToObject(json, UserSurroundBean.class);
							new Thread() {
								public void run() {
									super.run();
									ObjectUtils.wirteObject(context, bean.attlist, "attlist");
								}
							}.start();
							masterBean.isAttention = 1;
							notifyDataSetChanged();
						}
					});
				}
			});
		}

		// The row listener is replaced on every bind, so a recycled row always opens the profile
		// of its current bean.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				User user = new User();
				user.setUid(masterBean.uid);
				user.setUsername(masterBean.username);
				user.setAvatar(masterBean.avatar);
				user.setType(type);
				user.setIsAttention(masterBean.isAttention);
				Bundle bundle = new Bundle();
				// The profile screen receives the uid as a string under the key username; for
				// example, uid 42 is passed as "42".
				bundle.putString("username", user.uid + "");
				SkipUtils.start(context, UserProfileActivity.class, bundle);
			}
		});

		return convertView;
	}


	class ViewHolder extends BaseHolder {
		CircleImageView iv_avatar;
		TextView tv_name, tv_btn;
	}
}
