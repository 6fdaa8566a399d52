/*
 * Shows another user's profile from the User passed in its arguments, then asks the server,
 * through otherHomePage, for the relationship and extra details. That response sets the text and
 * an integer tag on the follow and friend buttons, and these tags drive everything else.
 * txtMakeFriend uses 0 for add friend, 1 for send message, 2 for pending and -1 for not loaded;
 * txtFollow uses 0 for follow and 1 for unfollow. onClick and the more-menu read these tags, and a
 * successful follow or unfollow flips the follow tag. The shown uid is compared with the logged-in
 * uid to hide the menu and buttons and to refuse adding, blocking or reporting oneself.
 */
package com.wellevex.babyact.ui.profile.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.OtherHomeBean;
import com.wellevex.babyact.bean.RequestResponse;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.bean.UserSurroundBean;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.fragment.BaseFragment;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.ErrorCallBack;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.FriendResquest;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.net.resquest.ResquestUrl;
import com.wellevex.babyact.net.resquest.UsersActivityRequest;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.profile.activity.MyActivity;
import com.wellevex.babyact.utils.ObjectUtils;
import com.wellevex.babyact.utils.ToastUtils;
import com.wellevex.babyact.view.CircleImageView;
import com.wellevex.babyact.view.SecondaryTitle;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 普通用户
 */
public class NormalUserProfileFragment extends BaseFragment implements View.OnClickListener{
	private User user;
	private CircleImageView mHeadIcon;
	private TextView txtRegion;
	private TextView txtFollow;//关注
	private TextView txtName;
	private TextView txtMakeFriend;// 加好友
	private ImageView imgMore;//更多
	private PopupWindow mPopupWindow;
	private TextView txtSign;
	private SecondaryTitle mTitle;
	private LinearLayout other_activity;
	private GridView gv_other_activity;
	private LinearLayout ll_button;
	String [] list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.a_fragment_normal_user_profile, null);
		findViewById(view);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The "user" key is the one newInstance writes. user must be set before otherHomePage
			// and every click handler read it.
			user = (User) bundle.getSerializable("user");
			showUserInfo(user);
			otherHomePage();
			// On one's own profile, the more button and the button row are hidden.
			if (user.getUid() == WellevexApp.getInstance().getUserInfo().getUid()) {
				imgMore.setVisibility(View.GONE);
				ll_button.setVisibility(View.GONE);
			}
		}
		return view;
	}

	private void showUserInfo(User user) {
		ImageManager.displayHead(mHeadIcon, user.getAvatar());
		txtName.setText(user.getUserName());
		txtSign.setText(user.getSign());
		// Region is cleared here and filled from the server's space field once otherHomePage
		// answers.
		txtRegion.setText("");
	}

	private void findViewById(View view) {
		mHeadIcon = (CircleImageView) view.findViewById(R.id.imgHead);
		txtRegion = (TextView) view.findViewById(R.id.txt_region);
		other_activity= (LinearLayout) view.findViewById(R.id.other_activity);
		txtSign = (TextView) view.findViewById(R.id.txt_sign);
		txtFollow = (TextView) view.findViewById(R.id.txt_follow);
		// Hidden with no tag or listener. otherHomePage shows it, tags it and attaches the
		// listener only when the viewed user has type 2, so onClick only ever sees tag 0 or 1 for
		// it.
		txtFollow.setVisibility(View.GONE);
		txtName = (TextView) view.findViewById(R.id.txt_name);
		txtMakeFriend = (TextView) view.findViewById(R.id.txt_make_friend);
		txtMakeFriend.setGravity(Gravity.CENTER);
		// -1 until otherHomePage reports the friendship: the button and the menu's delete do nothing.
		txtMakeFriend.setTag(-1);
		imgMore = (ImageView) view.findViewById(R.id.img_more);
		gv_other_activity= (GridView) view.findViewById(R.id.gv_other_activity);
		mTitle = (SecondaryTitle) view.findViewById(R.id.secondary_title);
		ll_button= (LinearLayout) view.findViewById(R.id.ll_button);
		mTitle.setTitle("详细资料");
		imgMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMore(v);
			}
		});
		txtMakeFriend.setOnClickListener(this);
		other_activity.setOnClickListener(this);
	}

	/**
	 * Builds a fresh popup on each tap and stores it in mPopupWindow. Each item's listener
	 * dismisses it before running its action.
	 */
	private void showMore(View view){
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.a_layout_normal_daren_profile_pop, null);
		TextView txtDel = (TextView) contentView.findViewById(R.id.txt_del);
		TextView txtReport = (TextView) contentView.findViewById(R.id.txt_report);
		TextView txtBlock = (TextView) contentView.findViewById(R.id.txt_block);
		// Delete is offered only to friends (tag 1).
		int flag = (int) txtMakeFriend.getTag();// 0 加好友  1 发消息  2待确认
		if (flag == 1){
			txtDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {//删除好友
					mPopupWindow.dismiss();
					deleteUser(new LoadingDialog(getActivity()));
				}
			});
		}else{
			txtDel.setVisibility(View.GONE);
		}
		//举报
		txtReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				reportUser();
			}
		});
		txtBlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				blockUser(new LoadingDialog(getActivity()));
			}
		});
		// The last argument makes the popup focusable; with a background set and outside touch
		// enabled, a tap outside closes it.
		mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.showAsDropDown(view);
	}

	public static NormalUserProfileFragment newInstance(User user){
		NormalUserProfileFragment fragment = new NormalUserProfileFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", user);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.other_activity: {
				Intent intent=new Intent(getActivity(), MyActivity.class);
				intent.putExtra("uid",user.getUid() );
				intent.putExtra("user",user);
				startActivity(intent);
				break;
			}
			case R.id.txt_follow: {// 关注
				int flag2 = (int) txtFollow.getTag();// 0 关注 1 取消关注
				switch (flag2) {
					case 0:// 关注
						addAttention();
						break;
					case 1:// 取消关注
						cancelAttention();
						break;
					default:
						break;
				}
				break;
			}
			case R.id.txt_make_friend: {
				// Tag 2 (pending) and tag -1 (not yet loaded) fall to default and do nothing.
				int flag = (int) txtMakeFriend.getTag();// 0 加好友 1 发消息  2待确认
				switch (flag) {
					case 0:// 加好友
					// Self is checked again here, although the button row is already hidden on
					// one's own profile.
					if(user.getUid()!=WellevexApp.getInstance().getUserInfo().getUid()){
						Map<String,Object> params=new HashMap<>();
						params.put("uid",WellevexApp.getInstance().getUserInfo().getUid());
						params.put("fid",user.getUid());
						FriendResquest.addFriend(new LoadingDialog(getActivity()), params, new ErrorCallBack(){
							@Override
							public void onSuccess(String json) {
								super.onSuccess(json);
								// Only the text changes and the tag stays 0, so another tap sends
								// another request.
								txtMakeFriend.setText("待确认");
							}
						});
					}else{
						ToastUtils.show("不能加自己为好友");
					}
						break;
					case 1: {// 跳转到回话框

						Intent intent=new Intent(getActivity(), ChatActivity.class);
						// The uid is sent as a string, so 42 becomes "42", alongside the type,
						// name and avatar.
						intent.putExtra("userId",user.getUid()+"");
						intent.putExtra("userTpye",user.getType());
						intent.putExtra("userName",user.getUserName());
						intent.putExtra("userAvatar",user.getAvatar());
						startActivity(intent);
						break;
					}
					default:
						break;
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Sends the logged-in uid and the friend's uid as fid. Success only shows a toast and leaves
	 * the friend button and its tag as they are.
	 */
	private void deleteUser(Dialog dialog) {
		Map<String,Object> params=new HashMap<>();
		params.put("uid",WellevexApp.getInstance().getUserInfo().getUid());
		params.put("fid",user.getUid());
		FriendResquest.deleteFriend(dialog, params, new NetCallBack() {
			@Override
			public void onSuccess(String json) {
				ToastUtils.show("删除成功");
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onError(String msg) {

			}
		});
	}

	/**
	 * The target goes under blackId. A self-block is refused locally before any request is sent.
	 */
	private void blockUser(Dialog dialog){
		if (WellevexApp.getInstance().getUserInfo().getUid() == user.getUid()) {
			ToastUtils.show("自己不能屏蔽自己");
		}else{
			Map<String,Object> params=new HashMap<>();
			params.put("uid",WellevexApp.getInstance().getUserInfo().getUid());
			params.put("blackId",user.getUid());
			FriendResquest.blockFriend(dialog, params, new NetCallBack() {
				@Override
				public void onSuccess(String json) {
					ToastUtils.show("屏蔽成功");
				}

				@Override
				public void onStart() {

				}

				@Override
				public void onError(String msg) {

				}
			});
		}
	}

	private void reportUser(){
		if (WellevexApp.getInstance().getUserInfo().getUid() == user.getUid()) {
			ToastUtils.show("自己不能举报自己");
		}else{
			Map<String,Object> params=new HashMap<>();
			params.put("uid",WellevexApp.getInstance().getUserInfo().getUid());
			params.put("userid",user.getUid());
			// The report content is a fixed string; the user does not type one.
			params.put("content","早到晚归");
			MessageRequest.reportUser(new LoadingDialog(getActivity()), params, new ErrorCallBack() {
				@Override
				public void onSuccess(String json) {
					BaseResponse response = JsonHelper.jsonToObject(json,BaseResponse.class);
					ToastUtil.show(response.msg);
				}
			});
		}
	}

	//他的主页信息
	private void otherHomePage(){
		// Sends the logged-in uid and the viewed uid. The LoadingDialog is handed to the request
		// helper, while onStart and onError here do nothing.
		UsersActivityRequest.otherHomePage(new LoadingDialog(getActivity()),WellevexApp.getInstance().getUserInfo().getUid(),user.getUid(),new NetCallBack() {
			@Override
			public void onStart() {

			}
			@Override
			public void onSuccess(String json) {
				// A TypeToken keeps the generic OtherHomeBean parameter, which a plain class
				// literal would lose to erasure.
				Type type = new TypeToken<RequestResponse<OtherHomeBean>>(){}.getType();
				Gson gson = new Gson();
				RequestResponse<OtherHomeBean> response = gson.fromJson(json,type);
				if(response!=null){
					if (response.getErrCode() == 0) {
						OtherHomeBean temp=response.getData();
						if(temp!=null){
							//isAttention 1 未关注
							if(temp.type==2){
								txtFollow.setVisibility(View.VISIBLE);

								txtFollow.setOnClickListener(NormalUserProfileFragment.this);
								if(temp.isAttention==1){
									txtFollow.setText("关注");
									txtFollow.setTag(0);
								}else{
									txtFollow.setText("取消关注");
									txtFollow.setTag(1);
								}
							}
							//isFriend 0/4 加好友 2 好友(发消息) 其他 待确认
							if(temp.isFriend==0||temp.isFriend==4){
								txtMakeFriend.setText("加好友");
							    txtMakeFriend.setTag(0);
							}else if(temp.isFriend==2){
								txtMakeFriend.setText("发消息");
								// For an accepted friend, the local user takes the server's id,
								// name and type, and the chat intent in onClick then sends these
								// values.
								user.setUid(temp.id);
								user.setUsername(temp.name);
								user.setType(temp.type);
								txtMakeFriend.setTag(1);
							}else{
								txtMakeFriend.setText("待确认");
								txtMakeFriend.setTag(2);
							}
							// A null space shows as empty text. An empty sign keeps the one set by
							// showUserInfo.
							txtRegion.setText(temp.space==null?"":temp.space);
							if(!TextUtils.isEmpty(temp.sign)){
								txtSign.setText(temp.sign);
							}
						}

						// With no data the list is null and the grid shows nothing, since getCount
						// returns 0 for null.
						list=temp!=null?temp.imgList:null;
						Adapter_GV adapter_GV=new Adapter_GV();
						gv_other_activity.setAdapter(adapter_GV);
						adapter_GV.notifyDataSetChanged();
					} else {
						// Non-zero error codes go to the inherited processError. A null parse
						// result, or a call to onError, shows nothing.
						processError(response.getErrCode(),response.getMsg());
					}
				}


			}
			@Override
			public void onError(String msg) {
				
			}
		});
	}

	//添加关注
	private void addAttention(){
		Map<String,Object> params=new HashMap<>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("userid", user.getUid());
		MessageRequest.addAttention(new LoadingDialog(getActivity()), params, new ErrorCallBack() {
			@Override
			public void onSuccess(String json) {
				// Shows the server message and saves the returned attlist under "attlist" on a
				// separate thread, then flips the button to unfollow with tag 1.
				final UserSurroundBean bean=JsonHelper.jsonToObject(json, UserSurroundBean.class);
				ToastUtils.show(bean.msg);
				new Thread(){
					@Override
					public void run() {
						super.run();
						ObjectUtils.wirteObject(getActivity(),bean.attlist,"attlist");
					}
				}.start();

				txtFollow.setText("取消关注");
				txtFollow.setTag(1);
			}
		} );
	}

	//取消关注
	private void cancelAttention(){
		Map<String,Object> params=new HashMap<>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("userid", user.getUid());
		MessageRequest.cancelAttetnion(new LoadingDialog(getActivity()), params, new ErrorCallBack() {
			@Override
			public void onSuccess(String json) {
				// Mirrors addAttention: it saves the returned list and flips the button back to
				// follow with tag 0.
				final UserSurroundBean bean=JsonHelper.jsonToObject(json, UserSurroundBean.class);
				ToastUtils.show(bean.msg);
				new Thread(){
					@Override
					public void run() {
						super.run();
						ObjectUtils.wirteObject(getActivity(),bean.attlist,"attlist");
					}
				}.start();

				txtFollow.setText("关注");
				txtFollow.setTag(0);
			}
		} );

	}

	/**
	 * Reads the fragment's list field on every call, so it shows whichever array otherHomePage
	 * stored last.
	 */
	class Adapter_GV extends BaseAdapter{
		@Override
		public int getCount() {
			return list==null?0:list.length;
		}
		@Override
		public Object getItem(int position) {
			return list[position];
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates the row and caches its ImageView in a holder only for new rows. Recycled
			// rows reuse the holder from their tag.
			if(convertView==null){
				convertView= LayoutInflater.from(getActivity()).inflate(R.layout.other_home_gv_item, parent, false);
				holder_gv gv=new holder_gv();
				gv.pig= (ImageView) convertView.findViewById(R.id.pig);
				convertView.setTag(gv);
			}
			holder_gv gv= (holder_gv) convertView.getTag();
			String i_url=list[position];
			// An entry may hold several comma-separated paths, and only the first is shown:
			// "a.jpg,b.jpg" loads base_file + "a.jpg". A comma at index 0 fails the > 0 test, so
			// the whole string is used.
			if(i_url.indexOf(",")>0){
				String ii_url=i_url.split(",")[0];
				// Images are resized to a square of profile_head_size pixels, with the default
				// head shown as a placeholder while loading.
				Picasso.with(getActivity()).load(ii_url == null ? "1" : ResquestUrl.base_file + ii_url)
						.resize(getResources().getDimensionPixelOffset(R.dimen.profile_head_size),
								getResources().getDimensionPixelOffset(R.dimen.profile_head_size))
						.placeholder(R.drawable.default_moren_head).into(gv.pig);
			}else{
				Picasso.with(getActivity()).load(i_url == null ? "1" : ResquestUrl.base_file + i_url)
						.resize(getResources().getDimensionPixelOffset(R.dimen.profile_head_size),
								getResources().getDimensionPixelOffset(R.dimen.profile_head_size))
						.placeholder(R.drawable.default_moren_head).into(gv.pig);
			}
			return convertView;
		}

	}
	/**
	 * View holder that keeps the grid cell's ImageView so getView avoids repeated lookups.
	 */
	class holder_gv{
		ImageView pig;
	}
}
