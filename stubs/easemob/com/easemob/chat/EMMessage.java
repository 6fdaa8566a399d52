// Stand-in for the easemob chat SDK, written for this project.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

	/**
	 * Only text exists here; the easemob SDK also has image, voice, location, file and command
	 * messages.
	 */
	public enum Type {
		TXT
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum Status {
		SUCCESS, FAIL, INPROGRESS, CREATE
	}

	public enum ChatType {
		Chat, GroupChat
	}

	private static final AtomicLong seq = new AtomicLong();

	public Direct direct;
	public Status status;
	public boolean isAcked;
	private final Type type;
	private final String msgId;
	private String from;
	private String to;
	private long msgTime = System.currentTimeMillis();
	private ChatType chatType = ChatType.Chat;
	private MessageBody body;
	private final Map<String, Object> attributes = new HashMap<String, Object>();
	private EMCallBack statusCallback;

	private EMMessage(Type type, Direct direct, Status status) {
		this.type = type;
		this.direct = direct;
		this.status = status;
		this.msgId = msgTime + "-" + seq.incrementAndGet();
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage m = new EMMessage(type, Direct.SEND, Status.CREATE);
		m.from = EMChatManager.getInstance().getCurrentUser();
		return m;
	}

	public static EMMessage createReceiveMessage(Type type) {
		EMMessage m = new EMMessage(type, Direct.RECEIVE, Status.SUCCESS);
		m.to = EMChatManager.getInstance().getCurrentUser();
		return m;
	}

	public Type getType() {
		return type;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public boolean isAcked() {
		return isAcked;
	}

	/**
	 * Only boolean attributes exist here; the easemob SDK also stores string, int and JSON values.
	 */
	public void setAttribute(String name, boolean value) {
		attributes.put(name, value);
	}

	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		Object v = attributes.get(name);
		return v instanceof Boolean ? (Boolean) v : defaultValue;
	}

	public void setMessageStatusCallback(EMCallBack callback) {
		this.statusCallback = callback;
	}

	EMCallBack getMessageStatusCallback() {
		return statusCallback;
	}

	/** The conversation a message belongs to: the group, or the peer of a one-to-one chat. */
	String conversationId() {
		return chatType == ChatType.GroupChat || direct == Direct.SEND ? to : from;
	}
}
