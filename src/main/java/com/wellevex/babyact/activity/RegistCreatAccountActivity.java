/*
 * Collects the rest of a new account's profile after the phone and captcha step, registers it,
 * then logs in with the same credentials. The mobile number and captcha arrive as intent extras in
 * onCreate. The head photo, baby age and community are gathered into fields through listeners and
 * activity results. Tapping complete checks the network and the community choice, and regist then
 * validates, posts the form and, on a zero error code, calls hopLogin. hopLogin stores the user
 * locally, opens MainActivity and finishes this screen.
 */
package com.wellevex.babyact.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.RequestResponseSimple;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.bean.UserSurroundBean;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.LoginResquest;
import com.wellevex.babyact.tools.ACache;
import com.wellevex.babyact.tools.CrcUtil;
import com.wellevex.babyact.tools.SharedPrefs;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.utils.EMChatUtils;
import com.wellevex.babyact.utils.ObjectUtils;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistCreatAccountActivity extends BasePhotoActivity {

    private String mobile;
    private String mCaptcha;
    /**
     * Spinner position of the chosen age, kept as a double; for example the third entry, position
     * 2, is sent as babyAge 2.0.
     */
    private double mBabyAge;

    private EditText etUserName;
    private EditText etPwd;
    private TextView txtCommunity;
    private Spinner spAge;
    private TextView txtComplete;
    private ImageView imgHead;

    /**
     * Head photo picked in onBaseActivityResult; when set, regist uploads it as the multipart
     * "file" parameter, otherwise no photo is sent.
     */
    private Uri mUri;

    /**
     * Extra keys used to read the result intent of ChooseCommunityActivity in onActivityResult.
     */
    public static final String KEY_VID = "vid";
    public static final String KEY_COMMUNITY = "community";


    /**
     * Request code that identifies the community picker's result in onActivityResult.
     */
    private static final int CODE_COMMUNITY = 10;

    /**
     * Community id, "-1" until a community is picked; the complete button refuses to register
     * while it still holds that value.
     */
    private String mVid="-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both extras are read once here and reused unchanged by the complete button for the
        // registration request.
        mobile = intent.getStringExtra("mobile");
        mCaptcha = intent.getStringExtra("captcha");
    }

    @Override
    protected void findViewById() {
        etUserName = (EditText) findViewById(R.id.et_user_name);
        etPwd = (EditText) findViewById(R.id.et_user_password);
        txtCommunity = (TextView) findViewById(R.id.txt_community);
        spAge = (Spinner) findViewById(R.id.sp_age);
        txtComplete = (TextView) findViewById(R.id.txt_complete);

        imgHead = (ImageView) findViewById(R.id.img_head);
    }

    /**
     * Validates name and password, builds the JSON body and posts it to the registration endpoint.
     * The password arrives already hashed unless it was empty, so the empty check here still
     * catches a blank field.
     */
    private void regist(String mobile, String userName, String pwd, String captcha, double babyAge, String vid)
    {
        if (TextUtils.isEmpty(userName))
        {
            ToastUtil.show(this, "请输入用户名");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(this, "请输入密码");
        } else {

            // A fresh client is made for each request, using the inherited mTimeOut.
            HttpUtils utils = new HttpUtils(mTimeOut);

            JSONObject object = new JSONObject();
            try {
                object.put("mobile", mobile);
                object.put("pwd", pwd);
                object.put("captcha", captcha);
                object.put("username", userName);
                object.put("babyAge", babyAge);
                object.put("vid",vid);

                // The application object wraps the JSON text into request params, and the photo,
                // if any, is added on top of them.
                RequestParams rp = WellevexApp.getInstance().getRequestParams(object.toString());

                if(mUri!=null)
                rp.addBodyParameter("file", getFileFromUri(mUri));

                HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST, ServerIntf.AUTH_REGIST, rp,
                        new RequestCallBack<String>() {
                            @Override
                            public void onFailure(HttpException arg0, String arg1) {
                                // On a network failure only the busy dialog is closed; no message
                                // is shown.
                                dismissDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                dismissDialog();

                                String json = responseInfo.result;
                                LogUtils.e(json);


                                Type type = new TypeToken<RequestResponseSimple>() {
                                }.getType();
                                Gson gson = new Gson();
                                // Only errCode and msg are read from the reply; an empty body
                                // parses to null and ends the callback without any message.
                                RequestResponseSimple response = gson.fromJson(
                                        json, type);
                                if (response != null) {
                                    if (response.getErrCode() == 0) {
                                        ToastUtil.show(RegistCreatAccountActivity.this, "注册成功");

                                        // The account is stored before hopLogin starts, so it is
                                        // kept whatever the login outcome.
                                        SharedPrefs.put(RegistCreatAccountActivity.this, "account", mobile);
                                        // pwd is the value passed into regist and is already
                                        // hashed, so the login sends the same form the server
                                        // received at registration.
                                        hopLogin(mobile,pwd);
                                    } else {
                                        processError(response.getErrCode(), response
                                                .getMsg());
                                    }
                                }
                            }

                        });

                // The dialog is shown after send returns; the callbacks run later and close it.
                showBusyDialog();

                // The handler is recorded in the inherited mHttpHandlers list alongside the
                // activity's other requests.
                mHttpHandlers.add(handler);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs in with the credentials just registered. On success it caches the user in several
     * stores, starts chat and push registration, and closes this screen. The error callback is
     * empty, so a failed login leaves the user on this screen.
     */
    private void hopLogin(final String mobile, final String pwd) {

        LoginResquest.login(new LoadingDialog(this), mobile, pwd, new NetCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {


                // MainActivity is started first; this screen only finishes at the end of the
                // method.
                startActivity(new Intent(RegistCreatAccountActivity.this, MainActivity.class));
                final UserSurroundBean baseResponse = JsonHelper.jsonToObject(json, UserSurroundBean.class);
                User user = baseResponse.resultdata;
                // The stored user keeps the hashed password passed in, not one taken from the
                // response.
                user.setPwd(pwd);
                // The old attlist file is removed on the UI thread before the new list is written
                // on a background thread.
                ObjectUtils.deleteFilesDir(RegistCreatAccountActivity.this, "attlist");
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        ObjectUtils.wirteObject(RegistCreatAccountActivity.this, baseResponse.attlist, "attlist");
                    }
                }.start();

                // Merge into the saved account list. A missing list becomes a new one holding this
                // user, and an existing list gains the user only if no entry has the same mobile.
                // For example, with stored mobiles A and B, registering B leaves the list
                // unchanged.
                List<User> list = (List<User>) ObjectUtils.readObject(RegistCreatAccountActivity.this, "accounts");

                if (list == null) {
                    list = new ArrayList<>();

                    list.add(user);
                } else {
                    List<String> mobileList = new ArrayList<>();
                    if (list.size() > 0) {
                        for (User tempUser : list) {
                            mobileList.add(tempUser.getMobile());
                        }
                        if (!mobileList.contains(mobile)) {
                            list.add(user);
                        }
                    } else {
                        list.add(user);
                    }
                }
                ObjectUtils.wirteObject(RegistCreatAccountActivity.this, list, "accounts");

                WellevexApp.getInstance().setUserInfo(user);
                EMChatUtils.loginEMChat();

                // The push alias is the uid turned into a string; tags are left null.
                JPushInterface.setAliasAndTags(getApplicationContext(), "" + user.getUid(), null, null);
                // The raw login JSON is cached under user_info, the key that SettingActivity
                // removes on logout.
                ACache.get(RegistCreatAccountActivity.this).put("user_info", json);

                SharedPrefs.put(RegistCreatAccountActivity.this, "isLogin", true);
                SharedPrefs.put(RegistCreatAccountActivity.this, "account", mobile);



                // Reports success to the activity that started this one for a result.
                setResult(RESULT_OK,new Intent());

                sendBroadcast(new Intent("user_account_logout"));


                finish();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    protected void setListener() {
        // Opens the inherited photo picker; the chosen image comes back through
        // onBaseActivityResult.
        imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendPicDialog(true,0);
            }
        });

        spAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list position itself is used as the age value.
                mBabyAge = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        txtCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegistCreatAccountActivity.this,ChooseCommunityActivity.class);
                // The picked community comes back through onActivityResult with CODE_COMMUNITY.
                startActivityForResult(intent, CODE_COMMUNITY);
            }
        });

        txtComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = getTextOfEditText(etUserName);
                String pwd = getTextOfEditText(etPwd);

                // mIsNetAvaliable is inherited state; without a network no request is attempted.
                if (!mIsNetAvaliable) {
                    ToastUtil.show(RegistCreatAccountActivity.this, R.string.txt_net_not_available);
                } else {
                    if(mVid.equalsIgnoreCase("-1"))
                    {
                        ToastUtil.show("请选择所属小区");
                        return;
                    }

                    try {
                        // A blank password is passed through unhashed so regist can reject it; any
                        // exception from hashing or sending is only logged.
                        regist(mobile, userName, TextUtils.isEmpty(pwd) ? pwd : CrcUtil.MD5(pwd), mCaptcha, mBabyAge,mVid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_regist_create_account;
    }

    @Override
    protected String getTitleName() {
        return "完善个人资料";
    }


    @Override
    protected void onBaseActivityResult(int requestCode, Uri uri) {
        if(uri==null)
        ToastUtil.show(this, "文件获取失败");
        else
        {
            ImageLoader.getInstance().displayImage(uri.toString(),imgHead);
            mUri = uri;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data leaves mVid and the label unchanged.
        if (data != null) {
            switch (requestCode) {
                case CODE_COMMUNITY:
                    String community = data.getStringExtra(KEY_COMMUNITY);
                    mVid = data.getStringExtra(KEY_VID);
                    txtCommunity.setText(community);
                    break;
                default:
                    break;
            }
        }
    }
}
