/*
 * EditText that watches its own text to put a clear icon into or out of the right
 * compound-drawable slot, and treats an ACTION_UP inside the icon's horizontal span as a request
 * to empty the field.
 */
package com.wellevex.babyact.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.wellevex.babyact.R;

/**
 * EditText that shows a clear icon at its right end while it holds text; tapping the icon empties
 * it. The icon is the layout's drawableRight, else R.drawable.ic_clear_content.
 */
public class ClearEditText extends EditText implements TextWatcher {
	private Drawable mClearDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 2 of getCompoundDrawables is the right drawable, so a drawableRight set in layout
		// becomes the icon.
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(R.drawable.ic_clear_content);
		}
		int w = mClearDrawable.getIntrinsicWidth(), h = mClearDrawable.getIntrinsicHeight();
		int size = (int) getTextSize();
		// A drawable with no intrinsic size reports a non-positive width or height; those sides
		// fall back to the text size in pixels, giving a square.
		mClearDrawable.setBounds(0, 0, w > 0 ? w : size, h > 0 ? h : size);
		setClearIconVisible(length() > 0);
		addTextChangedListener(this);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] d = getCompoundDrawables();
		// Left, top and bottom drawables are kept; only the right slot changes.
		setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The right slot holds the icon only while there is text, so on an empty field every tap
		// goes to the normal EditText handling.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			int right = getWidth() - getPaddingRight();
			// Only x is tested: the zone runs from the right padding edge leftward by the icon
			// width. Width 300, right padding 10, icon 40 wide: x from 250 to 290 clears, and
			// returning true consumes the tap.
			if (event.getX() <= right && event.getX() >= right - mClearDrawable.getBounds().width()) {
				setText("");
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// setText("") from the touch handler also arrives here with an empty text and hides the
		// icon.
		setClearIconVisible(s.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
