package com.wellevex.babyact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, for use inside a ScrollView (it does not scroll
 * itself).
 */
public class ShowListView extends ListView {

	public ShowListView(Context context) {
		super(context);
	}

	public ShowListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShowListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
