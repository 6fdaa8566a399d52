/*
 * Drives a two-level expandable list. Groups are shops, and a group's children are the promotional
 * activity entities in its purchase list. Group headers show the shop's name, its product count
 * and its distance. Child rows show the activity's details and open PromotActivity or ItemDetail
 * when tapped. The adapter holds the ExpandableListView itself, so it can expand each group as its
 * header is drawn.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ItemDetail;
import com.wellevex.babyact.bean.ActivityEntity;
import com.wellevex.babyact.bean.ShopItem;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.home.activity.PromotActivity;

import java.util.List;

public class PromotActivityGroupListAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private List<ShopItem> shopItems;
	private Context mContext;
	/**
	 * Kept only so that getGroupView can expand groups on this list.
	 */
	private ExpandableListView mLv;

	public PromotActivityGroupListAdapter(List<ShopItem> shopItems, Context ctx,
			ExpandableListView lv) {
		this.shopItems = shopItems;
		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = ctx;
		mLv = lv;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Resolves in two steps: first the shop at groupPosition, then the entity at childPosition
		// in that shop's purchase list. Both indices must be in range.
		return shopItems.get(groupPosition).getPurchaseEntities().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are simply positions, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// No holder is used, so all eight views are looked up again on each bind.
			convertView = mInflater.inflate(R.layout.item_promot_activity, null);
		}
		ImageView img = (ImageView) convertView.findViewById(R.id.img_pic);
		TextView txtPurchaseName = (TextView) convertView.findViewById(R.id.txt_purchase_name);
		TextView txtFavourable = (TextView) convertView.findViewById(R.id.txt_favourable);
		TextView txtPrice = (TextView) convertView.findViewById(R.id.txt_price);
		TextView txtDelivery = (TextView) convertView.findViewById(R.id.txt_delivery);
		TextView txtAllowance = (TextView) convertView.findViewById(R.id.txt_allowance);
		TextView txtOrderNum = (TextView) convertView.findViewById(R.id.txt_order_num);
		TextView txtPromot = (TextView) convertView.findViewById(R.id.txt_promot);

		ActivityEntity entity = (ActivityEntity) getChild(groupPosition, childPosition);
		ImageManager.display(img, entity.getImgUrl());
		txtPurchaseName.setText(entity.getActivityItemName());
		txtFavourable.setText(entity.getFavourable());
		txtDelivery.setText(entity.getDeliveryMsg());
		txtAllowance.setText(entity.getAllowance());
		// The order count sits between "已聚单" and "份". A count of 12 shows "已聚单12份".
		txtOrderNum.setText("已聚单" + entity.getOrderNum() + "份");
		// Both click listeners are attached anew on every bind. They start their activities with
		// no extras, so every row opens the same screen.
		txtPromot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,PromotActivity.class);
				mContext.startActivity(intent);
			}
		});
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,ItemDetail.class);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The group's purchase list must be non-null, or counting its children throws.
		return shopItems.get(groupPosition).getPurchaseEntities().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return shopItems.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return shopItems.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_promot_group, null);
		}
		TextView txtShopName = (TextView) convertView.findViewById(R.id.txt_shop_name);
		TextView txtNum = (TextView) convertView.findViewById(R.id.txt_num);
		TextView txtDistance = (TextView) convertView.findViewById(R.id.txt_distance);
		ShopItem shop = ((ShopItem) getGroup(groupPosition));

		txtShopName.setText(shop.getShopName());
		// 聚单590次 好评率98%  4件商品支持团购
		txtNum.setText("聚单590次 好评率98%  " + shop.getNum() + "件商品支持团购");
		// Distance is shown as a raw number with "m" appended, so 350 reads "350m".
		txtDistance.setText(shop.getDistance() + "m");
		// 展开
		mLv.expandGroup(groupPosition);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// False matches ids that are plain positions. Those ids change when items are inserted or
		// removed.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
