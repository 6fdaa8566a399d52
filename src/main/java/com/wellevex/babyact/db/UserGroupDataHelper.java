/*
 * Caches GroupInfo records, looked up by groupId, in the same per-account file name that
 * UserDataHelper uses, behind its own lazily created singleton. updateUserData replaces a group's
 * row by deleting and then saving. getUrl_NameByid reads back the group's image and name for
 * display.
 */
package com.wellevex.babyact.db;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.bean.GroupInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

public class UserGroupDataHelper {
	private static UserGroupDataHelper helper;

	private UserGroupDataHelper() {
	};

	// 不同账号使用不同数据库
	public DbUtils dbUtils = DbUtils.create(WellevexApp.applicationContext, WellevexApp.getInstance().getUserInfo().getUid() + "_userdata.db");
	/**
	 * Built on first use. The database file name comes from the uid logged in at that moment and
	 * stays fixed until clearInstance discards this helper.
	 */
	public static synchronized UserGroupDataHelper getInstance() {
		if (helper == null) {
			helper = new UserGroupDataHelper();
		}
		return helper;
	}

	/**
	 * 程序内清除
	 */
	public static synchronized void clearInstance() {
		// Clears only the static reference, so the following getInstance opens a fresh handle for
		// the account then logged in.
		helper = null;
	}

	/**
	 * 比较耗时 放在异步线程中
	 * 
	 * @param group
	 */
	public void save(GroupInfo group) {
		try {
			dbUtils.save(group);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 比较耗时 放在异步线程中
	 * 
	 * @param groupId
	 * @return
	 */
	public GroupInfo getUserDataBygroupId(String groupId) {
		GroupInfo group = null;
		try {
			// Yields null both when no row has this groupId and after a printed DbException, so
			// callers cannot tell the two cases apart.
			group = dbUtils.findFirst(Selector.from(GroupInfo.class).where("groupId", "=", groupId));
		} catch (DbException e) {
			e.printStackTrace();
		}

		return group;
	}

	/**
	 * 比较耗时 放在异步线程中
	 * 
	 * @param group
	 */
	public void updateUserData(GroupInfo group) {
		try {
			// Delete, then save, replaces the group's row. A failed delete is only logged and the
			// save still runs.
			GroupInfo old = getUserDataBygroupId(group.getGroupid());
			if (old != null) dbUtils.deleteById(GroupInfo.class, old.getUid());
		} catch (DbException e) {
			e.printStackTrace();
		}
		save(group);
	}

	/**
	 * @param groupId
	 * @return 存入数据库的头像和名称
	 */
	public Url_Name getUrl_NameByid(String groupId) {
		Url_Name url_Name = null;
		try {

			// A missing group gives null here, so the next call throws and the empty catch returns
			// null instead of a Url_Name.
			GroupInfo group = getUserDataBygroupId(groupId);

			String name = group.getName();
			String url = group.getImage();
			url_Name = new Url_Name(url, name);
		} catch (Exception e) {

		}
		return url_Name;
	}

	/**
	 * As an inner, non-static class, each Url_Name keeps a reference to the helper instance that
	 * created it.
	 */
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
