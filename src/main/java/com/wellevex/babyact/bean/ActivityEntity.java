/*
 * Holds one activity item's display data as plain strings plus a promotion flag, each behind a
 * getter and setter pair, with a toString that joins every field. Prices are kept as text, so a
 * caller that wants to compare or compute with them must parse them first.
 */
package com.wellevex.babyact.bean;

public class ActivityEntity {

	/**
	 * 活动图片
	 */
	private String imgUrl;

	private String activityItemName;

	private String favourable;

	/**
	 * 原始价格
	 */
	private String originPrice;

	/**
	 * 当前价格
	 */
	private String curPrice;

	private String deliveryMsg;

	private String allowance;

	/**
	 * Kept as a string, so whatever text is assigned is stored unchanged, with no parsing or range
	 * check.
	 */
	private String orderNum;

	/**
	 * 是否推广
	 */
	private boolean isPromoted;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getActivityItemName() {
		return activityItemName;
	}

	public void setActivityItemName(String activityItemName) {
		this.activityItemName = activityItemName;
	}

	public String getFavourable() {
		return favourable;
	}

	public void setFavourable(String favourable) {
		this.favourable = favourable;
	}

	public String getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}

	public String getCurPrice() {
		return curPrice;
	}

	public void setCurPrice(String curPrice) {
		this.curPrice = curPrice;
	}

	public String getDeliveryMsg() {
		return deliveryMsg;
	}

	public void setDeliveryMsg(String deliveryMsg) {
		this.deliveryMsg = deliveryMsg;
	}

	public String getAllowance() {
		return allowance;
	}

	public void setAllowance(String allowance) {
		this.allowance = allowance;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * Because the getter is isPromoted and the setter is setPromoted, JavaBeans-style tools see
	 * this boolean as a property named promoted, while the field itself is named isPromoted.
	 */
	public boolean isPromoted() {
		return isPromoted;
	}

	public void setPromoted(boolean isPromoted) {
		this.isPromoted = isPromoted;
	}

	@Override
	public String toString() {
		// String concatenation prints any unset field as null, so the output is safe to build even
		// on a freshly created instance.
		return "ActivityEntity [imgUrl=" + imgUrl + ", activityItemName=" + activityItemName + ", favourable="
				+ favourable + ", originPrice=" + originPrice + ", curPrice=" + curPrice + ", deliveryMsg="
				+ deliveryMsg + ", allowance=" + allowance + ", orderNum=" + orderNum + ", isPromoted=" + isPromoted
				+ "]";
	}

}
