/*
 * Lists chat groups in one of two modes, chosen by the from argument. With from null, tapping a
 * row opens group chat, stores the group's details through UserGroupDataHelper, broadcasts a close
 * to the friend selection screen and finishes the host activity. With from set, a tap only flips
 * the bean's isSelect flag and redraws the list, so the check icon follows the flag.
 */
package com.wellevex.babyact.ui.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.db.UserGroupDataHelper;
import com.wellevex.babyact.ui.message.bean.GroupBean;
import com.easemob.chatuidemo.ui.ChatActivity;

import java.util.List;

public class GroupAdapter extends MyAdapter {
	private GroupBean selectGroup;
	/**
	 * Only whether this is null is read: null means tap-to-chat mode, and any other value means
	 * select mode.
	 */
	private String from;

	public GroupAdapter(Context _context, List<GroupBean> _list,String from) {
		super(_context, _list);
		this.from=from;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = initView(R.layout.y_item_message_selectgroup, holder);
			holder.item_iv_icon = (ImageView) convertView
					.findViewById(R.id.item_iv_icon);
			holder.item_iv_avatar = (ImageView) convertView
					.findViewById(R.id.item_iv_avatar);
			holder.item_tv_name = (TextView) convertView
					.findViewById(R.id.item_tv_name);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final GroupBean groupBean = (GroupBean) getItem(position);
		if(from==null){
			// In chat mode both images are hidden, so the row shows only the group name.
			holder.item_iv_icon.setVisibility(View.GONE);
			holder.item_iv_avatar.setVisibility(View.GONE);
			holder.item_tv_name.setText(groupBean.groupname);
			
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					 Intent intent = new Intent(context,
							 ChatActivity.class);
					    // group chat
					    intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
					    intent.putExtra("userId", groupBean.groupid);

					    intent.putExtra("userName", groupBean.groupname);
					    
					    // The GroupInfo carries the group id, name, user and users to ChatActivity
					    // as the "userGroup" extra and is written to the local group store before
					    // the activity starts.
					    GroupInfo groupInfo = new GroupInfo();
					    groupInfo.setGroupid(groupBean.groupid);
					    groupInfo.setName(groupBean.groupname);
					    groupInfo.setUser(groupBean.user);
					    groupInfo.setUsers(groupBean.users);
					    intent.putExtra("userGroup", groupInfo);
					    UserGroupDataHelper.getInstance().updateUserData(groupInfo);
					    
					    
					    context.startActivity(intent);
					    
					    
					  //SelectFriendActivity关闭广播
					   Intent i_finish = new Intent("SelectFriendActivityclose");
					   // After the close broadcast, context is cast to Activity and finished, so
					   // this mode needs an adapter built with an Activity context.
					   i_finish.putExtra("type", "close");
					   context.sendBroadcast(i_finish);
					    
					    ((Activity)context).finish();
					    

				}
			});
		}
		else{
			
			holder.item_iv_avatar.setVisibility(View.GONE);
			holder.item_tv_name.setText(groupBean.groupname);
			// The icon is set from isSelect on every bind, which is why the toggle below only
			// needs notifyDataSetChanged to show the new state.
			if (groupBean.isSelect) {
				holder.item_iv_icon
						.setImageResource(R.drawable.icon_start_chat_selected);
			} else {
				holder.item_iv_icon
						.setImageResource(R.drawable.icon_start_chat_normal);
			}
			
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					groupBean.isSelect = !groupBean.isSelect;
					notifyDataSetChanged();
					
				}
			});
		}

		return convertView;
	}

	class ViewHolder extends BaseHolder {
		ImageView item_iv_icon;
		ImageView item_iv_avatar;
		TextView item_tv_name;
	}

	public GroupBean getSelectedGroup() {
		return selectGroup;
	}

}
