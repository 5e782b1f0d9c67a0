/*
 * Supplies a no-argument factory that builds a new SearchRelateAdapter each time invoke runs; the
 * shared INSTANCE is what a lazy holder receives.
 */
package com.meta.box.ui.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public SearchRelateAdapter invoke() {
        return new SearchRelateAdapter();
    }
}
