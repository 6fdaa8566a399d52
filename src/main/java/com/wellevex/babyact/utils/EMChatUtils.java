/*
 * Logs the signed-in app user into the Easemob chat service, using the user's uid as the account
 * name. On success it records the user in DemoHelper, loads groups and conversations, sets the
 * nickname to the uid and starts fetching the user's profile. On failure it posts message 2 to a
 * static handler, which shows a toast.
 */
package com.wellevex.babyact.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wellevex.babyact.WellevexApp;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.DemoHelper;

public class EMChatUtils {

	private static Handler handler;

	static {
		// Built in the static initializer with the no-argument Handler constructor, so it runs on
		// the looper of the thread that first initializes this class. It overrides
		// dispatchMessage, so the switch below sees every message.
		handler = new Handler() {
			
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				// Only a failed login (what == 2) shows a toast. The success message 1 falls to
				// default and does nothing.
				case 2:
					ToastUtils.show("环信登录失败！");
					break;
				default:
					break;
				}
			}
		};
	}

	public static void loginEMChat() {
		try {
			// Appending "" turns the uid into text. Any exception thrown here or while starting
			// the login is caught below and ignored.
			final String userId = WellevexApp.getInstance().getUserInfo().getUid() + "";
			EMChatManager.getInstance().login(userId, "YOUR_EASEMOB_PASSWORD", new EMCallBack() {

					@Override
					public void onSuccess() {
						handler.sendEmptyMessage(1);
						
		                DemoHelper.getInstance().setCurrentUserName(userId);
		                
		                // 加载所有群组
		                EMGroupManager.getInstance().loadAllGroups();
		                // 加载所有会话
		                EMChatManager.getInstance().loadAllConversations();
		                EMChatManager.getInstance().updateCurrentUserNick(userId);
		                
		                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
						Log.v("aa", "success");
					}

					@Override
					public void onProgress(int progress, String status) {
						
					}
					
					@Override
					public void onError(int code, String message) {
						Log.v("aa", "fail");
						handler.sendEmptyMessage(2);
					}
				});
		} catch (Exception e) {
		}
	}
}
