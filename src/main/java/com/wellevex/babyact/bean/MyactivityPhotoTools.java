package com.wellevex.babyact.bean;

import java.util.List;

/**
 * Reply of activityImgs.do: the file names of the user's activity photos.
 */
public class MyactivityPhotoTools {

	private List<String> resultdata;

	public List<String> getResultdata() {
		return resultdata;
	}

}
