/*
 * Callback that gets a WheelView together with its old and new int values when the value changes.
 */
package com.wellevex.babyact.dateSelect;

public interface OnWheelChangedListener {

        void onChanged(WheelView wheel, int oldValue, int newValue);
}
