/*
 * Shows group orders from a list of string-keyed maps and picks the row's look from the integer
 * "status" entry. Each bind first resets the parts that the status branches change, then applies
 * one of three layouts. Status 0 is the initiator's view with icons, a price and a discount.
 * Status 1 is a joined order waiting for payment, shown with its order code. Status 2 is a paid
 * order that offers to buy again. Views are looked up again on every bind.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.tools.ImageManager;

import java.util.List;
import java.util.Map;

public class GroupOrderAdapter extends BaseAdapter {
	private List<Map<String, Object>> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	public GroupOrderAdapter(List<Map<String, Object>> list, Context ctx) {
		mList = list;
		mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext=ctx;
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
			convertView = mInflater.inflate(R.layout.item_group_order, null);
			
		}	
		ImageView img=(ImageView)convertView.findViewById(R.id.img_pic);
		TextView txt0=(TextView)convertView.findViewById(R.id.txt_0);
		TextView txt1=(TextView)convertView.findViewById(R.id.txt_1);
		TextView txt2=(TextView)convertView.findViewById(R.id.txt_2);
		TextView txt3=(TextView)convertView.findViewById(R.id.txt_3);
		TextView txt4=(TextView)convertView.findViewById(R.id.txt_4);
		TextView txt5=(TextView)convertView.findViewById(R.id.txt_5);
		TextView txt6=(TextView)convertView.findViewById(R.id.txt_6);
		TextView txt7=(TextView)convertView.findViewById(R.id.txt_7);
		TextView txtDiscount=(TextView)convertView.findViewById(R.id.txt_discount);
	
		
		
		Map<String, Object> map=(Map<String, Object>)getItem(position);
		ImageManager.display(img,(String) map.get("url"));
		txt0.setText((String) map.get("name"));
		txt1.setText((String) map.get("orderName"));
		// These resets undo what an earlier status branch left on a recycled row: txt6 hidden,
		// txt7 shown, icons on txt4 and txt5, and the discount hidden. Without them, a row reused
		// from a paid order would keep its buy-again layout.
		txt7.setVisibility(View.GONE);
		txt6.setVisibility(View.VISIBLE);
		txt3.setText((String) map.get("txt3"));
		txt4.setText((String) map.get("txt4"));
		txt4.setCompoundDrawables(null, null, null, null);
		txt5.setCompoundDrawables(null, null, null, null);
		txt5.setVisibility(View.VISIBLE);
		txt5.setText((String) map.get("txt5"));
		txtDiscount.setVisibility(View.VISIBLE);
		// The map must hold an Integer under "status", because a missing entry fails when it is
		// unboxed. Any value other than 0, 1 or 2 gets only the reset, so txt1 and txt2 keep
		// whatever the recycled row last showed.
		int status=(Integer)map.get("status");
		switch (status) {
		case 0://发起者的按钮
			txt1.setTextAppearance(mContext, R.style.fontNormalBlack);
			 txt6.setText("跟Ta");
			 Drawable d=mContext.getResources().getDrawable(R.drawable.liuyan);
	            //这一步必须要做,否则不会显示.
	            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
	            // setCompoundDrawables draws each drawable using the bounds already set on it,
	            // which is why setBounds with the intrinsic size has to come first.
	            txt4.setCompoundDrawables(d, null, null, null);
	            
	            Drawable d2=mContext.getResources().getDrawable(R.drawable.icon_ren);
		            //这一步必须要做,否则不会显示.
	            d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());
	            txt5.setCompoundDrawables(d2, null, null, null);
				txtDiscount.setVisibility(View.VISIBLE);
				txt2.setText("  ￥25.30");
				txt2.setTextAppearance(mContext, R.style.fontLargeBlack);
				// setTextAppearance can replace the typeface, so bold is applied after it.
				txt2.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
			break;
		case 1://参加者的按钮1
			txt1.setTextAppearance(mContext, R.style.fontSmallBlack);
			 // txt1 and txt2 get their appearance set in every branch because a recycled row may
			 // still carry the larger style used for status 0.
			 txt2.setTextAppearance(mContext, R.style.fontNormalBlack);
			txtDiscount.setVisibility(View.GONE);
			txt2.setText("聚单成功,订单码:"+map.get("orderCode"));
			txt6.setText("立即支付");
			break;
		case 2://再次购买的按钮
			txt1.setTextAppearance(mContext, R.style.fontSmallBlack);
			txtDiscount.setVisibility(View.GONE);
			txt2.setTextAppearance(mContext, R.style.fontNormalBlack);
			txt2.setText("已支付成功");
			txt7.setVisibility(View.VISIBLE);
			txt6.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}
	
}
