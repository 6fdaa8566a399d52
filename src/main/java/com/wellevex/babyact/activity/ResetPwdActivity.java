/*
 * Sets a new password for an account whose mobile and captcha were verified on an earlier screen.
 * Those two values come from intent extras read in findViewById. The button compares the two
 * password fields and posts the hashed password with the mobile and captcha. On a zero error code
 * it returns to the login screen.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.RequestResponseSimple;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.tools.CrcUtil;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.login.LoginActivity;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity {

    private EditText etConfirm;
    private EditText etPwd;
    private TextView txtRest;

    private String mobile;
    private String mCaptcha;

    /**
     * Intent extra keys that callers use to hand over the verified captcha and mobile.
     */
    public static final String CAPTCHA = "captcha";
    public static final String MOBILE = "mobile";

    @Override
    protected void findViewById() {

        // The extras are read alongside the view lookups; if they are absent, mobile and captcha
        // stay null.
        Intent intent = getIntent();

        mCaptcha = intent.getStringExtra(CAPTCHA);
        mobile = intent.getStringExtra(MOBILE);

        etConfirm = (EditText) findViewById(R.id.et_confirm_pwd);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        txtRest = (TextView) findViewById(R.id.btn_next);

    }

    @Override
    protected void setListener() {
        txtRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = getTextOfEditText(etPwd);
                String confirm = getTextOfEditText(etConfirm);

                // The two raw texts must match exactly; only then is the password hashed and sent.
                if (!pwd.equals(confirm)) {
                    ToastUtil.show(ResetPwdActivity.this, "密码不一致");
                } else {
                    JSONObject info = new JSONObject();
                    try {
                        // Only the hash of the password is sent, in the same form the registration
                        // screen uses.
                        info.put("pwd", CrcUtil.MD5(pwd));
                        info.put("mobile", mobile);
                        info.put("captcha", mCaptcha);

                        RequestParams rp = WellevexApp.getInstance().getRequestParams(info.toString());

                        HttpUtils utils = new HttpUtils(mTimeOut);

                        // Sent asynchronously; both callbacks close the busy dialog shown below
                        // before reporting.
                        HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST, ServerIntf.AUTH_RESET_PASSWORD, rp,
                                new RequestCallBack<String>() {

                                    @Override
                                    public void onFailure(HttpException arg0, String arg1) {

                                        dismissDialog();
                                        ToastUtil.show(ResetPwdActivity.this, "重置失败");
                                    }

                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {

                                        dismissDialog();

                                        String json = responseInfo.result;

                                        Type type = new TypeToken<RequestResponseSimple>() {
                                        }.getType();

                                        // A body that cannot be parsed gives null and falls
                                        // through to the generic failure toast.
                                        RequestResponseSimple response = JsonHelper.jsonToObject(json, type);
                                        if (response != null) {
                                            if (response.getErrCode() == 0) {
                                                ToastUtil.show(ResetPwdActivity.this, "重置成功");
                                                Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class);
                                                // With CLEAR_TOP, an existing LoginActivity in the
                                                // task is brought forward and the activities above
                                                // it, this one included, are closed.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            } else {
                                                // Nonzero codes go to the inherited processError
                                                // along with the server message.
                                                processError(response.getErrCode(), response
                                                        .getMsg());
                                            }
                                        } else {
                                            ToastUtil.show(ResetPwdActivity.this, "重置失败");
                                        }
                                    }

                                });
                        showBusyDialog();

                        mHttpHandlers.add(handler);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected String getTitleName() {
        return "重置密码";
    }
}
