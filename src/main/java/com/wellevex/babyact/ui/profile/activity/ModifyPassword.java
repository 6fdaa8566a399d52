/*
 * Lets the signed-in user change their password. The complete button is bound in findViewById and
 * wired in setListener, and it runs modifyPwd. modifyPwd checks the three fields in a fixed order
 * and stops at the first problem with a toast. When all pass, it sends the user's uid and both
 * passwords, each passed through CrcUtil.MD5, to ModifyUserInfoRequest.modifyPassword. The reply
 * is parsed as a BaseResponse; its message is toasted whatever the code, and the screen closes
 * only when errCode is 0.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.ModifyUserInfoRequest;
import com.wellevex.babyact.tools.CrcUtil;
import com.wellevex.babyact.tools.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ModifyPassword extends BaseActivity {

    /**
     * The three inputs read by modifyPwd; all are bound in findViewById.
     */
    private EditText etOPwd, etNewPwd, etCPwd;
    private TextView txtComplete;

    @Override
    protected void findViewById() {
        etCPwd = (EditText) findViewById(R.id.et_verifypwd);
        etNewPwd = (EditText) findViewById(R.id.et_newpwd);
        etOPwd = (EditText) findViewById(R.id.et_oldpwd);
        txtComplete = (TextView) findViewById(R.id.btnOk);
    }

    @Override
    protected void setListener() {
        txtComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPwd();
            }
        });
    }

    /**
     * Only emptiness and equality of new and confirmation are checked here. For example, new "abc"
     * with confirmation "abd" passes the empty checks but stops at the mismatch toast, so nothing
     * is sent. The old password is never compared locally; only the server judges it.
     */
    private void modifyPwd() {
        String oldPwd = getTextOfEditText(etOPwd);
        String newPwd = getTextOfEditText(etNewPwd);
        String confirmPwd = getTextOfEditText(etCPwd);
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show("请确认密码");
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show("密码不一致");
        } else {
            // An exception thrown while building the parameters or issuing the request is only
            // printed. The user gets no message and stays on the form.
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
                params.put("oldPwd", CrcUtil.MD5(oldPwd));
                params.put("pwd", CrcUtil.MD5(newPwd));
                ModifyUserInfoRequest.modifyPassword(new LoadingDialog(this), params, new NetCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String json) {
                        LogUtils.e(json);
                        Type type = new TypeToken<BaseResponse>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseResponse response = gson.fromJson(json, type);
                        // Gson returns null for an empty body, so in that case nothing is shown.
                        // Otherwise the server message is toasted for failure codes as well as
                        // success.
                        if (response != null) {
                            ToastUtil.show(response.msg);
                            if (response.errCode == 0) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_modify_pwd;
    }

    @Override
    protected String getTitleName() {
        return "修改密码";
    }
}
