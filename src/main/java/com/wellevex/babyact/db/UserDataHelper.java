/*
 * Caches User records in a database file named from the logged-in uid, behind a lazily created
 * singleton. updateUserData replaces a user's row by deleting the old row and saving the new one.
 * getUrl_NameByid reads back the stored avatar and user name.
 */
package com.wellevex.babyact.db;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.bean.User;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

public class UserDataHelper {
	private static UserDataHelper helper;

	private UserDataHelper() {
	};

	// 不同账号使用不同数据库
	public DbUtils dbUtils = DbUtils.create(WellevexApp.applicationContext, WellevexApp.getInstance().getUserInfo().getUid() + "_userdata.db");
	/**
	 * Builds the helper on first use. Its dbUtils file name is fixed from the uid logged in at
	 * that moment, so clearInstance is needed before another account's data can be reached.
	 */
	public static synchronized UserDataHelper getInstance() {
		if (helper == null) {
			helper = new UserDataHelper();
		}
		return helper;
	}

	/**
	 * 程序内清除
	 */
	public static synchronized void clearInstance() {
		// Drops only the reference, so the next getInstance builds a new helper and opens the
		// database for the uid current at that time.
		helper = null;
	}

	/**
	 * 比较耗时 放在异步线程中
	 * 
	 * @param user
	 */
	public void save(User user) {
		try {
			dbUtils.save(user);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 比较耗时 放在异步线程中
	 * 
	 * @param uid
	 * @return
	 */
	public User getUserDataByUid(int uid) {
		User user = null;
		try {
			user = dbUtils.findFirst(Selector.from(User.class).where("uid", "=", uid));
		} catch (DbException e) {
			e.printStackTrace();
		}

		return user;
	}

	/**
	 * 比较耗时 放在异步线程中
	 * 
	 * @param user
	 */
	public void updateUserData(User user) {
		try {
			User old = getUserDataByUid(user.getUid());
			// Deletes by the old row's id field rather than by uid. A failed delete is only
			// printed, and the save below still runs.
			if (old != null) dbUtils.deleteById(User.class, old.id);
		} catch (DbException e) {
			e.printStackTrace();
		}
		save(user);
	}

	/**
	 * @param uid
	 * @return 存入数据库的头像和昵称
	 */
	public Url_Name getUrl_NameByid(int uid) {
		Url_Name url_Name = null;
		try {

			// When no user matches, this returns null, so the next call throws and the empty catch
			// leaves url_Name as null.
			User user = getUserDataByUid(uid);

			String name = user.getUserName();
			String url = user.getAvatar();
			url_Name = new Url_Name(url, name);
		} catch (Exception e) {

		}
		return url_Name;
	}

	public class Url_Name {
		public String url_head;
		public String nick;

		public Url_Name(String urlHead, String nick) {
			this.url_head = urlHead;
			this.nick = nick;
		}

		public Url_Name() {

		}
	}
}
