/*
 * Binds a feed of BabyActivity records into rows showing the poster's header, post and start
 * times, location, up to three pictures, up to six follower avatars, age and tag labels, signup
 * state and an audio button. getView fills a ViewHolder cached on each recycled row and resets
 * each part that varies per item, while showActivityPic and showFollowUsers fill the picture and
 * avatar areas. One AudioPlayer is shared by all rows; mPlayState and mCurrentPlayingPosition
 * record which row's button shows loading or pause, and play plus its callbacks keep them current.
 * Picture size is measured from a laid-out picture area, after which the whole list is refreshed.
 */
package com.wellevex.babyact.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.wellevex.babyact.R;
import com.wellevex.babyact.activity.ScanPicActivity;
import com.wellevex.babyact.bean.Address;
import com.wellevex.babyact.bean.BabyActivity;
import com.wellevex.babyact.bean.Tag;
import com.wellevex.babyact.bean.User;
import com.wellevex.babyact.constant.Constants;
import com.wellevex.babyact.tools.AudioPlayer;
import com.wellevex.babyact.tools.AudioPlayer.OnExceptionThrowListener;
import com.wellevex.babyact.tools.DateUtil;
import com.wellevex.babyact.tools.ImageManager;
import com.wellevex.babyact.tools.ToastUtil;
import com.wellevex.babyact.ui.profile.activity.UserProfileActivity;
import com.wellevex.babyact.view.CircleImageView;
import com.wellevex.babyact.view.FlowLayout;

import java.util.Iterator;
import java.util.List;

public class WelleVexAdapter extends BaseAdapter {

	private Context mContext;
	private List<BabyActivity> mList;
	private LayoutInflater mInflater;
	private LayoutParams mLpic;
	/**
	 * Stays -1 until the picture area is measured; getView may first set it to WRAP_CONTENT (-2),
	 * and the posted measurement in showActivityPic replaces any value not above zero.
	 */
	private int picSize = -1;
	private AudioPlayer mPlayer;
	private int mScreenWidth;
	/**
	 * Shared across rows; only the row at mCurrentPlayingPosition displays it, so other rows with
	 * audio show the idle icon.
	 */
	private int mPlayState = STATE_NOT_PLAYING;
	private static final int STATE_NOT_PLAYING = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_PLAYING = 2;
	private static final int PLAYING_RESID = R.drawable.ic_pause;
	private static final int NOT_PLAYING_RESID = R.drawable.ic_voice;
	/**
	 * Defaults to 0, so before any click the first row is the one that reflects mPlayState.
	 */
	private int mCurrentPlayingPosition;
	private boolean mShowDistanceAndTips = true;
	private static final int[] ORGANISER_MARK = { R.drawable.ic_geek,
			R.drawable.ic_geek, R.drawable.ic_shop, R.drawable.ic_plateform,
			R.drawable.ic_plateform };

	public WelleVexAdapter(List<BabyActivity> list, Context ctx) {
		this.mList = list;
		this.mContext = ctx;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// ctx must be an Activity because it is cast to read the display; any other Context throws
		// ClassCastException.
		Display d = ((Activity) ctx).getWindowManager().getDefaultDisplay();
		mScreenWidth = d.getWidth() - 80;
		mPlayer = new AudioPlayer();
	}

	User listOwner;

	/**
	 * When listOwner is given, rows whose map's getIsFublish() is neither -1 nor 1 show listOwner's
	 * name, avatar and profile link instead of the activity's user.
	 */
	public WelleVexAdapter(List<BabyActivity> list, Context ctx, User listOwner) {
		this.mList = list;
		this.mContext = ctx;
		this.listOwner = listOwner;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Display d = ((Activity) ctx).getWindowManager().getDefaultDisplay();
		mScreenWidth = d.getWidth() - 80;
		mPlayer = new AudioPlayer();
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no row is requested.
		return (mList == null) ? 0 : mList.size();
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
	public View getView(final int position, View itemView, ViewGroup parent) {
		ViewHolder holder;
		// Child lookups happen once per inflated row; the holder then travels with the view as its
		// tag.
		if (itemView == null) {
			holder = new ViewHolder();
			itemView = mInflater.inflate(R.layout.item_ai_gen, null);
			holder.iv_master_lable = (ImageView) itemView
					.findViewById(R.id.iv_master_lable);
			holder.imgIcon = (CircleImageView) itemView
					.findViewById(R.id.img_pic);
			holder.txtDistance = (TextView) itemView
					.findViewById(R.id.txt_distance);
			holder.txtTheme = (TextView) itemView.findViewById(R.id.txt_item_name);
			holder.txtTick = (TextView) itemView.findViewById(R.id.txt_tick);
			holder.txtOrganiserName = (TextView) itemView
					.findViewById(R.id.txt_organiser_name);
			holder.txtShopName = (TextView) itemView
					.findViewById(R.id.txt_shop_name);
			holder.txtPostTime = (TextView) itemView
					.findViewById(R.id.txt_post_time);
			holder.txtTime = (TextView) itemView.findViewById(R.id.txt_time);
			
			holder.imgItem = (ImageView) itemView.findViewById(R.id.img_item);
			holder.txtTips = (TextView) itemView.findViewById(R.id.txt_message);
			holder.txtLocation = (TextView) itemView
					.findViewById(R.id.txt_location);
			holder.txt_state =  (TextView) itemView
					.findViewById(R.id.txt_state);
			holder.flLabel= (FlowLayout) itemView
					.findViewById(R.id.fl_tags);
			holder.llUsers = (LinearLayout) itemView
					.findViewById(R.id.ll_users);
			holder.imgVoice = (ImageView) itemView
					.findViewById(R.id.img_voice);
			holder.rlImags = (RelativeLayout) itemView.findViewById(R.id.ll_activity_img);
			holder.rlAudio = (RelativeLayout) itemView.findViewById(R.id.rl_audio);
			holder.progressBar= (ProgressBar) itemView.findViewById(R.id.pb);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
		// Labels are re-added below on every bind, so the recycled row's old labels must be
		// removed first; the tip line is also put back to one line.
		holder.flLabel.removeAllViews();
		holder.txtTips.setMaxLines(1);

		BabyActivity activity = (BabyActivity) getItem(position);

		final User user = activity.user;
		// With no user, a do-nothing listener replaces any profile link left on the recycled view
		// by an earlier item, and that item's name, head and label are cleared.
		if(user!=null){
			// Expert and shop users show the master label; in both branches the avatar opens the
			// profile screen with the uid passed as the username extra.
			if (user.getType() ==Constants.USER_TYPE_DAREN||user.getType() ==Constants.USER_TYPE_SHOP) {
				holder.iv_master_lable.setVisibility(View.VISIBLE);
				holder.imgIcon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								UserProfileActivity.class);
						intent.putExtra("username",
								String.valueOf(user.uid));
						mContext.startActivity(intent);
					}
				});
			} else {
				holder.iv_master_lable.setVisibility(View.GONE);
				holder.imgIcon.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(mContext,
										UserProfileActivity.class);
								intent.putExtra("username",
										String.valueOf(user.uid));
								mContext.startActivity(intent);
							}
						});
			}
			holder.txtOrganiserName.setText(user.getUserName());
			ImageManager.displayHead(holder.imgIcon, user.getAvatar());
		}
		else{
			holder.iv_master_lable.setVisibility(View.GONE);
			holder.txtOrganiserName.setText("");
			ImageManager.displayHead(holder.imgIcon, null);
			holder.imgIcon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
		}
		// A value of 1 selects the free-text location; otherwise the address description is used
		// when an address exists.
		if (activity.getIsCustomLocation() == 1) {
			holder.txtLocation.setText(activity.getCustomLocation());
		} else {
			Address address = activity.getAddr();
			if (address != null) {
				holder.txtLocation.setText(address.getDescription());
			}
		}
		if (!TextUtils.isEmpty(activity.getMessage())) {
			holder.txtTips.setText(activity.getMessage());
			holder.txtTips.setVisibility(View.VISIBLE);
		}else{
			holder.txtTips.setVisibility(View.GONE);
		}
		// The post time string is parsed to milliseconds and shown relative to the current time by
		// DateUtil.
		holder.txtPostTime.setText(DateUtil.getTimeDif(DateUtil
				.getMillisecondsFromString(activity.getPostTime()),
				System.currentTimeMillis()));
		holder.txtTheme.setText(activity.getTheme());
		
		// For strings of 16 or more chars, characters 5 to 15 are kept, so a value in the form
		// yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. Shorter values and null are passed through
		// unchanged.
		if(activity.getStartTime()!=null&&activity.getStartTime().length()>15){
			String shortTime=activity.getStartTime().substring(5, 16);
			holder.txtTime.setText(shortTime);
		}else{
			holder.txtTime.setText(activity.getStartTime());
		}
		// The distance gets the km unit appended; a null distance clears the recycled text.
		if(activity.getDistance()==null){
			holder.txtDistance.setText("");
		}else{
			holder.txtDistance.setText(String.valueOf(activity.getDistance())+"km");
		}
		showActivityPic(activity.getImgs(), holder);
		 showFollowUsers(activity.getMap().getUsers(), holder);
		
		// 显示播放音频按钮
		holder.progressBar.setVisibility(View.GONE);
		// Reset to idle first so a recycled row never carries another row's loading or pause look.
		holder.imgVoice.setVisibility(View.VISIBLE);
		holder.imgVoice.setImageResource(R.drawable.ic_voice);
		if (activity.getIsHasAudio() == 1) {
			holder.rlAudio.setVisibility(View.VISIBLE);
			//守护播放按钮的状态显示
			if (position == mCurrentPlayingPosition) {
				// Only the row last clicked reflects the shared state: loading hides the icon
				// behind the progress bar, playing shows the pause icon, not playing shows the
				// voice icon.
				switch (mPlayState) {
				case STATE_NOT_PLAYING:
					holder.progressBar.setVisibility(View.GONE);
					holder.imgVoice.setVisibility(View.VISIBLE);
					holder.imgVoice.setImageResource(R.drawable.ic_voice);
					break;
				case STATE_LOADING:
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.imgVoice.setVisibility(View.GONE);
					break;
				case STATE_PLAYING:
					holder.progressBar.setVisibility(View.GONE);
					holder.imgVoice.setVisibility(View.VISIBLE);
					holder.imgVoice.setImageResource(R.drawable.ic_pause);
					break;
				}
			} else {
				holder.progressBar.setVisibility(View.GONE);
				holder.imgVoice.setVisibility(View.VISIBLE);
				holder.imgVoice.setImageResource(R.drawable.ic_voice);
			}
			
		} else {
			holder.rlAudio.setVisibility(View.GONE);
		}
		//点击播放按钮的操作
		final View view = itemView;
		// The row view and audio value are captured so the player callbacks update the row that
		// was clicked.
		final String audio=activity.getAudio();
		holder.imgVoice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// play switches the row to loading; onPrepared then shows pause, while completion,
				// error and exception each return it to the voice icon and STATE_NOT_PLAYING.
				play(audio, view,
						new OnErrorListener() {
							@Override
							public boolean onError(MediaPlayer mp, int what,
									int extra) {
								((ImageView) view
										.findViewById(R.id.img_voice))
										.setImageResource(NOT_PLAYING_RESID);
								mPlayState = STATE_NOT_PLAYING;
								Log.e("error", what + "---" + extra);
								// Returning false reports the error as unhandled, which under
								// MediaPlayer's contract also leads to the completion callback
								// when that listener is attached to the player.
								return false;
							}
						}, new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								((ImageView) view
										.findViewById(R.id.img_voice))
										.setImageResource(NOT_PLAYING_RESID);
								mPlayState = STATE_NOT_PLAYING;
								Log.e("state", "complete");
								mPlayer.stop();
							}
						}, new OnPreparedListener() {

							@Override
							public void onPrepared(MediaPlayer mp) {
								((ImageView) view
										.findViewById(R.id.img_voice))
										.setImageResource(PLAYING_RESID);
								((ImageView) view
										.findViewById(R.id.img_voice))
										.setVisibility(View.VISIBLE);
								view.findViewById(R.id.pb).setVisibility(
										View.GONE);
								mPlayState = STATE_PLAYING;
							}
						}, new OnExceptionThrowListener() {

							@Override
							public void onExceptionThrow() {
								((ImageView) view
										.findViewById(R.id.img_voice))
										.setImageResource(NOT_PLAYING_RESID);
								mPlayState = STATE_NOT_PLAYING;
								view.findViewById(R.id.pb).setVisibility(
										View.GONE);
								view.findViewById(R.id.img_voice)
										.setVisibility(View.VISIBLE);
								Log.e("exception", "ex");
								ToastUtil.show("数据异常");
							}
						});
				// Recorded after play so the rebind below shows this row's loading state while
				// every other row reverts to idle.
				mCurrentPlayingPosition = position;
				// Calls BaseAdapter's method directly, skipping this class's override, so the
				// audio just started is not stopped.
				WelleVexAdapter.super.notifyDataSetChanged();
			}
		});
		// The activity's fitAge wins as the age label; only when it is null or empty does the
		// poster's babyAge show. Tags from the map then follow in list order.
		if(activity.fitAge!=null&&!activity.fitAge.equals("")){
			TextView txtLabel = (TextView) mInflater.inflate(
					R.layout.layout_label, null);
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = 30;
			lp.topMargin = 5;
			txtLabel.setLayoutParams(lp);
			txtLabel.setText(activity.fitAge);
			holder.flLabel.addView(txtLabel);
		}else if(activity.user!=null){
			if(activity.user.babyAge!=null&&!activity.user.babyAge.equals("")){
				TextView txtLabel = (TextView) mInflater.inflate(
						R.layout.layout_label, null);
				ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.rightMargin = 30;
				lp.topMargin = 5;
				txtLabel.setLayoutParams(lp);
				txtLabel.setText(activity.user.babyAge);
				holder.flLabel.addView(txtLabel);
			}
		}
		List<Tag> tags = activity.getMap().getTags();
		
		//将活动的标签显示在活动上
		if (tags != null) {
			Iterator<Tag> iterator = tags.iterator();
			while (iterator.hasNext()) {
				Tag tag = iterator.next();
				TextView txtLabel = (TextView) mInflater.inflate(
						R.layout.layout_label, null);
				ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.rightMargin = 30;
				lp.topMargin = 5;
				txtLabel.setLayoutParams(lp);
				txtLabel.setText(tag.getTagName());
				holder.flLabel.addView(txtLabel);
			}
		}
		// isAbleJoin 0 marks signup as open in red text; any other value, or no map, shows the
		// ended label in a weaker color.
		if(activity.getMap()!=null&&activity.getMap().isAbleJoin==0){
			holder.txt_state.setText("报名中");
			holder.txt_state.setTextColor(mContext.getResources().getColor(R.color.text_red));
		}else{
			holder.txt_state.setText("已结束");
			holder.txt_state.setTextColor(mContext.getResources().getColor(R.color.text_weaken_color));
		}
		// -1 hides the tick line and 1 marks the user as the publisher. Any other value marks a
		// follower and, if listOwner is set, replaces the header set earlier.
		if(activity.getMap().getIsFublish()!=-1){
			holder.txtTick.setVisibility(View.VISIBLE);
			if(activity.getMap().getIsFublish()==1){
				holder.txtTick.setText("发起了活动");
			}else{
				if(listOwner!=null){
					if (listOwner.getType() ==Constants.USER_TYPE_DAREN||listOwner.getType() ==Constants.USER_TYPE_SHOP) {
						holder.iv_master_lable.setVisibility(View.VISIBLE);
					}else{
						holder.iv_master_lable.setVisibility(View.GONE);
					}
					holder.txtOrganiserName.setText(listOwner.getUserName());
					ImageManager.displayHead(holder.imgIcon, listOwner.getAvatar());
					holder.imgIcon.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,
									UserProfileActivity.class);
							intent.putExtra("username",
									String.valueOf(listOwner.uid));
							mContext.startActivity(intent);
						}
					});
				}
				holder.txtTick.setText("跟随了活动");
			}
		}else{
			holder.txtTick.setVisibility(View.GONE);
		}
		return itemView;
	}

	/**
	 * 播放音频
	 * 
	 * @param audio
	 * @param convertView
	 * @param onErrorListener
	 * @param onCompletionListener
	 * @param onPreparedListener
	 * @param onExceptionThrowListener
	 */
	private void play(String audio, View convertView,
			OnErrorListener onErrorListener,
			OnCompletionListener onCompletionListener,
			OnPreparedListener onPreparedListener,
			OnExceptionThrowListener onExceptionThrowListener) {
		// Starts the shared player before switching the row to loading; the player reports back
		// through the four listeners, and the state stays STATE_LOADING until onPrepared or a
		// failure callback changes it.
		mPlayer.start(audio, onErrorListener, onCompletionListener,
				onPreparedListener, onExceptionThrowListener);
		ImageView imgVoice = (ImageView) convertView
				.findViewById(R.id.img_voice);
		ProgressBar progressBar = (ProgressBar) convertView
				.findViewById(R.id.pb);
		imgVoice.setImageResource(PLAYING_RESID);
		imgVoice.setImageResource(PLAYING_RESID);
		mPlayState = STATE_LOADING;
		imgVoice.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Stops the shared player when one exists; notifyDataSetChanged calls this after every
	 * refresh.
	 */
	public void stopAudio() {
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}

	/**
	 * Every refresh also stops the shared player. This includes the one from the first picture
	 * measurement, but not the rebind after a play click.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		stopAudio();
	}

	/**
	 * Caches a row's child views so getView looks them up once per inflated row.
	 */
	public class ViewHolder {
		// 头像
		public CircleImageView imgIcon;
		// 距离
		TextView txtDistance;
		// 活动主题
		TextView txtTheme;
		TextView txtTick;
		// 组织者名字
		TextView txtOrganiserName;

		// 店家名字
		TextView txtShopName;
		// 发帖时间
		TextView txtPostTime;
		// 活动开始时间
		TextView txtTime;
		// 活动图片
		ImageView imgItem;
		TextView txtTips;
		TextView txtLocation;
		TextView txt_state;
		public FlowLayout flLabel;
		public LinearLayout llUsers;// 包含用户头像的容器
		public ImageView imgVoice;// 音频开关
		public RelativeLayout rlImags;
		public ImageView iv_master_lable;
		private ProgressBar progressBar;
		private RelativeLayout rlAudio;
	}

	/**
	 * 显示活动图片
	 * 
	 * @param imgs
	 * @param holder
	 */
	private void showActivityPic(final String imgs, final ViewHolder holder) {
		// With no image string the whole area is hidden and no measurement is posted.
		if (TextUtils.isEmpty(imgs)) {
			holder.rlImags.setVisibility(View.GONE);
			return;
		}
		// 隐藏所有图片
		int childCount = holder.rlImags.getChildCount();
		// All children are hidden first, so a recycled row that showed three pictures shows only
		// as many as this item has.
		for (int i = 0; i < childCount; i++) {
			holder.rlImags.getChildAt(i).setVisibility(View.GONE);
		}
		holder.rlImags.setVisibility(View.VISIBLE);
		// Posted so the width is read after layout. Once picSize is positive this does nothing;
		// before that it takes four thirteenths of the width with integer division, e.g. width
		// 1000 gives 1000 / 13 = 76, times 4 = 304, and the refresh rebinds every row with that
		// size.
		holder.rlImags.post(new Runnable() {

			@Override
			public void run() {
				if (picSize <= 0) {
					// 宽度分成13份,取四份
					picSize = holder.rlImags.getWidth() / 13 * 4;
					notifyDataSetChanged();
				}
			}
		});
		holder.rlImags.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(!TextUtils.isEmpty(imgs)){
					int index = 0;
					Intent intent = new Intent(mContext,
							ScanPicActivity.class);
					// The viewer always opens at index 0 and receives the whole comma-separated
					// string.
					intent.putExtra("ID", index);
					intent.putExtra("img", imgs);
					mContext.startActivity(intent);
				}
			}
		});
		// The string is split on commas; each part is passed to ImageManager as one picture.
		String[] imageId = imgs.split(",");
		// 只有一张图片时
		if (imageId.length == 1) {
			ImageView img = (ImageView) (holder.rlImags.getChildAt(0));
			// Before measurement the picture wraps its content; after it, a lone picture is 9/5 of
			// picSize on each side, e.g. 304 * 9 / 5 = 547.
			if (picSize < 0) {
				picSize = LayoutParams.WRAP_CONTENT;
				mLpic = new LayoutParams(picSize, picSize);
				mLpic.addRule(RelativeLayout.ALIGN_PARENT_LEFT);// 居左
			} else {
				mLpic = new LayoutParams(picSize * 9 / 5, picSize * 9 / 5);
				mLpic.addRule(RelativeLayout.ALIGN_PARENT_LEFT);// 居左
			}
			img.setVisibility(View.VISIBLE);
			img.setLayoutParams(mLpic);
			ImageManager.display(img, imageId[0]);
			return;
		}
		// 多张图片，显示3张
		for (int i = 0; i < imageId.length && i <= 2; i++) {
			ImageView img = (ImageView) (holder.rlImags.getChildAt(i));
			if (picSize < 0) {
				picSize = LayoutParams.WRAP_CONTENT;
			}
			if (i == 0) {
				mLpic = new LayoutParams(picSize, picSize);
				mLpic.addRule(RelativeLayout.ALIGN_PARENT_LEFT);// 居左
			} else if (i == 1) {
				mLpic = new LayoutParams(picSize, picSize);
				mLpic.addRule(RelativeLayout.CENTER_IN_PARENT);// 居中
			} else if (i == 2) {
				mLpic = new LayoutParams(picSize, picSize);
				mLpic.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);// 居右
			}
			img.setVisibility(View.VISIBLE);
			img.setLayoutParams(mLpic);
			ImageManager.display(img, imageId[i]);
		}
	}

	/**
	 * 显示追随活动的用户
	 * 
	 * @param users
	 * @param holder
	 */
	private void showFollowUsers(List<User> users, ViewHolder holder) {
		// A null or empty list hides the avatar row.
		if (users == null || users.size() == 0) {
			holder.llUsers.setVisibility(View.GONE);
			return;
		}
		holder.llUsers.setVisibility(View.VISIBLE);
		int childCount = holder.llUsers.getChildCount();
		// 隐藏所有头像
		for (int i = 0; i < childCount; i++) {
			holder.llUsers.getChildAt(i).setVisibility(View.GONE);
		}
		// At most six avatars (indexes 0 to 5) show, so the container needs that many ImageView
		// children. Each first gets the default head so a recycled image does not show the
		// previous follower while loading.
		for (int i = 0; i < users.size() && i <= 5; i++) {
			ImageView img = (ImageView) holder.llUsers.getChildAt(i);
			img.setVisibility(View.VISIBLE);
			img.setImageResource(R.drawable.default_moren_head);
			ImageManager.displayHead(img, users.get(i).getAvatar());
		}
	}
	/**
	 * 是否显示
	 * @param isShow
	 */
	public void setShowDistanceAndTips(boolean isShow) {
		mShowDistanceAndTips = isShow;
	}


}
