/*
 * Lists the accounts stored locally under the key "accounts" and switches the session to the one
 * tapped. The app logs out, takes the picked User, quits, logs in to chat, re-registers the push
 * alias with that uid and opens MainActivity. The add-account button opens LoginActivity instead.
 * A receiver for the "user_account_logout" broadcast closes this screen. It is registered in
 * findViewById and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.ui.MainActivity;
import com.wellevex.babyact.ui.login.LoginActivity;
import com.wellevex.babyact.ui.profile.SwichAccountAdapter;
import com.wellevex.babyact.utils.EMChatUtils;
import com.wellevex.babyact.utils.ObjectUtils;
import com.wellevex.babyact.utils.SkipUtils;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 切换账号的activity
 */
public class SwitchAccountActivity extends BaseActivity {
    private ListView listview;
    private Button bt_add_account;
    SwichAccountAdapter adapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.my_account_spinner;
    }
    @Override
    protected void findViewById() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this registration must run before onDestroy can undo it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("user_account_logout");
        registerReceiver(mReceiver, filter);

        listview = (ListView) findViewById(R.id.my_spinner);
        bt_add_account = (Button) findViewById(R.id.bt_add_account);

        // The stored object is cast unchecked to a list of User. Its items are what onItemClick
        // later casts back to User.
        List<User> list = (List<User>) ObjectUtils.readObject(this,"accounts");
        adapter = new SwichAccountAdapter(list,this);
        listview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                User user= (User) parent.getItemAtPosition(position);
                // Order matters here: the old session is logged out before the picked user is
                // installed, and the chat login and push alias come after, once that user is
                // current.
                WellevexApp.getInstance().logout();
                WellevexApp.getInstance().setUserInfo(user);
                WellevexApp.getInstance().quit();
                EMChatUtils.loginEMChat();
                // The alias is the uid turned into a string by concatenation, so uid 42 gives
                // "42". Tags and callback are passed as null.
                JPushInterface.setAliasAndTags(getApplicationContext(), user.getUid() + "", null, null);
                Intent lIntent = new Intent(SwitchAccountActivity.this, MainActivity.class);
                startActivity(lIntent);
            }
        });
        bt_add_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipUtils.start(SwitchAccountActivity.this, LoginActivity.class);
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "切换帐号";
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("user_account_logout")) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

}
