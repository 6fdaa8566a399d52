/*
 * Profile tab showing the signed-in user's name, community and avatar, a strip of up to four
 * activity photos, and rows opening wallet, community, settings and other screens. initViews binds
 * views and, for user types 1 to 3, starts loadPhotos, which also prepares the local image that
 * share() uses. setUserInfo reruns from onActivityCreated, from onResume when visible, and from
 * onHiddenChanged when shown. For type 3 it rewrites three row labels, and onClick compares those
 * texts to decide what a tap does, so the labels act as state.
 */
package com.wellevex.babyact.ui.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.AppDataHttpHome;
import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ChooseCommunityActivity;
import com.wellevex.babyact.activity.ExpertMerchantActivity;
import com.wellevex.babyact.activity.ModifyUserInfoActivity;
import com.wellevex.babyact.activity.SettingActivity;
import com.wellevex.babyact.adapter.PhotoGridViewAdapter;
import com.wellevex.babyact.bean.MyactivityPhotoTool;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.bean.Village;
import com.wellevex.babyact.fragment.BaseFragment;
import com.wellevex.babyact.net.resquest.UsersActivityRequest;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.profile.activity.MyActivity;
import com.wellevex.babyact.ui.profile.activity.MyWalletActivity;
import com.wellevex.babyact.ui.profile.activity.SwitchAccountActivity;
import com.wellevex.babyact.utils.SkipUtils;
import com.wellevex.babyact.view.CircleImageView;
import com.wellevex.babyact.view.MainTitle;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment implements
        View.OnClickListener {

    private MainTitle mTitle;

    private RelativeLayout rlEntry;
    private RelativeLayout rlSwitch;
    private RelativeLayout rlSetting;
    private RelativeLayout rlMyCommunity;
    private RelativeLayout rlMyInfo;
    private RelativeLayout rlMyActivity;
    private CircleImageView imgHead;
    private TextView txtMyCommunity;
    private TextView txtName;
    private RelativeLayout rl_invite;
    private RelativeLayout rlWallet;
    private RelativeLayout rl_bill;// 账单：老业主
    private TextView txt_m_w;
    private TextView txt_m_c;
    private TextView txt_c;
    private LinearLayout lin_gridView_layout;
    private TextView txt_my_identity;
    private GridView gridView_photo;
    private PhotoGridViewAdapter adapter;
    /**
     * Photo URLs for the grid; each non-empty reply replaces it with a fresh list of at most four
     * entries.
     */
    private List<String> list;
    private ImageView img_arrow;
    private RelativeLayout rl_daren;//查看达人

    /**
     * Request code for ChooseCommunityActivity; its result carries the chosen name under the
     * "community" extra.
     */
    private static final int CODE_COMMUNITY = 100;
    /**
     * Request code for SettingActivity; any result that returns an Intent finishes the host
     * activity.
     */
    private static final int CODE_LOGOUT = 101;
    private String communityName = null;// 获取切换后的小区的名字
    private User userInfo = null;

    /**
     * Static, so the prepared path outlives this fragment instance; null or empty makes share()
     * use the remote image URL instead. Only initImagePath sets it, and that runs from loadPhotos.
     */
    public static String TEST_IMAGE;


    /**
     * Starts with a slash so it can be appended straight to a directory path, giving
     * <directory>/share_pic.jpg.
     */
    final static private String FILE_NAME = "/share_pic.jpg";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, null);
        initViews(view);
        Log.i("aaaaa", "1111");
        return view;
    }

    /**
     * Prepares the share image file first, then requests this user's activity photos by uid. The
     * callback arrives later, so gridView_photo must already be bound, which initViews does before
     * calling here. A failed request leaves the grid as it was.
     */
    private void loadPhotos() {

        initImagePath();
        UsersActivityRequest.getMyActivityPhoto(null, uid, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // An empty body keeps the current adapter; a non-empty one always installs a new
                // adapter, even with no photos in it.
                String json = responseInfo.result;
                if (!TextUtils.isEmpty(json)) {
                    list = new ArrayList<String>();
                    // Only the first result string is used; it holds the photo entries separated
                    // by commas.
                    List<String> li = new MyactivityPhotoTool().getMyactivityPhotoTools(json).getResultdata();
                    if (li != null && li.size() != 0) {
                        Log.i("woxing", li.get(0));
                        String[] liTemp = li.get(0).split(",");
                        if (liTemp.length != 0 && liTemp != null) {
                            // Copies at most four entries: for "a,b,c,d,e" the split has length 5,
                            // the bound becomes 4, and e is dropped.
                            for (int i = 0; i < (liTemp.length >= 4 ? 4 : liTemp.length); i++) {
                                list.add(liTemp[i]);
                            }
                        }
                    }

                    adapter = new PhotoGridViewAdapter(list, getActivity());
                    gridView_photo.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Current user's id, read in initViews and sent with the photo request.
     */
    int uid;

    /**
     * Binds views and registers click listeners. Assumes WellevexApp already holds a user, since
     * its uid and type are read without a null check.
     */
    private void initViews(View view) {
        list = new ArrayList<String>();
        gridView_photo = (GridView) view.findViewById(R.id.gridView_photo);
        lin_gridView_layout = (LinearLayout) view
                .findViewById(R.id.lin_gridView_layout);
        img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
        uid = WellevexApp.getInstance().getUserInfo().getUid();
        // Only types 1, 2 and 3 load photos and so get TEST_IMAGE prepared; other users share with
        // the remote image.
        if (getUserInfo().getType() == 1 || getUserInfo().getType() == 2 || getUserInfo().getType() == 3)
            loadPhotos();
        mTitle = (MainTitle) view.findViewById(R.id.main_title);
        mTitle.setTitle("我");

        txtMyCommunity = (TextView) view.findViewById(R.id.txt_my_community);
        txtName = (TextView) view.findViewById(R.id.txt_user_name);
        rlMyInfo = (RelativeLayout) view.findViewById(R.id.rl_my_info);
        rlEntry = (RelativeLayout) view.findViewById(R.id.rl_entry);
        rlMyActivity = (RelativeLayout) view.findViewById(R.id.rl_my_activity);
        rlSwitch = (RelativeLayout) view.findViewById(R.id.rl_switch_account);
        rlMyCommunity = (RelativeLayout) view
                .findViewById(R.id.rl_my_community);
        imgHead = (CircleImageView) view.findViewById(R.id.img_pic);
        rlSetting = (RelativeLayout) view.findViewById(R.id.rl_setting);
        rl_invite = (RelativeLayout) view.findViewById(R.id.rl_invite);
        rlWallet = (RelativeLayout) view.findViewById(R.id.rl_wallet);
        rl_bill = (RelativeLayout) view.findViewById(R.id.rl_bill);
        txt_m_w = (TextView) view.findViewById(R.id.txt_m_w);
        txt_m_c = (TextView) view.findViewById(R.id.txt_m_c);
        txt_c = (TextView) view.findViewById(R.id.txt_c);
        txt_my_identity = (TextView) view.findViewById(R.id.txt_my_identity);
        rlMyActivity.setOnClickListener(this);
        rlMyInfo.setOnClickListener(this);
        rlEntry.setOnClickListener(this);
        rlSwitch.setOnClickListener(this);
        rlMyCommunity.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlWallet.setOnClickListener(this);
        rl_invite.setOnClickListener(this);
        lin_gridView_layout.setOnClickListener(this);
        img_arrow.setOnClickListener(this);

        // Any grid cell opens MyActivity with the current user; the tapped position is ignored.
        gridView_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Intent bIntent = new Intent(getActivity(),
                        MyActivity.class);
                bIntent.putExtra("user", WellevexApp.getInstance().getUserInfo());
                startActivity(bIntent);

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views exist by now because onCreateView ran initViews, so the header can be filled.
        setUserInfo();
    }

    /**
     * Fills the header from the current user and changes nothing when getUserInfo() returns null.
     */
    private void setUserInfo() {
        userInfo = getUserInfo();
        if (userInfo != null) {
            // Type 3 relabels the wallet, community and entry rows to 账单, 邀请 and 扫一扫; onClick
            // tests these exact strings, so changing them here changes what those taps do. Nothing
            // here restores the labels for other types.
            if (userInfo.getType() == 3) {
                txt_m_w.setText("账单");
                txt_m_c.setText("邀请");
                txt_c.setText("扫一扫");
                rl_invite.setVisibility(View.GONE);
                txt_my_identity.setVisibility(View.INVISIBLE);
            }
            // Type 2 shows the bill row; this class registers no click listener on it.
            if (userInfo.getType() == 2) {
                rl_bill.setVisibility(View.VISIBLE);

            }
            txtName.setText(userInfo.getUserName());
            Village village = userInfo.getVillage();
            if (village != null) {
                // A village without a name shows empty text rather than the word null.
                String s = village.getName() == null ? "" : village.getName();
                txtMyCommunity.setText(s);
                Log.i("woao", "重新执行了一次");
            }
            ImageManager.displayHead(imgHead, userInfo
                    .getAvatar());
        }

    }

    /**
     * Reads the user from the application on each call instead of caching it; setUserInfo keeps
     * the result in userInfo.
     */
    public User getUserInfo() {
        return WellevexApp.getInstance().getUserInfo();
    }

    @Override
    public void onResume() {
        // Skips the refresh while hidden; onHiddenChanged refreshes on show, since show and hide
        // transactions don't trigger onResume.
        if (isVisible()) {

            setUserInfo();
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_invite:
                share();
                break;
            case R.id.rl_my_info: {
                Intent intent = new Intent(getActivity(),
                        ModifyUserInfoActivity.class);
                startActivity(intent);
            }
            break;
            // The activity row, the photo strip and its arrow all open MyActivity with the current
            // user under the "user" extra.
            case R.id.rl_my_activity:
            case R.id.lin_gridView_layout:
            case R.id.img_arrow: {
                Intent aIntent = new Intent(getActivity(),
                        MyActivity.class);
                aIntent.putExtra("user", WellevexApp.getInstance().getUserInfo());
                startActivity(aIntent);
            }
            break;
            case R.id.rl_wallet:// 我的钱包
                // Opens the wallet only while the label is not 账单, so for type 3 users the tap
                // does nothing.
                if (!txt_m_w.getText().toString().equals("账单")) {
                    Intent wIntent = new Intent(getActivity(),
                            MyWalletActivity.class);
                    startActivity(wIntent);
                }
                break;
            case R.id.rl_my_community: {// 我的小区
                // When the label reads 邀请 (type 3) the row shares the app instead. Otherwise the
                // text becomes 选择小区 before the chooser opens and is replaced only if a result with
                // a "community" extra comes back.
                if (!txt_m_c.getText().toString().equals("邀请")) {
                    txtMyCommunity.setText("选择小区");
                    Intent pIntent = new Intent(getActivity(),
                            ChooseCommunityActivity.class);
                    pIntent.putExtra("from", "ProfileFragment");
                    startActivityForResult(pIntent, CODE_COMMUNITY);
                } else {
                    share();
                }
            }
            break;
            case R.id.rl_entry:// 扫一扫:达人入口
                // Opens ExpertMerchantActivity only while the label is not 扫一扫; for type 3 users
                // the tap does nothing.
                if (!txt_c.getText().toString().equals("扫一扫")) {

                    Intent intent = new Intent(getActivity(),
                            ExpertMerchantActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_switch_account:// 切换账号
                // Started without a request code, so no result returns to this fragment.
                SkipUtils.start(getActivity(), SwitchAccountActivity.class);
                break;

            case R.id.rl_setting: {// 设置中心
                Intent sIntent = new Intent(getActivity(),
                        SettingActivity.class);
                // Launched for a result so that coming back with data can close the host activity.
                startActivityForResult(sIntent, CODE_LOGOUT);
            }
            break;
            default:
                break;

        }

    }

    /**
     * resultCode is never read; only requestCode and whether data is present decide what happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, as when the launched screen set none, is ignored for both
        // request codes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CODE_COMMUNITY:

                communityName = data.getStringExtra("community");
                Log.i("woao", communityName + "=name");
                // A missing extra keeps the current text, which after onClick is the 选择小区
                // placeholder.
                if (communityName != null) {

                    txtMyCommunity.setText(communityName);
                    Log.i("woao", communityName + "=nameccc");
                }
                break;
            case CODE_LOGOUT:
                // Finishes the hosting activity, not just this fragment, whenever settings returns
                // any Intent.
                getActivity().finish();
                LogUtils.e("main finish");
                break;
        }

    }

    /**
     * Builds a ShareSDK one-key share with fixed title and text and links from AppDataHttpHome,
     * then opens the share UI.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("朋友爱跟分享");
        //设置标题的网络链接
        oks.setTitleUrl(AppDataHttpHome.shareAppHttpHome);
        //设置分享内容
        oks.setText("你的好朋友邀请你加入爱跟活动");
        //设置分享网络链接
        oks.setUrl(AppDataHttpHome.shareAppHttpHome);
        // 本地分享图片不可用时改用网络图片
        if (TEST_IMAGE != null && !TEST_IMAGE.equals("")) {
            // Local path prepared by initImagePath.
            oks.setImagePath(TEST_IMAGE);
        } else {
            oks.setImageUrl("http://uploadpic.55.la/upload/temp/2016/01/17/17/100002039865529.png");
        }

        oks.setSite(getString(R.string.app_name));
        // Site link is the httpHome base with /app/install.htm appended.
        oks.setSiteUrl(AppDataHttpHome.httpHome + "/app/install.htm");
        //启动分享GUI
        oks.show(getActivity());

    }

    /**
     * Picks external storage when mounted and present, else the app's internal files directory,
     * and writes the share image there once.
     */
    private void initImagePath() {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                    Environment.getExternalStorageDirectory().exists()) {

                TEST_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + FILE_NAME;

            } else {
                TEST_IMAGE = getActivity().getApplication().getFilesDir()
                        .getAbsolutePath()
                        + FILE_NAME;

            }
            File file = new File(TEST_IMAGE);
            // An existing file is reused untouched; only when absent is the fenxiang drawable
            // decoded and saved as JPEG at quality 100.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.fenxiang);
                FileOutputStream fos = new FileOutputStream(file);
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            // Any failure, storage or decode, clears TEST_IMAGE so share() falls back to the
            // remote image URL.
            t.printStackTrace();
            TEST_IMAGE = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes the header each time a show transaction makes the fragment visible.
        if (!hidden) {
            setUserInfo();
        }
        super.onHiddenChanged(hidden);
    }


}
