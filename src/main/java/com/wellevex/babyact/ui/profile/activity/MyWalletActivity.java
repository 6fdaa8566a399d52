/*
 * Lists the signed-in user's wallet records page by page. onCreate builds MyWalletAdapter over
 * mList and loads the first page, and setListener registers this activity for refresh and
 * load-more. Here mPage is advanced inside the success callback, after a page of data arrives.
 * onLoadMore therefore only re-sends the request, and a failed load simply asks for the same page
 * again.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.adapter.MyWalletAdapter;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.Wallet;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.resquest.WalletRequest;
import com.wellevex.babyact.view.ExListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements ExListView.ExListViewListener {

    private List<Wallet> mList = new ArrayList<>();
    private ExListView mListView;
    private MyWalletAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new MyWalletAdapter(mList, this);
        mListView.setAdapter(mAdapter);
        getWallet();
    }

    private void getWallet() {
        // null is passed where the other screens pass a LoadingDialog, so no dialog is created for
        // this request.
        WalletRequest.getWallet(null, WellevexApp.getInstance().getUserInfo().getUid(), mPage, mSize, new ErrorCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                LogUtils.e(json);
                // The indicators are reset before parsing, so they stop even when the body is
                // empty or carries no data.
                mListView.refreshComplete();
                mListView.loadComplete(false);
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<RequestResponse<List<Wallet>>>(){}.getType();
                    RequestResponse<List<Wallet>> response = gson.fromJson(json, type);
                    if (response != null && response.getErrCode() == 0) {
                        List<Wallet> temp = response.getData();
                        if (temp != null) {
                            // Trace: with mPage 1 the list is cleared, filled, and mPage becomes
                            // 2. The next load-more requests page 2, appends it, and mPage becomes
                            // 3. If temp is null, mPage does not move.
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mPage ++;
                            mList.addAll(temp);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                LogUtils.e(msg);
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
        mListView.setExListViewListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_layout_my_wallet;
    }

    @Override
    protected String getTitleName() {
        return "我的钱包";
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the old rows before adding the first
        // page.
        mPage = 1;
        getWallet();
    }

    @Override
    public void onLoadMore() {
        getWallet();
    }
}
