/*
 * An activity category, an id and a name, read by ClassificationAdapter.
 */
package com.wellevex.babyact.bean;

/**
 * 活动分类
 */
public class ClassificationItem {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
