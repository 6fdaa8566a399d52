/*
 * A static privacy screen: it only supplies its layout and title to BaseActivity, binds no views
 * and sets no listeners.
 */
package com.wellevex.babyact.ui.profile.activity;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_privacy;
    }

    @Override
    protected String getTitleName() {
        return "隐私";
    }
}
