/*
 * ViewGroup that places each child one group width to the right of the previous one and shows a
 * single page by scrolling its own content. It intercepts a touch once the horizontal move passes
 * the touch slop; onTouchEvent then drags the content within the page range and, on release, snaps
 * to a page chosen by velocity or by nearest position. Every page change, from code or touch, goes
 * through setPage, which clamps the index, records it and calls each listener that is set, while
 * the Scroller animates the move through computeScroll.
 */
package com.wellevex.babyact.widget.myviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: its children sit side by side, one page (the group's width) each. A swipe or
 * fling moves one page; every page change is reported to the listeners.
 */
public class ScrollableViewGroup extends ViewGroup {
	/**
	 * The three listener types share one signature, and setPage makes the same call on each one
	 * that is set.
	 */
	public interface OnCurrentViewChangedListener {
		void onCurrentViewChanged(View view, int currentview);
	}

	public interface OnBannerChangedListener {
		void onCurrentViewChanged(View view, int currentview);
	}

	public interface OnAdvertChangedListener {
		void onCurrentViewChanged(View view, int currentview);
	}

	private OnCurrentViewChangedListener mListener;
	private OnBannerChangedListener mBannerListener;
	private OnAdvertChangedListener mAdvertListener;
	/** When set, scrollRight from the last page goes back to the first (looping pictures). */
	private boolean mIsImagesContainer;
	/**
	 * Page shown or being scrolled to; onLayout uses it to keep the position when the size
	 * changes.
	 */
	private int mCurrentView;
	private Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private int mTouchSlop;
	/**
	 * mDownX is where the gesture began, for the slop test; mLastX is the last x already applied
	 * to the scroll.
	 */
	private float mDownX, mLastX;
	private boolean mDragging;

	public ScrollableViewGroup(Context context) {
		this(context, null);
	}

	public ScrollableViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollableViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnCurrentViewChangedListener(OnCurrentViewChangedListener l) {
		mListener = l;
	}

	public void setOnBannerChangedListener(OnBannerChangedListener l) {
		mBannerListener = l;
	}

	public void setOnAdvertChangedListener(OnAdvertChangedListener l) {
		mAdvertListener = l;
	}

	public void setIsImagesContainer(boolean isImagesContainer) {
		mIsImagesContainer = isImagesContainer;
	}

	public int getCurrentView() {
		return mCurrentView;
	}

	/** Jumps to page index without animation. */
	public void setCurrentView(int index) {
		mScroller.forceFinished(true);
		// setPage clamps and notifies listeners even though there is no animation.
		index = setPage(index);
		// Uses the current width; before the first layout that is 0, and onLayout later scrolls to
		// mCurrentView times the real width.
		scrollTo(index * getWidth(), 0);
	}

	/** Scrolls to the next page. */
	public void scrollRight() {
		int next = mCurrentView + 1;
		// Past the last page this wraps to 0 only when the images-container flag is set; otherwise
		// setPage clamps it to the last page and the view stays put.
		snapTo(next >= getChildCount() && mIsImagesContainer ? 0 : next);
	}

	private void snapTo(int index) {
		index = setPage(index);
		int dx = index * getWidth() - getScrollX();
		// Duration is twice the distance in ms, capped at 600: a 200 px move takes 400 ms, a 720
		// px page 600 ms.
		mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx) * 2, 600));
		invalidate();
	}

	private int setPage(int index) {
		// Clamped to 0..count-1; with no children the index becomes 0 and getChildAt(0) passes
		// null to the listeners.
		index = Math.max(0, Math.min(index, getChildCount() - 1));
		mCurrentView = index;
		View view = getChildAt(index);
		if (mListener != null) mListener.onCurrentViewChanged(view, index);
		if (mBannerListener != null) mBannerListener.onCurrentViewChanged(view, index);
		if (mAdvertListener != null) mAdvertListener.onCurrentViewChanged(view, index);
		return index;
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, each frame moves to its current x and schedules another draw,
		// which calls this again.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child is measured against the group's own specs, so it can be as wide as the
			// group; the height is the tallest child, fitted to the height spec by resolveSize.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i starts at i*width, so page i shows when scrollX is i*width.
			child.layout(i * width, 0, i * width + child.getMeasuredWidth(), child.getMeasuredHeight());
		}
		// Skipped while an animation runs, so a relayout does not cut off a running snap.
		if (mScroller.isFinished()) scrollTo(mCurrentView * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			// A touch landing during a running scroll is taken at once, so the user can catch the
			// moving page.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only horizontal distance is tested; mLastX is reset here so the drag starts from
			// this point without a jump.
			if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				mDragging = true;
				mLastX = ev.getX();
			}
			break;
		default:
			// Up, cancel and any other action end interception.
			mDragging = false;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
		mVelocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.abortAnimation();
			mLastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Drag range runs from 0 to the start of the last page: 3 pages of 720 px give
			// 0..1440.
			int max = Math.max(0, (getChildCount() - 1) * getWidth());
			// A finger moving left lowers x, which raises scrollX and moves the content left.
			int x = getScrollX() + (int) (mLastX - ev.getX());
			mLastX = ev.getX();
			scrollTo(Math.max(0, Math.min(x, max)), 0);
			// Keeps ancestors such as a scrolling parent from taking over the gesture while the
			// page is dragged.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			mVelocityTracker.computeCurrentVelocity(1000);
			float v = mVelocityTracker.getXVelocity();
			int w = Math.max(1, getWidth());
			// Velocity is in px per second: faster than 600 to the right goes back a page, faster
			// than 600 to the left goes forward; otherwise the nearest page by rounding, so
			// scrollX 1000 at width 720 gives (1000+360)/720 = 1. The width floor of 1 avoids
			// dividing by zero before layout.
			snapTo(v > 600 ? mCurrentView - 1 : v < -600 ? mCurrentView + 1 : (getScrollX() + w / 2) / w);
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			snapTo(mCurrentView);
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
		// Returning true keeps the rest of the gesture coming to this group.
		return true;
	}
}
