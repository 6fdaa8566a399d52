/*
 * Builds rows for a hot list in which the list only decides how many rows appear. Every row shows
 * the same image from Urls.getPurchaseUrl, sized to the screen width minus 20 pixels at a 16:9
 * ratio.
 */
package com.wellevex.babyact.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.Hot;
import com.wellevex.babyact.constant.Urls;
import com.wellevex.babyact.tools.ImageManager;

import java.util.List;

public class HotAdapter extends BaseAdapter {
	private List<Hot> mList;
	private LayoutInflater mInflater;
	private Context mContext;
	private int mScreenWidth;
	

	public HotAdapter(List<Hot> list, Context ctx) {
		mList = list;
		mContext=ctx;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The context must be an Activity, since its window manager supplies the display width.
		// The width is read once, here in the constructor.
		Display d=((Activity)ctx).getWindowManager().getDefaultDisplay();
		mScreenWidth=d.getWidth()-20;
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
			convertView = mInflater.inflate(R.layout.item_hot, null);
			
		}	
		ImageView img=(ImageView)convertView.findViewById(R.id.img);
		LinearLayout.LayoutParams  lp=(LinearLayout.LayoutParams)img.getLayoutParams();
		lp.width=mScreenWidth;
		// 16:9 aspect ratio
		lp.height=lp.width/16*9;
		img.setLayoutParams(lp);
		
		
		ImageManager.display(img, Urls.getPurchaseUrl());
		
		return convertView;
	}
	
}
