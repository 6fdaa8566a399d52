// Stand-in for the easemob chat SDK, written for this project.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Chats kept in memory, per signed-in user. The sign-in service accepts every user. */
public class EMChatManager {

	/**
	 * Nothing here reaches a server: conversations, nicknames and listeners live only in this
	 * process's memory and are gone when it ends, where the easemob SDK syncs them with its chat
	 * service.
	 */
	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, Hashtable<String, EMConversation>> byUser = new HashMap<String, Hashtable<String, EMConversation>>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
	private final Map<String, String> nicks = new HashMap<String, String>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	/**
	 * The password is never checked and the callback fires before login returns; the easemob SDK
	 * authenticates with its server first.
	 */
	public void login(String user, String password, EMCallBack callback) {
		synchronized (this) {
			currentUser = user;
		}
		callback.onSuccess();
	}

	public synchronized void logout() {
		currentUser = null;
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	/** Conversations stay in memory, so there is nothing to read in. */
	public void loadAllConversations() {
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null) {
			return false;
		}
		nicks.put(currentUser, nick);
		return true;
	}

	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		String key = currentUser == null ? "" : currentUser;
		Hashtable<String, EMConversation> all = byUser.get(key);
		if (all == null) {
			all = new Hashtable<String, EMConversation>();
			byUser.put(key, all);
		}
		return all;
	}

	public synchronized EMConversation getConversation(String id) {
		Hashtable<String, EMConversation> all = getAllConversations();
		EMConversation c = all.get(id);
		if (c == null) {
			c = new EMConversation(id);
			all.put(id, c);
		}
		return c;
	}

	public synchronized boolean deleteConversation(String id) {
		return getAllConversations().remove(id) != null;
	}

	public synchronized void deleteAllConversation() {
		getAllConversations().clear();
	}

	public synchronized int getUnreadMsgsCount() {
		int n = 0;
		for (EMConversation c : getAllConversations().values()) {
			n += c.getUnreadMsgCount();
		}
		return n;
	}

	public void ackMessageRead(String from, String msgId) throws EaseMobException {
		if (getCurrentUser() == null) {
			throw new EaseMobException("not logged in");
		}
		EMMessage m = getConversation(from).findMessage(msgId);
		if (m != null) {
			m.isAcked = true;
		}
	}

	/**
	 * The message is only stored locally and counts as sent whenever someone is signed in; no peer
	 * ever receives it.
	 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		getConversation(message.conversationId()).addMessage(message, false);
		message.status = getCurrentUser() != null ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
		for (EMCallBack cb : Arrays.asList(message.getMessageStatusCallback(), callback)) {
			if (cb != null && message.status == EMMessage.Status.SUCCESS) {
				cb.onSuccess();
			} else if (cb != null) {
				cb.onError(1, "not logged in");
			}
		}
	}

	/**
	 * Hands in a message as the chat service delivers it to this client: it is stored (unread) in
	 * its conversation and the listeners registered for EventNewMessage hear of it.
	 */
	public void deliver(EMMessage message) {
		message.direct = EMMessage.Direct.RECEIVE;
		message.status = EMMessage.Status.SUCCESS;
		getConversation(message.conversationId()).addMessage(message, true);
		EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
		List<EMEventListener> targets = new ArrayList<EMEventListener>();
		synchronized (listeners) {
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : listeners.entrySet()) {
				if (e.getValue().contains(event.getEvent())) {
					targets.add(e.getKey());
				}
			}
		}
		for (EMEventListener l : targets) {
			l.onEvent(event);
		}
	}

	public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		synchronized (listeners) {
			listeners.put(listener, Arrays.asList(events));
		}
	}

	public void unregisterEventListener(EMEventListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}
}
