/*
 * FrameLayout base that casts its context to Activity and keeps that Activity and its inflater for
 * subclasses. Any other Context type makes the cast throw ClassCastException.
 */
package com.wellevex.babyact.widget.myviewpager;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewGroupHook extends FrameLayout {
	public Activity mContext = null;
	public LayoutInflater mInflater = null;

	public ViewGroupHook(Context context) {
		super(context);
		mContext = (Activity) context;
		mInflater = mContext.getLayoutInflater();
	}

	public ViewGroupHook(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = (Activity) context;
		mInflater = mContext.getLayoutInflater();
	}

	public ViewGroupHook(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = (Activity) context;
		mInflater = mContext.getLayoutInflater();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true marks the event as handled, so it is not passed on to parent views.
		return true;
	}

}
