/*
 * Handles the first registration step: the phone number is checked by an SMS captcha before the
 * user moves on to account creation. Typing a valid phone enables the captcha button.
 * requestCaptcha posts the number, the country code and an optional invite code, and a zero
 * errCode sets isGetCaptcha. The captcha watcher enables Next only when the captcha is non-empty,
 * the phone is valid and isGetCaptcha is set. Next posts to the verify endpoint, and on a zero
 * errCode it opens RegistCreatAccountActivity and finishes. A link reveals the invite-code row by
 * animating the margin of the Next row.
 */
package com.wellevex.babyact.ui.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.activity.RegistCreatAccountActivity;
import com.wellevex.babyact.bean.RequestResponseSimple;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.ProtocolActivity;
import com.wellevex.babyact.utils.SkipUtils;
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

/**
 * 注册界面
 */
public class RegistActivity extends BaseActivity {

	private TextView txtShowRecommend;
	private LinearLayout llRecommend;
	private EditText etRecommend;
	private LinearLayout llNext;
	private TextView txtNext;
	private TextView txtGetCaptcha;
	private EditText etCaptcha;
	private TextView txt_forget_pwd;
	private EditText etPhone;
	private TextView txtTick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_regist;
	}

	/**
	 * This flag is set only by a successful captcha request and is never cleared here. Once any
	 * captcha has been sent, Next can be enabled for any later valid phone.
	 */
	boolean  isGetCaptcha;
	@Override
	protected String getTitleName() {
		return "注册";
	}

	@Override
	protected void findViewById() {
		txtShowRecommend = (TextView) findViewById(R.id.txt_show_recommend);
		llRecommend = (LinearLayout) findViewById(R.id.ll_recommend);
		llNext = (LinearLayout) findViewById(R.id.ll);
		etRecommend = (EditText) findViewById(R.id.et_recommend);
		txtNext = (TextView) findViewById(R.id.btn_next);
		txt_forget_pwd = (TextView) findViewById(R.id.txt_forget_pwd);
		txtShowRecommend.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);
		txtGetCaptcha = (TextView) findViewById(R.id.txt_get_captcha);
		etCaptcha = (EditText) findViewById(R.id.et_auth_code);
		etPhone = (EditText) findViewById(R.id.et_phone);
		// post delays the read until after layout, when the invite-code row has been measured.
		// Read any earlier, getMeasuredHeight would give 0.
		llRecommend.post(new Runnable() {

			@Override
			public void run() {
				mHeight = llRecommend.getMeasuredHeight();
			}
		});
	}

	/**
	 * This is how far the Next row slides down to uncover the invite-code row. It stays 0 until
	 * the posted read runs.
	 */
	private int mHeight;

	@Override
	protected void setListener() {
		// Only the background turns gray here. Next is not disabled until the captcha watcher
		// first runs, and verifyCaptcha checks for empty fields on its own.
		txtNext.setBackgroundResource(R.drawable.shape_gray_btn);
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
				// This check runs on every edit, so clearing or shortening the number makes the
				// captcha button gray and disabled again.
				if (VerifyCheck.isMobilePhoneVerify(s.toString())) {
					txtGetCaptcha
							.setBackgroundResource(R.drawable.shap_round_cornor_red);
					txtGetCaptcha.setEnabled(true);
				} else {
					txtGetCaptcha.setBackgroundResource(R.drawable.shape_gray_btn);
					txtGetCaptcha.setEnabled(false);
				}
			}
		});
		etCaptcha.addTextChangedListener(new TextWatcher() {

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
				// The check runs only on captcha edits. A later change to the phone or to
				// isGetCaptcha shows up only after the captcha is edited again.
				if (s.toString().equals("") || s == null
						|| !VerifyCheck.isMobilePhoneVerify(etPhone.getText().toString())||!isGetCaptcha) {
					txtNext.setBackgroundResource(R.drawable.shape_gray_btn);
					txtNext.setEnabled(false);
				} else {
					txtNext.setBackgroundResource(R.drawable.shap_round_cornor_red);
					txtNext.setEnabled(true);
				}
			}
		});
		txtShowRecommend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
				final RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) llNext
						.getLayoutParams();
				// Over 300 ms the top margin of the Next row grows from 0 to mHeight. Each frame
				// writes the same params object back with setLayoutParams so the new margin is
				// laid out. Example: with mHeight 120, the margin moves through eased values up to
				// 120 and uncovers a row 120 pixels tall.
				ValueAnimator animator = ValueAnimator.ofInt(0, mHeight);
				animator.setDuration(300);
				animator.setInterpolator(new AccelerateDecelerateInterpolator());
				animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						lp.topMargin = (Integer) animation.getAnimatedValue();
						llNext.setLayoutParams(lp);
					}
				});
				animator.start();
			}
		});

		txtNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String phone = getTextOfEditText(etPhone);
				// Both handlers send the fixed +86 code. Type 2 is passed as it is to the verify
				// endpoint.
				final String countryCode = "+86";
				final int type = 2;
				final String captcha = getTextOfEditText(etCaptcha);
				verifyCaptcha(phone, countryCode, type, captcha);
			}
		});
		txtGetCaptcha.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String phone = getTextOfEditText(etPhone);
				final String countryCode = "+86";
				final String inviteCode = getTextOfEditText(etRecommend);
				requestCaptcha(phone, countryCode, inviteCode);
				// Only the background turns gray, and the button stays enabled. The phone watcher
				// sets it again on the next phone edit.
				txtGetCaptcha.setBackgroundResource(R.drawable.shape_gray_btn);
			}
		});
		SpannableString spStr = new SpannableString("服务条款"+ "和");  
		// "服务条款和" is 5 characters long, so the end index length() - 1 = 4 makes only the first
		// four clickable and leaves the joining character plain. The second span below covers all
		// of its text.
		spStr.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLACK);
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				Bundle bundle = new Bundle();
				bundle.putString("name", "服务条款");
				SkipUtils.start(RegistActivity.this, ProtocolActivity.class, bundle);
			}
		}, 0, "服务条款和".length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置span作用范围，EXCLUSIVE_EXCLUSIVE是设置前后都不包含
		SpannableString spStr2 = new SpannableString("隐私协议");  
		spStr2.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLACK);
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				Bundle bundle = new Bundle();
				bundle.putString("name", "隐私协议");
				SkipUtils.start(RegistActivity.this, ProtocolActivity.class, bundle);
			}
		}, 0, "隐私协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置span作用范围，EXCLUSIVE_EXCLUSIVE是设置前后都不包含
		// Both pieces are added after whatever text the layout already gives this view. Without
		// LinkMovementMethod, the ClickableSpans would be drawn but taps on them would do nothing.
		txt_forget_pwd.append(spStr); 
		txt_forget_pwd.append(spStr2); 
		
	    txt_forget_pwd.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void requestCaptcha(String phone, String countryCode,
			String inviteCode) {
		// An empty phone only shows a toast and sends nothing. Otherwise the body is a JSON
		// object, and its contryCode and inviteCode keys are added only when non-empty.
		if(TextUtils.isEmpty(phone)){
			ToastUtil.show(this, "请填写手机号码");
		}else{
			HttpUtils httpUtils = new HttpUtils(mTimeOut);
			JSONObject info = new JSONObject();
			try {
				info.put("mobile", phone);
				if (!TextUtils.isEmpty(countryCode)) {
					info.put("contryCode", countryCode);
				}
				if (!TextUtils.isEmpty(inviteCode)) {
					info.put("inviteCode", inviteCode);
				}
				RequestParams rp = WellevexApp.getInstance().getRequestParams(
						info.toString());
				Log.v("aa","参数:"+info.toString());
				// This busy dialog is dismissed in both callbacks, so it closes on a failure as
				// well as on any response.
				showBusyDialog();
				HttpHandler<String> handler = httpUtils.send(HttpRequest.HttpMethod.POST,
						ServerIntf.AUTH_GET_CAPTCHA, rp,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException error, String msg) {
								LogUtils.e(msg);
								dismissDialog();
							}

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								dismissDialog();
								LogUtils.e(responseInfo.result);
								String json = responseInfo.result;
								Log.v("aa","json="+json);
								// An empty body or a null parse result only closes the dialog. A
								// non-zero errCode goes to processError and leaves isGetCaptcha as
								// it was.
								if (!TextUtils.isEmpty(json)) {
									Gson gson = new Gson();
									Type type = new TypeToken<RequestResponseSimple>() {
									}.getType();
									RequestResponseSimple response = gson
											.fromJson(json, type);
									if (response != null) {
										if (response.getErrCode() == 0) {
											isGetCaptcha = true;
											ToastUtil.show(RegistActivity.this,
													"验证码已发送");
										} else {
											processError(response.getErrCode(),
													response.getMsg());
										}
									}
								}
							}
						});

				// The handler joins the inherited mHttpHandlers list along with those from earlier
				// requests.
				mHttpHandlers.add(handler);
			} catch (JSONException e) {
				// If building the body throws, the exception is printed, and no dialog is shown
				// and no request is sent.
				e.printStackTrace();
			}
		}
	}

	private void verifyCaptcha(String phone, String countryCode, int type,
			String captcha) {
		// The phone is checked before the captcha, so when both are empty only the phone prompt
		// appears.
		if(TextUtils.isEmpty(phone)){
			ToastUtil.show(this, "请填写手机号码");
		}else if(TextUtils.isEmpty(captcha)){
			ToastUtil.show(this, "请输入验证码");
		}else{
			HttpUtils httpUtils = new HttpUtils(mTimeOut);
			JSONObject info = new JSONObject();
			try {
				info.put("mobile", phone);
				if (!TextUtils.isEmpty(countryCode)) {
					info.put("contryCode", countryCode);
				}
				info.put("type", type);
				info.put("captcha", captcha);
				RequestParams rp = WellevexApp.getInstance().getRequestParams(
						info.toString());
				showBusyDialog();
				HttpHandler<String> handler = httpUtils.send(HttpRequest.HttpMethod.POST,
						ServerIntf.AUTH_VERIFY_CAPTCHA, rp,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException error, String msg) {
								// A transport failure only closes the dialog, which leaves the
								// user on this screen to try again.
								dismissDialog();
							}

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								dismissDialog();
								String json = responseInfo.result;
								if (!TextUtils.isEmpty(json)) {
									Gson gson = new Gson();
									Type type = new TypeToken<RequestResponseSimple>() {
									}.getType();
									RequestResponseSimple response = gson
											.fromJson(json, type);
									if (response != null) {
										// The verified mobile and captcha are passed on as extras,
										// and finish removes this screen so that Back does not
										// return to it.
										if (response.getErrCode() == 0) {
											Intent intent = new Intent(RegistActivity.this,
													RegistCreatAccountActivity.class);
											intent.putExtra("mobile", phone);
											intent.putExtra("captcha", captcha);
											startActivity(intent);
											finish();
										} else {
											processError(response.getErrCode(),
													response.getMsg());
										}
									}
								}
							}
						});

				mHttpHandlers.add(handler);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
