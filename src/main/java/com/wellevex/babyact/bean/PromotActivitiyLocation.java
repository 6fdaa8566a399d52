/*
 * A place within one place type: id, description and coordinates. ActivityLocationAdapter shows
 * only the description.
 */
package com.wellevex.babyact.bean;

/**
 * 某一类型下的地点
 */
public class PromotActivitiyLocation {

	private int id;
	private String details;
	/**
	 * Longitude and latitude stay 0 if the JSON leaves them out.
	 */
	private double lng;
	private double lat;

	public int getId() {
		return id;
	}

	public String getDetails() {
		return details;
	}

	public double getLng() {
		return lng;
	}

	public double getLat() {
		return lat;
	}

}
