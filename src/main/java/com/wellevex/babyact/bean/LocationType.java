/*
 * A place type, an id and a name.
 */
package com.wellevex.babyact.bean;

/**
 * 地点类型
 */
public class LocationType {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
