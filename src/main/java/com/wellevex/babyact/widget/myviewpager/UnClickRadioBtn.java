/*
 * Radio button that consumes every touch without acting, so indicator dots change only when code
 * checks them.
 */
package com.wellevex.babyact.widget.myviewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RadioButton;

public class UnClickRadioBtn extends RadioButton
{

	public UnClickRadioBtn(Context context)
	{
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return true;
	}

}
