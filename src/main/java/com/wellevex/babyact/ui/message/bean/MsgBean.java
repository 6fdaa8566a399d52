/*
 * Summary of five message categories (notify, master, friend, follow, activity), each a latest
 * PushBean paired with a count.
 */
package com.wellevex.babyact.ui.message.bean;

public class MsgBean {
	
	public PushBean notifyLast;
	
	public long notifyCount;
	public PushBean masterLast;

	public long masterCount;
	public PushBean friendLast;

	public long friendCount;
	public PushBean followLast;

	public long followCount;
	public PushBean activityLast;

	public long activityCount;
}
