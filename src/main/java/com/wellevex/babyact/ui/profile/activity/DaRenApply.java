/*
 * Collects and submits an application form made of text fields, a photo and a map location. The
 * photo arrives through onBaseActivityResult and the location through onActivityResult, and both
 * are stored in fields. One of two submit paths then validates every input and uploads the form
 * map together with the photo file. setListener picks the path from the current user's type:
 * apply() for a new application, or edit_daren() when the type is 2. A successful response with
 * errCode 0 closes the screen.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BasePhotoActivity;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.ApplyRequest;
import com.wellevex.babyact.tools.SoftInputUtility;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.ProtocolActivity;
import com.wellevex.babyact.utils.SkipUtils;
import com.easemob.easeui.ui.EaseBaiduMapActivity;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class DaRenApply extends BasePhotoActivity {
    /**
     * Ties the map result to this form. onActivityResult only reads the location extras when the
     * request code is 200.
     */
    private static final int REQUEST_CODE_LOCATION = 200;
    private EditText etRealName;
    private EditText etIdentity;
    private EditText etDescription;
    private EditText etCommunityName;
    private EditText etAddress;
    private EditText etPhone;
    private TextView txtLocation;
    private TextView txtProtocol;
    private CheckBox cbProtocol;
    private ImageView img;
    private Button btnApply;

    /**
     * mLocation is the only location value the validation checks. mLng and mLat stay 0 until a map
     * result arrives, and they are sent as they are.
     */
    private String mLocation;
    private double mLng;
    private double mLat;
    /**
     * Holds the chosen photo. Both submit paths refuse to send without it and turn it into a file
     * with getFileFromUri.
     */
    private Uri mUri;
    private LinearLayout ll;
    private TextView txt_img;
    private LinearLayout ll_protocal;

    @Override
    protected void findViewById() {
        etRealName = (EditText) findViewById(R.id.et_real_name);
        etIdentity = (EditText) findViewById(R.id.et_identity_code);
        etDescription = (EditText) findViewById(R.id.et_description);
        etCommunityName = (EditText) findViewById(R.id.et_community_name);
        etAddress = (EditText) findViewById(R.id.et_address);
        etPhone = (EditText) findViewById(R.id.et_phone);
        txtLocation = (TextView) findViewById(R.id.txt_location);
        txtProtocol = (TextView) findViewById(R.id.txt_protocol);
        cbProtocol = (CheckBox) findViewById(R.id.cb_protocol);
        img = (ImageView) findViewById(R.id.img);
        txt_img = (TextView) findViewById(R.id.txt_img);
        btnApply = (Button) findViewById(R.id.btn_apply);
        ll = (LinearLayout) findViewById(R.id.ll);
        ll_protocal = (LinearLayout) findViewById(R.id.ll_protocal);
        // The protocol link gets its listener here rather than in setListener. It opens
        // ProtocolActivity with its own "name" value in the bundle.
        txtProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", "达人入驻协议");
                SkipUtils.start(DaRenApply.this, ProtocolActivity.class, bundle);
            }
        });
    }

    /**
     * Reads the views assigned in findViewById, so that method must have run first.
     */
    @Override
    protected void setListener() {
        // User type 2 switches to edit mode. The current name, mobile and village name fill only
        // the hints, the button text changes, and clicks go to edit_daren.
        if (WellevexApp.getInstance().getUserInfo().getType() == 2) {
            etRealName.setHint(WellevexApp.getInstance().getUserInfo().getUserName());
            etPhone.setHint(WellevexApp.getInstance().getUserInfo().getMobile());
            etCommunityName.setHint(WellevexApp.getInstance().getUserInfo().getVillage().getName());
            btnApply.setText("修改达人资料");
            // The protocol row is hidden and the box is pre-checked, so the agreement check in
            // edit_daren passes even though the user cannot see it.
            ll_protocal.setVisibility(View.GONE);
            cbProtocol.setChecked(true);
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit_daren();
                }
            });
        } else {
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apply();
                }
            });
        }
        // Hides the keyboard on any touch of the container. Returning false leaves the touch
        // unconsumed, so the view's normal handling still runs.
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtility.hideSoftInput(v);
                return false;
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image and its caption open the same photo dialog with the same arguments, so
                // tapping either one leads to onBaseActivityResult.
                showSendPicDialog(true, 0);
            }
        });
        txt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendPicDialog(true, 0);
            }
        });
        txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DaRenApply.this, EaseBaiduMapActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
            }
        });
    }

    /**
     * Checks the fields in a fixed order and shows one toast for the first failure only. For
     * example, an empty name together with a missing photo produces only the name message. The
     * photo and the location are checked between the text fields, so their messages appear in that
     * position.
     */
    private void apply() {
        String realName = getTextOfEditText(etRealName);
        String identifyCode = getTextOfEditText(etIdentity);
        String description = getTextOfEditText(etDescription);
        String communityName = getTextOfEditText(etCommunityName);
        String address = getTextOfEditText(etAddress);
        String phone = getTextOfEditText(etPhone);
        boolean agree = cbProtocol.isChecked();

        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show("请输入真实姓名");
        } else if (TextUtils.isEmpty(identifyCode)) {
            ToastUtil.show("请输入身份证号");
        } else if (mUri == null) {
            ToastUtil.show("请上传照片");
        } else if (TextUtils.isEmpty(description)) {
            ToastUtil.show("请输入介绍");
        } else if (TextUtils.isEmpty(mLocation)) {
            ToastUtil.show("请选择位置");
        } else if (TextUtils.isEmpty(communityName)) {
            ToastUtil.show("请输入所在社区名称");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系方式");
        } else if (!agree) {
            ToastUtil.show("请同意入驻协议");
        } else {
            // Values are boxed into the map under the server keys. The coordinates go in as
            // Double, and uid comes from the stored user info.
            Map<String, Object> map = new HashMap<>();
            map.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
            map.put("realname", realName);
            map.put("idcard", identifyCode);
            map.put("description", description);
            map.put("communityName", communityName);
            map.put("address", address);
            map.put("lng", mLng);
            map.put("lat", mLat);
            map.put("contractPhone", phone);

            // Sends the map and the photo file while a loading dialog is shown. Only a response
            // that parses and carries errCode 0 shows the fixed toast and closes the form. Any
            // other response leaves the form open.
            ApplyRequest.daRenApply(new LoadingDialog(this), map, getFileFromUri(mUri), new ErrorCallBack() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e(result);
                    BaseResponse response = JsonHelper.jsonToObject(result, BaseResponse.class);
                    if (response != null && response.errCode == 0) {
                        ToastUtil.show("申请已提交");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Uses exactly the same validation and map as apply(), so an edit also needs a new photo and a
     * map location. It differs only in calling daRenEdit and in showing the server's msg on
     * success.
     */
    private void edit_daren() {
        String realName = getTextOfEditText(etRealName);
        String identifyCode = getTextOfEditText(etIdentity);
        String description = getTextOfEditText(etDescription);
        String communityName = getTextOfEditText(etCommunityName);
        String address = getTextOfEditText(etAddress);
        String phone = getTextOfEditText(etPhone);
        boolean agree = cbProtocol.isChecked();

        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show("请输入真实姓名");
        } else if (TextUtils.isEmpty(identifyCode)) {
            ToastUtil.show("请输入身份证号");
        } else if (mUri == null) {
            ToastUtil.show("请上传照片");
        } else if (TextUtils.isEmpty(description)) {
            ToastUtil.show("请输入介绍");
        } else if (TextUtils.isEmpty(mLocation)) {
            ToastUtil.show("请选择位置");
        } else if (TextUtils.isEmpty(communityName)) {
            ToastUtil.show("请输入所在社区名称");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系方式");
        } else if (!agree) {
            ToastUtil.show("请同意入驻协议");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
            map.put("realname", realName);
            map.put("idcard", identifyCode);
            map.put("description", description);
            map.put("communityName", communityName);
            map.put("address", address);
            map.put("lng", mLng);
            map.put("lat", mLat);
            map.put("contractPhone", phone);

            // Success handling mirrors apply(), but the toast shows response.msg instead of a
            // fixed text.
            ApplyRequest.daRenEdit(new LoadingDialog(this), map, getFileFromUri(mUri), new ErrorCallBack() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.e(result);
                    BaseResponse response = JsonHelper.jsonToObject(result, BaseResponse.class);
                    if (response != null && response.errCode == 0) {
                        ToastUtil.show(response.msg);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_daren_apply;
    }

    @Override
    protected String getTitleName() {
        return "达人申请入驻";
    }

    @Override
    protected void onBaseActivityResult(int requestCode, Uri uri) {
        // A null uri is ignored, so any earlier photo stays selected. A non-null one is displayed
        // in img and kept for the upload.
        if (uri != null) {
            ImageLoader.getInstance().displayImage(String.valueOf(uri), img);
            mUri = uri;
        }
    }

    /**
     * 地图返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first so the base class still receives every result. Location extras are
        // read only for an OK result with request code 200.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATION:
                    // The extra keys here are "latitude", "longitude" and "address". A missing
                    // coordinate falls back to 0, and the address text is shown on txtLocation.
                    mLat = data.getDoubleExtra("latitude", 0);
                    mLng = data.getDoubleExtra("longitude", 0);
                    mLocation = data.getStringExtra("address");
                    txtLocation.setText(mLocation);
                    break;
            }
        }
    }
}
