package com.wellevex.babyact.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of view.CircleImageView under the name the message adapters use.
 */
public class CircleImageView extends com.wellevex.babyact.view.CircleImageView {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
