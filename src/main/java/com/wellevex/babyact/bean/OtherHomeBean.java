/*
 * Serializable record of another user's home page as public fields, including a nested
 * BabyActivity and the friend flag.
 */
package com.wellevex.babyact.bean;

import java.io.Serializable;

/**
 * 获取别人针对主页
 * 
 */
public class OtherHomeBean implements Serializable {

	private static final long serialVersionUID = 3719727152901894796L;

	public int isAttention;

	public String sign;

	public int id;

	public String phone;

	public String address;

	public String name;

	public String img;

	public String jieshao;

	public String[] imgList;

	public String space;

	public int type;

	public BabyActivity activity;

	/**
	 * 小孩之间的关系 1为朋友，0为非朋友
	 */
	public int isFriend;

	/**
	 * imgList is left out of the printed form, and activity prints through its own toString by
	 * concatenation.
	 */
	@Override
	public String toString() {
		return "OtherHomeBean [isAttention=" + isAttention + ", sign=" + sign + ", id=" + id + ", phone=" + phone
				+ ", address=" + address + ", name=" + name + ", img=" + img + ", jieshao=" + jieshao + ", space="
				+ space + ", type=" + type + ", activity=" + activity + ", isFriend=" + isFriend + "]";
	}

}
