package com.wellevex.babyact.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lays its children out left to right and starts a new row when the next child (with its
 * margins) does not fit the width left: the tag library's flow layout.
 */
public class FlowLayout extends com.infinite.tag.FlowLayout {

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
