/*
 * Lets a user fill in and publish an activity: theme, start time, location, up to three tags, a
 * description, an optional audio recording, photos, and the friends or groups to remind. Shop and
 * DAREN-type users also get an extra section. onCreate starts an asynchronous tag download and
 * registers a "GROUPID" broadcast receiver. Pickers opened with startActivityForResult report back
 * through onActivityResult, which stores their choices in fields. promotActivity checks those
 * fields in a fixed order and hands them to submit, which sends one multipart POST. On success it
 * returns the created activity's data to the caller and finishes. The photo grid keeps
 * selectImages and bitmaps in step, with an add-photo placeholder as the last bitmap.
 */
package com.wellevex.babyact.ui.home.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.BaseActivity;
import com.wellevex.babyact.activity.ChooseCommunityActivity;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.RequestResponseSimple;
import com.wellevex.babyact.bean.Tag;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.dateSelect.JudgeDate;
import com.wellevex.babyact.dateSelect.ScreenInfo;
import com.wellevex.babyact.dateSelect.WheelMain;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.home.selectphoto.PhotoBean;
import com.wellevex.babyact.ui.home.selectphoto.SelectPhotoActivity;
import com.wellevex.babyact.ui.message.SelectFriendActivity;
import com.wellevex.babyact.ui.message.bean.GroupBean;
import com.wellevex.babyact.utils.BitmapUtil;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.view.FlowLayout;
import com.wellevex.babyact.widget.CustomGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起一个活动
 */
public class PromotActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Drawable for unselected tag labels; the click handler in showTags swaps it with
     * LABEL_BG_SELECTED whenever a label is toggled.
     */
    private static final int LABEL_BG_NORMAL = R.drawable.label_bg;//标签默认背景颜色
    private static final int LABEL_BG_SELECTED = R.drawable.bg_promot_label_selected;//标签选中后的背景颜色

    /**
     * Text colour pair that changes together with the background pair above when a label is
     * selected or deselected.
     */
    private static final int LABEL_TEXT_COLOR_NORMAL = R.color.edit_backg_stoke;//标签默认文字颜色
    private static final int LABEL_TEXT_COLOR_SELECTED = R.color.white;//标签选中后的文字颜色

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to decide which
     * extras to read. The photo picker uses request code 0 instead.
     */
    private static final int CODE_LOCATION = 100;
    private static final int CODE_RECORD = 101;
    private static final int CODE_POSITION = 102;
    private static final int CODE_REMIND = 103;

    private TextView txtAddress;
    private TextView txtTime;
    private EditText etTheme;
    private TextView txtMyPosition;
    private TextView txtRemind;
    private FlowLayout flLabel;
    private EditText etMessage;
    private LinearLayout llRecord;

    private EditText etPrice;

    /**
     * Filled from the age spinner's selected item; an empty value blocks submission only while the
     * llSj section is visible.
     */
    private String mFitAge = "";

    /**
     * Ids of the selected labels, as strings, in click order; promotActivity joins them with
     * commas.
     */
    private List<String> labelIds = new ArrayList<String>();

    private CheckBox cbCreateGroup;

    /**
     * Stays null until RecordActivity returns a non-empty path; when set, isHasAudio becomes 1 and
     * the file is uploaded as the "audio" part.
     */
    private File mRecordFile;

    /**
     * A new player is created for each playback start and released on completion or on stop, so it
     * is not reused between plays.
     */
    private MediaPlayer mMediaPlayer;

    private EditText etPeopleCount;

    /**
     * -1 means no preset location was picked; promotActivity accepts -1 only when customLocation
     * is non-empty.
     */
    private int mLocationId = -1;
    private Spinner spFitAge;//适合年龄
    private CheckBox cbIsCouponed;//是否优惠券
    /**
     * Starts as the logged-in user's vid, read when the field is initialised; a CODE_POSITION
     * result replaces it, and 0 blocks submission.
     */
    private int mPublishVid = WellevexApp.getInstance().getUserInfo().getVid();

    /**
     * Number of currently selected labels, kept equal to labelIds.size() by the label click
     * handler, which caps it at 3.
     */
    int count = 0;// 添加label的数量
    private ImageView imgPlay;
    private TextView btnSubmit;
    private EditText et_theme_detail;

    private EditText txt_hot_value;
    private GetGroupIdReceiver getGroupIdReceiver;
    /**
     * customLocation and isCustomLocation are set together from a CODE_LOCATION result;
     * isCustomLocation 1 makes submit send "customLocation" instead of "address".
     */
    String customLocation;
    int isCustomLocation;
    /**
     * Set only by GetGroupIdReceiver; a non-null value is sent inside targetType as "chatgroups".
     */
    private String groupId;
    private GroupBean groupBean;
    private EditText etDetail;
    /**
     * ids holds the comma-separated friend ids from a CODE_REMIND result; custom holds the last
     * custom location string returned.
     */
    private String ids, custom;
    private String idnames, groupIdnames;
    List<User> uses = new ArrayList<>();

    /**
     * Passed to WheelMain; true makes the picker show hours and minutes and selects the
     * five-argument initDateTimePicker.
     */
    private boolean mHasTime = true;//当前控件是否精确到时分

    /**
     * True while a playback started by playRecord is running, so the next tap on imgPlay stops it
     * instead of starting another.
     */
    private boolean playState = false;
    /**
     * Set only when the time picker is confirmed, with ":00" appended; while null, submission is
     * refused.
     */
    private String mStartTime;
    private String mAddress;
    private String mLon;
    private String mLat;
    private LinearLayout llSj;
    private TextView create_group;
    /**
     * The "from" intent extra; any non-null value relabels create_group and forces isGroupCreate
     * to 1 on submit.
     */
    private String from;

    /**
     * The tag request and the receiver registration start here; onDestroy unregisters this same
     * receiver, so the two must stay paired.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        // Asynchronous; labels appear in flLabel only when the server answers.
        getAllTags();

        getGroupIdReceiver = new GetGroupIdReceiver();
        // Only broadcasts with action "GROUPID" reach the receiver, which fills groupId and
        // groupIdnames.
        registerReceiver(getGroupIdReceiver, new IntentFilter("GROUPID"));


    }

    /**
     * Binds the views and reads the "from" extra. Based on the user type it shows either llSj or
     * the "hide" layout, then sets up the photo grid.
     */
    @Override
    protected void findViewById() {
        from = getIntent().getStringExtra("from");
        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        create_group = (TextView) findViewById(R.id.create_group);
        if (from != null) {
            create_group.setText("是否公开");
        }
        txtAddress = (TextView) findViewById(R.id.txt_address);
        et_theme_detail = (EditText) findViewById(R.id.et_theme_detail);
        txtTime = (TextView) findViewById(R.id.txt_time);
        txtMyPosition = (TextView) findViewById(R.id.txt_my_position);
        etTheme = (EditText) findViewById(R.id.et_theme);
        flLabel = (FlowLayout) findViewById(R.id.fl_label);
        txtRemind = (TextView) findViewById(R.id.txt_remind_other);
        cbCreateGroup = (CheckBox) findViewById(R.id.cb_create_group);
        etMessage = (EditText) findViewById(R.id.et_message);
        llRecord = (LinearLayout) findViewById(R.id.ll_record);
        imgPlay = (ImageView) findViewById(R.id.img_play);
        etDetail = (EditText) findViewById(R.id.et_detail);

        etPeopleCount = (EditText) findViewById(R.id.et_people_count);
        spFitAge = (Spinner) findViewById(R.id.sp_fitage);
        cbIsCouponed = (CheckBox) findViewById(R.id.cb_coupon);
        etPrice = (EditText) findViewById(R.id.et_price);
        txt_hot_value = (EditText) findViewById(R.id.txt_hot_value);
        llSj = (LinearLayout) findViewById(R.id.ll_sj);
        // The user's village name, when present, is shown as the default publish position;
        // mPublishVid was already taken from the same user.
        User user = WellevexApp.getInstance().getUserInfo();
        if (user.getVillage() != null && user.getVillage().getName() != null) {
            txtMyPosition.setText(user.getVillage().getName());
        }
        if (user != null) {
            // Shop and DAREN users see llSj with "hide" gone; all other users get the reverse.
            // This visibility later decides whether an age choice is required.
            if (user.getType() == Constants.USER_TYPE_SHOP || user.getType() == Constants.USER_TYPE_DAREN) {
                llSj.setVisibility(View.VISIBLE);
                inits();
            } else {
                llSj.setVisibility(View.GONE);
                init();
            }
        }
        // bitmaps starts with only the add-photo placeholder, so the grid first shows one cell;
        // each selected photo is inserted before that placeholder.
        send_photos = (CustomGridView) findViewById(R.id.send_photos);
        selectImages = new ArrayList<PhotoBean>();
        bitmaps = new ArrayList<>();
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.addphoto));

        imageAdapter = new ImageAdapter();
        send_photos.setAdapter(imageAdapter);
    }

    /**
     * Shows the "hide" layout; inits does the opposite. Each runs for the user types for which
     * llSj is hidden or shown, respectively.
     */
    private void init() {
        LinearLayout hide = (LinearLayout) findViewById(R.id.hide);
        hide.setVisibility(View.VISIBLE);
    }

    private void inits() {
        LinearLayout hide = (LinearLayout) findViewById(R.id.hide);
        hide.setVisibility(View.GONE);
    }

    /**
     * 获取所有的tags
     */
    private void getAllTags() {
        // Request parameters come from the app singleton, built with an empty string argument.
        RequestParams rp = WellevexApp.getInstance().getRequestParams("");
        HttpUtils httpUtils = new HttpUtils(mTimeOut);
        // The handler is kept in mHttpHandlers, the base class's list of pending requests.
        HttpHandler<String> handler = httpUtils.send(HttpRequest.HttpMethod.POST,
                ServerIntf.GET_ALL_TAGS, rp, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        LogUtils.e(json);
                        // A TypeToken keeps the generic type RequestResponse<List<Tag>>, which
                        // Gson needs to build Tag objects rather than raw maps.
                        Type type = new TypeToken<RequestResponse<List<Tag>>>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            RequestResponse<List<Tag>> response = gson.fromJson(
                                    json, type);
                            if (response != null) {
                                // Error code 0 means success; any other code goes to processError
                                // together with the server message.
                                if (response.getErrCode() == 0) {
                                    List<Tag> tags = response.getData();
                                    showTags(tags);
                                } else {
                                    processError(response.getErrCode(), response.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Malformed JSON is only logged, and the tag area stays empty.
                            e.printStackTrace();
                        }
                    }
                });
        mHttpHandlers.add(handler);
    }

    /**
     * 发起活动
     */
    private void promotActivity() {

        // Checks run in a fixed order: price format, theme, start time, message, location, tags,
        // publish vid, then age for the llSj section. The first failure shows a toast and sends
        // nothing.
        String theme = String.valueOf(etTheme.getText());
        String startTime = mStartTime;
        double price = 0;
        // Price is parsed before every other check, so a bad price is reported even when the theme
        // is also empty; an empty price stays 0.
        String strPrice = getTextOfEditText(etPrice);
        if (!TextUtils.isEmpty(strPrice)) {
            try {
                price = Double.parseDouble(strPrice);
            } catch (Exception e) {
                ToastUtil.show("请输入有效价格");
                return;
            }
        }

        if (TextUtils.isEmpty(theme)) {
            ToastUtil.show(this, "请添加活动主题");
        } else if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show(this, "请选择开始时间");
        } else {
            final String message = String.valueOf(etMessage.getText());
            if (TextUtils.isEmpty(message)) {
                ToastUtil.show(this, "请输入描述");
            } else {
                // Location passes if a preset id was chosen or a custom string was typed in the
                // location screen.
                if (mLocationId == -1 && (customLocation == null || customLocation.equals(""))) {
                    ToastUtil.show(this, "请选择活动地点");
                } else if (labelIds.size() == 0) {
                    ToastUtil.show(this, "请选择一至三个标签");
                } else if (mPublishVid == 0) {
                    ToastUtil.show(this, "请选择发起活动地址");
                } else {
                    // Age is required only when the llSj section is visible, that is, for shop and
                    // DAREN users.
                    if (llSj.getVisibility() == View.VISIBLE) {
                        if (mFitAge == null || mFitAge.equals("")) {
                            ToastUtil.show(this, "请选择适合年龄");
                            return;
                        }
                    }
                    // Each id is followed by a comma, so ids "4" and "9" become "4,9," with a
                    // trailing comma.
                    StringBuffer sLabels = new StringBuffer();
                    for (int i = 0; i < labelIds.size(); i++) {
                        sLabels.append(labelIds.get(i) + ",");
                    }
                    // Taken from the checkbox, but overridden to 1 below whenever the "from" extra
                    // was present.
                    int isGroupCreate;
                    if (cbCreateGroup.isChecked()) {
                        isGroupCreate = 1;
                    } else {
                        isGroupCreate = 0;
                    }
                    if (from != null) {
                        isGroupCreate = 1;
                    }
                    // The inverse of the checkbox: checked sends 0, unchecked sends 1. Submit
                    // includes it only when isGroupCreate is 1, which the "from" case can force
                    // while the box is unchecked.
                    int isPrivate;
                    if (cbCreateGroup.isChecked()) {
                        isPrivate = 0;
                    } else {
                        isPrivate = 1;
                    }
                    int isHasAudio;
                    if (mRecordFile == null) {
                        isHasAudio = 0;
                    } else {
                        isHasAudio = 1;
                    }
                    // Integer.MAX_VALUE stands for no limit; non-numeric input is only logged and
                    // leaves this default in place.
                    int restraintPerson = Integer.MAX_VALUE; //默认是不限制
                    String peopleCount = getTextOfEditText(etPeopleCount);
                    if (!TextUtils.isEmpty(peopleCount)) {
                        try {
                            restraintPerson = Integer.parseInt(peopleCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String activityDetail = "";
                    activityDetail = getTextOfEditText(et_theme_detail);

                    // Unlike the people count, an unparsable hot value stops submission with a
                    // toast; an empty field sends 0.
                    String ori_hot = getTextOfEditText(txt_hot_value);
                    int hot = 0;
                    if (ori_hot != null && !ori_hot.equals("")) {
                        try {
                            hot = Integer.parseInt(ori_hot);
                        } catch (Exception e) {
                            ToastUtil.show("请输入有效热度");
                            return;
                        }
                    }

                    int isCouponed = 0;
                    if (cbIsCouponed.isChecked()) {
                        isCouponed = 1;
                    }
                    // isFree and activityType are passed as 0 here, and type is the current user's
                    // type.
                    submit(startTime, mLocationId, theme, sLabels.toString(), isGroupCreate, message, isHasAudio, WellevexApp
                            .getInstance().getUserInfo().getType(), 0, mFitAge, isCouponed, 0, activityDetail, isPrivate, mPublishVid, price, restraintPerson, hot);
                }
            }
        }
    }

    /**
     * @param startTime 开始时间（必填）
     * @param addressId 地址ID
     * @param theme     主题（必填）
     * @param tags      标签ID，以逗号分隔（必填）
     * @param message   描述（必填）
     * @param price     价格
     */
    private void submit(String startTime, int addressId, String theme,
                        String tags, int isGroupCreate, String message,
                        int isHasAudio, int type, int isFree, String fitAge,
                        int isCouponed, int activityType, String detail, int isPrivate, int publishVid, double price, int restraintPerson, int hot) {

        // Builds the "activity" JSON and nests it as a string under "info". The auth value is
        // derived from that same info string, and both go as query parameters. Photos and audio go
        // in the multipart body.
        JSONObject activity = new JSONObject();
        try {
            activity.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
            activity.put("startTime", startTime);
            activity.put("theme", theme);
            activity.put("tags", tags);
            activity.put("isGroupCreate", isGroupCreate);
            activity.put("message", message);
            activity.put("isHasAudio", isHasAudio);
            activity.put("type", type);
            activity.put("isFree", isFree);
            activity.put("price", price);

            activity.put("fitAge", fitAge);//适合年龄
            activity.put("isCouponed", isCouponed);//是否有劵
            activity.put("activityType", activityType);
            activity.put("detail", detail);
            activity.put("isCustomLocation", isCustomLocation);

            // Exactly one of "customLocation" and "address" is sent, chosen by isCustomLocation.
            if (isCustomLocation == 1) {
                activity.put("customLocation", customLocation);
            } else activity.put("address", addressId);
            // targetType is a JSON object serialised to a string, and each of its values is itself
            // a bracketed string. For example, ids "3,7" gives "users":"[3,7]".
            if (ids != null || groupId != null) {
                JSONObject obj = new JSONObject();
                if (ids != null) {
                    obj.put("users", "[" + ids + "]");
                }
                if (groupId != null) {
                    obj.put("chatgroups", "[" + groupId + "]");
                }
                activity.put("targetType", obj.toString());
            }
            // isPrivate is only meaningful when a group is created, so it is omitted otherwise.
            if (isGroupCreate == 1) {
                activity.put("isPrivate", isPrivate);
            }
            activity.put("publishVid", publishVid);
            activity.put("restraintPerson", restraintPerson);
            User user = WellevexApp.getInstance().getUserInfo();
            // "hot" is sent only for the same user types that see the llSj section.
            if (user.getType() == Constants.USER_TYPE_SHOP || user.getType() == Constants.USER_TYPE_DAREN) {
                activity.put("hot", hot);
            }
            JSONObject info = new JSONObject();
            // The activity object is nested as a string, not as a JSON object, so its contents are
            // escaped inside info.
            info.put("activity", activity.toString());
            Log.v("aa", "activity:" + activity.toString());
            RequestParams rp = new RequestParams();
            // auth is derived from the exact info string sent alongside it, so info must not
            // change after this point.
            rp.addQueryStringParameter("auth",
                    WellevexApp.getInstance().getAuthJsonObject(info.toString()));
            rp.addQueryStringParameter("info", info.toString());
            MultipartEntity entity = new MultipartEntity();
            // Each selected photo becomes its own "files" part, in selection order.
            if (selectImages != null && selectImages.size() > 0) {
                for (int i = 0; i < selectImages.size(); i++) {
                    FileBody body = new FileBody(new File(selectImages.get(i).path));
                    entity.addPart("files", body);
                }
            }
            if (mRecordFile != null) {
                entity.addPart("audio", new FileBody(mRecordFile));
            }
            rp.setBodyEntity(entity);
            HttpUtils utils = new HttpUtils(mTimeOut);
            // The busy dialog opens before sending and is dismissed in both the failure and
            // success callbacks.
            showBusyDialog();
            utils.send(HttpRequest.HttpMethod.POST, ServerIntf.PROMOT_ACTIVITY, rp,
                    new RequestCallBack<String>() {
                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {
                            super.onLoading(total, current, isUploading);
                            LogUtils.e(current + "/"
                                    + total);
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            LogUtils.e(msg);
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            dismissDialog();
                            String json = responseInfo.result;
                            Log.v("aa", json);
                            Type type = new TypeToken<RequestResponseSimple>() {
                            }.getType();
                            Gson gson = new Gson();
                            try {
                                new JSONObject(json).get("aid");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // aid from the parsed response becomes the "id" extra of the result
                            // intent.
                            RequestResponseSimple response = gson.fromJson(
                                    json, type);
                            if (response.getErrCode() == 0) {
                                ToastUtil.show(response.getMsg());
                                // When a custom location was chosen, mAddress, mLon and mLat still
                                // hold whatever an earlier preset pick left, or null.
                                Intent intent = getReturnIntent(theme, startTime, mAddress, addressId, mLon, mLat,
                                        String.valueOf(price), String.valueOf(isCouponed), response.aid);
                                //设置返回数据
                                PromotActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                processError(response.getErrCode(),
                                        response.getMsg());
                            }
                        }
                    });
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Packs the created activity's data for the caller; price and isCouponed travel as strings,
     * while addressId and id are ints.
     */
    private Intent getReturnIntent(String theme, String time, String address, int addressId, String lon, String lat, String price, String isCouponed, int id) {
        Intent intent = new Intent();
        intent.putExtra("theme", theme);
        intent.putExtra("time", time);
        intent.putExtra("address", address);
        intent.putExtra("addressId", addressId);
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);
        intent.putExtra("price", price);
        intent.putExtra("isCouponed", isCouponed);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * 显示标签
     *
     * @param tags 要显示的标签集合
     */
    private void showTags(List<Tag> tags) {
        // A null list shows no labels, which leaves submission blocked at the tag check.
        if (tags != null) {
            Iterator<Tag> iterator = tags.iterator();
            while (iterator.hasNext()) {
                final Tag tag = iterator.next();
                // One inflated TextView per tag. The Tag object is stored as the view's tag so the
                // shared click logic can read its id and isSelected flag.
                TextView txtLabel = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_label, null);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Margins are raw pixel values: 30 to the right and 5 on top.
                lp.rightMargin = 30;
                lp.topMargin = 5;
                txtLabel.setLayoutParams(lp);
                txtLabel.setText(tag.getTagName());
                txtLabel.setBackgroundResource(LABEL_BG_NORMAL);
                txtLabel.setTextColor(getResources().getColor(LABEL_TEXT_COLOR_NORMAL));
                txtLabel.setTag(tag);
                flLabel.addView(txtLabel);

                txtLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tag lTag = (Tag) view.getTag();
                        // Once three labels are selected, only deselection is allowed. With count
                        // 3, tapping an unselected label shows the toast, while tapping a selected
                        // one falls through and deselects it.
                        if (count >= 3 && !lTag.isSelected) {
                            ToastUtil.show("最多选择3个标签!");
                        } else {
                            // The view's selected flag, Tag.isSelected, count, the colours and
                            // labelIds all flip together. remove deletes the first equal id
                            // string.
                            if (view.isSelected()) {
                                view.setSelected(false);
                                lTag.isSelected = false;
                                count--;
                                view.setBackgroundResource(LABEL_BG_NORMAL);
                                ((TextView) view).setTextColor(getResources().getColor(LABEL_TEXT_COLOR_NORMAL));
                                labelIds.remove(String.valueOf(lTag.getId()));
                            } else {
                                view.setSelected(true);
                                lTag.isSelected = true;
                                count++;
                                view.setBackgroundResource(LABEL_BG_SELECTED);
                                ((TextView) view).setTextColor(getResources().getColor(LABEL_TEXT_COLOR_SELECTED));
                                labelIds.add(String.valueOf(lTag.getId()));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 时间选择控件
     */
    private void timerPicker() {
        // Opens a wheel dialog whose initial value is one day from now, at the current hour with
        // minute 0. Only a confirmed valid choice is stored.
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:ss");
        LayoutInflater inflater = LayoutInflater.from(this);
        final View timepickerview = inflater.inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(this);
        // 设置wheelview引用
        final WheelMain wheelMain = new WheelMain(timepickerview, mHasTime);
        wheelMain.screenheight = screenInfo.getHeight();
        String time = txtTime.getText().toString();
        if (JudgeDate.isDate(time, "yyyy-MM-dd hh:ss")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Long lCurrentTime = System.currentTimeMillis();
        // 24*60*60*1000 = 86,400,000 ms, one day ahead; the int product fits before it is widened
        // to long.
        Long lAnimTime = lCurrentTime + 24 * 60 * 60 * 1000;
        Date d = new Date(lAnimTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-MM");
        // Splitting on "-" gives year, month, day, hour and one more part; only the first four are
        // read.
        String[] dateParts = sdf.format(d).split("-");

        int year = Integer.parseInt(dateParts[0]);

        // 去掉月份的前导零
        if (dateParts[1].length() > 1 && dateParts[1].charAt(0) == '0') {
            dateParts[1] = dateParts[1].substring(1);
        }
        // The wheel takes a zero-based month, so "03" becomes 3 and then 2.
        int month = Integer.parseInt(dateParts[1]) - 1;
        int day = Integer.parseInt(dateParts[2]);
        int hour = Integer.parseInt(dateParts[3]);
        int min = 0;

        // The overload is chosen by mHasTime: with time, it also passes hour and the fixed minute
        // 0.
        if (mHasTime) {
            wheelMain.initDateTimePicker(year, month, day, hour, min);
        } else {
            wheelMain.initDateTimePicker(year, month, day);
        }
        new AlertDialog.Builder(this)
                .setTitle("选择开始时间")
                .setView(timepickerview)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // An invalid wheel selection only shows a toast and keeps any
                                // earlier mStartTime. A valid one shows the picker text as-is and
                                // stores it with ":00" added.
                                if (wheelMain.isOkTime()) {
                                    txtTime.setText(wheelMain.getTime());
                                    String startTime = wheelMain.getTime() + ":00";
                                    mStartTime = startTime;
                                    LogUtils.d(startTime);
                                } else {
                                    ToastUtil.show("请选择正确时间");
                                }

                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).show();
    }

    /**
     * Wires the clickable views to onClick and records the spinner's selected age string in
     * mFitAge.
     */
    @Override
    protected void setListener() {
        btnSubmit.setOnClickListener(this);
        txtAddress.setOnClickListener(this);
        txtTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        llRecord.setOnClickListener(this);
        txtMyPosition.setOnClickListener(this);
        txtRemind.setOnClickListener(this);
        spFitAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected item is cast to String, so the spinner adapter must supply String
                // items.
                mFitAge = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_promot_activity;
    }

    @Override
    protected String getTitleName() {
        return "发起活动";
    }

    /**
     * Routes clicks by view id: four cases open child screens for a result, one opens the time
     * dialog, and the submit button runs validation.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.txt_address:
                Intent intent = new Intent(this, ActivityLocations.class);
                this.startActivityForResult(intent, CODE_LOCATION);
                break;
            case R.id.txt_time:
                timerPicker();
                break;
            case R.id.btn_submit://提交
                promotActivity();
                break;
            case R.id.txt_remind_other://提醒他人
                Intent remindIntent = new Intent(this, SelectFriendActivity.class);
                remindIntent.putExtra("from", "remind");
                startActivityForResult(remindIntent, CODE_REMIND);
                break;
            case R.id.txt_my_position://我的小区
                Intent pIntent = new Intent(this, ChooseCommunityActivity.class);
                startActivityForResult(pIntent, CODE_POSITION);
                break;
            case R.id.ll_record:
                Intent rIntent = new Intent(this, RecordActivity.class);
                startActivityForResult(rIntent, CODE_RECORD);
                break;
            // Opens the picker with request code 0, the same code the grid placeholder uses, so
            // both land in the case 0 branch.
            case R.id.img_add_img:
                showSendPicDialog(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 0://用户二次选择图片
                    // A null list leaves the old bitmaps untouched. Otherwise bitmaps is rebuilt
                    // with the placeholder first, and each photo is inserted at size-1. Two photos
                    // go [ph] → [p1, ph] → [p1, p2, ph].
                    selectImages = (ArrayList<PhotoBean>) data
                            .getSerializableExtra("extra_list_select");
                    if (selectImages == null) {
                        showToast("添加失败！");
                        break;
                    } else {
                        bitmaps.clear();
                        bitmaps.add(BitmapFactory.decodeResource(
                                getResources(), R.drawable.addphoto));
                        for (PhotoBean photoBean : selectImages) {
                            bitmaps.add(bitmaps.size() - 1, BitmapUtil.cropBitmap(BitmapUtil
                                    .getBitmap(this, photoBean.path, 80)));
                        }
                        imageAdapter.notifyDataSetChanged();
                    }
                    break;
                case CODE_LOCATION://选择活动地点
                    // A "custom" extra switches to custom mode and leaves mLocationId unchanged;
                    // otherwise preset mode reads location, id (default -1), lon and lat.
                    custom = data.getStringExtra("custom");
                    if (custom != null) {
                        isCustomLocation = 1;
                        txtAddress.setText(custom);
                        customLocation = custom;
                    } else {
                        isCustomLocation = 0;
                        String location = data.getStringExtra("location");
                        mLocationId = data.getIntExtra("id", -1);

                        mAddress = location;
                        mLon = data.getStringExtra("lon");
                        mLat = data.getStringExtra("lat");
                        txtAddress.setText(location);
                    }
                    break;
                case CODE_RECORD://录音
                    final String audioPath = data.getStringExtra("audio");
                    LogUtils.d(audioPath);
                    if (!TextUtils.isEmpty(audioPath)) {
                        // The file is kept for upload, and the play button is shown and bound to
                        // this path. A later recording replaces both.
                        mRecordFile = new File(audioPath);
                        imgPlay.setVisibility(View.VISIBLE);
                        imgPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                playRecord(audioPath);
                            }
                        });
                    }
                    break;
                case CODE_POSITION://选择发起活动的地址
                    final String name = data.getStringExtra("community");
                    if (!TextUtils.isEmpty(name)) {
                        txtMyPosition.setText(name);
                    }
                    try {
                        // A missing or non-numeric "vid" is swallowed, leaving the previous
                        // mPublishVid.
                        mPublishVid = Integer.parseInt(data.getStringExtra("vid"));
                    } catch (Exception e) {

                    }
                    break;
                case CODE_REMIND://提醒他人
                    // ids is overwritten even by null or empty, but the label changes only for a
                    // non-empty id list.
                    ids = data.getStringExtra("friendsId");
                    idnames = data.getStringExtra("friendsIdnames");
                    if (ids != null && !ids.equals("")) {
                        txtRemind.setText(idnames);
                    }
                    break;
            }
        }
    }

    /**
     * Toggles playback. When idle it creates and synchronously prepares a player, then starts it;
     * when playing it stops and releases the player. ic_play marks playing and ic_pause marks
     * idle.
     */
    private void playRecord(String path) {
        if (!playState) {
            mMediaPlayer = new MediaPlayer();
            try {
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepare();
                playState = true;
                imgPlay.setImageResource(R.drawable.ic_play);
                mMediaPlayer.start();
                // On natural completion the icon and flag are reset and the player is released, so
                // the next tap builds a fresh one.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //播放完成后，由播放图标变为暂停图标
                        if (playState) {
                            imgPlay.setImageResource(R.drawable.ic_pause);
                            playState = false;
                        }
                        mp.release();
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            //如果正在播放录音，则暂停播放，播放图片为暂停图片
            if (mMediaPlayer.isPlaying()) {
                // The player is released here, so the completion listener does not run for it; the
                // flag is reset by hand instead.
                mMediaPlayer.stop();
                mMediaPlayer.release();
                imgPlay.setImageResource(R.drawable.ic_pause);
                playState = false;
            } else {
                // Covers a player that is not playing, for example one that failed to start; only
                // the flag is cleared.
                playState = false;
            }
        }
    }

    /**
     * Takes the group id and names from the "GROUPID" broadcast. A non-empty id updates the remind
     * label and sets SelectFriendActivity's static isHaveGroup flag.
     */
    class GetGroupIdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                groupId = intent.getStringExtra("groupId");
                groupIdnames = intent.getStringExtra("groupIdnames");
                if (groupId != null && !groupId.equals("")) {
                    txtRemind.setText(groupIdnames);
                    SelectFriendActivity.isHaveGroup = true;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate.
        super.onDestroy();
        unregisterReceiver(getGroupIdReceiver);
    }

    /**
     * 多选图片
     **/
    private CustomGridView send_photos;
    /**
     * Same order as bitmaps minus the trailing placeholder, so photo i in this list matches bitmap
     * i. The grid's remove and the picker's result both rely on this pairing.
     */
    private ArrayList<PhotoBean> selectImages;
    private List<Bitmap> bitmaps;
    private ImageAdapter imageAdapter;


    /**
     * One cell per bitmap: every cell but the last shows a photo with a close button, and the last
     * is the placeholder that opens the picker.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return bitmaps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(PromotActivity.this.getBaseContext(),
                        R.layout.item_sendpublish, null);
                holder.item_icon = (ImageView) convertView
                        .findViewById(R.id.item_icon);
                holder.item_close = convertView.findViewById(R.id.item_close);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Bitmap bitmap = bitmaps.get(position);
            // Each cell is a square a quarter of the grid's width, so an 800 px grid gives 200 px
            // cells.
            int size = send_photos.getWidth() / 4;
            holder.item_icon.setLayoutParams(new FrameLayout.LayoutParams(size, size));
            holder.item_icon.setImageBitmap(bitmap);

            // Only positions before the placeholder are real photos and get the close button.
            if (position < bitmaps.size() - 1) {
                holder.item_close.setVisibility(View.VISIBLE);
                holder.item_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The photo is removed by the position captured at bind time and the
                        // bitmap by identity. The bitmap is then recycled, so it must not be shown
                        // again.
                        selectImages.remove(position);
                        bitmaps.remove(bitmap);
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                holder.item_close.setVisibility(View.GONE);
                holder.item_icon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reopens the picker with the current selection as its default, under
                        // request code 0, which onActivityResult uses to rebuild the grid.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("extra_multi_select", true);
                        bundle.putSerializable("extra_list_default",
                                selectImages);
                        SkipUtils.startForResult(PromotActivity.this,
                                SelectPhotoActivity.class,
                                bundle, 0);
                    }
                });
            }

            return convertView;
        }

        private class ViewHolder {
            ImageView item_icon;
            View item_close;
        }
    }

    /**
     * Request code of the last showSendPicDialog call, or -1 before any call.
     */
    private int mChildRequestCode = -1;

    /**
     * Opens the multi-select photo picker under the given request code; the img_add_img click
     * passes 0, so the result takes the grid-rebuild path.
     */
    protected void showSendPicDialog(int requestCode) {
        mChildRequestCode = requestCode;
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_multi_select", true);
        bundle.putSerializable("extra_list_default", 3);
        SkipUtils.startForResult(this, SelectPhotoActivity.class,
                bundle, mChildRequestCode);
    }
}
