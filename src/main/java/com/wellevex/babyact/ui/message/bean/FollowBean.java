/*
 * Holds a follow entry's latest PushBean, a count and a uid string.
 */
package com.wellevex.babyact.ui.message.bean;

public class FollowBean {
	public PushBean lastPush;
	public long count;
	public String uid;/*业主定事件或者推送事件时主账号id*/
}
