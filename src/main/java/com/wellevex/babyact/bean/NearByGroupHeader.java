/*
 * Header row of the nearby groups list; getType returns 0, which NearByGroupAdapter uses as the
 * view type for the place name and distance layout.
 */
package com.wellevex.babyact.bean;

import com.wellevex.babyact.intf.NearByGroupType;

/**
 * 附近的群: header row (type 0) with the place and its distance.
 */
public class NearByGroupHeader implements NearByGroupType {

	private String name;
	/**
	 * Kept as preformatted text and shown unchanged.
	 */
	private String distance;

	@Override
	public int getType() {
		// Must stay 0. NearByGroupAdapter treats type 0 as the header layout and casts on it.
		return 0;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

}
