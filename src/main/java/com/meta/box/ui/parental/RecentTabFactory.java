/*
 * Zero-argument function that returns a new GameCategoryRecentListFragment on every call; its
 * shared INSTANCE builds the game manager's first page.
 */
package com.meta.box.ui.parental;

import kotlin.jvm.internal.Lambda;

public final class RecentTabFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RecentTabFactory INSTANCE = new RecentTabFactory();

    public RecentTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameCategoryRecentListFragment();
    }
}
