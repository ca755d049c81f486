/* Stand-in for superrecyclerview's load-more listener (the served 1.1.4 is built on the old support library). */
package com.malinskiy.superrecyclerview;

public interface OnMoreListener {
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
