/*
 * Extends ShopItem with an image URL and latest-activity text, both plain strings with accessor
 * pairs; everything else is inherited.
 */
package com.wellevex.babyact.bean;

public class ShopAttentionedItem extends ShopItem {

	private String imgUrl;
	/**
	 * 最新活动
	 */
	private String lastestActivity;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getLastestActivity() {
		return lastestActivity;
	}

	public void setLastestActivity(String lastestActivity) {
		this.lastestActivity = lastestActivity;
	}

}
