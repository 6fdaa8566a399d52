/*
 * Serializable activity-reminder record: reminder text, activity id and theme, plus the
 * publisher's and joining user's avatars and uid.
 */
package com.wellevex.babyact.ui.message.bean;

import java.io.Serializable;

/**
 * 活动提醒bean
 */
public class ActivityRemindBean implements Serializable {
	public String publishAvatar;
	public int joinUid;
	public String remindMsg;
	public String joinAvatar;
	public String theme;
	public int aid;
	
}
