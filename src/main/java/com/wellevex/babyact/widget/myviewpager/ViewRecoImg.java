/*
 * One banner page: inflates R.layout.reco_img into itself and exposes the NetWorkImageView it
 * holds, so BaseViewPager can size it, set its click listener and load its image.
 */
package com.wellevex.babyact.widget.myviewpager;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.wellevex.babyact.R;
import com.wellevex.babyact.widget.networkimageview.NetWorkImageView;

public class ViewRecoImg extends ViewGroupHook
{
	private NetWorkImageView	img_reco;
	private Activity			mContext;

	public ViewRecoImg(Context context)
	{
		super(context);
		mContext = (Activity) context;
		mContext.getLayoutInflater().inflate(R.layout.reco_img, this, true);
		img_reco = (NetWorkImageView) findViewById(R.id.reco_img);
	}

	public NetWorkImageView getImg()
	{
		return img_reco;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return true;
	}
}
