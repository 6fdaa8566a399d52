/*
 * Shows one activity's detail screen. It takes the activity either from a serialized intent extra
 * or, when both a user id and an activity id are passed, from a server request sent after a
 * location fix; processData then fills the list header and picks the sign-up button label. The
 * like list below the header is paged by getLikeList: onRefresh resets to page 1 and onLoadMore
 * appends the next page into the list shared with LikeListAdapter. Like, cancel-like, sign-up and
 * cancel-sign-up requests patch counters, lists and the button in place instead of reloading. A
 * registered broadcast receiver updates the discussion-group count, and onCreate prepares a local
 * image file for the share sheet.
 */
package com.wellevex.babyact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.AppDataHttpHome;
import com.wellevex.babyact.R;
import com.wellevex.babyact.adapter.LikeListAdapter;
import com.wellevex.babyact.bean.Address;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.LIkeList;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.RequestResponseSimple;
import com.wellevex.babyact.bean.Tag;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.bean.UserLike;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.constant.ServerIntf;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.ActivityDetailRequest;
import com.wellevex.babyact.net.resquest.FollowRequest;
import com.wellevex.babyact.net.resquest.LikeActivityRequest;
import com.wellevex.babyact.tools.AudioPlayer;
import com.wellevex.babyact.tools.DateUtil;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.MapActivity;
import com.wellevex.babyact.ui.home.activity.ActivityGroupInfoActivity;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.utils.DensityUtil;
import com.wellevex.babyact.utils.LocationTool;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.view.AutoScrollViewPager;
import com.wellevex.babyact.view.CircleImageView;
import com.wellevex.babyact.view.CustomImageView;
import com.wellevex.babyact.view.ExListView;
import com.wellevex.babyact.view.FlowLayout;
import com.wellevex.babyact.webview.MyWebViewActivity;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the bottom bar, the header views and the picture thumbnails, and listens for
 * pull-to-refresh and load-more on the like list.
 */
public class ActivityDetailAct extends BaseActivity implements
        View.OnClickListener, ExListView.ExListViewListener {
    private TextView btnSign;
    private ImageView imgLike;
    private ImageView imgShare;
    private TextView txtComment;
    private TextView txt_theme_detail;
    private TextView txtNum;
    private RelativeLayout rlAudio;
    private ImageView iv_master_lable;
    private ImageView imgHead;
    private TextView txtName;
    private TextView txt_distance;
    private TextView txtPostTime;
    private TextView txtStaetTime;
    private TextView txtTheme;
    private TextView txtAddress;
    private TextView txtLikeNum;
    private TextView txtMessage;
    private TextView txtJoinDiscussion;
    private ProgressBar progressBar;
    private FlowLayout flLabel;
    private FlowLayout mFlUsers;
    private TextView txtPrice;
    private FlowLayout fl_activity_pic;
    private ExListView mLv;

    /**
     * The adapter is given mLikes as its data, so every change below is made to that list and then
     * followed by notifyDataSetChanged.
     */
    private LikeListAdapter mAdapter;
    private List<UserLike> mLikes = new ArrayList<UserLike>();
    private PopupWindow mPop;

    /**
     * Created in onCreate and stopped in onDestroy.
     */
    private AudioPlayer mPlayer;

    /**
     * 没有播放
     */
    private static final int STATE_NOT_PLAYING = 0;
    /**
     * 正在下载
     */
    private static final int STATE_LOADING = 1;
    /**
     * 正在播放
     */
    private static final int STATE_PLAYING = 2;

    /**
     * 正在播放时按钮的icon
     */
    private static final int PLAYING_RESID = R.drawable.ic_pause;
    /**
     * 没播放时按钮的icon
     */
    private static final int NOT_PLAYING_RESID = R.drawable.ic_voice;
    /**
     * Holds one of the three STATE_ values; play sets it to STATE_LOADING.
     */
    private int mPlayState = STATE_NOT_PLAYING; // 是否正在播放的标记位
    /**
     * Side length in pixels of each picture thumbnail. It stays -1 until findViewById(View) sets
     * it to two ninths of the screen width, and showUserPic uses 120 while it is not positive.
     */
    int picSize = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayer = new AudioPlayer();
        mAdapter = new LikeListAdapter(mLikes, this);
        View header = LayoutInflater.from(this).inflate(
                R.layout.layout_header_activity_detail, null);
        // Binds the header's child views to fields. This must happen before processData, which
        // writes to all of them.
        findViewById(header);
        // mLv is assigned only in the no-argument findViewById, so that method must have run
        // before this line. The false argument makes the header row unselectable.
        mLv.addHeaderView(header, null, false);
        mLv.setAdapter(mAdapter);
        mLv.setExListViewListener(this);
        // Listens for broadcasts with action MEMBER to refresh the group count; onDestroy
        // unregisters it.
        receiver = new GroupCountReceiver();
        registerReceiver(receiver, new IntentFilter("MEMBER"));
        Intent intent = getIntent();
        userid = intent.getStringExtra("userid");
        id = intent.getStringExtra("id");
        // Without both ids, the activity must arrive as the serialized activity extra, the way
        // newIntent builds it. No request is made on this path.
        if (userid == null || id == null) {
            mActivity = (BabyActivity) intent
                    .getSerializableExtra("activity");
            Log.v("aa", mActivity.toString());
            // Falls back to an empty list so that followActivity and cancelFollow can always add
            // to it and remove from it.
            if (mActivity.getMap().getUsers() != null) {
                users = mActivity.getMap().getUsers();
            } else {
                users = new ArrayList<User>();
            }
            processData();
        } else {
            // With both ids, the detail is fetched from the server, and that request needs the
            // current position first.
            getDetailWithLocation();
        }
        // Sets TEST_IMAGE, which share reads later.
        initImagePath();
    }

    /**
     * Asks LocationTool for a position, then requests the detail with its latitude and longitude.
     * The same callback resets the like-list page to 1.
     */
    private void getDetailWithLocation() {
        LocationTool locationTool = new LocationTool();
        locationTool
                .getLocation(new LocationTool.OnLocatedListener() {

                    @Override
                    public void onLocated(BDLocation location) {
                        getActivityDetail(location.getLatitude(),
                                location.getLongitude());
                        ActivityDetailAct.this.mPage = 1;
                    }
                });
    }

    /**
     * Both string ids go through Integer.parseInt, so a non-numeric extra throws
     * NumberFormatException here. Gson parses the reply into RequestResponse<BabyActivity>. A null
     * data object only shows a toast and leaves the header unfilled.
     */
    private void getActivityDetail(double lat, double lng) {
        ActivityDetailRequest.getActivityDetail(new LoadingDialog(this),
                Integer.parseInt(userid), Integer.parseInt(id), lat, lng,
                new NetCallBack() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String json) {
                        Type type = new TypeToken<RequestResponse<BabyActivity>>() {
                        }.getType();
                        Gson gson = new Gson();

                        RequestResponse<BabyActivity> response = gson.fromJson(
                                json, type);
                        mActivity = response.getData();
                        if (mActivity != null) {
                            if (mActivity.getMap().getUsers() != null) {
                                users = mActivity.getMap().getUsers();
                            } else {
                                users = new ArrayList<User>();
                            }
                            processData();
                        } else {
                            ToastUtil.show("活动详细为空");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Builds the intent for onCreate's extra path. It sets no userid or id, so the passed activity
     * object is shown directly.
     */
    public static Intent newIntent(Context context, BabyActivity activity) {
        Intent intent = new Intent(context, ActivityDetailAct.class);
        intent.putExtra("activity", activity);
        return intent;
    }

    /**
     * Stores the new intent but renders again from the mActivity already held; the extras of the
     * new intent are not read here.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processData();
    }

    /**
     * Fills every header view from mActivity, picks the sign-up button's label and colour, and
     * sends the like-list request for the current page.
     */
    private void processData() {
        // getImgs is a comma-separated list of image names, and each name becomes one thumbnail;
        // for example, a,b,c gives three. The picture layout is cleared first so the thumbnails
        // are not doubled.
        if (!TextUtils.isEmpty(mActivity.getImgs())) {
            fl_activity_pic.removeAllViews();
            String imgs = mActivity.getImgs();
            String[] imgNames = imgs.split(",");
            showUserPic(Arrays.asList(imgNames));
        } else {
            fl_activity_pic.setVisibility(View.GONE);
        }
        // detail holds a URL. Tapping the theme detail text opens it in MyWebViewActivity under
        // the key url.
        if (mActivity.detail == null || mActivity.detail.equals("")) {
            txt_theme_detail.setVisibility(View.GONE);
        } else {
            txt_theme_detail.setVisibility(View.VISIBLE);
            txt_theme_detail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mActivity.detail);
                    SkipUtils.start(ActivityDetailAct.this,
                            MyWebViewActivity.class, bundle);
                }
            });
        }
        // The like, share, sign-up and refresh paths all read mId, so it is set here before any of
        // them can run.
        mId = mActivity.getId();
        txt_distance.setText(mActivity.getDistance() + "km");
        // When from is 1, the label comes from isFublish. When from is 2, the button keeps its
        // laid-out state. Any other value uses isAbleJoin and isFollow. The tag set with each
        // label is not read by onClick, which dispatches on the label text.
        if (mActivity.from == 1) {// 我发的
            if (mActivity.getMap().getIsFublish() == 1) {
                btnSign.setText("管理");
                btnSign.setTag(3);
                btnSign.setBackgroundResource(R.drawable.shap_round_cornor_red);
            } else {
                btnSign.setText("取消报名");
                btnSign.setTag(2);
                btnSign.setBackgroundResource(R.drawable.shap_round_cornor_gray);
            }
        } else if (mActivity.from == 2) {

        } else {
            // If isAbleJoin is 0, isFollow decides: 1 gives 立即报名, 2 gives 取消报名, and any other
            // value gives 管理. isAbleJoin 1 gives 已结束 and any other value gives 人数已满; neither of
            // these has a click action.
            if (mActivity.getMap().getIsAbleJoin() == 0) {// 所有都可以
                if (mActivity.getMap().getIsFollow() == 1) {
                    btnSign.setText("立即报名");
                    btnSign.setTag(1);
                    btnSign.setBackgroundResource(R.drawable.shap_round_cornor_red);
                } else if (mActivity.getMap().getIsFollow() == 2) {
                    btnSign.setText("取消报名");
                    btnSign.setTag(2);
                    btnSign.setBackgroundResource(R.drawable.shap_round_cornor_gray);
                } else {
                    btnSign.setText("管理");
                    btnSign.setTag(3);
                    btnSign.setBackgroundResource(R.drawable.shap_round_cornor_red);
                }
            } else if (mActivity.getMap().getIsAbleJoin() == 1) {
                btnSign.setText("已结束");
                btnSign.setBackgroundResource(R.drawable.shap_round_cornor_gray);
            } else {
                btnSign.setText("人数已满");
                btnSign.setBackgroundResource(R.drawable.shap_round_cornor_gray);
            }
        }

        // Sends the request with whatever mPage holds; on the location path it was just set to 1.
        getLikeList(mActivity.getId());

        txtTheme.setText(mActivity.getTheme());
        final User user = mActivity.getUser();
        if (user != null) {
            ImageManager.displayHead(imgHead, user.getAvatar());
            imgHead.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityDetailAct.this,
                            UserProfileActivity.class);
                    intent.putExtra("username", user.uid + "");
                    startActivity(intent);

                }
            });
            txtName.setText(user.getUserName());
            // The badge is only made visible here, and only for the two user types checked.
            if (user.getType() == Constants.USER_TYPE_DAREN || user.getType() == Constants.USER_TYPE_SHOP) {
                iv_master_lable.setVisibility(View.VISIBLE);
            }
        }

        // A custom location is shown as plain text. Otherwise, tapping the address text opens
        // MapActivity at the address coordinates.
        if (mActivity.getIsCustomLocation() == 1) {
            txtAddress.setText(mActivity.getCustomLocation());
        } else {
            final Address address = mActivity.getAddr();
            if (address != null) {
                txtAddress.setText(address.getDescription());
                txtAddress.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = MapActivity.newIntent(
                                ActivityDetailAct.this, address.getLat(),
                                address.getLng(), true);
                        startActivity(intent);

                    }
                });
            }
        }
        // Runs after the button choice above and overrides it: once the start time is at or before
        // now, the label becomes 已结束, whatever the earlier branch set.
        long postTime = DateUtil.getMillisecondsFromString(mActivity
                .getStartTime());
        if (postTime - System.currentTimeMillis() <= 0) {
            btnSign.setText("已结束");
            btnSign.setBackgroundResource(R.drawable.shap_round_cornor_gray);
        }
        // Shows the time elapsed from the post time to now, in the form produced by
        // DateUtil.getTimeDif.
        txtPostTime.setText(DateUtil.getTimeDif(DateUtil
                .getMillisecondsFromString(mActivity.getPostTime()), System
                .currentTimeMillis()));
        // A value longer than 15 characters keeps characters 5 through 15; for a value shaped like
        // yyyy-MM-dd HH:mm:ss, that is MM-dd HH:mm. Shorter values are shown unchanged.
        if ((mActivity.getStartTime() != null)
                && (mActivity.getStartTime().length() > 15)) {
            String startTime = mActivity.getStartTime();
            startTime = startTime.substring(5, 16);
            txtStaetTime.setText(startTime);
        } else {
            txtStaetTime.setText(mActivity.getStartTime());
        }

        if (!TextUtils.isEmpty(mActivity.getMessage())) {
            txtMessage.setText(mActivity.getMessage());
        } else {
            txtMessage.setVisibility(View.GONE);
        }

        // This count comes from the detail payload; GroupCountReceiver replaces it with counts
        // from later broadcasts.
        if (mActivity.getIsGroupCreate() == 0) {
            txtJoinDiscussion.setVisibility(View.GONE);
        } else {
            txtJoinDiscussion.setText("共 有"
                    + mActivity.getMap().getGroupTotal() + "个宝宝跟,加入此讨论组");
        }
        showFollowUsers(users);
        // Each tag becomes an inflated label with a 30 px right margin and a 5 px top margin,
        // appended to flLabel.
        final List<Tag> tags = mActivity.getMap().getTags();
        if (tags != null) {
            for (Tag tag : tags) {
                TextView txtLabel = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.layout_label, null);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = 30;
                lp.topMargin = 5;
                txtLabel.setLayoutParams(lp);
                txtLabel.setText(tag.getTagName());
                flLabel.addView(txtLabel);
            }
        }
    }

    /**
     * The users signed up for the activity. onCreate and the detail request set it to a non-null
     * list, and followActivity and cancelFollow change it in place.
     */
    List<User> users;

    /**
     * Starts AudioPlayer on url with the given listeners and switches the row in convertView to
     * its loading look: the pause icon is set, then hidden behind the progress bar, and mPlayState
     * becomes STATE_LOADING. convertView must contain the views img_voice and pb.
     */
    private void play(String url, View convertView,
                      MediaPlayer.OnErrorListener errorListener,
                      MediaPlayer.OnCompletionListener completionListener,
                      MediaPlayer.OnPreparedListener preparedListener,
                      AudioPlayer.OnExceptionThrowListener exceptionThrowListener) {
        mPlayer.start(url, errorListener, completionListener, preparedListener,
                exceptionThrowListener);
        ImageView imgManual = (ImageView) convertView.findViewById(R.id.img_voice);
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.pb);
        imgManual.setImageResource(PLAYING_RESID);
        imgManual.setImageResource(PLAYING_RESID);
        mPlayState = STATE_LOADING;
        imgManual.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only appends to mFlUsers, so callers that draw again must clear it first. The first child is
     * a count button, followed by one 80 by 80 px avatar per user; three users give four children,
     * with the button reading 3. An empty or null list hides the layout.
     */
    private void showFollowUsers(List<User> followUsers) {
        if (followUsers != null && followUsers.size() > 0) {
            mFlUsers.setVisibility(View.VISIBLE);
            final Iterator<User> iterator = followUsers.iterator();
            Button txtNumUsers = new Button(this);
            ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(
                    80,
                    80);
            lps.rightMargin = 10;
            txtNumUsers.setLayoutParams(lps);
            txtNumUsers.setBackgroundResource(R.drawable.follow_num_bt_bg);
            txtNumUsers.setText((followUsers.size()) + "");
            txtNumUsers.setGravity(Gravity.CENTER);

            mFlUsers.addView(txtNumUsers);

            while (iterator.hasNext()) {
                final User user = iterator.next();
                ImageView imgHead = new CustomImageView(this);
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        80,
                        80);
                lp.rightMargin = 10;
                imgHead.setLayoutParams(lp);
                imgHead.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageManager.displayHead(imgHead, user.getAvatar());
                mFlUsers.addView(imgHead);
                // Opens the user's profile, passing the uid as a string under the key username.
                imgHead.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityDetailAct.this,
                                UserProfileActivity.class);
                        intent.putExtra("username", user.uid + "");
                        startActivity(intent);

                    }
                });
            }
        } else {
            mFlUsers.setVisibility(View.GONE);
        }

    }

    /**
     * Adds one thumbnail per name. The iterator and the index advance together, so each tag is the
     * name's position in list, and onClick's default branch hands that position to
     * ScanPicActivity.
     */
    private void showUserPic(List<String> list) {

        if (list != null && list.size() > 0) {
            final Iterator<String> iterator = list.iterator();
            for (int i = 0; i < list.size(); i++) {
                String imgUrl = iterator.next();
                ImageView imgPic = new ImageView(this);
                System.out.println("================size" + picSize);
                ViewGroup.MarginLayoutParams lp;
                // With a 1080 px screen, picSize is 1080 / 9 * 2 = 240 px per side. While picSize
                // has not been computed, each side is 120 px.
                if (picSize > 0) {
                    lp = new ViewGroup.MarginLayoutParams(
                            picSize,
                            picSize);
                } else {
                    lp = new ViewGroup.MarginLayoutParams(
                            120,
                            120);
                }
                lp.rightMargin = 10;
                lp.topMargin = 10;
                imgPic.setLayoutParams(lp);
                imgPic.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageManager.display(imgPic, imgUrl);
                fl_activity_pic.addView(imgPic);
                // The activity handles the click. The thumbnail has no id, so onClick reaches its
                // default branch.
                imgPic.setOnClickListener(this);
                imgPic.setTag(i);
            }
        } else {
            fl_activity_pic.setVisibility(View.GONE);
        }

    }

    /**
     * 点赞用户到list中
     *
     * @param user
     */
    private void addLikeUser(User user) {
        // Appends the current user to the end of the like list with the present time as like time,
        // so the list reflects a successful performLike without a refetch. A null user adds
        // nothing.
        if (user != null) {
            UserLike likeUser = new UserLike();
            likeUser.setAid(mId);
            likeUser.setAvatar(user.getAvatar());
            likeUser.setUid(user.getUid());
            likeUser.setUsername(user.getUserName());
            likeUser.setLikeTime(DateUtil
                    .getStringDateFromMilliseconds(System.currentTimeMillis()));
            mLikes.add(likeUser);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts aid, page, size and uid as JSON to LIKE_LIST. Page 1 replaces the list and sets the
     * like icon; later pages append. The handler is kept in mHttpHandlers.
     */
    private void getLikeList(int activityId) {
        JSONObject object = new JSONObject();
        try {
            object.put("aid", activityId);
            object.put("page", mPage);
            object.put("size", mSize);
            object.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
            RequestParams rp = WellevexApp.getInstance().getRequestParams(
                    object.toString());
            HttpUtils utils = new HttpUtils(mTimeOut);
            final HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST,
                    ServerIntf.LIKE_LIST, rp, new RequestCallBack<String>() {

                        // The same request serves both refresh and load-more, so both completion
                        // calls are made to end whichever one started it.
                        @Override
                        public void onFailure(HttpException error, String msg) {
                            mLv.refreshComplete();
                            mLv.loadComplete(false);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> info) {
                            String json = info.result;
                            LogUtils.e(json);
                            Type type = new TypeToken<RequestResponse<LIkeList>>() {
                            }.getType();
                            Gson gson = new Gson();
                            try {
                                RequestResponse<LIkeList> response = gson
                                        .fromJson(json, type);

                                // A non-zero error code leaves the list and the counters as they
                                // were.
                                if (response.getErrCode() == 0) {
                                    LIkeList lIkeList = response.getData();
                                    if (lIkeList != null) {
                                        List<UserLike> tempLikes = lIkeList
                                                .getList();
                                        // The server total goes into both the header label and the
                                        // bottom-bar count, which performLike and cancelLike later
                                        // parse as an integer.
                                        txtLikeNum.setText(lIkeList.getTotal()
                                                + "人喜欢");
                                        txtNum.setText(lIkeList.getTotal() + "");
                                        if (mPage == 1) {
                                            if (tempLikes != null) {
                                                // isLike 1 leaves the like icon unselected, and any
                                                // other value selects it. onClick treats a selected
                                                // icon as liked and sends cancelLike.
                                                if (lIkeList.getIsLike() == 1) {
                                                    imgLike.setSelected(false);
                                                } else {
                                                    imgLike.setSelected(true);
                                                }
                                                // The old entries are replaced only when the first
                                                // page carries a list.
                                                mLikes.clear();
                                                mLikes.addAll(tempLikes);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            mLv.refreshComplete();
                                        } else {
                                            if (tempLikes != null) {
                                                mLikes.addAll(tempLikes);
                                            }
                                            mAdapter.notifyDataSetChanged();
                                            mLv.loadComplete(false);
                                        }
                                    } else {
                                        mLv.refreshComplete();
                                        mLv.loadComplete(false);
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or view error is printed and otherwise ignored.
                                e.printStackTrace();
                            }
                        }
                    });
            mHttpHandlers.add(handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void findViewById() {
        // Binds the bottom-bar and list views of the activity layout, which sit outside the list
        // header.
        btnSign = (TextView) findViewById(R.id.btn_sign);
        imgLike = (ImageView) findViewById(R.id.img_like);
        txtNum = (TextView) findViewById(R.id.txt_num);
        imgShare = (ImageView) findViewById(R.id.img_share);
        mLv = (ExListView) findViewById(R.id.lv);
        // Turns off the list's empty view and ends its refreshing state at the start.
        mLv.setEmptyViewEnable(false);
        mLv.refreshComplete();
    }

    /**
     * Binds the views inside the inflated list header; they have to be looked up on that header
     * view, not on the activity.
     */
    private void findViewById(View view) {
        txtComment = (TextView) view.findViewById(R.id.txt_favourable);
        txt_theme_detail = (TextView) view.findViewById(R.id.txt_theme_detail);
        iv_master_lable = (ImageView) view.findViewById(R.id.iv_master_lable);
        txtName = (TextView) view.findViewById(R.id.txt_name);
        txt_distance = (TextView) view.findViewById(R.id.txt_distance);
        fl_activity_pic = (FlowLayout) view
                .findViewById(R.id.fl_activity_pic);
        txtPostTime = (TextView) view.findViewById(R.id.txt_post_time);
        txtStaetTime = (TextView) view.findViewById(R.id.txt_start_time);
        txtTheme = (TextView) view.findViewById(R.id.txt_theme);
        txtAddress = (TextView) view.findViewById(R.id.txt_address);
        txtLikeNum = (TextView) view.findViewById(R.id.txt_like_num);
        txtMessage = (TextView) view.findViewById(R.id.txt_message);
        txtJoinDiscussion = (TextView) view
                .findViewById(R.id.txt_join_discussion);
        flLabel = (FlowLayout) view.findViewById(R.id.fl_label);
        mFlUsers = (FlowLayout) view.findViewById(R.id.fl_follow_users);
        txtPrice = (TextView) view.findViewById(R.id.txt_price);

        txtJoinDiscussion.setOnClickListener(this);
        txtComment.setOnClickListener(this);
        imgHead = (CircleImageView) view.findViewById(R.id.img_head_icon);
        // The pager is hidden; pictures go to fl_activity_pic instead.
        mViewPager = (AutoScrollViewPager) view
                .findViewById(R.id.autoScrollViewPager);
        mViewPager.setVisibility(View.GONE);
        rlAudio = (RelativeLayout) view.findViewById(R.id.rl_audio);
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
        // Divides before multiplying with integers: a 1080 px width gives 120 * 2 = 240 px
        // thumbnails.
        picSize = DensityUtil.getWidth(this) / 9 * 2;
    }

    @Override
    protected void setListener() {
        btnSign.setOnClickListener(this);
        imgLike.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected String getTitleName() {
        return "活动详细";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_like:
                // A selected icon means the current user likes the activity, which is how
                // performLike and cancelLike set it.
                if (imgLike.isSelected()) {
                    cancelLike(mId);
                } else {
                    performLike(mId);

                }
                break;

            case R.id.img_share:
                share();
                break;


            case R.id.btn_sign:
                // The label text decides the action, not the tag. 管理 only shows a toast, and 已结束
                // and 人数已满 do nothing.
                String s = btnSign.getText().toString();
                if (s.equals("立即报名")) {
                    followActivity();
                } else if (s.equals("取消报名")) {
                    // Passes the current user's uid, which cancelFollow uses to remove that user's
                    // avatar.
                    cancelFollow(WellevexApp.getInstance().getUserInfo().getUid(), mId);
                } else if (s.equals("管理")) {
                    ToastUtil.show("暂不支持此功能");
                } else if (s.equals("已结束")) {

                }
                break;
            case R.id.txt_join_discussion:
                // Opens the discussion group, passing the activity id under aid.
                Intent intent = new Intent(this, ActivityGroupInfoActivity.class);
                intent.putExtra("aid", mId);
                this.startActivity(intent);
                break;
            case R.id.txt_favourable:
                break;

            default:
                // image thumbnails carry their index as tag
                int i = (Integer) v.getTag();
                Intent intent2 = new Intent(this, ScanPicActivity.class);
                intent2.putExtra("ID", i);
                // The viewer receives the whole comma-separated image string together with the
                // tapped index.
                intent2.putExtra("img",
                        mActivity.getImgs());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Builds a ShareSDK OnekeyShare sheet. The theme is the title, the message is the text, and
     * the link is AppDataHttpHome.shareHttpHome followed by mId. A non-empty TEST_IMAGE supplies a
     * local image; otherwise an image URL is used, which is the first activity picture when one
     * exists.
     */
    private void share() {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(mActivity.getTheme());
        oks.setTitleUrl(AppDataHttpHome.shareHttpHome + mId);
        Log.i("share", "============" + mId);
        oks.setText(mActivity.getMessage());
        if (ActivityDetailAct.TEST_IMAGE != null
                && !ActivityDetailAct.TEST_IMAGE.equals("")) {
            oks.setImagePath(ActivityDetailAct.TEST_IMAGE);
        } else {
            // A fixed fallback image URL, replaced below when the activity has pictures.
            oks.setImageUrl("http://uploadpic.55.la/upload/temp/2016/01/17/17/100002039865529.png");
            String tmp = mActivity.getImgs();
            if (!TextUtils.isEmpty(tmp)) {
                String[] urls = tmp.split(",");
                if (urls != null && urls.length > 0) {
                    // Picture names are relative, so ImageManager.IMG_URL is prefixed; for a,b the
                    // shared image is IMG_URL followed by a.
                    oks.setImageUrl(ImageManager.IMG_URL + urls[0]);
                }
            }
        }
        oks.setUrl(AppDataHttpHome.shareHttpHome + mId);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("www.share-site.example");
        oks.show(this);

    }

    /**
     * 喜欢一个活动
     *
     * @param aid
     */
    private void performLike(int aid) {
        // Every reply shows the server message. On errCode 0, the icon, counters and like list are
        // updated locally instead of reloading. txtNum must hold integer text: 5 becomes 6, and
        // the label becomes 6人喜欢.
        LikeActivityRequest.likeActivity(new LoadingDialog(this), WellevexApp
                .getInstance().getUserInfo().getUid(), aid, new NetCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse>() {
                }.getType();
                BaseResponse response = gson.fromJson(json, type);
                ToastUtil.show(response.msg);
                if (response.errCode == 0) {
                    imgLike.setSelected(true);
                    txtNum.setText(Integer.parseInt(txtNum.getText().toString())
                            + 1 + "");
                    txtLikeNum.setText(String.valueOf(Integer.parseInt(txtNum
                            .getText().toString()))
                            + "人喜欢");
                    addLikeUser(WellevexApp.getInstance().getUserInfo());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 取消喜欢活动
     *
     * @param aid
     */

    private void cancelLike(int aid) {
        // The reverse of performLike. On errCode 0, the count drops by one and every entry of the
        // current user leaves the like list; starting from 6, txtNum shows 5 and the label shows
        // 5人喜欢. The label's number is never below 0.
        LikeActivityRequest.cancelLikeActivity(new LoadingDialog(this),
                WellevexApp.getInstance().getUserInfo().getUid(), aid,
                new NetCallBack() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse>() {
                        }.getType();
                        BaseResponse response = gson.fromJson(json, type);
                        ToastUtil.show(response.msg);
                        if (response.errCode == 0) {
                            imgLike.setSelected(false);
                            txtNum.setText(Integer.parseInt(txtNum.getText()
                                    .toString())
                                    - 1 + "");
                            int likeNum = 0;
                            if (Integer.parseInt(txtNum.getText().toString()) > 0) {
                                likeNum = Integer.parseInt(txtNum.getText()
                                        .toString());
                            }
                            txtLikeNum
                                    .setText(String.valueOf(likeNum) + "人喜欢");
                            // Removing through the iterator lets entries leave the list during the
                            // loop, so repeated entries for the same user all go.
                            Iterator<UserLike> iterator = mLikes.iterator();
                            while (iterator.hasNext()) {
                                UserLike userLike = iterator.next();
                                if (userLike.getUid() == WellevexApp.getInstance().getUserInfo().getUid()) {
                                    iterator.remove();
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /**
     * 报名某个活动
     */
    private void followActivity() {
        // Shop accounts are refused locally with a toast, and no request is sent.
        if (WellevexApp.getInstance().getUserInfo().getType() == Constants.USER_TYPE_SHOP) {
            ToastUtil.show("特殊身份不能参加");
        } else {
            // onFailure and onSuccess both dismiss the dialog.
            final LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            JSONObject object = new JSONObject();
            try {
                object.put("id", mId);
                object.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
                RequestParams rp = WellevexApp.getInstance().getRequestParams(
                        object.toString());
                HttpUtils utils = new HttpUtils(mTimeOut);
                final HttpHandler<String> handler = utils.send(HttpRequest.HttpMethod.POST,
                        ServerIntf.FOLLOW_ACTIVITY, rp,
                        new RequestCallBack<String>() {

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> info) {
                                dialog.dismiss();

                                String json = info.result;
                                Log.v("aa", json);

                                Type type = new TypeToken<RequestResponseSimple>() {
                                }.getType();
                                RequestResponseSimple response = JsonHelper.jsonToObject(
                                        json, type);
                                // A null parse result, from an empty or unparsable body, is
                                // reported as a plain failure. Non-zero error codes go to
                                // processError.
                                if (response != null) {
                                    if (response.getErrCode() == 0) {
                                        ToastUtil.show(ActivityDetailAct.this,
                                                response.getMsg());
                                        // Cleared because showFollowUsers only appends; without
                                        // this, the old count button and avatars would remain next
                                        // to the new ones.
                                        mFlUsers.removeAllViews();
                                        User newUser = new User();
                                        newUser.setAvatar(WellevexApp.getInstance()
                                                .getUserInfo().getAvatar());
                                        // The joining user goes in at index 0; cancelFollow
                                        // removes the entries with the current uid.
                                        newUser.uid = WellevexApp.getInstance().getUserInfo().getUid();
                                        users.add(0, newUser);
                                        showFollowUsers(users);
                                        // The label changes so that the next tap on the button
                                        // cancels the sign-up.
                                        btnSign.setText("取消报名");
                                        btnSign.setTag(2);
                                        btnSign.setBackgroundResource(R.drawable.shap_round_cornor_gray);
                                    } else {
                                        processError(response.getErrCode(),
                                                response.getMsg());
                                    }
                                } else {
                                    ToastUtil.show(ActivityDetailAct.this,
                                            "失败");
                                }
                            }
                        });
                // Kept in mHttpHandlers like the like-list request.
                mHttpHandlers.add(handler);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The request always sends the current user's uid; the uid parameter only selects which
     * entries leave users. On success the avatar row is rebuilt and the button returns to 立即报名
     * with the red background.
     */
    private void cancelFollow(int uid, int id) {
        FollowRequest.cancelFollowActivity(new LoadingDialog(this),
                WellevexApp.getInstance().getUserInfo().getUid(), id,
                new ErrorCallBack() {

                    @Override
                    public void onSuccess(String json) {
                        // Runs ErrorCallBack's own success handling before the local updates.
                        super.onSuccess(json);
                        mFlUsers.removeAllViews();
                        for (Iterator<User> it = users.iterator(); it.hasNext(); )
                            if (it.next().getUid() == uid) it.remove();
                        showFollowUsers(users);
                        ToastUtil.show("成功");
                        btnSign.setText("立即报名");
                        btnSign.setTag(1);
                        btnSign.setBackgroundResource(R.drawable.shap_round_cornor_red);
                    }
                });
    }

    /**
     * Shows a full-width confirmation panel at the bottom of the screen. Its confirm text closes
     * the panel and shows the toast 报名成功.
     */
    private void showPop(View view) {
        View popView = LayoutInflater.from(this).inflate(
                R.layout.layout_activity_detail_confirm, null);
        TextView txtConfirm = (TextView) popView.findViewById(R.id.txt_confirm);
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                showToast("报名成功");
            }
        });
        mPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with outside touch and focus, lets a touch outside the
        // window or the back key dismiss the popup.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.style_pop);
        mPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Bound in findViewById(View) and kept hidden.
     */
    private AutoScrollViewPager mViewPager;
    /**
     * Set from the intent extra or from the detail response before processData, which reads it
     * without a null check.
     */
    private BabyActivity mActivity;
    /**
     * Zero until processData copies it from mActivity.
     */
    private int mId;// mActivityID

    @Override
    public void onRefresh() {
        // Page 1 makes getLikeList replace the list and update the like icon.
        mPage = 1;
        getLikeList(mId);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and the response is appended.
        mPage++;
        getLikeList(mId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback the player started.
        if (mPlayer != null) {
            mPlayer.stop();
        }
        // Pairs with the registerReceiver call in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

    }

    /**
     * String ids from the intent. Both must be present for the server path, where they are parsed
     * as ints.
     */
    private String userid;
    private String id;

    GroupCountReceiver receiver;

    /**
     * Runs on the main thread for broadcasts with action MEMBER. A count of -1, the default when
     * the extra is missing, leaves the text unchanged; a count of 4 shows 共 有4个宝宝跟,加入此讨论组.
     */
    class GroupCountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int count = intent.getIntExtra("count", -1);
                if (count != -1) {
                    txtJoinDiscussion.setText("共 有"
                            + count
                            + "个宝宝跟,加入此讨论组");
                }
            }
        }
    }

    /**
     * Static path of the local share image, shared by every instance. initImagePath sets it, and
     * it is null when preparing the file failed.
     */
    public static String TEST_IMAGE;

    /**
     * Uses external storage when it is mounted and its directory exists, and the app files
     * directory otherwise. The fenxiang drawable is written there as a JPEG at quality 100 only
     * when the file is missing, so later launches reuse it. Any Throwable resets TEST_IMAGE to
     * null, which makes share fall back to an image URL.
     */
    private void initImagePath() {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())
                    && Environment.getExternalStorageDirectory().exists()) {
                TEST_IMAGE = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + FILE_NAME;
            } else {
                TEST_IMAGE = getApplication().getFilesDir().getAbsolutePath()
                        + FILE_NAME;
            }
            File file = new File(TEST_IMAGE);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(),
                        R.drawable.fenxiang);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            TEST_IMAGE = null;
        }
    }

    /**
     * Starts with a slash because it is appended directly to a directory's absolute path.
     */
    private static final String FILE_NAME = "/share_pic.jpg";
}
