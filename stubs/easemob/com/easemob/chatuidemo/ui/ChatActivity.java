// Stand-in for the easemob chat SDK's demo glue, written for this project.
package com.easemob.chatuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.widget.ChatRowActivity;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.wellevex.babyact.ui.message.GroupActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One conversation. Extras: "userId" (peer uid or group id), "chatType" (2 = group), "userName"
 * (title), "userGroup" (GroupInfo, opened by the "群组" button). Messages whose boolean attribute
 * ATTR_ACTIVITY is true are activity cards, drawn by ChatRowActivity.
 */
public class ChatActivity extends Activity implements EMEventListener {

	/**
	 * A bare screen of plain widgets: a title, a list of text rows and activity cards, and a text
	 * box with a send button; the easemob demo's ChatActivity instead hosts the easeui chat
	 * fragment with its full input menu.
	 */
	public static final String ATTR_ACTIVITY = "is_activity";
	public static final int CHATTYPE_GROUP = 2;

	private String toChatUsername;
	private boolean group;
	private EMConversation conversation;
	private ListView listView;
	private EditText editText;
	private final MessageAdapter adapter = new MessageAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		toChatUsername = intent.getStringExtra("userId");
		group = intent.getIntExtra("chatType", 1) == CHATTYPE_GROUP;
		String name = intent.getStringExtra("userName");
		final Serializable groupInfo = intent.getSerializableExtra("userGroup");
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout title = new LinearLayout(this);
		TextView titleView = new TextView(this);
		titleView.setText(name != null ? name : toChatUsername);
		title.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		if (group && groupInfo != null) {
			Button groupButton = new Button(this);
			groupButton.setText("群组");
			groupButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(ChatActivity.this, GroupActivity.class).putExtra("userGroup", groupInfo));
				}
			});
			title.addView(groupButton);
		}
		root.addView(title);
		listView = new ListView(this);
		listView.setAdapter(adapter);
		root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout inputBar = new LinearLayout(this);
		editText = new EditText(this);
		inputBar.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button sendButton = new Button(this);
		sendButton.setText("发送");
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendText(editText.getText().toString());
			}
		});
		inputBar.addView(sendButton);
		root.addView(inputBar);
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
		refresh();
	}

	@Override
	protected void onPause() {
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onPause();
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		if (conversation.getAllMessages().contains(event.getData())) {
			runOnUiThread(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	}

	private void sendText(String text) {
		if (text.trim().length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(text));
		message.setReceipt(toChatUsername);
		if (group) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		EMChatManager.getInstance().sendMessage(message, null);
		editText.setText("");
		refresh();
	}

	private void refresh() {
		conversation.resetUnreadMsgCount();
		adapter.messages.clear();
		synchronized (conversation.getAllMessages()) {
			adapter.messages.addAll(conversation.getAllMessages());
		}
		adapter.notifyDataSetChanged();
		if (adapter.getCount() > 0) {
			listView.setSelection(adapter.getCount() - 1);
		}
	}

	private static boolean isActivity(EMMessage message) {
		return message.getBooleanAttribute(ATTR_ACTIVITY, false);
	}

	private class MessageAdapter extends BaseAdapter {
		final List<EMMessage> messages = new ArrayList<EMMessage>();

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public EMMessage getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) {
			EMMessage m = getItem(position);
			return !isActivity(m) ? 0 : m.direct == EMMessage.Direct.SEND ? 1 : 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EMMessage m = getItem(position);
			if (isActivity(m)) {
				EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView
						: new ChatRowActivity(ChatActivity.this, m, position, this);
				row.setUpView(m, position);
				return row;
			}
			TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(ChatActivity.this);
			String text = m.getBody() instanceof TextMessageBody ? ((TextMessageBody) m.getBody()).getMessage() : "";
			row.setGravity(m.direct == EMMessage.Direct.SEND ? Gravity.RIGHT : Gravity.LEFT);
			row.setText((m.direct == EMMessage.Direct.RECEIVE && group ? m.getFrom() + ": " : "") + text
					+ (m.status == EMMessage.Status.FAIL ? "（发送失败）" : ""));
			return row;
		}
	}
}
