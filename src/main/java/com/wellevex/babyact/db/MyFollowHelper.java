/*
 * Builds a follow-message summary for the logged-in user from stored push rows. It produces one
 * FollowBean per distinct sender uid, holding that sender's unread count and latest push, and it
 * can mark one sender's follow pushes as read. getPage loads every FOLLOW row, then runs two more
 * queries for each sender it has not yet seen, using isHave to skip senders already summarised.
 */
package com.wellevex.babyact.db;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.ui.message.bean.FollowBean;
import com.wellevex.babyact.ui.message.bean.PushBean;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注获取
 * 
 */
public class MyFollowHelper extends DBManager {

	/**
	 * @return 按达人汇总的关注推送，出错时为null
	 */
	public static List<FollowBean> getPage() {
		List<FollowBean> dataList = null;
		try {
			List<PushBean> list = dbUtils.findAll(Selector.from(PushBean.class)
					.where(WhereBuilder
							.b("type", "=", PushType.FOLLOW)
							.and("userid", "=", WellevexApp
									.getInstance().getUserInfo().getUid())));
			// The list is created only after the first query succeeds. An empty list therefore
			// means there are no follow pushes, while null (set in the catch) means a database
			// error.
			dataList = new ArrayList<FollowBean>();
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					PushBean push = list.get(i);
					// isHave scans the summaries one by one, so n rows from k senders cost up to n
					// times k comparisons. Later rows from a sender already summarised add
					// nothing.
					if (!isHave(dataList, push)) {
						FollowBean data = new FollowBean();
						data.uid=push.uid;
						data.count = dbUtils.count(Selector
								.from(PushBean.class)
								.where("isRead", "=", false)
								.and("type", "=", PushType.FOLLOW)
								.and("uid", "=", push.uid).and("userid", "=", WellevexApp.getInstance().getUserInfo().getUid()));
						// Because orderBy is called with true, rows sort by time descending, so
						// findFirst returns this sender's newest follow push.
						data.lastPush = dbUtils.findFirst(Selector
								.from(PushBean.class).orderBy("time", true)
								.where("type", "=", PushType.FOLLOW)
								.and("uid", "=", push.uid).and("userid", "=", WellevexApp.getInstance().getUserInfo().getUid()));
						dataList.add(data);
					}
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
			dataList = null;
		}
		return dataList;
	}

	private static boolean isHave(List<FollowBean> data, PushBean push) {
		boolean found = false;
		for (FollowBean follow : data) {
			if (follow.uid.equals(push.uid)) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * @param id
	 * 将指定id全部设置为已读
	 */
	public static void setReadByid(int id) {
		try {
			// Loads only the unread FOLLOW rows from this sender for the current user, then writes
			// each row back with isRead set, one update per row.
			List<PushBean> list = dbUtils.findAll(Selector
					.from(PushBean.class).where("isRead", "=", false)
					.and("type", "=", PushType.FOLLOW).and("uid", "=", id).and("userid", "=", WellevexApp.getInstance().getUserInfo().getUid()));
			if (list != null) {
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
