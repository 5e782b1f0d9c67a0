/*
 * Supplies a new, empty GameDetailShareCircleSearchRelateAdapter on each invoke; the fragment
 * wraps this single instance in a lazy, so the adapter is built on first use.
 */
package com.meta.box.ui.detail.sharev2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RelatedAdapterFactory extends Lambda<GameDetailShareCircleSearchRelateAdapter> implements Function0<GameDetailShareCircleSearchRelateAdapter> {
    public static final RelatedAdapterFactory INSTANCE = new RelatedAdapterFactory();

    public RelatedAdapterFactory() {
        super(0);
    }

    @Override
    public GameDetailShareCircleSearchRelateAdapter invoke() {
        return new GameDetailShareCircleSearchRelateAdapter();
    }
}
