/*
 * Callbacks that tell a listener which WheelView started scrolling and when that scrolling
 * finished.
 */
package com.wellevex.babyact.dateSelect;

public interface OnWheelScrollListener {
    /**
     * 当滚动开始时调用回调函数。
     * @param wheel 该wheelview
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当滚动完成时，客户端会执行这个回调函数。
     */
    void onScrollingFinished(WheelView wheel);
}
