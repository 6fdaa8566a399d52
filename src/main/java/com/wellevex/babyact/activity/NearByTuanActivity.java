/*
 * Hosts NearByFragment inside the layout's R.id.ll container under the title "附近团单".
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.wellevex.babyact.R;
import com.wellevex.babyact.ui.home.fragment.NearByFragment;

public class NearByTuanActivity extends BaseActivity{
    private LinearLayout ll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NearByFragment fragment=new NearByFragment();
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        // replace removes whatever fragment sits in the container, and each onCreate, including
        // after recreation, commits a fresh instance.
        ft.replace(R.id.ll, fragment);
        ft.commit();
    }

    @Override
    protected void findViewById() {
        ll=(LinearLayout) findViewById(R.id.ll);
        
    }

    @Override
    protected void setListener() {
        
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_near_by_tuan;
    }

    @Override
    protected String getTitleName() {
        return "附近团单";
    }

}
