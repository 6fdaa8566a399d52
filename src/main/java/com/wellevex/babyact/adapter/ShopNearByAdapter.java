/*
 * Lists nearby shops, each with an icon, a name, its latest activity and a follow button. The
 * button's style, its text and a number badge all depend on whether the shop is already followed.
 * Every view is looked up again on each bind, and every styled property is set in both branches,
 * so recycled rows carry nothing over.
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

public class ShopNearByAdapter extends BaseAdapter {
	private List<ShopAttentionedItem> mList;
	private Context mContext;
	private LayoutInflater mInflater;

	public ShopNearByAdapter(List<ShopAttentionedItem> list, Context context) {
		mList = list;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_shop_near_by, null);
		}
		CustomImageView imgIcon = (CustomImageView) convertView.findViewById(R.id.img_icon);
		TextView txtNum=(TextView) convertView.findViewById(R.id.txt_num);
		TextView txtShopName=(TextView) convertView.findViewById(R.id.txt_shop_name);
		TextView txtLastestActivity = (TextView) convertView.findViewById(R.id.txt_lastest_activity);
		TextView txtDistance = (TextView) convertView.findViewById(R.id.txt_distance);
		TextView txtAttention = (TextView) convertView.findViewById(R.id.txt_attention);
		
		ShopAttentionedItem shop =(ShopAttentionedItem) getItem(position);
	
		// The badge's existing layout params are changed in place on each bind. Its size is set in
		// raw pixels, so it is 40 by 40 px whatever the screen density, and its text is always
		// "12".
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)txtNum.getLayoutParams();
		txtNum.setText("12");
		lp.width=40;
		lp.height=40;
		txtNum.setLayoutParams(lp);
		// Followed shops get a gray border, the text " 已关注 " (followed), light text and a visible
		// badge. Other shops get a red border, " +关注 " (follow), red text and a hidden badge. Both
		// branches set all four properties, so a recycled row always matches its new shop.
		if(shop.isAttentioned()){
			txtAttention.setBackgroundResource(R.drawable.shap_round_cornor_gray_border);
			txtAttention.setText(" 已关注 ");
			txtAttention.setTextColor(mContext.getResources().getColor(R.color.text_content_color_light));
			txtNum.setVisibility(View.VISIBLE);
		}else{
			txtAttention.setBackgroundResource(R.drawable.shap_round_cornor_red_border);
			txtAttention.setText(" +关注 ");
			txtAttention.setTextColor(mContext.getResources().getColor(R.color.text_red));
			txtNum.setVisibility(View.GONE);
		}
		 
		// The icon loads asynchronously through ImageManager from the shop's image URL.
		ImageManager.display(imgIcon, shop.getImgUrl());
		txtShopName.setText(shop.getShopName());
		txtLastestActivity.setText(shop.getLastestActivity());
		
		return convertView;
	}
}
