/*
 * Lets the signed-in user change their avatar, user name, signature, sex and baby age, and opens
 * the password screen from one of its rows. Text fields are edited in an input dialog and sent
 * through ModifyUserInfoRequest. Sex is picked from a list dialog. The avatar goes up as a
 * multipart POST built with xUtils HttpUtils. After each successful change, resetUserInfo writes
 * the value into the cached "user_info" JSON, drops the in-memory user held by WellevexApp and
 * reruns initData, so the screen is redrawn from the updated record. The view fields are assigned
 * only in findViewById, which must have run before initData or setListener touch them.
 */
package com.wellevex.babyact.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.resquest.ModifyUserInfoRequest;
import com.wellevex.babyact.tools.ACache;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.profile.activity.ModifyPassword;
import com.wellevex.babyact.view.CircleImageView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户信息
 */
public class ModifyUserInfoActivity extends BasePhotoActivity implements
		View.OnClickListener {

	private ImageView imgHead;
	private RelativeLayout rlUserName, rlSex, rlSign, rlBabyAge, rlModifyPwd;
	private TextView txtUserName, txtSign, txtSex, txtBabyAge;
	/**
	 * Holds the sex picker so its item listener can close it; setSex reassigns it each time it
	 * opens a new picker.
	 */
	AlertDialog dialog = null;

	/**
	 * The array index is the sex code: position 0 is sent as 0 and position 1 as 1.
	 */
	private String[] sexs = new String[] { "男", "女" };
	/**
	 * Current sex code, read by SexAdapter to mark the selected row and updated as soon as a row
	 * is tapped.
	 */
	private int mSex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate because it writes into the text views found in findViewById.
		initData();
	}

	@Override
	protected void findViewById() {
		imgHead = (CircleImageView) findViewById(R.id.img_head);
		ImageManager.displayHead(imgHead, WellevexApp.getInstance().getUserInfo()
				.getAvatar());
		rlUserName = (RelativeLayout) findViewById(R.id.rl_user_name);
		rlSex = (RelativeLayout) findViewById(R.id.rl_sex);
		rlSign = (RelativeLayout) findViewById(R.id.rl_sign);
		rlBabyAge = (RelativeLayout) findViewById(R.id.rl_baby_age);
		rlModifyPwd = (RelativeLayout) findViewById(R.id.rl_modify_pwd);

		txtUserName = (TextView) findViewById(R.id.txt_user_name);
		txtSign = (TextView) findViewById(R.id.txt_my_sign);
		txtSex = (TextView) findViewById(R.id.txt_my_sex);
		txtBabyAge = (TextView) findViewById(R.id.txt_baby_age);
	}

	private void initData() {
		User user = WellevexApp.getInstance().getUserInfo();
		// Baby age is wrapped in the two fixed characters, so an age of 3 shows as 宝3岁.
		txtBabyAge.setText("宝" + user.getBabyAge() + "岁");
		// Only the string "0" shows as male; any other code shows as female.
		txtSex.setText(user.getSex().equalsIgnoreCase("0") ? "男" : "女");
		txtSign.setText(user.getSign());
		txtUserName.setText(user.getUserName());
		// Integer.parseInt throws NumberFormatException if the stored sex is not a plain integer
		// string.
		mSex = Integer.parseInt(user.getSex());
		ImageManager.displayHead(imgHead, WellevexApp.getInstance().getUserInfo()
				.getAvatar());
	}

	@Override
	protected void setListener() {
		// The avatar has its own listener, while the other rows share this activity's onClick,
		// which tells them apart by view id.
		imgHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 设置图像
				showSendPicDialog(true, 0);
			}
		});
		rlBabyAge.setOnClickListener(this);
		rlModifyPwd.setOnClickListener(this);
		rlSex.setOnClickListener(this);
		rlSign.setOnClickListener(this);
		rlUserName.setOnClickListener(this);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_modify_user_info;
	}

	@Override
	protected String getTitleName() {
		return "编辑资料";
	}

	@Override
	protected void onBaseActivityResult(int requestCode, Uri uri) {
		// A null uri means no image came back, so no upload is started.
		if (uri != null) {
			// The picked image is shown at once, before the upload finishes, and stays shown even
			// if the upload fails.
			ImageLoader.getInstance().displayImage(uri.toString(), imgHead);

			modifyHeadIcon(uri);
		} else {
			ToastUtil.show(this, "获取图片失败");
		}
	}

	private void modifyHeadIcon(Uri uri) {
		JSONObject info = new JSONObject();
		try {
			// The uid is packed into a JSON string that getRequestParams turns into the base
			// request parameters.
			info.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams rp = WellevexApp.getInstance()
				.getRequestParams(info.toString());
		// The image itself travels as the multipart body part named "file".
		rp.addBodyParameter("file", getFileFromUri(uri));

		// The timeout passed to HttpUtils is 60000 milliseconds.
		HttpUtils utils = new HttpUtils(60000);
		// The busy dialog is closed in both onFailure and onSuccess.
		showBusyDialog();

		utils.send(HttpRequest.HttpMethod.POST, ServerIntf.MODIFY_USER_INFO, rp,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						dismissDialog();
						LogUtils.e(msg);
						ToastUtil.show("头像修改失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						dismissDialog();
						String json = responseInfo.result;
						LogUtils.e(json);
						try {
							JSONObject object = new JSONObject(json);
							// optInt returns 0 when errCode is absent, so a reply without errCode
							// counts as success.
							int errCode = object.optInt("errCode");
							String msg = object.optString("msg");
							if (errCode == 0) {
								ToastUtil.show(ModifyUserInfoActivity.this,
										"头像修改成功");
								// The avatar value returned by the server, not the local uri, is
								// what goes into the cache.
								String avatar = object.optString("avatar");
								resetUserInfo("avatar", avatar);
							} else {
								processError(errCode, msg);
							}

						} catch (JSONException e) {
							// A reply that is not valid JSON only prints a stack trace; no toast
							// is shown and the cache is left as it was.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Opens an edit dialog prefilled with content; key names both the server parameter and the
	 * cached user field to change.
	 */
	private void showSetDialog(String title, String content, final String key) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		View view = LayoutInflater.from(this).inflate(R.layout.input_txt_view,
				null);
		final EditText etContent = (EditText) view
				.findViewById(R.id.et_content);

		etContent.setText(content);
		// Puts the cursor after the existing text so typing appends to it.
		etContent.setSelection(etContent.getText().length());

		// Only the baby age field restricts input to digits.
		if (key.equalsIgnoreCase("babyAge")) {
			etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
		}

		builder.setView(view);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String content = etContent.getText().toString();
				// Empty input sends nothing, and the dialog still closes.
				if (!TextUtils.isEmpty(content)) {
					modifyUserInfo(key, content);
				}
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The keys "username", "sign" and "babyAge" passed below become both the request parameter
		// name and the JSON key overwritten in the cache.
		case R.id.rl_user_name:
			showSetDialog("设置用户名", WellevexApp.getInstance().getUserInfo()
					.getUserName(), "username");
			break;
		case R.id.rl_sign:
			showSetDialog("设置签名", WellevexApp.getInstance().getUserInfo()
					.getSign(), "sign");
			break;
		case R.id.rl_sex:
			setSex();
			break;
		case R.id.rl_baby_age:
			showSetDialog("设置宝年龄", WellevexApp.getInstance().getUserInfo()
					.getBabyAge(), "babyAge");
			break;
		case R.id.rl_modify_pwd:
			// 修改密码
			Intent intent = new Intent(ModifyUserInfoActivity.this,
					ModifyPassword.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * 修改用户信息的某一项
	 */
	private void modifyUserInfo(final String key, final Object value) {
		// Each request carries exactly one changed field plus the user's uid.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(key, value);
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		ModifyUserInfoRequest.modifyUserInfo(new LoadingDialog(this), params,
				new ErrorCallBack() {

					@Override
					public void onError(String msg) {
						super.onError(msg);
					}

					@Override
					public void onSuccess(String json) {
						super.onSuccess(json);
						LogUtils.e(json);
						// The cache is updated with the locally entered value; the reply body is
						// only logged here.
						resetUserInfo(key, value);
					}
				});
	}

	/**
	 * Sex picker: tapping a row closes the dialog, updates the label and sends the new code.
	 */
	private void setSex() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("性别");
		View view = LayoutInflater.from(this).inflate(
				R.layout.a_layout_select_sex, null);
		ListView lv = (ListView) view.findViewById(R.id.lv);
		lv.setAdapter(new SexAdapter());
		builder.setView(view);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The field is assigned just below, before the dialog is shown, so it is set by
				// the time a row can be tapped.
				if (dialog != null)
					dialog.dismiss();
				// The label and mSex change before the server answers, and are rewritten from the
				// cache only when the request succeeds.
				txtSex.setText(sexs[position]);
				mSex = position;
				// The row position is sent as an integer, so 女 goes out as 1.
				modifyUserInfo("sex", position);
			}
		});
		dialog = builder.create();
		dialog.show();
	}

	class SexAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return sexs.length;
		}

		@Override
		public Object getItem(int position) {
			return sexs[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated for every position rather than reusing convertView.
			View view = LayoutInflater.from(ModifyUserInfoActivity.this)
					.inflate(R.layout.a_item_sex_select, null);
			TextView tv = (TextView) view.findViewById(R.id.sex);
			ImageView iv = (ImageView) view.findViewById(R.id.icon);
			view.setTag(iv);
			tv.setText(sexs[position]);

			// Row 0 is marked when mSex is 0 and row 1 when mSex is 1; other rows keep the icon
			// visibility set in the layout.
			if (mSex == 0 && sexs[position].equalsIgnoreCase("男")) {
				iv.setVisibility(View.VISIBLE);
			} else if (mSex == 1 && sexs[position].equalsIgnoreCase("女")) {
				iv.setVisibility(View.VISIBLE);
			}else if(mSex == 2 && sexs[position].equalsIgnoreCase("未选择")){
				iv.setVisibility(View.VISIBLE);
			}
			return view;
		}
	}

	/**
	 * 重新设置user信息
	 */
	private void resetUserInfo(String key, Object value) {
		// The cached record keeps the user fields inside its "resultdata" object; if that object
		// is missing, getJSONObject throws and nothing is changed.
		JSONObject object = ACache.get(this).getAsJSONObject("user_info");
		try {
			JSONObject user = object.getJSONObject("resultdata");
			user.put(key, value);
			object.put("resultdata", user);
			ACache.get(this).put("user_info", object);
			// The in-memory user is cleared before initData reads it again through
			// WellevexApp.getUserInfo.
			WellevexApp.getInstance().setUserInfo(null);
			initData();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (key.equalsIgnoreCase("username")) {

		}
	}
}
