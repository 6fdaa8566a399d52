/*
 * A merchant application form. setListener wires the logo and licence views to the photo dialog of
 * BasePhotoActivity, the labels text to TagActivity and the location text to MapActivity. Their
 * results return through onBaseActivityResult and onActivityResult and are kept in fields. apply
 * reads the text inputs, checks every required value in a fixed order and requires the protocol
 * checkbox. It then sends all values, with both images as files, through ApplyRequest.shopApply,
 * and closes the screen on errCode 0.
 */
package com.wellevex.babyact.ui.profile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BasePhotoActivity;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.ApplyRequest;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.MapActivity;
import com.wellevex.babyact.ui.ProtocolActivity;
import com.wellevex.babyact.ui.TagActivity;
import com.wellevex.babyact.utils.SkipUtils;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShopApply extends BasePhotoActivity {


    /**
     * Request codes that route each returned result to the right field. The first two go to the
     * photo dialog; the other two go to startActivityForResult.
     */
    private static final int CODE_LOGO = 200;
    private static final int CODE_LICENCE = 201;
    private static final int CODE_LABELS = 202;
    private static final int REQUEST_CODE_LOCATION = 203;
    private ImageView imgLicence, imgLogo;
    private EditText etName, etBusiness, etDescription, etAddress, etPhone, etContact;
    private CheckBox cbProtocal;
    private TextView txtLabels, txtLocation, txtProtocal;
    private Button btnApply;
    private TextView txt_img_logo;
    private TextView txt_img_licence;
    /**
     * Set only by onBaseActivityResult. apply refuses to submit while either is null.
     */
    private Uri mLogoUri;
    private Uri mLicenceUri;
    /**
     * Filled from the map result. mLat and mLng stay 0.0 until a result arrives, and also fall
     * back to 0.0 when the result lacks those extras.
     */
    private String mLocation;
    private double mLat, mLng;
    /**
     * The tag ids chosen in TagActivity; null until the user makes a selection.
     */
    private int[] labelIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void findViewById() {
        imgLicence = (ImageView) findViewById(R.id.img_licence);
        imgLogo = (ImageView) findViewById(R.id.img_logo);
        txt_img_logo = (TextView) findViewById(R.id.txt_img_logo);
        txt_img_licence = (TextView) findViewById(R.id.txt_img_licence);
        etName = (EditText) findViewById(R.id.et_name);
        etBusiness = (EditText) findViewById(R.id.et_business);
        etDescription = (EditText) findViewById(R.id.et_description);
        etAddress = (EditText) findViewById(R.id.et_address);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etContact = (EditText) findViewById(R.id.et_contact);
        txtLocation = (TextView) findViewById(R.id.txt_location);
        txtLabels = (TextView) findViewById(R.id.txt_labels);
        txtProtocal = (TextView) findViewById(R.id.txt_protocol);
        cbProtocal = (CheckBox) findViewById(R.id.cb_protocol);
        btnApply = (Button) findViewById(R.id.btn_apply);

        // The protocol link is wired in findViewById rather than in setListener. It opens
        // ProtocolActivity with a bundle that holds only a name extra.
        txtProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", "商家入驻协议");
                SkipUtils.start(ShopApply.this, ProtocolActivity.class, bundle);
            }
        });
    }

    @Override
    protected void setListener() {
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image and its caption text pass the same code, so tapping either one fills
                // the same slot.
                showSendPicDialog(true, CODE_LOGO);
            }
        });
        txt_img_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSendPicDialog(true, CODE_LOGO);
            }
        });
        imgLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSendPicDialog(true, CODE_LICENCE);
            }
        });
        txt_img_licence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSendPicDialog(true, CODE_LICENCE);
            }
        });
        txtLabels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopApply.this, TagActivity.class);
                startActivityForResult(intent, CODE_LABELS);
            }
        });
        txtLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = MapActivity.newIntent(ShopApply.this, 0.0, 0.0, false);
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apply();
            }
        });
    }

    /**
     * Images are checked first, then the text fields, labels and map location, so the toast always
     * names the first missing item. The protocol checkbox is checked only after every field
     * passes.
     */
    private void apply() {
        String name = getTextOfEditText(etName);
        String business = getTextOfEditText(etBusiness);
        String description = getTextOfEditText(etDescription);
        String address = getTextOfEditText(etAddress);
        String phone = getTextOfEditText(etPhone);
        String contact = getTextOfEditText(etContact);
        // A fixed type value sent with every application.
        String type = "3";

        if (mLogoUri == null) {
            ToastUtil.show("请上传logo图片");
        } else if (mLicenceUri == null) {
            ToastUtil.show("请上传营业执照");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入商家名称");
        } else if (TextUtils.isEmpty(business)) {
            ToastUtil.show("请输入业务范围");
        } else if (TextUtils.isEmpty(description)) {
            ToastUtil.show("请输入商家介绍");
        } else if (labelIds == null || labelIds.length == 0){
            ToastUtil.show("请选择标签");
        } else if (TextUtils.isEmpty(mLocation)) {
            ToastUtil.show("请选择地址");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系方式");
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtil.show("请输入联系人");
        } else {
            boolean agree = cbProtocal.isChecked();
            if (agree) {
                // A comma is appended after each id. For example, {4, 7} becomes "4,7," with a
                // trailing comma.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < labelIds.length; i++) {
                    sb.append(labelIds[i] + ",");
                }
                // Longitude is passed before latitude in this call, and both images are turned
                // from URIs into files with getFileFromUri.
                ApplyRequest.shopApply(new LoadingDialog(this), WellevexApp.getInstance().getUserInfo().getUid(),
                        name, business, description, type, address, phone, contact, mLng, mLat, String.valueOf(sb),
                        getFileFromUri(mLogoUri), getFileFromUri(mLicenceUri), new ErrorCallBack() {
                            @Override
                            public void onSuccess(String json) {
                                LogUtils.e(json);
                                BaseResponse response = JsonHelper.jsonToObject(json, BaseResponse.class);
                                // Only errCode 0 toasts and closes the screen. Other codes leave
                                // the form filled, with no message from this callback.
                                if (response != null && response.errCode == 0) {
                                    ToastUtil.show("申请已提交");
                                    finish();
                                }
                            }
                        });
            } else {
                ToastUtil.show("请同意入驻协议");
            }
        }
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.a_activity_shop_apply;
    }

    @Override
    protected String getTitleName() {
        return "商家申请入驻";
    }

    @Override
    protected void onBaseActivityResult(int requestCode, Uri uri) {
        // A null URI only shows a failure toast and leaves both stored images unchanged. Request
        // codes other than the two image codes are ignored.
        if (uri != null) {
            switch (requestCode) {
                case CODE_LOGO:
                    ImageLoader.getInstance().displayImage(String.valueOf(uri), imgLogo);
                    mLogoUri = uri;
                    break;
                case CODE_LICENCE:
                    ImageLoader.getInstance().displayImage(String.valueOf(uri), imgLicence);
                    mLicenceUri = uri;
                    break;
            }
        } else {
            ToastUtil.show("图片获取失败");
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous labels and location in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_LABELS:
                    // The whole selection is replaced, so a new pick discards the earlier ids
                    // rather than merging with them.
                    labelIds = data.getIntArrayExtra("labelIds");
                    String labelNames = data.getStringExtra("labelNames");
                    txtLabels.setText(labelNames);
                    LogUtils.e(labelNames);
                    break;
                case REQUEST_CODE_LOCATION:
                    mLat = data.getDoubleExtra("lat", 0.0);
                    mLng = data.getDoubleExtra("lng", 0.0);
                    mLocation = data.getStringExtra("location");
                    txtLocation.setText(mLocation);
                    break;
            }
        }
    }
}
