/*
 * Holds a list of MyactivityPhotoTools and can turn a JSON string into one such object with Gson.
 */
package com.wellevex.babyact.bean;

import com.google.gson.Gson;

import java.util.List;

public class MyactivityPhotoTool {

	private List<MyactivityPhotoTools> list;

	public List<MyactivityPhotoTools> getList() {
		return list;
	}

	public void setList(List<MyactivityPhotoTools> list) {
		this.list = list;
	}

	public MyactivityPhotoTools getMyactivityPhotoTools(String json) {
		// A new Gson is built on every call, and the parsed object is returned without being added
		// to the stored list.
		Gson gson = new Gson();
		return gson.fromJson(json, MyactivityPhotoTools.class);
	}
}
