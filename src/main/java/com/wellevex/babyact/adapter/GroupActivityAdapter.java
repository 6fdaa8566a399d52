/*
 * Lists group activities. Each row shows the organiser's avatar and name, the theme, start time,
 * location and distance, a set of tag labels, and a follow button. Rows use a ViewHolder kept in
 * the view's tag. The follow button refuses shop-type accounts with a toast; for other users it
 * calls MessageRequest.followActivity with their uid and the activity id and shows the server's
 * message. Tag labels are inflated fresh on every bind and added to a FlowLayout, which is emptied
 * first.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.WellevexApp;
import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.Address;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.Tag;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.dialog.LoadingDialog;
import com.wellevex.babyact.net.JsonHelper;
import com.wellevex.babyact.net.callback.NetCallBack;
import com.wellevex.babyact.net.response.BaseResponse;
import com.wellevex.babyact.net.resquest.MessageRequest;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.utils.ToastUtils;
import com.wellevex.babyact.view.CustomImageView;
import com.wellevex.babyact.view.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：团活动界面
 */
public class GroupActivityAdapter extends BaseAdapter {

	private List<BabyActivity> mList;
	private LayoutInflater mInflater;
	Context context;

	public GroupActivityAdapter(List<BabyActivity> list, Context context) {
		mList = list;
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.a_item_layout_group_activity, null);
			holder = new ViewHolder();
			holder.img = (CustomImageView) convertView
					.findViewById(R.id.img_pic);
			holder.txtName = (TextView) convertView
					.findViewById(R.id.txt_organiser_name);
			holder.txtTheme = (TextView) convertView
					.findViewById(R.id.txt_theme);
			holder.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
			holder.txtLocation = (TextView) convertView
					.findViewById(R.id.txt_location);
			holder.txtNum = (TextView) convertView.findViewById(R.id.txt_num);
			holder.txtFollow = (TextView) convertView
					.findViewById(R.id.txt_follow);
			holder.txtDistance = (TextView) convertView
					.findViewById(R.id.txt_distance);
			
			holder.mFlowLayout = (FlowLayout) convertView
					.findViewById(R.id.fl_tags);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The FlowLayout belongs to a recycled row, so it has to be cleared first. Without this,
		// labels from earlier activities would pile up beside the current ones.
		holder.mFlowLayout.removeAllViews(); 
		final BabyActivity activity = (BabyActivity) getItem(position);
		User user = activity.getUser();
		// When the user or the address is null, the matching views are left untouched, so a
		// recycled row keeps the previous activity's name, avatar or location.
		if (user != null) {
			holder.txtName.setText(user.getUserName());
			ImageManager.displayHead(holder.img, user.getAvatar());
		}
		Address address=activity.getAddr();
		if(address!=null){
			holder.txtLocation.setText(address.getDescription());
		}
		
		holder.txtTheme.setText(activity.getTheme());
		holder.txtTime.setText(activity.getStartTime());
		// The listener is replaced on each bind so it captures this row's BabyActivity. The
		// account type is checked when the button is clicked, not when the row is bound.
		holder.txtFollow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(WellevexApp.getInstance().getUserInfo().getType()==Constants.USER_TYPE_SHOP){
					ToastUtils.show("特殊身份不能参加");
				}else{
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("uid", WellevexApp.getInstance().getUserInfo().getUid());
					params.put("id", activity.getId());
					MessageRequest.followActivity(new LoadingDialog(context), params,
							new NetCallBack() {
								@Override
								public void onStart() {
								}

								@Override
								public void onSuccess(String data) {
									BaseResponse response = JsonHelper.jsonToObject(data,
											BaseResponse.class);
									// A reply that fails to parse is dropped without a toast,
									// while the error callback does show its message.
									if (response != null) {
										ToastUtils.show(response.msg);
									}
								}

								@Override
								public void onError(String msg) {
									ToastUtils.show(msg);
								}
							});
				}
				
			}
		});
		// The distance is printed as is with a km suffix: 2.5 becomes "2.5km", with no rounding or
		// unit conversion.
		holder.txtDistance.setText(String.valueOf(activity.getDistance()) + "km");
		
		// getMap must not return null. Only the tag list inside it may be null, and then no labels
		// are shown.
		List<Tag> tags = activity.getMap().getTags();
		if(tags!=null){
			for (Tag tag : tags) {
				TextView txtLabel = (TextView) mInflater.inflate(
						R.layout.layout_label, null);
				// Each label gets WRAP_CONTENT size with 30 pixel right and top margins.
				ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.rightMargin = 30;
				lp.topMargin = 30;
				txtLabel.setLayoutParams(lp);
				txtLabel.setText(tag.getTagName());
				holder.mFlowLayout.addView(txtLabel);
			}
		}
		return convertView;
	}

	public class ViewHolder {
		public CustomImageView img;
		public TextView txtName;
		public TextView txtTheme;
		public TextView txtTime;
		public TextView txtLocation;
		public TextView txtNum;
		public TextView txtFollow;
		public TextView txtDistance;
		public FlowLayout mFlowLayout;
	}
}
