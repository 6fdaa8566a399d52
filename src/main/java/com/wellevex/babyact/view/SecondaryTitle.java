/*
 * Second-level title bar that reuses MainTitle and, once attached outside the layout editor, shows
 * a back arrow on the left, which still closes the activity on tap.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellevex.babyact.R;

/**
 * <br>类描述:
 * 头标题,第二级别的
 *
 */
public class SecondaryTitle extends MainTitle {

    public SecondaryTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SecondaryTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        if (!isInEditMode()) {
            super.onAttachedToWindow();
            if (imgLeft == null) {
                initViews();
            }
            setLeftImg(R.drawable.back_arrow);
        }
    }
}
