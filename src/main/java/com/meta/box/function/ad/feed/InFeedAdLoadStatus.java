/*
 * Maps in-feed ad load and show states to fixed integer codes, with NONE as -1 and the others
 * numbered 1 to 3.
 */
package com.meta.box.function.ad.feed;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public enum InFeedAdLoadStatus {
    NONE(-1),
    LOAD_SUCCESS(1),
    SHOW_ERROR(2),
    SHOW(3);

    private final int statusValue;

    InFeedAdLoadStatus(int statusValue) {
        this.statusValue = statusValue;
    }

    public final int getStatusValue() {
        return statusValue;
    }

    /**
     * Returns the argument's code, not the receiver's, so LOAD_SUCCESS.index(SHOW) yields 3.
     */
    public final int index(InFeedAdLoadStatus inFeedAdLoadStatus) {
        Intrinsics.checkNotNullParameter(inFeedAdLoadStatus, "status");
        return inFeedAdLoadStatus.statusValue;
    }
}
