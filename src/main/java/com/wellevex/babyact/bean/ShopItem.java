/*
 * A shop with its name, a count, distance, follow state and a list of ActivityEntity.
 */
package com.wellevex.babyact.bean;

import java.util.List;

/**
 * 商户
 */
public class ShopItem {

	private String shopName;
	private String num;
	private String distance;
	/**
	 * The only field besides the name with a setter, so the follow state can be toggled locally.
	 */
	private boolean attentioned;
	/**
	 * Read-only list, null if the source gave none.
	 */
	private List<ActivityEntity> purchaseEntities;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getNum() {
		return num;
	}

	public String getDistance() {
		return distance;
	}

	public boolean isAttentioned() {
		return attentioned;
	}

	public void setAttentioned(boolean attentioned) {
		this.attentioned = attentioned;
	}

	public List<ActivityEntity> getPurchaseEntities() {
		return purchaseEntities;
	}

}
