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
 * 系统消息获取
 * 
 */
public class NoticeHelper extends DBManager {

	/**
	 * @param page
	 *            获取指定页数数据
	 * @return
	 */
	public static List<PushBean> getPage(int page) {
		// Stays null when the query throws; callers must tell this apart from an empty page.
		List<PushBean> list = null;
		try {
			// Notices and friend requests share one list. The builder adds no parentheses, so each
			// type carries its own userid filter; page 2 skips the first 10 rows.
			list = dbUtils.findAll(Selector
					.from(PushBean.class)
					.orderBy("time", true)
					.offset((page - 1) * Constants.PAGE_SIZE)
					.limit(Constants.PAGE_SIZE)
					.where(WhereBuilder
							.b("type", "=", PushType.NOTIFY).and("userid", "=", WellevexApp
									.getInstance().getUserInfo().getUid())
							.or("type", "=", PushType.ADDFRIEND))
					.and("userid", "=", WellevexApp
							.getInstance().getUserInfo().getUid()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

}
