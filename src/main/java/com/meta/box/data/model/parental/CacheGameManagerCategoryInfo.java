/*
 * Holds a list of game category entries together with a long time value, as one Serializable unit
 * that can be stored and read back whole.
 */
package com.meta.box.data.model.parental;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CacheGameManagerCategoryInfo implements Serializable {
    private final List<GameCategoryInfo> data;
    private final long time;

    public CacheGameManagerCategoryInfo(long time, List<GameCategoryInfo> data) {
        // Null is rejected here, and the list is kept by reference as passed, with no copy made.
        Intrinsics.checkNotNullParameter(data, "data");
        this.time = time;
        this.data = data;
    }

    public final long getTime() {
        return this.time;
    }

    public final List<GameCategoryInfo> getData() {
        return this.data;
    }
}
