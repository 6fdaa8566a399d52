/*
 * Builds group-buy rows from a list of BabyActivity items using the tuan_list_item layout. A flag
 * switches the rows between showing distance and tips and showing a tick instead. Rows are
 * recycled through a ViewHolder kept in the row's tag.
 */
package com.wellevex.babyact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.view.CustomImageView;

import java.util.List;

public class PurchaseAdapter extends BaseAdapter {
	private List<BabyActivity> mList;
	private Context            mContext;
	private LayoutInflater     mInflater;
	/**
	 * Starts as true, so distance and tips are shown until setShowDistanceAndTips(false) is
	 * called.
	 */
	private boolean            mShowDistanceAndTips=true;

	public PurchaseAdapter(List<BabyActivity> list, Context ctx) {
		mList = list;
		mContext = ctx;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list draws no rows and never calls getItem or
		// getView.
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
	public View getView(int position, View itemView, ViewGroup parent) {
		ViewHolder holder = null;
		// The holder is made once per inflated row and then read back from the tag when the row is
		// recycled.
		if (itemView == null) {
			holder=new ViewHolder();
			itemView = mInflater.inflate(R.layout.tuan_list_item, null);
			holder.imgIcon=(CustomImageView)itemView.findViewById(R.id.img_pic);
			holder.txtDistance=(TextView)itemView.findViewById(R.id.txt_distance);
			holder.txtGoodsName=(TextView)itemView.findViewById(R.id.txt_item_name);
			holder.txtGoodsPrice=(TextView)itemView.findViewById(R.id.txt_price);
			holder.txtTick=(TextView)itemView.findViewById(R.id.txt_tick);
			holder.txtOrganiserName=(TextView)itemView.findViewById(R.id.txt_organiser_name);
			holder.txtShopName=(TextView)itemView.findViewById(R.id.txt_shop_name);
			holder.txtTips=(TextView)itemView.findViewById(R.id.txt_tips);
			
			itemView.setTag(holder);
		} else {
			holder=(ViewHolder) itemView.getTag();
		}
		
		// When the flag is false, distance and tips are hidden and the tick shown. When it is true,
		// distance and tips are shown again, as the layout has them.
		if(!mShowDistanceAndTips){
			holder.txtTips.setVisibility(View.GONE);
			holder.txtDistance.setVisibility(View.GONE);
			holder.txtTick.setVisibility(View.VISIBLE);
		}else{
			holder.txtTips.setVisibility(View.VISIBLE);
			holder.txtDistance.setVisibility(View.VISIBLE);
		}
		
		// The item is fetched from mList directly, not through getItem. Its fields are not yet
		// written to any view.
		BabyActivity babyActivity = mList.get(position);
		
		return itemView;
	}
	
	/**
	 * Only rows bound after this call pick up the change. Rows already on screen keep their
	 * visibility until they are rebound, for example after notifyDataSetChanged.
	 */
	public void setShowDistanceAndTips(boolean isShow){
		mShowDistanceAndTips=isShow;
	}
	

	/**
	 * Every field except imgIcon has package access. These fields are set only in getView.
	 */
	public class ViewHolder {
		public CustomImageView imgIcon; 
		TextView txtShopName;
		TextView txtGoodsName;
		TextView txtGoodsPrice;
		TextView txtOrganiserName;
		TextView txtTick;
		TextView txtTips;
		TextView txtDistance;
	}
}
