/*
 * Hosts PromotActivityListFragment in R.id.container under this activity's own title "发起活动".
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.wellevex.babyact.R;
import com.wellevex.babyact.fragment.PromotActivityListFragment;

public class PromotActListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PromotActivityListFragment fragment = new PromotActivityListFragment();
        Bundle b = new Bundle();
        // The fragment gets showTitle false as its argument; arguments have to be set before the
        // commit attaches it.
        b.putBoolean("showTitle", false);
        fragment.setArguments(b);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the container, so each onCreate leaves exactly
        // one fresh instance there.
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_promot_act_list;
    }

    @Override
    protected String getTitleName() {
        return "发起活动";
    }

}
