/*
 * A person in a follow list: picture id, name and follow state.
 */
package com.wellevex.babyact.bean;

public class PersonItem {

	/**
	 * A String despite its name; it is not a resource id.
	 */
	private String imageId;
	private String name;
	/** 0 关注, 1 已关注, 2 互相关注 */
	private int state;

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

}
