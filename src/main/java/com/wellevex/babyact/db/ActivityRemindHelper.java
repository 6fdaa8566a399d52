/*
 * Reads one page of activity push messages for the logged-in user from the shared local database,
 * with the newest first.
 */
package com.wellevex.babyact.db;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.constant.PushType;
import com.wellevex.babyact.ui.message.bean.PushBean;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 活动提醒获取
 * 
 */
public class ActivityRemindHelper extends DBManager {

	/**
	 * @param page
	 *            获取指定页数数据
	 * @return
	 */
	public static List<PushBean> getPage(int page) {
		List<PushBean> list = null;
		try {
			// Page numbers start at 1: page 1 gives offset 0 and page 2 gives offset 10, while
			// page 0 would give offset -10. Rows are sorted by time descending and filtered to
			// type ACTIVITY and the current uid.
			list = dbUtils.findAll(Selector
					.from(PushBean.class)
					.orderBy("time", true)
					.offset((page - 1) * Constants.PAGE_SIZE)
					.limit(Constants.PAGE_SIZE)
					.where(WhereBuilder
							.b("type", "=", PushType.ACTIVITY)
							.and("userid", "=", WellevexApp
									.getInstance().getUserInfo().getUid())));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Null when the query threw a DbException, so callers must check for null before using the
		// list.
		return list;
	}

}
