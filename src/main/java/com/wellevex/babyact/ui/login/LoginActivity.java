/*
 * Signs a user in with a phone number and password, and keeps a list of the accounts that have
 * signed in on this device. setListener fills the fields from the last login, onClick checks the
 * input or opens the saved-account popup, and login picks the password form and sends it through
 * LoginResquest. On success, the callback stores the login in SharedPrefs, ACache and ObjectUtils
 * storage, registers the user with the app, chat and push services, and finishes with RESULT_OK.
 * mSavedPwd is shared between the field-filling code and login: it holds the stored value last put
 * into the password field.
 */
package com.wellevex.babyact.ui.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.activity.FindPwdActivity;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.bean.UserSurroundBean;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.resquest.LoginResquest;
import com.wellevex.babyact.tools.ACache;
import com.wellevex.babyact.tools.CrcUtil;
import com.wellevex.babyact.tools.SharedPrefs;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.utils.EMChatUtils;
import com.wellevex.babyact.utils.ObjectUtils;
import com.wellevex.babyact.utils.ToastUtils;
import com.wellevex.babyact.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private TextView mBtnLogin;
	private EditText mEtPwd;
	private EditText mEtUserName;
	private TextView txtForgetPwd;
	/** The stored MD5 that fills the password field, which is sent as it is. */
	private String mSavedPwd;
	private ImageView remembered_account;//记住的账号
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if(intent!=null){
			String mobile = intent.getStringExtra("mobile");
			if(!TextUtils.isEmpty(mobile)){
				
			}
		}
		String account = (String) SharedPrefs.get(LoginActivity.this,
				"account", "");
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.y_activity_login;
	}

	@Override
	protected void findViewById() {
		mBtnLogin = (TextView) findViewById(R.id.btn_login);
		mEtPwd = (EditText) findViewById(R.id.et_pwd);
		mEtUserName = (EditText) findViewById(R.id.et_name);
		txtForgetPwd = (TextView) findViewById(R.id.txt_forget_pwd);
		remembered_account = (ImageView) findViewById(R.id.remembered_account);
	}

	/**
	 * This dereferences the views that findViewById assigns, so it relies on being called after
	 * it.
	 */
	@Override
	protected void setListener() {
		mBtnLogin.setOnClickListener(this);
		txtForgetPwd.setOnClickListener(this);
		remembered_account.setOnClickListener(this);//记住账号selector列表
		try {
			// Both fields are filled from the last successful login, and the stored value also
			// goes into mSavedPwd so login can recognise it if left unchanged. Any exception, such
			// as a String cast failing on a stored value of another type, stops the filling and is
			// ignored.
			String account = (String) SharedPrefs.get(this, "LastAccount", "");
			String accountPass = (String) SharedPrefs.get(this, "LastAccountPass", "");//记住密码
			mEtUserName.setText( (String) SharedPrefs.get(this, "LastAccount", ""));
			mEtPwd.setText(mSavedPwd = (String) SharedPrefs.get(this, "LastAccountPass", ""));
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("deprecation")
	private void login(final String mobile, String typed) {
		try {
			// A password saved before it was stored as its MD5 is hashed like a typed one.
			final String pwd = typed.equals(mSavedPwd) && typed.length() == 32 ? typed : CrcUtil.MD5(typed);
			LoginResquest.login(new LoadingDialog(this), mobile,
					pwd, new ErrorCallBack() {
						@Override
						public void onSuccess(String json) {
							// LastAccountPass keeps exactly the pwd that was sent, so the next
							// launch fills in a value that login sends without hashing it again.
							SharedPrefs.put(LoginActivity.this, "isLogin",
									true);
							SharedPrefs.put(LoginActivity.this, "LastAccount",
									mobile);
							SharedPrefs.put(LoginActivity.this,
									"LastAccountPass", pwd);
							
							Intent i = new Intent(LoginActivity.this, MainActivity.class);
							startActivity(i);
							
							
							// 登录成功后获取附件列表
							final UserSurroundBean baseResponse = JsonHelper
									.jsonToObject(json, UserSurroundBean.class);

							// The returned user carries pwd, so picking it later from the
							// saved-account list puts the same value back into the field.
							User user = baseResponse.resultdata;
							user.setPwd(pwd);
							//用户的附件列表放在一个线程中去保存
							ObjectUtils.deleteFilesDir(LoginActivity.this,
									"attlist");
							new Thread() {
								@Override
								public void run() {
									super.run();
									ObjectUtils.wirteObject(
											LoginActivity.this,
											baseResponse.attlist,
											"attlist");
								};
							}.start();
							// Accounts are merged by mobile. A null read starts a one-item list,
							// and an empty list gets the user appended. A non-empty list gets the
							// user only when no entry has this mobile, and an existing entry keeps
							// its old pwd. Example: with stored mobiles A and B, signing in as B
							// writes the list back as it was, while signing in as C appends C.
							List<User> acounts = (List<User>) ObjectUtils.readObject(LoginActivity.this, "accounts");
							if(acounts == null){
								acounts = new ArrayList<User>();
								acounts.add(user);
							}else{
								List<String> moble = new ArrayList<String>();
								if (acounts.size() > 0) {
									for (User accountdate : acounts) {
										moble.add(accountdate.getMobile());
									}
									if (!moble.contains(mobile)) {
										acounts.add(user);
									}
								}else{
									acounts.add(user);
								}
							}
							ObjectUtils.wirteObject(
									LoginActivity.this,
									acounts,
									"accounts");
							
							WellevexApp.getInstance().setUserInfo(user);
							// The push alias set below is the uid turned into a string.
							EMChatUtils.loginEMChat();

							// 注册极光推送别名
							JPushInterface.setAliasAndTags(
									getApplicationContext(), user.getUid()
											+ "", null, null);
							ACache.get(LoginActivity.this).put("user_info",
									json);
							// 持久化登录信息。
							SharedPrefs.put(LoginActivity.this, "isLogin",
									true);
							SharedPrefs.put(LoginActivity.this, "account",
									mobile);
							// RESULT_OK reaches a caller that started this screen for a result.
							// The broadcast action name is used as it stands.
							setResult(RESULT_OK, new Intent());
							// 发广播通知用户已登录
							sendBroadcast(new Intent("user_account_logout"));
							finish();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String getTitleName() {
		return "登录";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_forget_pwd:
			Intent intent = new Intent(this, FindPwdActivity.class);
			startActivity(intent);
			break;
		case R.id.remembered_account:
			// Only a null read counts as having no accounts. An empty stored list still opens an
			// empty popup.
			List<User> users = (List<User>) ObjectUtils.readObject(this, "accounts");
			if(users ==null){
				ToastUtils.show("暂无可切换帐号");
				return;
			}
			showPopupWindow(mEtUserName,users);
			break;
		case R.id.btn_login:
			// The fields are checked in order, so an empty mobile is reported first, and nothing
			// is sent until both fields are non-empty.
			String pwd = getTextOfEditText(mEtPwd);
			String mobile = getTextOfEditText(mEtUserName);
			if (TextUtils.isEmpty(mobile)) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
			} else if (TextUtils.isEmpty(pwd)) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_LONG).show();
			} else {
				login(mobile, pwd);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 记住的账号dialog
	 */
	private void showDialog(final List<User> acounts){
		// This shows the same account list in a CustomDialog. Picking an entry dismisses the
		// dialog first, then fills both fields and sets mSavedPwd so that login sends the value
		// unhashed.
		final Dialog dialog = new CustomDialog(this, R.layout.l_account_listview,  R.style.CustomDialogTheme);
		ListView listView = (ListView) dialog.findViewById(R.id.my_spinner);
		AccountAdapter adapter = new AccountAdapter(acounts,this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view,
					int position,
					long id) {
				dialog.dismiss();
				User user = (User) parent.getItemAtPosition(position);
				mEtUserName.setText(user.getMobile());
				mEtPwd.setText(mSavedPwd = user.getPwd());
			}
		});
		dialog.show();
		
	}
	/**
	 * Each showPopupWindow call replaces this field, and the item listener dismisses whichever
	 * popup the field holds when the item is clicked.
	 */
	PopupWindow popupWindow;
	boolean up;
	/**
	 * 记住的账号popupwindow
	 */
	@SuppressLint("NewApi")
	private void showPopupWindow(View view, final List<User> acounts){
		//PopupWindow需要两个参数，一个是Contentview(表现上就是一个view)一个是width和height
		View contentView = LayoutInflater.from(this).inflate(R.layout.l_account_listview, null);
		ListView listView = (ListView) contentView.findViewById(R.id.my_spinner);
		AccountAdapter adapter = new AccountAdapter(acounts,this);
		listView.setAdapter(adapter);
		//给listView的item添加点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view,
					int position,
					long id) {
				// mSavedPwd is updated together with the field, so login sees the stored value
				// unchanged and skips hashing.
				User user = (User) parent.getItemAtPosition(position);
				mEtUserName.setText(user.getMobile());
				mEtPwd.setText(mSavedPwd = user.getPwd());
				popupWindow.dismiss();
			}
		});
		// Passing true makes the popup focusable, and with the background and outside-touch
		// settings that follow, a tap outside closes it. WRAP_CONTENT sizes it to the list.
		popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				true);
		//如果不设置一个颜色为空的背景，就不能以点击屏幕的其他区域让popupwindow消失
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);//响应toucheoutside事件
		//调用这个必须在popwindow的anchor已经显示了之后
		popupWindow.showAsDropDown(view,0,0);
	}

}
