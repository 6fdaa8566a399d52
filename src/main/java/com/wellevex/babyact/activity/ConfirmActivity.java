/*
 * Shows an order confirmation screen whose one button closes it and reports success with a toast.
 */
package com.wellevex.babyact.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wellevex.babyact.R;

/**
 * 确认订单页面
 */
public class ConfirmActivity extends BaseActivity implements View.OnClickListener {

    private Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_confirm_activity;
    }

    @Override
    protected String getTitleName() {
        return "发起团购";
    }

    @Override
    protected void findViewById() {
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    protected void setListener() {
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // finish() only schedules the close, so the toast below is still shown. Nothing is
                // sent or returned before the activity closes.
                finish();
                showToast("聚单成功");
                break;
            default:
                break;
        }
    }
}
