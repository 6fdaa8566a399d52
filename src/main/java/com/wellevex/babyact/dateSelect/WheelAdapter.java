/*
 * Supplies a wheel's items as strings by index, along with the item count and maximum length.
 */
package com.wellevex.babyact.dateSelect;

public interface WheelAdapter {

        int getItemsCount();

        String getItem(int index);

        int getMaximumLength();
}
