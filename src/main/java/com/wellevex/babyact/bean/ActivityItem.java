/*
 * Holds one tribe activity row: name, description and picture address, all settable and read by
 * ActivityAdapter.
 */
package com.wellevex.babyact.bean;

public class ActivityItem {

	private String name;
	private String des;
	/**
	 * Passed unchanged to ImageManager.display by ActivityAdapter.
	 */
	private String imgUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
