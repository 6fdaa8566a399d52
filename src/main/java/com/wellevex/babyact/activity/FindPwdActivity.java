/*
 * Password recovery screen where the user enters a phone number, asks the server for a
 * verification code, and then moves on with phone and code to ResetPwdActivity. A text watcher on
 * the phone field keeps the get-code button enabled only while the number passes
 * VerifyCheck.isMobilePhoneVerify. The get-code click goes through requestCaptcha, which posts a
 * JSON body and reports the server's errCode through a toast or processError. The next button is
 * independent of that request: it checks only that both fields are non-empty before starting the
 * next screen.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.RequestResponseSimple;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.utils.VerifyCheck;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPwdActivity extends BaseActivity {
	private EditText etPhone, etCaptcha;
	private TextView txtNext, txtGetCaptcha;

	@Override
	protected void findViewById() {
		etPhone = (EditText) findViewById(R.id.et_phone);
		etCaptcha = (EditText) findViewById(R.id.et_auth_code);
		txtNext = (TextView) findViewById(R.id.btn_next);
		txtGetCaptcha = (TextView) findViewById(R.id.txt_get_captcha);
	}

	@Override
	protected void setListener() {
		// Runs after every edit, so the button state always follows the current text. Before the
		// first edit, the button's state and background come from the layout.
		etPhone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				boolean isPhone = VerifyCheck.isMobilePhoneVerify(s.toString());
				if (isPhone) {
					txtGetCaptcha
							.setBackgroundResource(R.drawable.shap_round_cornor_red);
					txtGetCaptcha.setEnabled(true);
				} else {
					txtGetCaptcha
							.setBackgroundResource(R.drawable.shape_gray_btn);
					txtGetCaptcha.setEnabled(false);
				}
			}
		});
		txtGetCaptcha.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The country code is fixed for every request. Because it is non-empty,
				// requestCaptcha always adds it to the body.
				String phone = getTextOfEditText(etPhone);
				String countryCode = "+86";
				requestCaptcha(phone, countryCode);
			}
		});
		txtNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(FindPwdActivity.this,
						ResetPwdActivity.class);
				String phone = getTextOfEditText(etPhone);
				String captcha = getTextOfEditText(etCaptcha);
				// Only emptiness is checked here, not the phone format, and the code is not
				// verified locally. The phone is checked first, so with both fields empty only the
				// phone prompt appears.
				if (TextUtils.isEmpty(phone)) {
					ToastUtil.show(FindPwdActivity.this, "请输入手机号码");
					return;
				} else if (TextUtils.isEmpty(captcha)) {
					ToastUtil.show(FindPwdActivity.this, "请输入验证码");
					return;
				}

				// ResetPwdActivity must read these same extra keys, "captcha" and "mobile".
				i.putExtra("captcha", captcha);
				i.putExtra("mobile", phone);
				startActivity(i);
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_find_pwd;
	}

	@Override
	protected String getTitleName() {
		return "找回密码";
	}

	/**
	 * Builds a JSON body with the mobile number, a fixed type of 3 and an optional country code.
	 * It wraps the body with the app's getRequestParams and posts it asynchronously. An empty
	 * phone gives a prompt toast and sends nothing.
	 */
	private void requestCaptcha(String phone, String countryCode) {
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(this, "请填写手机号码");
		} else {
			HttpUtils httpUtils = new HttpUtils(mTimeOut);
			JSONObject info = new JSONObject();
			try {
				info.put("mobile", phone);
				info.put("type", 3);
				// The key is sent exactly as spelled, so it must match what the server expects.
				if (!TextUtils.isEmpty(countryCode)) {
					info.put("contryCode", countryCode);
				}
				RequestParams rp = WellevexApp.getInstance().getRequestParams(
						info.toString());
				// Every dialog shown here is dismissed in onFailure and in onSuccess, so each
				// outcome of the request closes it.
				showBusyDialog();
				HttpHandler<String> handler = httpUtils.send(
						HttpRequest.HttpMethod.POST,
						ServerIntf.AUTH_FIND_PASSWORD_GET_CAPTCHA, rp,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException exception,
									String message) {
								LogUtils.e(message);
								dismissDialog();
							}

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								dismissDialog();
								LogUtils.e(responseInfo.result);
								String json = responseInfo.result;
								// If the body is empty or parses to null, the dialog is still
								// closed but no message is shown. Only errCode 0 counts as
								// success.
								if (!TextUtils.isEmpty(json)) {
									Gson gson = new Gson();
									Type type = new TypeToken<RequestResponseSimple>() {
									}.getType();
									RequestResponseSimple response = gson
											.fromJson(json, type);
									if (response != null) {
										if (response.getErrCode() == 0) {
											ToastUtil.show(
													FindPwdActivity.this, "验证码已发送");
										} else {
											processError(
													response.getErrCode(),
													response.getMsg());
										}
									}
								}
							}

						});
				// The handler is stored in the inherited mHttpHandlers list along with the
				// screen's other requests.
				mHttpHandlers.add(handler);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
