/*
 * Abstract banner carousel. Subclasses inflate a layout and assign pics_scroll and
 * pics_radio_group. setImagePath then fills the scroller with one network image and one indicator
 * dot per path, using the list index as each view's id. The scroll listener checks the dot with
 * the matching id, and image clicks report that index. Auto-scroll uses a Timer thread that posts
 * IMG_SCROLL to a Handler, which calls scrollRight only while canScroll is true. Call
 * initPicsParams before setImagePath, because the image sizes come from it.
 */
package com.wellevex.babyact.widget.myviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.wellevex.babyact.R;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.utils.DensityUtil;
import com.wellevex.babyact.widget.networkimageview.NetWorkImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseViewPager extends ViewGroupHook implements
		ScrollableViewGroup.OnCurrentViewChangedListener
{
	public LinearLayout				pics_container;
	public ScrollableViewGroup		pics_scroll;
	public int						pic_width, pic_height, pics_width,
											pics_height, screenWidth;

	public int						padding_left_right;			// 左右内边距
	public int						padding_top_bottom;			// 上下内边距
	public DisplayMetrics			dm;
	public RadioGroup				pics_radio_group;
	Timer							timer;
	/**
	 * Read on the timer thread at each tick. setImagePath resets it to false, so callers must call
	 * setCanScroll(true) for auto-scroll to run.
	 */
	private boolean					canScroll			= true;	// 是否自动滚动
	@SuppressLint("HandlerLeak")
	private Handler					scrollHandler		= new Handler() {
															@Override
															public void handleMessage(
																	Message msg)
															{
																int what = msg.what;
																switch (what)
																{
																	case IMG_SCROLL:
																		if (pics_scroll != null)
																		{
																			pics_scroll
																					.scrollRight();
																		}
																		break;
																}
															}
														};
	public static final int			IMG_SCROLL			= 1;
	public static final int			SECONDS_SPACE_SCROLL	= 5;	// 图片滚动切换间隔，5s

	public BaseViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onCurrentViewChanged(View view, int currentview)
	{

		// currentview is the index of the page now shown. The lookup searches only the radio
		// group, so it finds the dot even though the image views use the same ids.
		UnClickRadioBtn radioBtn = (UnClickRadioBtn) pics_radio_group
				.findViewById(currentview);
		if (radioBtn != null)
		{
			radioBtn.setChecked(true);
		}
	}

	/**
	 * 设置滚动数据
	 * 
	 * @param pic_paths
	 */
	public void setImagePath(List<String> pic_paths)
	{
		pics_scroll.setIsImagesContainer(true);
		setCanScroll(false);
		pics_scroll.removeAllViews();
		// A null or empty list goes to the else branch, which shows one placeholder image with no
		// URL.
		if (pic_paths != null && pic_paths.size() > 0)
		{
			int pics_count = pic_paths.size();
			// 设置图片
			ViewGroup.LayoutParams params_reco_img = new ViewGroup.LayoutParams(pic_width,
					pic_height);
			NetWorkImageView img;
			ViewRecoImg recoImg;
			ViewGroup.LayoutParams params_img;
			for (int i = 0; i < pics_count; i++)
			{
				recoImg = new ViewRecoImg(mContext);
				recoImg.setId(i);
				img = recoImg.getImg();
				// The id is the list index, which onImgClick passes on unchanged.
				img.setId(i);
				if (onImgClickListener != null)
				{
					// The listener is captured only if it was set before this call; setting it
					// later does not reach images already added.
					img.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v)
						{
							onImgClickListener.onImgClick(v.getId());
						}
					});
				}
				img.setScaleType(ImageView.ScaleType.CENTER_CROP);
				params_img = img.getLayoutParams();
				params_img.width = pic_width;
				params_img.height = pic_height;
				img.setLayoutParams(params_img);
				pics_scroll.addView(recoImg, i, params_reco_img);
				// Each URL is Constants.IMAGE_URL_PRE followed by the path.
				img.loadBitmap(Constants.IMAGE_URL_PRE+pic_paths.get(i), R.drawable.default_moren1);
			}

			// 设置图片滚动栏目
			pics_radio_group.removeAllViews();
			UnClickRadioBtn radioBtn;
			for (int i = 0; i < pics_count; i++)
			{
				radioBtn = new UnClickRadioBtn(mContext);
				pics_radio_group.setVisibility(View.VISIBLE);
				radioBtn.setId(i);
				int padding_bottom = DensityUtil.dip2px(mContext, 5);
				radioBtn.setPadding(5, 5, 5, padding_bottom);
				radioBtn.setButtonDrawable(new ColorDrawable(
						Color.TRANSPARENT));
				radioBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						R.drawable.dot);
				radioBtn.setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));
				radioBtn.setBackgroundColor(Color.TRANSPARENT);
				pics_radio_group.addView(radioBtn);
			}
			// With one image there is nothing to scroll to, so the dots are hidden and auto-scroll
			// stays off.
			if (pics_count <= 1)
			{
				pics_radio_group.setVisibility(View.INVISIBLE);
				setCanScroll(false);
			}
		}
		else
		{
			pics_scroll.removeAllViews();
			pics_radio_group.removeAllViews();
			pics_radio_group.setVisibility(View.INVISIBLE);
			ViewGroup.LayoutParams params_reco_img = new ViewGroup.LayoutParams(pic_width,
					pic_height);
			ViewRecoImg recoImg = new ViewRecoImg(mContext);
			NetWorkImageView img = recoImg.getImg();
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ViewGroup.LayoutParams params_img = img.getLayoutParams();
			params_img.width = pic_width;
			params_img.height = pic_height;
			img.setLayoutParams(params_img);
			pics_scroll.addView(recoImg, params_reco_img);
			setCanScroll(false);
		}
		// After new data, scrolling always restarts at the first view.
		pics_scroll.setCurrentView(0);
	}

	public void setCanScroll(boolean canScroll)
	{
		this.canScroll = canScroll;
	}

	public void startScroll()
	{
		// Cancelling the previous timer keeps a single tick source, so repeated calls do not make
		// scrolling faster.
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		// First tick after 5000 ms, then one every 5000 ms.
		timer.schedule(new TimerTask() {

			@Override
			public void run()
			{
				if (canScroll)
					scrollHandler.sendEmptyMessage(IMG_SCROLL);
			}
		}, SECONDS_SPACE_SCROLL * 1000, SECONDS_SPACE_SCROLL * 1000);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// The timer's thread would otherwise keep firing and holding this view.
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 初始化图片参数
	 */
	public void initPicsParams()
	{

		// Screen width is measured only on the first call; later calls reuse it.
		if (dm == null)
		{
			dm = new DisplayMetrics();
			mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
		}

		pics_width = screenWidth;
		// 0.5625 is 9/16: a 1080px wide screen gives 1080 * 0.5625 = 607.5, truncated to 607px.
		pics_height = (int) (pics_width * 0.5625f);
		pic_width = pics_width;
		pic_height = pics_height;
	}

	public int calculateHeight()
	{
		return getHeight();
	}

	public interface OnImgClickListener
	{
		public void onImgClick(int index);
	}

	public OnImgClickListener	onImgClickListener;

	public OnImgClickListener getOnImgClickListener()
	{
		return onImgClickListener;
	}

	public void setOnImgClickListener(OnImgClickListener onImgClickListener)
	{
		this.onImgClickListener = onImgClickListener;
	}
	
}
