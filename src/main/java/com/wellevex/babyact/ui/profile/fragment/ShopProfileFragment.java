/*
 * Shows a user's or shop's profile page from a serialized User passed in the fragment arguments,
 * then refines it with a server fetch. onCreateView binds the views and calls showUserInfo, which
 * fills the header from the User and starts otherHomePage. That response may reveal the follow
 * button, overwrites the contact fields and feeds an image grid through Adapter_GV. The shared
 * user field's isAttention value (1 for not followed, 2 for followed) decides what the follow
 * button, the popup menu and onClick do, and follow and cancelFollow flip it after a successful
 * request.
 */
package com.wellevex.babyact.ui.profile.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ShopProfileFragment extends BaseFragment implements OnClickListener {

	private TextView txtFollow;
	private TextView txtName;
	private TextView txtDescription;
	private TextView txtContact;
	private TextView txtAddress;
	private LinearLayout other_activity;
	private GridView gv_other_activity;
	private ImageView imgHead;
	private ToggleButton tbReceiveMessage;
	private SecondaryTitle mTitle;
	/**
	 * Created anew on each showMore call; the popup's click handlers dismiss it before sending
	 * their request.
	 */
	private PopupWindow mPopupWindow;
	private ImageView imgMore;
	private LinearLayout ll_shop;
	/**
	 * Set from the arguments in onCreateView and read by every request method; its isAttention is
	 * updated in place after server responses, so later clicks see the current state.
	 */
	User user; 
	/**
	 * Image paths from the otherHomePage response, read by Adapter_GV; it stays null until that
	 * request succeeds, which leaves the grid empty.
	 */
	String[] list;
	/**
	 * Without arguments, the views stay empty and no request is made.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.a_fragment_shop_profile, null);
		Bundle bundle = this.getArguments();
		findViewBuId(view);

		if(bundle != null) {
			user = (User) bundle.getSerializable("user");
			System.out.println("hjhjhhjhjjhjjhjh[][][]"+"=="+user.isAttention);
			showUserInfo(user);
			// When the shown uid matches the logged-in uid, the more menu and the shop section are
			// hidden.
			if(user.getUid() == WellevexApp.getInstance().getUserInfo().getUid()){
				imgMore.setVisibility(View.GONE);
				ll_shop.setVisibility(View.GONE);
			}
		}
		return view;
	}

	/**
	 * Sets the follow label from isAttention (1 shows the add-follow text, any other value the
	 * followed text), fills the header and clears the address. It then starts the home-page
	 * request, which may overwrite description, contact and address.
	 */
	private void showUserInfo(User user) {
		if(user.isAttention ==1){
			txtFollow.setText("加关注");
		}else{
			txtFollow.setText("已关注");
		}

		ImageManager.displayHead(imgHead, user.getAvatar());
		Log.v("aa", user.toString());
		txtName.setText(user.getUserName());
		txtDescription.setText(user.getSign());
		txtContact.setText(user.getMobile());
		txtAddress.setText("");
		otherHomePage(user);
	}

	/**
	 * Must run before showUserInfo, since that method writes into the fields bound here; it also
	 * wires the more icon to showMore.
	 */
	private void findViewBuId(View view) {
		other_activity = ((LinearLayout)view.findViewById(R.id.other_activity));
		gv_other_activity = ((GridView)view.findViewById(R.id.gv_other_activity));
		txtFollow = (TextView) view.findViewById(R.id.txt_follow);
		txtName = (TextView) view.findViewById(R.id.txt_name);
		txtDescription = (TextView) view.findViewById(R.id.txt_description);
		txtContact = (TextView) view.findViewById(R.id.txt_contact);
		txtAddress = (TextView) view.findViewById(R.id.txt_address);
		imgHead = (CircleImageView) view.findViewById(R.id.imgHead);
		tbReceiveMessage = (ToggleButton) view.findViewById(R.id.tb_receive_message);
		mTitle = (SecondaryTitle) view.findViewById(R.id.secondary_title);
		ll_shop = (LinearLayout) view.findViewById(R.id.ll_shop);
		mTitle.setTitle("详细资料");
		imgMore = (ImageView) view.findViewById(R.id.img_more);

		imgMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showMore(v);
			}
		});
	}

	/**
	 * 显示更多
	 * @param view
	 */
	private void showMore(View view) {
		// Builds a dropdown anchored below the clicked icon. Its follow entry is a separate
		// TextView from the page's txtFollow: it shows "关注" with tag 0 when isAttention is 1, and
		// the cancel text with tag 1 otherwise.
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.a_layout_shop_profile_pop, null);
		final TextView txtFollow1 = (TextView) contentView.findViewById(R.id.txt_follow);
		final TextView txtReport = (TextView) contentView.findViewById(R.id.txt_report);
		if(user.getIsAttention() == 1){
			txtFollow1.setText("关注");
			txtFollow1.setTag(0);
		}else{
			txtFollow1.setText("取消关注");
			txtFollow1.setTag(1);
		}

		txtFollow1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				// isAttention is read again at click time, so the action matches the state after
				// any request that finished while the menu was open.
				if(user.getIsAttention() == 1){
					follow();
				}else{
					cancelFollow();
				}
			}
		});

		txtReport.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				report();
			}
		});

		// Focusable set to true, plus a background drawable, lets a touch outside the popup close
		// it.
		mPopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.showAsDropDown(view);
	}

	/**
	 * Stores the user under the "user" key that onCreateView reads back.
	 */
	public static ShopProfileFragment newInstance(User user) {
		ShopProfileFragment fragment = new ShopProfileFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", user);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * 关注
	 */
	public void follow() {
		// Sends the logged-in uid as "uid" and the viewed user as "userid". On success it toasts
		// the server message and saves the returned attlist under "attlist" on a background
		// thread. It then switches the page button to the gray, non-clickable followed state and
		// sets isAttention to 2.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("userid", user.getUid());
		MessageRequest.addAttention(new LoadingDialog(getActivity()), params, new ErrorCallBack() {

			@Override
			public void onSuccess(String json) {
				final UserSurroundBean bean = JsonHelper.jsonToObject(json, UserSurroundBean.class);
				ToastUtils.show(bean.msg);
				new Thread() {
					public void run() {
						super.run();
						ObjectUtils.wirteObject(getActivity(), bean.attlist, "attlist");
					}
				}.start();
				txtFollow.setText("已关注");
				txtFollow.setBackgroundResource(R.drawable.shap_round_cornor_gray);
				txtFollow.setClickable(false);
				txtFollow.setTag(1);
				user.isAttention = 2;
			}
		});
	}

	/**
	 * 取消关注
	 */
	public void cancelFollow() {
		// Mirrors follow with the same params; on success it sets isAttention back to 1 and
		// restores the clickable add-follow button with tag 0.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("userid", user.getUid());
		MessageRequest.cancelAttetnion(new LoadingDialog(getActivity()), params, new ErrorCallBack() {

			@Override
			public void onSuccess(String json) {
				final UserSurroundBean bean = JsonHelper.jsonToObject(json, UserSurroundBean.class);
				ToastUtils.show(bean.msg);
				user.isAttention = 1;
				txtFollow.setText("加关注");
				txtFollow.setTag(0);
				txtFollow.setBackgroundResource(R.drawable.shape_big_button);
				txtFollow.setClickable(true);
				new Thread() {
					public void run() {
						super.run();
						ObjectUtils.wirteObject(getActivity(), bean.attlist, "attlist");
					}
				}.start();
			}
		});
	}

	/**
	 * Reports the viewed user with a fixed content text; only the server message is shown, and no
	 * local state changes.
	 */
	public void report() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
		params.put("userid", user.getUid());
		params.put("content", "早到晚归");
		MessageRequest.reportUser(new LoadingDialog(getActivity()), params, new ErrorCallBack() {

			@Override
			public void onSuccess(String json) {
				BaseResponse response = JsonHelper.jsonToObject(json, BaseResponse.class);
				ToastUtil.show(response.msg);
			}

		});
	}

	/**
	 * Requests the viewed user's home-page data with both uids. An error code of 0 with data
	 * updates the page, and a non-zero code goes to processError. A null parse result or a
	 * transport error (onError is empty) leaves the page as built from the User.
	 */
	private void otherHomePage(User u) {
		UsersActivityRequest.otherHomePage(new LoadingDialog(getActivity()), WellevexApp.getInstance().getUserInfo().getUid(), u.getUid(), new NetCallBack() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String json) {
				Type type = new TypeToken<RequestResponse<OtherHomeBean>>() {
				}.getType();
				Gson gson = new Gson();
				RequestResponse<OtherHomeBean> re = gson.fromJson(json, type);
				if (re != null) {
					if (re.getErrCode() == 0) {
						OtherHomeBean temp = re.getData();
						if (temp != null) {
							// Only type 3 shows the follow button and routes its clicks to this
							// fragment's onClick; the server's isAttention then replaces the value
							// carried in the arguments.
							if (temp.type == 3) {
								txtFollow.setVisibility(View.VISIBLE);
								txtFollow.setOnClickListener(ShopProfileFragment.this);
								if (temp.isAttention == 1) {
									user.isAttention = 1;
									txtFollow.setText("加关注");
									txtFollow.setTag(0);
								} else {
									user.isAttention = 2;
									txtFollow.setText("已关注");
									txtFollow.setBackgroundResource(R.drawable.shap_round_cornor_gray);
									txtFollow.setClickable(false);
									txtFollow.setTag(1);
								}
							}
							// Null fields become empty strings, so text set earlier by
							// showUserInfo is cleared rather than kept.
							txtDescription.setText(temp.jieshao == null ? "" : temp.jieshao);
							txtContact.setText(temp.phone == null ? "" : temp.phone);
							txtAddress.setText(temp.address == null ? "" : temp.address);
							// A new adapter is set on each successful response and reads the
							// shared list field, not a copy.
							list = temp.imgList;
							other_activity.setOnClickListener(ShopProfileFragment.this);
							Adapter_GV adapter_GV = new Adapter_GV();
							gv_other_activity.setAdapter(adapter_GV);
							adapter_GV.notifyDataSetChanged();
						}
					} else {
						processError(re.getErrCode(), re.getMsg());
					}
				}
			}

			@Override
			public void onError(String msg) {

			}
		});
	}

	/**
	 * A tap on other_activity opens MyActivity with the viewed uid and the whole User.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.other_activity:
			Intent intent = new Intent(getActivity(),MyActivity.class);
			intent.putExtra("uid",user.getUid());
			intent.putExtra("user", user);
			startActivity(intent);
			break;
		case R.id.txt_follow://加关注

			// The page button only sends a follow while isAttention is 1; unfollowing is reachable
			// only through the popup menu.
			if (null != user && user.getIsAttention() == 1) {
				follow();
			}

			break;
		}

	}

	/**
	 * Grid adapter over the list field; each cell shows one image loaded from the server file
	 * base.
	 */
	class Adapter_GV extends BaseAdapter{

		@Override
		public int getCount() {
			// Reports zero cells while list is null, so the grid can be attached before data
			// arrives.
			return list == null ? 0 : list.length;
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

			// Inflates a cell only when no recycled view is offered and caches its image view in
			// the tag, so later calls skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity())
						.inflate(R.layout.other_home_gv_item, parent, false);
				holder_gv h = new holder_gv();
				h.pig = (ImageView) convertView.findViewById(R.id.pig);
				h.pig.setScaleType(ScaleType.CENTER);
				convertView.setTag(h);
			}

			holder_gv h = (holder_gv) convertView.getTag();
			String i_url = list[position];
			// An entry may hold several comma-separated paths, and only the first is shown:
			// "a.jpg,b.jpg" loads base_file + "a.jpg". A comma at index 0 fails the > 0 test, so
			// the whole string is used.
			if(i_url.indexOf(",")>0){
				String ii_url = i_url.split(",")[0];
				// Resizes to a square of profile_head_size pixels and shows the default head
				// drawable while loading.
				Picasso.with(getActivity()).load(ii_url == null? "1": ResquestUrl.base_file+ii_url)
				.resize(getResources().getDimensionPixelOffset(R.dimen.profile_head_size),
						getResources().getDimensionPixelOffset(R.dimen.profile_head_size))
						.placeholder(R.drawable.default_moren_head).into(h.pig);
			}else{
				Picasso.with(getActivity()).load(i_url == null? "1": ResquestUrl.base_file+i_url)
				.resize(getResources().getDimensionPixelOffset(R.dimen.profile_head_size),
						getResources().getDimensionPixelOffset(R.dimen.profile_head_size))
						.placeholder(R.drawable.default_moren_head).into(h.pig);
			}
			return convertView;
		}

	}
	/**
	 * Holder stored in each grid cell's tag by Adapter_GV.getView.
	 */
	class holder_gv {
		ImageView pig;
	}
}
