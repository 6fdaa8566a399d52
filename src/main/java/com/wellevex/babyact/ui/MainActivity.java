/*
 * Hosts three tab fragments behind a bottom radio group, adding each tab once and then only
 * showing or hiding it. While the screen is between onResume and onStop it listens for chat events
 * and refreshes the message tab. A logout broadcast closes it, and the back key takes two presses
 * to quit. On creation it asks the server for the current version; if that differs, a dialog
 * offers an update. Confirming starts a background thread that writes the package to external
 * storage, reports progress through a main-thread handler to a notification, and launches the
 * installer only after the package name and signatures match this app.
 */
package com.wellevex.babyact.ui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.AppDataHttpHome;
import com.wellevex.babyact.R;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.response.CheckVersionBean;
import com.wellevex.babyact.net.response.CheckVersionResponse;
import com.wellevex.babyact.net.resquest.CheckVersionResquest;
import com.wellevex.babyact.ui.home.MainFragment;
import com.wellevex.babyact.ui.login.LoginActivity;
import com.wellevex.babyact.ui.message.MessageFragment;
import com.wellevex.babyact.ui.profile.ProfileFragment;
import com.wellevex.babyact.utils.ToastUtils;
import com.wellevex.babyact.widget.CustomDialog;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHelper;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class MainActivity extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener, EMEventListener {


	/**
	 * Created when the field is set; init then replaces mainFragment with a fresh instance.
	 */
	private MainFragment mainFragment = new MainFragment();
	private MessageFragment messageFragment = new MessageFragment();
	private ProfileFragment profileFragment = new ProfileFragment();
	
	/**
	 * The fragment now on screen; replaceFragment hides it when another tab is chosen.
	 */
	private Fragment currentFragment;
	private Fragment newFragment;

	// 底部导航栏
	@ViewInject(R.id.main_navigation)
	private RadioGroup main_navigation;

	

	@ViewInject(R.id.menu_main)
	private RadioButton menu_main;

	@ViewInject(R.id.menu_message)
	private RadioButton menu_message;

	@ViewInject(R.id.menu_profile)
	private RadioButton menu_profile;

	@ViewInject(R.id.iv_circle)
	private View iv_circle;

	private TextView tv_total_cache;

	/**
	 * True during the 2-second window after the first back press.
	 */
	private boolean isExit;// 判断是否退出
	
	/**
     * 广播接收者，接收的是账号退出登录广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        	// Only this action is registered, so any broadcast delivered here matches.
        	if (intent.getAction().equalsIgnoreCase("user_account_logout")) {
        		finish();
            } 
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WellevexApp.getInstance().addUnclearActivity(this);
		setContentView(R.layout.y_activity_main);
		
		// 注册账号退出登录广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_account_logout");
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(mReceiver, filter);

		// 依赖注入
		ViewUtils.inject(this);
		// Injection has to run first because init uses the injected main_navigation.
		init();
		messageFragment.setMainActivity(this);
		// The message tab is subscribed to the app-wide message observable.
		WellevexApp.msgObservable.addObserver(messageFragment);

		// 检测更新
		updateAppVersion();

	}

	private void init() {
		// 默认选择的菜单为0(主页)
		mainFragment = new MainFragment();
		currentFragment = mainFragment;
         
		
		FragmentManager fm = getSupportFragmentManager();
		// Only the first tab goes in with replace; later switches use add, show and hide, so each
		// tab fragment keeps its views.
		fm.beginTransaction().replace(R.id.main_content, currentFragment)
				.commit();

		// 初始化main_navigationView
		main_navigation.setOnCheckedChangeListener(this);

		resetButtonSize();

	}

	public void showCircle(){
		iv_circle.setVisibility(View.VISIBLE);
	}
	
	public void hideCircle(){
		iv_circle.setVisibility(View.GONE);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {

		case R.id.menu_main:// 主页
			if (mainFragment == null) {
				mainFragment = new MainFragment();
			}
			newFragment = mainFragment;
			break;
		case R.id.menu_message:// 消息

			if (messageFragment == null) {
				messageFragment = new MessageFragment();
			}
			newFragment = messageFragment;
			break;
		case R.id.menu_profile:// 个人中心

			if (profileFragment == null) {
				profileFragment = new ProfileFragment();
			}
			newFragment = profileFragment;
			break;
		}
		replaceFragment();
	}



	/**
	 * 切换Fragment.
	 */
	private void replaceFragment() {
		// Example: the first tap on Messages adds messageFragment and hides the home tab; tapping
		// Home later only shows the already-added home fragment and hides Messages.
		if (newFragment != currentFragment) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			if (newFragment.isAdded()) {
				ft.show(newFragment);
			} else {
				ft.add(R.id.main_content, newFragment);
			}
			ft.hide(currentFragment).commit();
			currentFragment = newFragment;
		}
	}

	void resetButtonSize() {
	}

	// 自定义消息监听
	@Override
	public void onEvent(EMNotifierEvent event) {
		// A new message first goes to the chat notifier; offline messages and conversation-list
		// changes only refresh the UI.
		switch (event.getEvent()) {
		case EventNewMessage:
			// 获取到message
			EMMessage message = (EMMessage) event.getData();

			DemoHelper.getInstance().getNotifier().onNewMsg(message);
			refreshUIWithMessage();
			break;
		case EventOfflineMessage:
			refreshUIWithMessage();
			break;
		case EventConversationListChanged:
			refreshUIWithMessage();
			break;
		default:
			break;
		}
	}

	/**
	 * 刷新ui
	 */
	private void refreshUIWithMessage() {
		// Posted to the UI thread so the fragment updates happen on the main thread, whatever
		// thread delivers the event.
		runOnUiThread(new Runnable() {
			public void run() {
				messageFragment.refresh();
				messageFragment.refreshCircle();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		DemoHelper sdkHelper = DemoHelper.getInstance();
		sdkHelper.pushActivity(this);

		// Registered here and unregistered in onStop, so events are handled only while the
		// activity is in the foreground.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] {
						EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventConversationListChanged });
	}

	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(this);
		DemoHelper sdkHelper = DemoHelper.getInstance();
		sdkHelper.popActivity(this);

		super.onStop();
	}

	/**
	 * The body is empty and super is not called, so nothing goes into outState, fragment manager
	 * state included.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			// The back key is not passed to super, so the default finish does not happen; exit()
			// decides instead.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}


	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs 2 s after the first back press and clears the flag, so a later single press
			// only warns again.
			if (!MainActivity.this.isFinishing()) {
				isExit = false;
			}
		}
	};

	/**
	 * A second BACK within 2 s quits the whole app through WellevexApp.quit(). A single press only
	 * shows the toast.
	 */
	public void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			// Schedules the reset of isExit through mHandler 2000 ms from now.
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			// 公共清空处理
			WellevexApp.getInstance().quit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WellevexApp.getInstance().unDestroyActivityList.remove(this);
		unregisterReceiver(mReceiver);
	}
	
	
	/**
	 * ===========================版本检测=====================================
	 */

	private File downloadAppFile;

	private boolean cancelDownload;
	// 下载app 相关
	private Notification notification;

	private NotificationManager notificationManager;

	/** 无sd卡 */
	public static final int NO_SD_CARD = 1;
	/** 更新app下载进度 */
	public static final int PROGRESS_UPDATE = 2;
	/** app下载完成 */
	public static final int PROGRESS_COMPLETE = 3;
	/** 安装包签名与当前应用不一致 */
	private static final int PROGRESS_FAILED = 4;
	/** 安装包下载失败 */
	private static final int DOWNLOAD_FAILED = 5;
	/** 已下载安装包的百分比 */
	private int downloadPercent;
	private String infoString;

	/**
	 * 更新app
	 */
	private void updateAppVersion() {
		// Gson parses the reply. An update is offered only when errCode is 0, the version is
		// non-empty and differs from the installed version name, and a url is present. Because
		// only equality is tested, installed "1.2" against server "1.1" still brings up the
		// dialog. A null or "0" updateType makes the update optional; any other value forces it.
		CheckVersionResquest.check_Version("0", new ErrorCallBack(){
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				CheckVersionResponse result = gson.fromJson(json, CheckVersionResponse.class);
				if(result != null && result.errCode == 0 && result.resultdata != null){
					CheckVersionBean bean = result.resultdata;
					if (bean.version != null && !bean.version.equals("")
							&& !WellevexApp.getInstance().getAppVersionName().equals(bean.version)) {
						// 版本不一样进行app更新操作
						if (bean.url != null && !bean.url.equals("")) {
							if (bean.updateType == null
									|| bean.updateType.equals("0")) {
								// 非强制更新
								appUpgradDialog(false, bean.url,
										bean.content == null ? "" : bean.content);
							} else {
								// 强制更新
								appUpgradDialog(true, bean.url,
										bean.content == null ? "" : bean.content);
							}
						}
					}
				}
				// Passed on to the base callback after handling, whether or not a dialog was
				// shown.
				super.onSuccess(json);
			}
		});

	}

	/**
	 * 版本检测弹出的dialog
	 * @param forcedUpgrade
	 *            是否是强制更新/如果是强制更新，点击取消会退出应用
	 * @param upgradeUrl
	 *            更新文件的url
	 * @param content
	 *            更新内容说明
	 */
	private void appUpgradDialog(final boolean forcedUpgrade,
			final String upgradeUrl, String content) {
		final CustomDialog upgradeDialog = new CustomDialog(this,
				R.layout.app_upgrade_dialog, R.style.Theme_dialog);
		Button btn_upgrade_confirm = (Button) upgradeDialog
				.findViewById(R.id.btn_upgrade_confirm);
		Button btn_upgrade_cancel = (Button) upgradeDialog
				.findViewById(R.id.btn_upgrade_cancel);
		TextView tv_show_update = (TextView) upgradeDialog
				.findViewById(R.id.tv_show_update);
		tv_show_update.setText(content);

		// 立即安装/下载
		btn_upgrade_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 正在下载不用再点
				if (WellevexApp.getInstance().isAppUpgrading) {
					ToastUtils.show("当前正在升级，您不需要重新下载！");
				} else {
					// The notification is posted before the thread starts, so the handler's
					// progress updates have a notification to change.
					showDownLoadNotice();
					// 开启下载线程
					new Thread() {
						@Override
						public void run() {
							WellevexApp.getInstance().isAppUpgrading = true;
							cancelDownload = false;
							// 取url的文件后缀
							if (upgradeUrl != null) {
								// The URL must contain a dot. The part after the last dot is kept
								// as the file extension, e.g. "apk/v2.apk" gives "wellevex.apk".
								String suffixName = upgradeUrl.substring(
										upgradeUrl.lastIndexOf("."),
										upgradeUrl.length());
								downLoadNewApp("wellevex" + suffixName, upgradeUrl);
							}
						}
					}.start();
				}
				// The dialog is dismissed in both branches, including when a download is already
				// running.
				upgradeDialog.dismiss();
			}
		});
		// 下次再说
		btn_upgrade_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				upgradeDialog.dismiss();
				if (forcedUpgrade) {
					WellevexApp.getInstance().quit();
				}
			}
		});
		// 当对话框强制更新时点击其他地方不关闭
		upgradeDialog.setCancelable(!forcedUpgrade);
		upgradeDialog.show();
	}

	/**
	 * 设置下载的notice
	 */
	@SuppressLint("ResourceAsColor")
	private void showDownLoadNotice() {
		notification = new Notification();
		// A tap intent is attached only when there is no user info; otherwise the notification has
		// no content intent.
		if (WellevexApp.getInstance().getUserInfo() == null) {
			Intent intent = new Intent(
					MainActivity.this,
					com.wellevex.babyact.ui.login.LoginActivity.class);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			PendingIntent contentIntent = PendingIntent
					.getActivity(MainActivity.this, 0, intent, 0);
			notification.contentIntent = contentIntent;
		}
		notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		notification.icon = R.drawable.wellevex_logo;
		notification.tickerText = "爱跟";
		// 下载进度条
		notification.contentView = new RemoteViews(getPackageName(),
				R.layout.app_upgrade_notice);
		// Id 0 is the same one the handler later updates and cancels.
		notificationManager.notify(0, notification);

	}

	/**
	 * 新版本app下载 入口
	 * 
	 * @param appName
	 *            app的名字
	 * @param downLoadUrl
	 *            下载的url
	 */
	private void downLoadNewApp(String appName, String downLoadUrl) {
		InputStream is = null;
		OutputStream os = null;
		boolean isSDCardExists = false;
		// 首先判断sdcard是否存在
		isSDCardExists = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		// Without mounted external storage the flag is cleared here, since the try/finally below
		// is skipped.
		if (!isSDCardExists) {
			WellevexApp.getInstance().isAppUpgrading = false;
			handler.sendEmptyMessage(NO_SD_CARD);
		} else {
			try {
				// 获取下载文件大小
				double fileSize = 0;
				File fileDirectory = new File(getFileCacheDirectory());
				// 不存在
				if (!fileDirectory.exists()) {
					fileDirectory.mkdirs();
				}
				/** 下载当前版本 */
				URL url = new URL( AppDataHttpHome.httpHome + "/wellevex-app/"
						+ downLoadUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				is = conn.getInputStream();
				fileSize = conn.getContentLength(); // 根据响应获取文件大小
				downloadAppFile = new File(getFileCacheDirectory() + "/"
						+ appName);
				os = new FileOutputStream(downloadAppFile);
				int len = 0;
				// 上次更新通知的时间
				long notifUpdataPeriod = System.currentTimeMillis();
				byte[] buf = new byte[1024];
				// 已下载的字节数
				double hasDownLoadFileSize = 0;
				// Example: 512000 of 2048000 bytes gives downloadPercent 25. Progress is posted at
				// most about every 500 ms, so the notification is not refreshed for every 1 KB
				// chunk.
				while ((len = is.read(buf)) != -1) {
					os.write(buf, 0, len);
					hasDownLoadFileSize = hasDownLoadFileSize + len;
					downloadPercent = (int) ( hasDownLoadFileSize / fileSize * 100);
					if (System.currentTimeMillis() - notifUpdataPeriod > 500) {
						// 每隔500毫秒以上才更新一次进度条
						handler.sendEmptyMessage(PROGRESS_UPDATE);
						notifUpdataPeriod = System.currentTimeMillis();
					}
				}
				os.flush();
				os.close();
				os = null;
				// The stream is closed before this check so the whole file is on disk; a package
				// that fails the check is deleted instead of installed.
				if (isSignedLikeThisApp(downloadAppFile)) {
					handler.sendEmptyMessage(PROGRESS_COMPLETE);
				} else {
					downloadAppFile.delete();
					handler.sendEmptyMessage(PROGRESS_FAILED);
				}
				cancelDownload = true;
			} catch (Exception e) {
				e.printStackTrace();
				handler.sendEmptyMessage(DOWNLOAD_FAILED);
			} finally {
				// Runs on success and on failure, so a later confirm can start a new download.
				WellevexApp.getInstance().isAppUpgrading = false;
				try {
					if (null != is) {
						is.close();
					}
					if (null != os) {
						os.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 校验安装包的包名和签名是否与当前应用一致
	 */
	private boolean isSignedLikeThisApp(File file) {
		// Rejects an archive that cannot be parsed, has no signatures, or has a different package
		// name. The signatures are then compared as sets, so their order does not matter but every
		// signer has to match the installed app.
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& new HashSet<Signature>(Arrays.asList(installed.signatures))
							.equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 获取app在sd卡的下载路径
	 * 
	 * @return
	 */
	public static String getFileCacheDirectory() {
		File sdDir = Environment.getExternalStorageDirectory();
		// Used only when no external storage directory is returned.
		String path = "/mnt/sdcard";
		if (sdDir != null) {
			// 获取根目录
			path = sdDir.getAbsolutePath() + "/wellevex/apk";
		}
		return path;
	}

	/**
	 * 直接开启安装应用
	 * 
	 * @param file
	 */
	private void installLoadedApkFile(File file) {
		Intent intent = new Intent();
		// NEW_TASK plus a file URI with the package-archive MIME type opens the system installer
		// for the downloaded file.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Created on the main thread, so messages sent from the download thread are handled here on
	 * the UI thread, where the notification and toasts are updated.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case NO_SD_CARD:
				ToastUtils.show("升级失败，请插入SD卡");
				break;
			case PROGRESS_UPDATE:
				// The bar's maximum is 100 because downloadPercent holds a percentage.
				notification.contentView.setProgressBar(R.id.pg_upgrade, 100,
						downloadPercent, false); // 更新进度条
				notificationManager.notify(0, notification);
				break;
			case PROGRESS_COMPLETE:
				// 进度条变为完成 安装提示
				notificationManager.cancel(0);
				installLoadedApkFile(downloadAppFile);
				break;
			case PROGRESS_FAILED:
				notificationManager.cancel(0);
				ToastUtils.show("升级失败，安装包校验未通过");
				break;
			case DOWNLOAD_FAILED:
				notificationManager.cancel(0);
				ToastUtils.show("升级失败，下载未完成");
				break;
			default:
				break;
			}
		}

	};


}
