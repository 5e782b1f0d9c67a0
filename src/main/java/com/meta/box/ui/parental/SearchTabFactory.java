/*
 * Zero-argument function that returns a new GameCategorySearchListFragment on every call; its
 * shared INSTANCE builds the game manager's third page.
 */
package com.meta.box.ui.parental;

import kotlin.jvm.internal.Lambda;

public final class SearchTabFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SearchTabFactory INSTANCE = new SearchTabFactory();

    public SearchTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameCategorySearchListFragment();
    }
}
