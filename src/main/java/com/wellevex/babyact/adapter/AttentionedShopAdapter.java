/*
 * Binds a list of followed-shop items to list rows, one row per entry in the supplied list. Each
 * call to getView inflates a row only when no recycled view is offered, then looks its child views
 * up again. It sizes the count badge and fills the icon, shop name and latest-activity text from
 * the item at that position. The list is held by reference, so changes the caller makes to it show
 * after notifyDataSetChanged.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.ShopAttentionedItem;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.view.CustomImageView;

import java.util.List;

public class AttentionedShopAdapter extends BaseAdapter {
	private List<ShopAttentionedItem> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	public AttentionedShopAdapter(List<ShopAttentionedItem> list, Context context) {
		mList = list;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext=context;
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
		// A recycled row is reused as is; every field bound below is overwritten, so no text from
		// the previous shop stays behind.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_shop_attentioned, null);
		}
		CustomImageView imgIcon=(CustomImageView)convertView.findViewById(R.id.img_icon);
		TextView txtShopName=(TextView)convertView.findViewById(R.id.txt_shop_name);
		TextView txtLastestActivity=(TextView)convertView.findViewById(R.id.txt_lastest_activity);
		TextView txtNum=(TextView)convertView.findViewById(R.id.txt_num);
		// The cast needs txt_num to sit inside a RelativeLayout in item_shop_attentioned. The
		// badge gets a fixed 40 by 40 pixel box and the same text on every row.
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)txtNum.getLayoutParams();
		txtNum.setText("12");
		lp.width=40;
		lp.height=40;
		txtNum.setLayoutParams(lp);

		
		ShopAttentionedItem item=(ShopAttentionedItem) getItem(position);
		ImageManager.display(imgIcon, item.getImgUrl());
		txtShopName.setText(item.getShopName());
		txtLastestActivity.setText(item.getLastestActivity());
		return convertView;
	}

}
