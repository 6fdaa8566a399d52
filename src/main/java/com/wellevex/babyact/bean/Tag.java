/*
 * Serializable tag, an id and a name, with a local selection flag.
 */
package com.wellevex.babyact.bean;

import java.io.Serializable;

public class Tag implements Serializable {

	/**
	 * id and tagName come from deserialization; only isSelected is public and meant to be changed.
	 */
	private int id;
	private String tagName;
	/** 本地选中标记 */
	public boolean isSelected;

	public int getId() {
		return id;
	}

	public String getTagName() {
		return tagName;
	}

}
