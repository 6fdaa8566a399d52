/*
 * ImageView clipped to a rounded rectangle that covers the whole view, with a 5dp corner radius
 * converted to pixels on every draw.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image with rounded corners (5dp): the image is drawn clipped to a rounded rectangle.
 */
public class CustomImageView extends ImageView {
	private final Path mPath = new Path();
	private final RectF mRect = new RectF();

	public CustomImageView(Context context) {
		super(context);
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// density turns dp into px: at density 3 the radius is 15 px.
		float r = 5 * getResources().getDisplayMetrics().density;
		mRect.set(0, 0, getWidth(), getHeight());
		mPath.reset();
		mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
		// save and restoreToCount confine the clip to this draw only.
		int save = canvas.save();
		canvas.clipPath(mPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
