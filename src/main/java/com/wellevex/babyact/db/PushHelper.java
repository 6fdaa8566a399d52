/*
 * Stores incoming push messages in the shared local database and reads them back per type for the
 * logged-in user. save marks each push unread and stamps it with the current uid before storing
 * it, then notifies msgObservable. getPush gathers unread counts and latest entries per type into
 * one MsgBean. The two read methods set isRead on the unread rows of the given types. Each query
 * filters on the current user's uid, so stored pushes are split by account.
 */
package com.wellevex.babyact.db;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.ui.message.bean.MsgBean;
import com.wellevex.babyact.ui.message.bean.PushBean;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class PushHelper extends DBManager {

	public static void save(PushBean push) {
		try {
			// Marking the push unread and stamping userid here is what lets getPush count it under
			// the current account. Observers are notified only after the save succeeds, since a
			// DbException skips the update call.
			push.isRead = false;
			push.userid = WellevexApp.getInstance().getUserInfo().getUid();
			dbUtils.save(push);
			WellevexApp.msgObservable.update();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public static void handerPush(PushBean push) {
		try {
			// Saves the push exactly as given. It does not reset isRead, stamp userid or notify
			// msgObservable, so a push saved this way counts only if its own fields already match.
			dbUtils.save(push);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return 获得各类型推送的数量
	 */
	public static MsgBean getPush() {
		MsgBean bean = new MsgBean();
		try {
			// The uid is read once, so every query below filters on the same account.
			int userid = WellevexApp.getInstance().getUserInfo().getUid();
			bean.friendCount = dbUtils.count(Selector.from(PushBean.class)
					.where("type", "=", PushType.FRIEND)
					.and("isRead", "=", false)
					.and("userid", "=", userid));
			bean.masterCount = dbUtils.count(Selector.from(PushBean.class)
					.where("type", "=", PushType.NEARMASTER)
					.and("isRead", "=", false)
					.and("userid", "=", userid));
			bean.notifyCount = dbUtils.count(Selector.from(PushBean.class)
					.where("type", "=", PushType.NOTIFY)
					.and("isRead", "=", false)
					.and("userid", "=", userid));
			// Friend requests (ADDFRIEND) add to notifyCount, so this one badge covers both types.
			// For example, 2 unread notices and 1 unread request give 3.
			bean.notifyCount += dbUtils.count(Selector.from(PushBean.class)
					.where("type", "=", PushType.ADDFRIEND)
					.and("isRead", "=", false)
					.and("userid", "=", userid));
			bean.followCount = dbUtils.count(Selector.from(PushBean.class)
					.where("type", "=", PushType.FOLLOW)
					.and("isRead", "=", false)
					.and("userid", "=", userid));
			bean.activityCount = dbUtils.count(Selector.from(PushBean.class)
					.where("type", "=", PushType.ACTIVITY)
					.and("isRead", "=", false)
					.and("userid", "=", userid));

			bean.friendLast = dbUtils.findFirst(Selector.from(PushBean.class)
					.orderBy("time", true)
					.where("type", "=", PushType.FRIEND)
					.and("userid", "=", userid));
			bean.masterLast = dbUtils.findFirst(Selector.from(PushBean.class)
					.orderBy("time", true)
					.where("type", "=", PushType.NEARMASTER)
					.and("userid", "=", userid));
			// Newest row that is either a notice or a friend request for this uid, matching the
			// pair of types counted in notifyCount.
			bean.notifyLast = dbUtils.findFirst(Selector.from(PushBean.class)
					.orderBy("time", true)
					.where(WhereBuilder
							.b("type", "=", PushType.NOTIFY).and("userid", "=", userid)
							.or("type", "=", PushType.ADDFRIEND))
					.and("userid", "=", userid));
			bean.followLast = dbUtils.findFirst(Selector.from(PushBean.class)
					.orderBy("time", true)
					.where("type", "=", PushType.FOLLOW)
					.and("userid", "=", userid));
			bean.activityLast = dbUtils.findFirst(Selector.from(PushBean.class)
					.orderBy("time", true)
					.where("type", "=", PushType.ACTIVITY)
					.and("userid", "=", userid));

		} catch (DbException e) {
			e.printStackTrace();
		}
		// On a DbException the bean keeps the fields filled before the failure, and the remaining
		// fields stay untouched.
		return bean;
	}

	/**
	 * @param type
	 *            标记指定类型为已读
	 */
	public static void read(String type) {
		try {
			// Fetches every unread row of this type for the current user, then updates each one.
			// An empty or null result changes nothing.
			List<PushBean> list = dbUtils.findAll(Selector
					.from(PushBean.class).where("type", "=", type)
					.and("isRead", "=", false).and("userid", "=",WellevexApp.getInstance().getUserInfo().getUid()));
			if (null != list) {
				for (int i = 0; i < list.size(); i++) {
					PushBean data = list.get(i);
					data.isRead = true;
					dbUtils.update(data);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param type1
	 * @param type2
	 *            标记type1和2为已读
	 */
	public static void read(String type1, String type2) {
		try {
			// The builder adds no parentheses, so the first type carries its own isRead and userid
			// filters; the trailing ones bind to the second type.
			List<PushBean> list = dbUtils.findAll(Selector
					.from(PushBean.class)
					.where(WhereBuilder.b("type", "=", type1).and("isRead", "=", false).and("userid", "=",WellevexApp.getInstance().getUserInfo().getUid()).or("type", "=", type2))
					.and("isRead", "=", false).and("userid", "=",WellevexApp.getInstance().getUserInfo().getUid()));
			if (null != list) {
				for (int i = 0; i < list.size(); i++) {
					PushBean data = list.get(i);
					data.isRead = true;
					dbUtils.update(data);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
