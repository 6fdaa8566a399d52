/*
 * Opens one DbUtils database, named after the package plus ".db", which every subclass helper
 * shares.
 */
package com.wellevex.babyact.db;

import com.wellevex.babyact.WellevexApp;
import com.lidroid.xutils.DbUtils;

public class DBManager {

	public static DbUtils dbUtils = DbUtils.create(
			WellevexApp.applicationContext, WellevexApp.applicationContext
					.getPackageName() + ".db");
}
