/*
 * Shows the profile of the user named by the "username" extra. It fetches that user over the
 * network behind a loading dialog, then places a profile fragment chosen by the user's type into
 * R.id.ll. processData runs from both onCreate and onNewIntent, so an instance reused for a new
 * intent reloads for the new username. The request handle is added to the inherited mHttpHandlers
 * list.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.LoginResquest;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.message.response.UserResponse;
import com.wellevex.babyact.ui.profile.fragment.NormalUserProfileFragment;
import com.wellevex.babyact.ui.profile.fragment.ShopProfileFragment;

public class UserProfileActivity extends BaseActivity{
    private String username;


    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_user_profile;
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in processData would still return the first intent and
        // reload the old username.
        setIntent(intent);
        processData();
    }

    private void processData() {
        username = getIntent().getStringExtra("username");
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction();

        // With no username extra, nothing is requested and the container stays empty.
        if (username != null){
            mHttpHandlers.add(LoginResquest.getInfo(username, new NetCallBack() {
                // This dialog is created in onStart, and onSuccess and onError dismiss it, so
                // those two callbacks rely on onStart having run first.
                private LoadingDialog dialog;

                @Override
                public void onSuccess(String json) {
                    dialog.dismiss();
                    Log.v("aa","onSuccess");
                    UserResponse response = JsonHelper.jsonToObject(json,UserResponse.class);
                    // A body that does not parse, or one without resultdata, ends with a toast and
                    // leaves any fragment already shown in place.
                    if (response == null || response.resultdata == null) {
                        ToastUtil.show("网络错误");
                        return;
                    }
                    User user = response.resultdata;

                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();

                    // Types 1 and 2 get the normal-user view; every other type, for example 3 or
                    // 0, gets the shop view.
                    if (user.getType() == 1 || user.getType() == 2) {
                        NormalUserProfileFragment fragment = NormalUserProfileFragment.newInstance(user);
                        ft.replace(R.id.ll, fragment, "NormalUserProfileFragment");
                        // commitAllowingStateLoss is used because the response may arrive after
                        // the activity saved its state, when a plain commit would throw
                        // IllegalStateException.
                        ft.commitAllowingStateLoss();
                    } else {
                        ShopProfileFragment fragment = ShopProfileFragment.newInstance(user);
                        ft.replace(R.id.ll, fragment, "ShopProfileFragment");
                        ft.commitAllowingStateLoss();
                    }
                }

                @Override
                public void onStart() {
                    dialog = new LoadingDialog(UserProfileActivity.this);
                    dialog.show();
                }

                @Override
                public void onError(String msg) {
                    dialog.dismiss();
                    ToastUtil.show("网络错误");
                }
            }));
        }
    }

    /**
     * Only the username goes into the intent; processData fetches the profile again from it.
     */
    public static Intent newIntent(Context context, User user,String username) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("username",username );
        return intent;
    }


}
