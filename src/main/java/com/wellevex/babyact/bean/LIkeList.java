/*
 * Like list for one activity: a page of liking users, the total count and whether the current user
 * has liked it.
 */
package com.wellevex.babyact.bean;

import java.util.List;

/**
 * 点赞列表: 总数, 我是否已赞 (1 已赞), 一页点赞用户
 */
public class LIkeList {

	private List<UserLike> list;
	/**
	 * total can exceed the size of list, since list holds only one page.
	 */
	private int total;
	private int isLike;

	public List<UserLike> getList() {
		return list;
	}

	public int getTotal() {
		return total;
	}

	public int getIsLike() {
		return isLike;
	}

}
