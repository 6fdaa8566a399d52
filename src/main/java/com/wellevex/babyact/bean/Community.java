/*
 * Serializable community with an id and a name.
 */
package com.wellevex.babyact.bean;

import java.io.Serializable;

/**
 * 小区
 */
public class Community implements Serializable {

	private String id;
	/**
	 * name is public, so callers can set it without a setter.
	 */
	public String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
