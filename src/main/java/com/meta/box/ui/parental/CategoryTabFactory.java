/*
 * Zero-argument function that returns a new GameCategoryListFragment on every call; the game
 * manager pager uses its shared INSTANCE for the second page.
 */
package com.meta.box.ui.parental;

import kotlin.jvm.internal.Lambda;

public final class CategoryTabFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CategoryTabFactory INSTANCE = new CategoryTabFactory();

    public CategoryTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameCategoryListFragment();
    }
}
