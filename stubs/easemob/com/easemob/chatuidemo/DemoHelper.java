// Stand-in for the easemob chat SDK's demo glue, written for this project.
package com.easemob.chatuidemo;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class DemoHelper {

	private static final DemoHelper instance = new DemoHelper();
	private static final String CHANNEL = "chat";

	private Context appContext;
	private String currentUserName;
	private final List<Activity> activityList = new ArrayList<Activity>();
	private final Notifier notifier = new Notifier();
	private final UserProfileManager userProfileManager = new UserProfileManager();

	public static DemoHelper getInstance() {
		return instance;
	}

	public void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public void setCurrentUserName(String userName) {
		currentUserName = userName;
	}

	/**
	 * unbindDeviceToken is ignored and callback.onSuccess runs at once with no server call, unlike
	 * the easemob logout this wraps, which signs out with the chat service.
	 */
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		EMChatManager.getInstance().logout();
		currentUserName = null;
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public void pushActivity(Activity activity) {
		if (!activityList.contains(activity)) {
			activityList.add(0, activity);
		}
	}

	public void popActivity(Activity activity) {
		activityList.remove(activity);
	}

	public Notifier getNotifier() {
		return notifier;
	}

	public UserProfileManager getUserProfileManager() {
		return userProfileManager;
	}

	/** Shows a system notification for each new chat message. */
	public class Notifier {
		private int nextId = 1;

		public void onNewMsg(EMMessage message) {
			if (appContext == null) {
				return;
			}
			NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification.Builder b;
			if (Build.VERSION.SDK_INT >= 26) {
				nm.createNotificationChannel(new NotificationChannel(CHANNEL, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
				b = new Notification.Builder(appContext, CHANNEL);
			} else {
				b = new Notification.Builder(appContext);
			}
			String text = message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "";
			b.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(message.getFrom()).setContentText(text)
					.setAutoCancel(true);
			nm.notify(nextId++, b.build());
		}
	}

	public class UserProfileManager {
		/** Profiles live on the app's own server; this stand-in has none to fetch. */
		public void asyncGetCurrentUserInfo() {
		}
	}
}
