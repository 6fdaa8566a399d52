// Stand-in for the easemob chat SDK, written for this project.
package com.easemob.chat;

public class EMGroupManager {

	private static final EMGroupManager instance = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return instance;
	}

	/** Groups live on the app's own server; the stand-in keeps no local copy to load. */
	public void loadAllGroups() {
	}
}
