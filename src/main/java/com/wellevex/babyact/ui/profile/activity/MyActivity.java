/*
 * Shows a paged list of one user's activities: either the uid passed in the Intent or, when none
 * is given, the signed-in user. onCreate builds the adapter over the shared mActivities list,
 * loads the first page and registers refresh, load-more and item-click handlers. onRefresh and
 * onLoadMore change the inherited mPage and call requestMyActivity. Its callback replaces the list
 * on page 1, appends on later pages, and steps mPage back when a later page fails. Tapping a row
 * opens its detail screen, marked by whether the list belongs to the current user.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ActivityDetailAct;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.adapter.WelleVexAdapter;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.resquest.UsersActivityRequest;
import com.wellevex.babyact.view.ExListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyActivity extends BaseActivity implements ExListView.ExListViewListener {

    private ExListView mListView;
    private List<BabyActivity> mActivities = new ArrayList<>();
    private WelleVexAdapter mAdapter;

    /**
     * -1 means the Intent carried no uid. It is replaced by the signed-in user's id after
     * super.onCreate.
     */
    int uid;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so they are already set if the base class
        // calls getTitleName during its own onCreate. The title can therefore tell a passed-in uid
        // from the default -1.
        uid = getIntent().getIntExtra("uid", -1);
        user = (User) getIntent().getSerializableExtra("user");
        super.onCreate(savedInstanceState);
        if (uid == -1) {
            // This replacement happens after super.onCreate, so requests always use a real id
            // while the title still shows which case applied.
            uid = WellevexApp.getInstance().getUserInfo().getUid();
        }
        // user is null when the Intent has no user extra, and it is handed to the adapter as it
        // is.
        mAdapter = new WelleVexAdapter(mActivities, this, user);
        mListView.setAdapter(mAdapter);
        requestMyActivity();

        mListView.setExListViewListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BabyActivity activity = (BabyActivity) parent.getItemAtPosition(position);
                // from becomes 1 when the listed uid equals the signed-in user and 2 otherwise.
                // For example, a list opened with uid 12 while signed in as 12 marks every tapped
                // item 1.
                if (uid == WellevexApp.getInstance().getUserInfo().getUid()) {
                    activity.from = 1;
                } else {
                    activity.from = 2;
                }
                Intent intent = ActivityDetailAct.newIntent(MyActivity.this, activity);
                startActivity(intent);
            }
        });

    }

    private void requestMyActivity() {
        UsersActivityRequest.getMyActivity(new LoadingDialog(this), uid, mPage, mSize, new NetCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                LogUtils.e(json);
                if (!TextUtils.isEmpty(json)) {
                    Type type = new TypeToken<RequestResponse<List<BabyActivity>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    RequestResponse<List<BabyActivity>> response = gson.fromJson(json, type);
                    if (response != null && response.getErrCode() == 0) {
                        List<BabyActivity> temp = response.getData();
                        if (temp != null) {
                            // Page 1 replaces the rows so a refresh does not duplicate them; later
                            // pages append.
                            if (mPage == 1) {
                                mActivities.clear();
                            }
                            mActivities.addAll(temp);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Both indicators are reset after any non-empty reply, including one with a
                    // non-zero error code.
                    mListView.refreshComplete();
                    mListView.loadComplete(false);
                }
            }

            @Override
            public void onError(String msg) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. Page 1 is never decremented.
                if (mPage > 1) {
                    mPage--;
                }
                mListView.refreshComplete();
                mListView.loadComplete(false);
            }
        });
    }

    @Override
    protected void findViewById() {
        mListView = (ExListView) findViewById(R.id.lv);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_my_activity;
    }

    @Override
    protected String getTitleName() {
        return uid != -1 ? "他的活动" : "我的活动";
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        requestMyActivity();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent; onError rolls it back if the load fails.
        mPage++;
        requestMyActivity();
    }
}
