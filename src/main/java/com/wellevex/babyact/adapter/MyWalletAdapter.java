/*
 * Shows a list of wallet coupons. Each row gives the coupon's price and its formatted expiry date.
 * Rows are recycled, but their text views are looked up again on every bind.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.Wallet;
import com.wellevex.babyact.tools.DateUtil;

import java.util.List;

public class MyWalletAdapter extends BaseAdapter {
	private List<Wallet> mList;
	private LayoutInflater mInflater;

	public MyWalletAdapter(List<Wallet> mList, Context context) {
		this.mList = mList;
		this.mInflater = (LayoutInflater) context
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
		if (convertView == null) {
			// No holder is kept, so both findViewById calls run on every bind, including for
			// recycled rows.
			convertView = mInflater.inflate(R.layout.a_item_layout_wallet, null);
		}
		
		TextView txtPrice=(TextView) convertView.findViewById(R.id.txt_price);
		TextView txtOverdueDate=(TextView) convertView.findViewById(R.id.txt_overdue_date);
		
		Wallet wallet=(Wallet) getItem(position);
		// The price is followed by "元优惠券" (yuan coupon). A price of 20 reads "20元优惠券".
		txtPrice.setText(wallet.getCoupon().getPrice()+"元优惠券");
		// DateUtil.getTimeFormat formats the overdue date, and "有效期至" (valid until) goes in front
		// of it.
		txtOverdueDate.setText("有效期至"+DateUtil.getTimeFormat(wallet.getOverdueDate()));
		return convertView;
	}
}
