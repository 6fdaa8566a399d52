/*
 * Concrete banner that inflates its own layout and sizes the picture container to full width and
 * the 16:9 height from initPicsParams. It connects the scroll view's page-change events to the
 * indicator dots and starts with auto-scroll off. Data arrives as image paths, or as
 * advertisements whose img fields become the paths.
 */
package com.wellevex.babyact.widget.myviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.wellevex.babyact.R;

import java.util.ArrayList;
import java.util.List;

public class MyViewPager extends BaseViewPager
{

	public MyViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mInflater.inflate(R.layout.my_viewpager, this,true);
		// Must run before the container is sized, because it sets pics_height.
		initPicsParams();
		pics_container = (LinearLayout) findViewById(R.id.pics_container);
		RelativeLayout.LayoutParams params_pics_container = (RelativeLayout.LayoutParams) pics_container
				.getLayoutParams();
		params_pics_container.height = pics_height;
		params_pics_container.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		pics_container.setLayoutParams(params_pics_container);
		pics_scroll = (ScrollableViewGroup) findViewById(R.id.pics_scroll);
		pics_scroll.setOnCurrentViewChangedListener(this);
		pics_scroll.setIsImagesContainer(true);
		setCanScroll(false);
		pics_radio_group = (RadioGroup) findViewById(R.id.pics_radio_group);
	}

	public void setData(List<String> pic_paths)
	{
		this.setImagePath(pic_paths);
	}
	public void setAdvertData(List<Advertisement> adverts)
	{
		// A null or empty list is ignored, and the current images stay.
		if(adverts!=null&&adverts.size()>0)
		{
			List<String> pics=new ArrayList<String>();
			for(int i=0;i<adverts.size();i++)
			{
				pics.add(adverts.get(i).img);
			}
			setData(pics);
		}
	}
	
	public void setBannerChangedListener(ScrollableViewGroup.OnBannerChangedListener listener)
	{
		this.pics_scroll.setOnBannerChangedListener(listener);
	}
	public void setAdvertChangedListener(ScrollableViewGroup.OnAdvertChangedListener listener)
	{
		this.pics_scroll.setOnAdvertChangedListener(listener);
	}
	
	/**
	 * Index of the page now shown, matching the ids set in setImagePath.
	 */
	public int getCurrentPosition()
	{
		return pics_scroll.getCurrentView();
	}

}
