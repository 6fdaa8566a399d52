/*
 * Serializable record of one activity as the server sends it: poster, text, media, times, place
 * and group data. Most fields have getters only. user, detail, fitAge and from are public fields
 * that other code sets directly.
 */
package com.wellevex.babyact.bean;

import java.io.Serializable;

/**
 * One activity as the server sends it.
 */
public class BabyActivity implements Serializable {

	private int id;
	/**
	 * Public as well as behind getUser, so it can be set after parsing.
	 */
	public User user;
	private String theme;
	private String message;
	/** 详情页地址 */
	public String detail;
	/** 逗号分隔的图片文件名 */
	private String imgs;
	/**
	 * audio and isHasAudio are separate fields; the flag is an int as the server sends it, and its
	 * values are not checked here.
	 */
	private String audio;
	private int isHasAudio;
	private String startTime;
	private String postTime;
	private String distance;
	/**
	 * isCustomLocation is an int flag; customLocation holds the text, and addr holds the
	 * coordinates.
	 */
	private int isCustomLocation;
	private String customLocation;
	private Address addr;
	private int isGroupCreate;
	public String fitAge;
	/** 1 我发的, 2 别人的 */
	public int from;
	/**
	 * Nested map data of type BabaActivityMap, read only through getMap.
	 */
	private BabaActivityMap map;

	public int getId() {
		return id;
	}

	public User getUser() {
		return user;
	}

	public String getTheme() {
		return theme;
	}

	public String getMessage() {
		return message;
	}

	public String getImgs() {
		return imgs;
	}

	public String getAudio() {
		return audio;
	}

	public int getIsHasAudio() {
		return isHasAudio;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getPostTime() {
		return postTime;
	}

	public String getDistance() {
		return distance;
	}

	public int getIsCustomLocation() {
		return isCustomLocation;
	}

	public String getCustomLocation() {
		return customLocation;
	}

	public Address getAddr() {
		return addr;
	}

	public int getIsGroupCreate() {
		return isGroupCreate;
	}

	public BabaActivityMap getMap() {
		return map;
	}

}
