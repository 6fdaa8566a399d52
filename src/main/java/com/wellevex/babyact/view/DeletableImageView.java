/*
 * An image tile with a delete icon. The layout must provide children img_pic and img_delete. These
 * are looked up when the view is attached, or earlier if setImageBitmap runs first. A click on the
 * icon goes to the registered listener. The tile also holds a position and a Uri that callers set
 * and read.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellevex.babyact.R;

/**
 * 	 
 * <p>Title: DeletableImageView.java</p> 
 * <p>Description: 可删除的图片，主要用来放置图片 </p>
 */
public class DeletableImageView extends RelativeLayout implements View.OnClickListener {
	
	private ImageView imgPic;
	private ImageView imgDelete;
	private int mPosition;
	private OnDeleteClickListener mListener;
	private Uri mUri;
	
	public DeletableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DeletableImageView(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		if (!isInEditMode()) {
			super.onAttachedToWindow();
			init();
		}
	}

	private void init() {
		// This may run twice, from setImageBitmap and again on attach. The second run looks up the
		// same children and sets the same click listener again, which changes nothing.
		findViewById();
		setListener();
	}


	private void findViewById() {
		imgPic = (ImageView) findViewById(R.id.img_pic);
		imgDelete = (ImageView) findViewById(R.id.img_delete);
	}
	
	
	private void setListener() {
		imgDelete.setOnClickListener(this);
	}
	
	public void setOnDeleteClickListener(OnDeleteClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_delete:
			if (mListener != null) {
				// The whole tile is passed, not the icon, so the listener can read getPosition and
				// getUri from it.
				mListener.onDeleteClick(this);
			}
			break;
		default:
			break;
		}
	}
	
	public void setImageBitmap(Bitmap bitmap) {
		if (imgPic == null) {
			init();
		}
		imgPic.setImageBitmap(bitmap);
	}
	
	public ImageView getImageView() {
		// Returns null until the children have been looked up.
		return imgPic;
	}
	
	public interface OnDeleteClickListener {
		void onDeleteClick(View v);
	}

	public void setPosition(int visiblePosition) {
		this.mPosition = visiblePosition;
	}
	
	public int getPosition() {
		return mPosition;
	}
	
	public void setUri(Uri uri) {
		mUri = uri;
	}
	
	public Uri getUri() {
		return mUri;
	}
}
