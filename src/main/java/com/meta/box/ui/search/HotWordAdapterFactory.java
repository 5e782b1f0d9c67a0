/*
 * Acts as a no-argument factory that returns a new hot word adapter on each call; the shared
 * INSTANCE feeds a Kotlin lazy delegate, so the fragment builds its adapter once, on first use.
 */
package com.meta.box.ui.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotWordAdapterFactory extends Lambda<SearchHotWordAdapter> implements Function0<SearchHotWordAdapter> {
    public static final HotWordAdapterFactory INSTANCE = new HotWordAdapterFactory();

    public HotWordAdapterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public SearchHotWordAdapter invoke() {
        return new SearchHotWordAdapter();
    }
}
