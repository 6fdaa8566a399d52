/*
 * Collects a kindergarten application: text fields, a type string and a map location. MapActivity
 * returns the location, and onActivityResult stores it in the coordinate fields. apply() validates
 * the inputs in a fixed order and sends them as separate arguments to
 * ApplyRequest.kindergartedApply. A parsed response with errCode 0 closes the screen.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.ApplyRequest;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.MapActivity;
import com.lidroid.xutils.util.LogUtils;

public class KindergartenApply extends BaseActivity {
    /**
     * The map result is accepted only with request code 203.
     */
    private static final int REQUEST_CODE_LOCATION = 203;
    private EditText etName;
    private EditText etDescription;
    private EditText etAddress;
    private EditText etContactName;
    private EditText etPhone;
    private TextView txtLocation;
    private TextView txtType;
    private CheckBox cbProtocal;
    private Button btnApply;
    /**
     * Starts as "1", and that value is passed to the request as the type.
     */
    private String mType = "1";
    private String mLocation;
    /**
     * Both coordinates are 0 until a map result sets them, and apply() treats a 0 in either one as
     * no location chosen.
     */
    private double mLng;
    private double mLat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViewById() {
        etName = (EditText) findViewById(R.id.et_name);
        etDescription = (EditText) findViewById(R.id.et_description);
        etAddress = (EditText) findViewById(R.id.et_address);
        etContactName = (EditText) findViewById(R.id.et_contact_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        txtLocation = (TextView) findViewById(R.id.txt_location);
        txtType = (TextView) findViewById(R.id.txt_type);
        cbProtocal = (CheckBox) findViewById(R.id.cb_protocol);
        btnApply = (Button) findViewById(R.id.btn_apply);
    }

    @Override
    protected void setListener() {
        txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen is built through MapActivity.newIntent. Its result comes back in
                // onActivityResult under REQUEST_CODE_LOCATION.
                Intent intent = MapActivity.newIntent(KindergartenApply.this, 0, 0, false);
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    /**
     * Reads all five text fields before validating them. Only the first failing check shows a
     * toast, and nothing is sent until every check passes.
     */
    private void apply() {
        String name = getTextOfEditText(etName);
        String desc = getTextOfEditText(etDescription);
        String address = getTextOfEditText(etAddress);
        String phone = getTextOfEditText(etPhone);
        String person = getTextOfEditText(etContactName);

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入名称");
        } else if (TextUtils.isEmpty(mType)) {
            ToastUtil.show("请选择类型");
        } else if (TextUtils.isEmpty(desc)) {
            ToastUtil.show("请输入介绍");
        } else if (mLat == 0 || mLng == 0) {
            ToastUtil.show("请选择地址");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系方式");
        } else if (TextUtils.isEmpty(person)) {
            ToastUtil.show("请输入联系人姓名");
        } else {
            // The inputs go as separate arguments, with longitude before latitude. A loading
            // dialog is shown while the request runs.
            ApplyRequest.kindergartedApply(new LoadingDialog(this),
                    WellevexApp.getInstance().getUserInfo().getUid(),
                    name, desc, mType, address,
                    phone, person, mLng, mLat,
                    new ErrorCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            LogUtils.e(result);
                            BaseResponse response = JsonHelper.jsonToObject(result, BaseResponse.class);
                            // Only a response that parses and carries errCode 0 shows the toast
                            // and finishes. Other responses leave the form open with its inputs.
                            if (response != null && response.errCode == 0) {
                                ToastUtil.show("申请已提交");
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_kindergarten_apply;
    }

    @Override
    protected String getTitleName() {
        return "幼儿园申请入驻";
    }

    /**
     * 地图返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. Extras are read only when the result is OK and the request code
        // matches.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATION:
                    // This map returns "lat", "lng" and "location", which are different keys from
                    // the other form's map. A missing coordinate falls back to 0, which makes
                    // apply() reject the location.
                    mLat = data.getDoubleExtra("lat", 0);
                    mLng = data.getDoubleExtra("lng", 0);
                    mLocation = data.getStringExtra("location");
                    txtLocation.setText(mLocation);
                    break;
            }
        }
    }
}
