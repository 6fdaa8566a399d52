package com.wellevex.babyact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellevex.babyact.db.PushHelper;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.tools.DateUtil;
import com.wellevex.babyact.ui.message.bean.PushBean;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush自定义消息: the extras carry the PushBean fields (type, uid, time …), the message its text.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Pushes are stored for the logged-in user; none is signed in after a logout.
		if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())
				|| WellevexApp.getInstance().getUserInfo() == null) {
			return;
		}
		String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
		PushBean push = extra == null ? null : JsonHelper.jsonToObject(extra, PushBean.class);
		if (push == null) {
			push = new PushBean();
		}
		push.msg = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
		if (push.time == null) {
			push.time = DateUtil.getStringDateFromMilliseconds(System.currentTimeMillis());
		}
		PushHelper.save(push);
	}
}
