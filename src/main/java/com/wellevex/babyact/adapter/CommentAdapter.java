/*
 * Renders comments as rows, showing the commenter's head image, name and comment text for each
 * CommentItem. getCount treats a null list as empty, so the widget shows no rows; getItem and
 * getView still read the list directly. Row views are looked up on every bind instead of through a
 * holder.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.CommentItem;
import com.wellevex.babyact.tools.ImageManager;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private List<CommentItem> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	public CommentAdapter(List<CommentItem> list, Context ctx) {
		mList = list;
		mInflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = ctx;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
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
		// Recycled rows are reused as is; the image, name and comment views are all overwritten
		// below, so none of them keeps the previous comment.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_comment, null);

		}
		TextView txtName = (TextView) convertView.findViewById(R.id.txt_name);
		TextView txtComment = (TextView) convertView
				.findViewById(R.id.txt_comment);
		TextView txtTime = (TextView) convertView.findViewById(R.id.txt_time);
		ImageView imgHead = (ImageView) convertView
				.findViewById(R.id.img_head_icon);
		CommentItem item = (CommentItem) getItem(position);
		ImageManager.display(imgHead, item.getImgHead());
		txtName.setText(item.getName());
		txtComment.setText(item.getComment());
		return convertView;
	}

}
