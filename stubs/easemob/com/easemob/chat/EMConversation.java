// Stand-in for the easemob chat SDK, written for this project.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages and the unread count exist only in memory here; the easemob SDK also keeps them in its
 * local database.
 */
public class EMConversation {

	private final String userName;
	private final List<EMMessage> messages = Collections.synchronizedList(new ArrayList<EMMessage>());
	private int unread;
	private boolean group;

	EMConversation(String userName) {
		this.userName = userName;
	}

	synchronized void addMessage(EMMessage message, boolean unreadMessage) {
		if (message.getChatType() == EMMessage.ChatType.GroupChat) {
			group = true;
		}
		if (!messages.contains(message)) {
			messages.add(message);
			if (unreadMessage) {
				unread++;
			}
		}
	}

	EMMessage findMessage(String msgId) {
		synchronized (messages) {
			for (EMMessage m : messages) {
				if (m.getMsgId().equals(msgId)) {
					return m;
				}
			}
		}
		return null;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isGroup() {
		return group;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public int getMsgCount() {
		return messages.size();
	}

	public EMMessage getLastMessage() {
		synchronized (messages) {
			return messages.isEmpty() ? null : messages.get(messages.size() - 1);
		}
	}

	public synchronized int getUnreadMsgCount() {
		return unread;
	}

	public synchronized void resetUnreadMsgCount() {
		unread = 0;
	}
}
