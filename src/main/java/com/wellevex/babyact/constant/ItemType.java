/*
 * Defines five string keys for item kinds, each the lowercase spelling of its constant name.
 */
package com.wellevex.babyact.constant;

public interface ItemType {
	public final static String NEARMASTER="nearmaster";
	public final static String FRIEND="friend";
	public final static String NOTIFY="notify";
	public final static String FOLLOW="follow";
	public final static String ACTIVITY="activity";
	
}
