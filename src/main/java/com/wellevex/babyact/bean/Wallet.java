/*
 * A wallet entry: a nested coupon and its validity text.
 */
package com.wellevex.babyact.bean;

/**
 * 钱包里的一张优惠券
 */
public class Wallet {

	private Coupon coupon;
	/** 有效期 */
	private String overdueDate;

	public Coupon getCoupon() {
		return coupon;
	}

	public String getOverdueDate() {
		return overdueDate;
	}

	/**
	 * Static nested class, so Gson can build it without an outer Wallet instance.
	 */
	public static class Coupon {

		private String price;

		public String getPrice() {
			return price;
		}

	}

}
