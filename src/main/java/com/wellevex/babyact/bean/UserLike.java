/*
 * One user who liked an activity: activity id, user id, name, avatar and when they liked it.
 */
package com.wellevex.babyact.bean;

/**
 * 点赞用户
 */
public class UserLike {

	/**
	 * Has a setter but no getter, so aid can be set but is never read through this class.
	 */
	private int aid;
	private int uid;
	private String username;
	private String avatar;
	/**
	 * Kept as text, with no parsing here.
	 */
	private String likeTime;

	public void setAid(int aid) {
		this.aid = aid;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getLikeTime() {
		return likeTime;
	}

	public void setLikeTime(String likeTime) {
		this.likeTime = likeTime;
	}

}
