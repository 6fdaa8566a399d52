/*
 * String codes "0" to "5" for push types, which the db helpers match against each stored push's
 * type column.
 */
package com.wellevex.babyact.constant;

public interface PushType {
	public final static String NEARMASTER="0";//附近达人消息
	public final static String ADDFRIEND="1";//加好友消息
	public final static String FRIEND="2";//好友回复消息
	public final static String NOTIFY="3";//全体通知
	public final static String FOLLOW="4";//我关注的达人帖子通知	
	public final static String ACTIVITY="5";//活动消息
}
