/*
 * Binds a list of user likes to rows that show each user's avatar, name and a shortened like time.
 * Rows are inflated once and then recycled; a ViewHolder kept in the row's tag saves the view
 * lookups. Tapping an avatar opens UserProfileActivity for that row's user.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.UserLike;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.view.CircleImageView;

import java.util.List;

public class LikeListAdapter extends BaseAdapter {
	private List<UserLike> mList;
	private LayoutInflater mInflater;
	private Context        context;

	public LikeListAdapter(List<UserLike> list, Context context) {
		mList = list;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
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
		// A holder is created only when a new row is inflated and is stored as the row's tag.
		// Recycled rows read it back, so findViewById runs once per row view, not once per bind.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_like_list, null);
			holder = new ViewHolder();
			holder.img = (CircleImageView) convertView.findViewById(R.id.img_head_icon);
			holder.txtName=(TextView) convertView.findViewById(R.id.txt_name);
			holder.textTime=(TextView) convertView.findViewById(R.id.txt_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final UserLike userLike=(UserLike) getItem(position);
		holder.txtName.setText(userLike.getUsername());
		
		// Times longer than 15 characters are cut to indices 5 through 15, which is 11 characters.
		// A 19-character value therefore loses its first five and last three characters. Null or
		// shorter values are passed through as they are.
		if(userLike.getLikeTime()!=null&&userLike.getLikeTime().length()>15){
			String shortTime=userLike.getLikeTime().substring(5, 16);
			holder.textTime.setText(shortTime);
		}else{
			holder.textTime.setText(userLike.getLikeTime());
		}
		ImageManager.displayHead(holder.img, userLike.getAvatar());
		
		// The listener is replaced on every bind so that it captures this position's userLike, not
		// the one from an earlier bind of a recycled row.
		holder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						UserProfileActivity.class);
				// The numeric uid is turned into a string by concatenation and sent under the
				// "username" key.
				intent.putExtra("username", userLike.getUid()+"");
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	public	class ViewHolder{
		public CircleImageView img;
		public TextView txtName;
		public TextView textTime;
	}
}
