package com.wellevex.babyact.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.GroupInfo;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.ItemType;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.db.PushHelper;
import com.wellevex.babyact.db.UserDataHelper;
import com.wellevex.babyact.db.UserGroupDataHelper;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.SimpleCallBack;
import com.wellevex.babyact.net.resquest.LoginResquest;
import com.wellevex.babyact.tools.DateUtil;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.message.bean.MsgBean;
import com.wellevex.babyact.ui.message.bean.PushBean;
import com.wellevex.babyact.ui.message.response.GroupInfoResponse;
import com.wellevex.babyact.ui.message.response.UserResponse;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * 消息tab: five push categories as a list header, then the chat conversations. MainActivity calls
 * refresh/refreshCircle and the push observable calls update even before the view exists.
 */
public class MessageFragment extends Fragment implements Observer, View.OnClickListener,
		AdapterView.OnItemClickListener {

	private static final String[] TYPES = { ItemType.FRIEND, ItemType.NEARMASTER, ItemType.NOTIFY,
			ItemType.FOLLOW, ItemType.ACTIVITY };
	private static final String[] NAMES = { "朋友圈", "周边达人", "通知", "我的关注", "活动提醒" };
	private static final int[] ICONS = { R.drawable.y_message_friend, R.drawable.y_message_nearmaster,
			R.drawable.y_message_notify, R.drawable.y_message_myfollow, R.drawable.y_message_activity };
	private static final Class<?>[] TARGETS = { FriendCircleActivity.class, NearMasterActivity.class,
			NoticeActivity.class, MyFollowActivity.class, ActivityRemindActivity.class };
	private static final int[] HEADERS = { R.id.header_1, R.id.header_2, R.id.header_3, R.id.header_4,
			R.id.header_5 };
	// icon, number, name, depict, date of each header row
	private static final int[][] ROW_IDS = {
			{ R.id.item_iv_icon1, R.id.item_tv_number1, R.id.item_tv_name1, R.id.item_tv_depict1, R.id.item_tv_date1 },
			{ R.id.item_iv_icon2, R.id.item_tv_number2, R.id.item_tv_name2, R.id.item_tv_depict2, R.id.item_tv_date2 },
			{ R.id.item_iv_icon3, R.id.item_tv_number3, R.id.item_tv_name3, R.id.item_tv_depict3, R.id.item_tv_date3 },
			{ R.id.item_iv_icon4, R.id.item_tv_number4, R.id.item_tv_name4, R.id.item_tv_depict4, R.id.item_tv_date4 },
			{ R.id.item_iv_icon5, R.id.item_tv_number5, R.id.item_tv_name5, R.id.item_tv_depict5, R.id.item_tv_date5 } };

	private MainActivity mainActivity;
	private View header;
	private ConversationAdapter adapter;
	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	private Set<String> loading = new HashSet<String>();

	public void setMainActivity(MainActivity activity) {
		mainActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.y_ui_message, container, false);
		ListView message_lv = (ListView) view.findViewById(R.id.message_lv);
		header = inflater.inflate(R.layout.y_message_header, message_lv, false);
		for (int id : HEADERS) {
			header.findViewById(id).setOnClickListener(this);
		}
		message_lv.addHeaderView(header);
		adapter = new ConversationAdapter();
		message_lv.setAdapter(adapter);
		message_lv.setOnItemClickListener(this);
		view.findViewById(R.id.titlebar_right).setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshAll();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshAll();
		}
	}

	private void refreshAll() {
		refresh();
		refreshHeader();
		refreshCircle();
	}

	@Override
	public void update(Observable observable, Object data) {
		refreshHeader();
		refreshCircle();
	}

	/**
	 * 重新加载会话列表: conversations with messages, latest first.
	 */
	public void refresh() {
		if (adapter == null) {
			return;
		}
		conversations.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getMsgCount() > 0) {
				conversations.add(conversation);
			}
		}
		Collections.sort(conversations, new Comparator<EMConversation>() {
			@Override
			public int compare(EMConversation a, EMConversation b) {
				long ta = a.getLastMessage().getMsgTime();
				long tb = b.getLastMessage().getMsgTime();
				return ta == tb ? 0 : (ta > tb ? -1 : 1);
			}
		});
		adapter.notifyDataSetChanged();
	}

	/**
	 * 底部消息tab的红点: unread chat messages or unread pushes of any kind.
	 */
	public void refreshCircle() {
		if (mainActivity == null) {
			return;
		}
		MsgBean bean = PushHelper.getPush();
		long count = EMChatManager.getInstance().getUnreadMsgsCount() + bean.friendCount
				+ bean.masterCount + bean.notifyCount + bean.followCount + bean.activityCount;
		if (count > 0) {
			mainActivity.showCircle();
		} else {
			mainActivity.hideCircle();
		}
	}

	private void refreshHeader() {
		if (header == null) {
			return;
		}
		MsgBean bean = PushHelper.getPush();
		PushBean[] lasts = { bean.friendLast, bean.masterLast, bean.notifyLast, bean.followLast,
				bean.activityLast };
		long[] counts = { bean.friendCount, bean.masterCount, bean.notifyCount, bean.followCount,
				bean.activityCount };
		for (int i = 0; i < TYPES.length; i++) {
			int[] ids = ROW_IDS[i];
			((ImageView) header.findViewById(ids[0])).setImageResource(ICONS[i]);
			TextView number = (TextView) header.findViewById(ids[1]);
			number.setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
			number.setText("" + counts[i]);
			((TextView) header.findViewById(ids[2])).setText(NAMES[i]);
			PushBean last = lasts[i];
			((TextView) header.findViewById(ids[3])).setText(last == null ? "" : last.msg);
			((TextView) header.findViewById(ids[4])).setText(last == null ? ""
					: DateUtils.getTimestampString(new Date(DateUtil.getMillisecondsFromString(last.time))));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.titlebar_right) {
			startActivity(new Intent(getActivity(), SelectFriendActivity.class));
			return;
		}
		for (int i = 0; i < HEADERS.length; i++) {
			if (v.getId() == HEADERS[i]) {
				// 通知页自己不标记已读
				if (ItemType.NOTIFY.equals(TYPES[i])) {
					PushHelper.read(PushType.NOTIFY, PushType.ADDFRIEND);
				}
				startActivity(new Intent(getActivity(), TARGETS[i]));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof EMConversation)) {
			return;
		}
		EMConversation conversation = (EMConversation) item;
		String userId = conversation.getUserName();
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		intent.putExtra("userId", userId);
		if (conversation.isGroup()) {
			GroupInfo group = UserGroupDataHelper.getInstance().getUserDataBygroupId(userId);
			intent.putExtra("chatType", ChatActivity.CHATTYPE_GROUP);
			intent.putExtra("userName", group == null ? userId : group.getName());
			intent.putExtra("userGroup", group);
		} else {
			User user = UserDataHelper.getInstance().getUserDataByUid(Integer.parseInt(userId));
			if (user != null) {
				intent.putExtra("userTpye", user.getType());
				intent.putExtra("userName", user.getUserName());
				intent.putExtra("userAvatar", user.getAvatar());
			}
		}
		startActivity(intent);
	}

	/**
	 * 本地没有的用户或群组: loads it once, caches it as SelectFriendActivity does, and redraws the rows.
	 */
	private void load(final String id, boolean group) {
		if (!loading.add((group ? "group:" : "user:") + id)) {
			return;
		}
		if (group) {
			LoginResquest.groupDetailById(id, new SimpleCallBack() {
				@Override
				public void onSuccess(String json) {
					GroupInfoResponse response = JsonHelper.jsonToObject(json, GroupInfoResponse.class);
					if (response != null && response.resultdata != null) {
						UserGroupDataHelper.getInstance().updateUserData(response.resultdata);
						adapter.notifyDataSetChanged();
					}
				}
			});
		} else {
			LoginResquest.getInfo(id, new SimpleCallBack() {
				@Override
				public void onSuccess(String json) {
					UserResponse response = JsonHelper.jsonToObject(json, UserResponse.class);
					if (response != null && response.resultdata != null) {
						UserDataHelper.getInstance().updateUserData(response.resultdata);
						adapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

	private class ConversationAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return conversations.size();
		}

		@Override
		public Object getItem(int position) {
			return conversations.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.ease_row_chat_history, parent, false);
			}
			EMConversation conversation = conversations.get(position);
			String userId = conversation.getUserName();
			ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
			String nick = null;
			if (conversation.isGroup()) {
				UserGroupDataHelper.Url_Name urlName = UserGroupDataHelper.getInstance().getUrl_NameByid(userId);
				nick = urlName == null ? null : urlName.nick;
				ImageManager.displayGropHead(avatar, urlName == null ? null : urlName.url_head);
				if (urlName == null) {
					load(userId, true);
				}
			} else {
				UserDataHelper.Url_Name urlName = UserDataHelper.getInstance().getUrl_NameByid(Integer.parseInt(userId));
				nick = urlName == null ? null : urlName.nick;
				if (urlName == null) {
					load(userId, false);
				}
				ImageManager.displayHead(avatar, urlName == null ? null : urlName.url_head);
			}
			((TextView) convertView.findViewById(R.id.name)).setText(nick == null ? userId : nick);
			EMMessage last = conversation.getLastMessage();
			((TextView) convertView.findViewById(R.id.message)).setText(
					last.getBody() instanceof TextMessageBody ? ((TextMessageBody) last.getBody()).getMessage() : "");
			((TextView) convertView.findViewById(R.id.time)).setText(
					DateUtils.getTimestampString(new Date(last.getMsgTime())));
			TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);
			int count = conversation.getUnreadMsgCount();
			unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
			unread.setText("" + count);
			return convertView;
		}
	}
}
