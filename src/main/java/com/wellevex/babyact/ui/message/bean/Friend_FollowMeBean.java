/*
 * Serializable follower-list row: username, avatar, numeric type, uid, and attention time kept as
 * a string.
 */
package com.wellevex.babyact.ui.message.bean;

import java.io.Serializable;

public class Friend_FollowMeBean implements Serializable {

	public String username;
	public String avatar;
	public int type;
	public String attention_time;
	public int uid;
	
}
