/*
 * Drives a grid of group members followed by two control cells: an add cell and then a minus cell
 * after the last user. getItemViewType maps each position to one of those three cell kinds, and
 * getView inflates a different layout for each, binding data only into user cells. The holders are
 * stored in fields shared across calls. The widget hands back a recycled view only for a cell of
 * the same type, which is what lets each branch reuse convertView.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.view.CircleImageView;
import com.wellevex.babyact.view.CustomImageView;

import java.util.List;

public class GroupInfoUserGridAdapter extends BaseAdapter {
	private static final int VIEW_TYPE_USER = 1;// 已经参加的用户Item
	private static final int VIEW_TYPE_ADD = 2;
	private static final int VIEW_TYPE_MINUS = 3;

	private List<User> mList;
	private Context mContext;// 上下文
	private LayoutInflater mInflater;
	ViewHolder viewHolder;
	AddViewHolder addViewHolder;
	MinusViewHolder minusViewHolder;

	public GroupInfoUserGridAdapter(List<User> list, Context context) {
		super();
		this.mList = list;
		this.mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Two extra cells are always added. With three users the count is 5: positions 0 to 2 are
		// users, 3 is the add cell and 4 is the minus cell. An empty list leaves just the two
		// controls.
		return (mList == null ? 0 : mList.size()) + 2;
	}

	@Override
	public int getViewTypeCount() {
		// The framework expects each view type to lie between 0 and getViewTypeCount minus one.
		// The types used here are 1, 2 and 3, all within 0 to 3.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		if (position < mList.size()) {
			return VIEW_TYPE_USER;
		} else if (position == mList.size()) {
			return VIEW_TYPE_ADD;
		} else {
			return VIEW_TYPE_MINUS;
		}
	}

	@Override
	public Object getItem(int position) {
		// This is valid only for user positions; the add and minus positions lie past the end of
		// the list.
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		switch (type) {
		case VIEW_TYPE_USER:
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_asigned, null);
				viewHolder.img = (CircleImageView) convertView
						.findViewById(R.id.img_head_icon);
				viewHolder.txtName = (TextView) convertView
						.findViewById(R.id.txt_name);
				convertView.setTag(viewHolder);
			}
			// Reading the holder back from the tag covers both cases, because a newly inflated
			// view had its tag set just above.
			viewHolder = (ViewHolder) convertView.getTag();
			User user = mList.get(position);
			System.out.println(user == null ? "5555533336666user==null000+++++++++++++position"+position:"5555533336666user==null22222+++++++++++++position"+position);
			System.out.println(viewHolder.txtName == null ? "5555533336666viewHolder.txtName==null000":"5555533336666viewHolder.txtName==null22222");
			viewHolder.txtName.setText(user.getUserName());
			ImageManager.display(viewHolder.img, user.getAvatar());
			break;
		// The add and minus cells carry no data, so a recycled cell of these types is returned
		// unchanged.
		case VIEW_TYPE_ADD:
			if (convertView == null) {
				addViewHolder = new AddViewHolder();
				convertView = mInflater.inflate(
						R.layout.a_item_layout_add, null);
				convertView.setTag(addViewHolder);
			}
			break;
		case VIEW_TYPE_MINUS:
			if (convertView == null) {
				minusViewHolder = new MinusViewHolder();
				convertView = mInflater.inflate(
						R.layout.a_item_layout_minus, null);
				convertView.setTag(minusViewHolder);
			}
			break;
		}
		return convertView;
	}

	public class ViewHolder {
		public CircleImageView img;
		public TextView txtName;
	}

	public class AddViewHolder {
		public CustomImageView img;
		public TextView txtName;
	}

	public class MinusViewHolder {
		public CustomImageView img;
		public TextView txtName;
	}
}
