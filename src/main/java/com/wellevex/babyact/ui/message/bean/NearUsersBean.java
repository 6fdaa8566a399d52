/*
 * Serializable record of a nearby user: uid, name, avatar and friend status.
 */
package com.wellevex.babyact.ui.message.bean;

import java.io.Serializable;

public class NearUsersBean implements Serializable {
	/**
	 * 用户状态判断: 0不是好友 1已经是好友 2已发出好友邀请
	 */

	public int uid;
	/**
	 * Takes the 0/1/2 codes described in the comment placed above uid.
	 */
	public int friendStatus;
	public String username;
	public String avatar;
}
