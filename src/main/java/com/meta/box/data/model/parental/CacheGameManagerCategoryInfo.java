package com.meta.box.data.model.parental;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a category list with a long time value; both are fixed at construction and have no
 * setters.
 */
public final class CacheGameManagerCategoryInfo implements Serializable {
    private final List<GameManagerCategoryInfo> data;
    private final long time;

    public CacheGameManagerCategoryInfo(long time, List<GameManagerCategoryInfo> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.time = time;
        this.data = data;
    }

    public final long getTime() {
        return this.time;
    }

    public final List<GameManagerCategoryInfo> getData() {
        return this.data;
    }
}
