/*
 * Shows a flat list of promotional activity entities, each with an image, name, discount, delivery
 * note, allowance and order count. Rows are recycled through a ViewHolder stored in the row's tag.
 * A promote label on each row opens PromotActivity.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.ActivityEntity;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.ui.home.activity.PromotActivity;

import java.util.List;

public class PromotActivityListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<ActivityEntity> activities;
	private Context mContext;

	public PromotActivityListAdapter(List<ActivityEntity> entities, Context ctx) {
		activities = entities;
		mContext = ctx;
		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activities.size();
	}

	@Override
	public Object getItem(int position) {
		return activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is created and tagged only when a row is inflated. A recycled row reuses its
		// tag, so the eight lookups happen once per row view.
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_promot_activity, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img_pic);
			holder.txtPurchaseName = (TextView) convertView.findViewById(R.id.txt_purchase_name);
			holder.txtFavourable = (TextView) convertView.findViewById(R.id.txt_favourable);
			holder.txtPrice = (TextView) convertView.findViewById(R.id.txt_price);
			holder.txtDelivery = (TextView) convertView.findViewById(R.id.txt_delivery);
			holder.txtAllowance = (TextView) convertView.findViewById(R.id.txt_allowance);
			holder.txtOrderNum = (TextView) convertView.findViewById(R.id.txt_order_num);
			holder.txtPromot = (TextView) convertView.findViewById(R.id.txt_promot);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// getItem returns Object, so the cast to ActivityEntity relies on the list holding only
		// that type.
		ActivityEntity entity = (ActivityEntity) getItem(position);
		ImageManager.display(holder.img, entity.getImgUrl());
		holder.txtPurchaseName.setText(entity.getActivityItemName());
		holder.txtFavourable.setText(entity.getFavourable());
		holder.txtDelivery.setText(entity.getDeliveryMsg());
		holder.txtAllowance.setText(entity.getAllowance());
		// Unlike the grouped adapter, no "份" follows the count here. A count of 12 shows "已聚单12".
		holder.txtOrderNum.setText("已聚单" + entity.getOrderNum());
		// A new listener is set on every bind. It carries no row data, so every row opens
		// PromotActivity the same way.
		holder.txtPromot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,PromotActivity.class);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Holds the views that getView fills. It is an inner class, so each instance also keeps a
	 * reference to its adapter.
	 */
	public class ViewHolder {
		public ImageView img;
		public TextView txtPurchaseName;
		public TextView txtFavourable;// 优惠
		public TextView txtPrice;// 价格
		public TextView txtDelivery;// 物流
		public TextView txtAllowance;// 津贴满减
		public TextView txtOrderNum;// 聚单数量
		public TextView txtPromot;
	}
}
