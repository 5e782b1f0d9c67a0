/*
 * Finds the range of adapter positions in a LinearLayoutManager list whose items sit on screen
 * between the list's top and a given y coordinate. findVisiblePositionRange scans forward from the
 * first visible position and backward from the last, reading each item's screen location into a
 * shared array through findViewAtPosition. hasValidRange checks a position array for the -1
 * marker.
 */
package ui.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollUtilsKt {
    /**
     * Writes the view's on-screen x and y into itemLocation and returns the view; when the
     * position has no laid-out view it returns null and leaves the array as it was.
     */
    public static final View findViewAtPosition(int index, int[] itemLocation, LinearLayoutManager linearLayoutManager) {
        View itemViewAtIndex = linearLayoutManager.findViewByPosition(index);
        if (itemViewAtIndex != null) {
            itemViewAtIndex.getLocationOnScreen(itemLocation);
        }
        return itemViewAtIndex;
    }

    // Returns the first and last positions whose item top lies between the list top minus the item height and startY, or null.
    public static final int[] findVisiblePositionRange(LinearLayoutManager linearLayoutManager, int[] itemLocation, int[] rvLocation, int startY) {
        Intrinsics.checkNotNullParameter(itemLocation, "itemLocation");
        Intrinsics.checkNotNullParameter(rvLocation, "rvLocation");
        // rvLocation must already hold the list's screen location, since only index 1 is read;
        // itemLocation is overwritten by each lookup.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View findFirstVisibleItemView = findViewAtPosition(firstPosition, itemLocation, linearLayoutManager);
        while (true) {
            if (findFirstVisibleItemView == null) {
                // -2 marks that the scan ran out of laid-out views before finding an item in
                // range.
                firstPosition = -2;
                break;
            }
            int listTop = rvLocation[1];
            int itemTop = itemLocation[1];
            // Example: listTop 100, item height 50, startY 400. A top of 40 is below 50 and moves
            // on, and 90 passes; in the backward scan 440 exceeds 400 and 390 passes.
            if (((itemTop < listTop - findFirstVisibleItemView.getHeight() || itemTop > startY) ? 0 : 1) == 0) {
                firstPosition++;
                findFirstVisibleItemView = findViewAtPosition(firstPosition, itemLocation, linearLayoutManager);
            } else {
                break;
            }
        }
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        View findLastVisibleItemView = findViewAtPosition(lastPosition, itemLocation, linearLayoutManager);
        while (true) {
            if (findLastVisibleItemView == null) {
                lastPosition = -2;
                break;
            }
            int listTop = rvLocation[1];
            int itemTop = itemLocation[1];
            if (((itemTop < listTop - findLastVisibleItemView.getHeight() || itemTop > startY) ? 0 : 1) == 0) {
                lastPosition--;
                findLastVisibleItemView = findViewAtPosition(lastPosition, itemLocation, linearLayoutManager);
            } else {
                break;
            }
        }
        // Null when either scan found nothing or the scans crossed, leaving no item in range.
        if (firstPosition < 0 || lastPosition < 0 || firstPosition > lastPosition) {
            return null;
        }
        return new int[]{firstPosition, lastPosition};
    }

    /**
     * True only when the array yields a first and a last value and neither is -1.
     */
    public static final boolean hasValidRange(int[] visiblePositionArray) {
        Intrinsics.checkNotNullParameter(visiblePositionArray, "visiblePositionArray");
        // An empty array gives null here and so false; in a one-element array that element is
        // checked as both first and last.
        Integer first = ArraysKt.firstOrNull(visiblePositionArray);
        boolean valid = false;
        if (first != null) {
            int firstPosition = first.intValue();
            Integer last = ArraysKt.lastOrNull(visiblePositionArray);
            if (last != null) {
                int lastPosition = last.intValue();
                if (!(firstPosition == -1 || lastPosition == -1)) {
                    valid = true;
                }
            }
        }
        return valid;
    }
}
