/*
 * Saves a FriendBean into the shared local database, printing and then swallowing any DbException.
 */
package com.wellevex.babyact.db;

import com.wellevex.babyact.ui.message.bean.FriendBean;
import com.lidroid.xutils.exception.DbException;

public class FriendHelper extends DBManager {

	public static void save(FriendBean friend) {
		try {
			dbUtils.save(friend);

		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
