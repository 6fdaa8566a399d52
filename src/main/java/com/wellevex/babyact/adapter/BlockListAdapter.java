/*
 * Shows blocked users with an avatar, a name and a cancel button per row, and lets the user
 * unblock them in place. A click on a row's button runs cancleBlock, which posts the signed-in
 * user's uid and the blocked uid through FriendResquest while a loading dialog shows. Once the
 * reply parses, the user is removed from the shared list and the adapter refreshes, so the row
 * disappears. Row views are cached in a ViewHolder stored as the row's tag.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.FriendResquest;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.view.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockListAdapter extends BaseAdapter {

	private List<User> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	public BlockListAdapter(List<User> list, Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mList = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_block_list, null);
			mViewHolder = new ViewHolder();
			mViewHolder.avatar = (CircleImageView) convertView
					.findViewById(R.id.avatar);
			mViewHolder.name = (TextView) convertView.findViewById(R.id.name);
			mViewHolder.cancel = (Button) convertView
					.findViewById(R.id.cancel_block);
			// The holder is kept in the tag so that recycled rows skip the findViewById lookups on
			// later binds.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		final User item = (User) getItem(position);
		ImageManager.display(mViewHolder.avatar, item.getAvatar());
		mViewHolder.name.setText(item.getUserName());
		// A new listener is set on every bind because the row may be recycled. The closure
		// captures this position's User, so a click acts on the user currently shown.
		mViewHolder.cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 取消黑名单
				cancleBlock(item);

			}
		});
		return convertView;
	}

	private void cancleBlock(final User user) {
		Map<String, Object> params = new HashMap<String, Object>();
		// A signed-in user must exist in WellevexApp, since getUserInfo is dereferenced directly.
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("blackId", user.getUid());
		FriendResquest.cancleBlock(new LoadingDialog(mContext), params,
				new NetCallBack() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(String data) {
						BaseResponse response = JsonHelper.jsonToObject(data,
								BaseResponse.class);
						if (response != null) {
							// Removal uses equals on User and changes the list passed to the
							// constructor, so the list's owner sees the change too.
							// notifyDataSetChanged then redraws the rows without this user.
							mList.remove(user);
							notifyDataSetChanged();
							ToastUtil.show(response.msg);
						} else {
							// A reply that does not parse into BaseResponse leaves the list
							// unchanged and shows the generic network error text.
							ToastUtil.show("网络错误");
						}
					}

					@Override
					public void onError(String msg) {
						ToastUtil.show(msg);
					}
				});
	}

	class ViewHolder {
		public CircleImageView avatar;
		public TextView name;
		public Button cancel;
	}
}
