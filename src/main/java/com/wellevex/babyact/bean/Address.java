/*
 * Serializable place with a description and coordinates. It has only getters, so its values come
 * from deserialization.
 */
package com.wellevex.babyact.bean;

import java.io.Serializable;

public class Address implements Serializable {

	private String description;
	/**
	 * Plain doubles default to 0 when the JSON leaves them out.
	 */
	private double lat;
	private double lng;

	public String getDescription() {
		return description;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

}
