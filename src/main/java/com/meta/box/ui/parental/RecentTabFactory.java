package com.meta.box.ui.parental;

import yn.j_2;

/**
 * Builds page 0, the recent list, as a new fragment on every call.
 */
public final class RecentTabFactory extends j_2 implements xn.a {
    public static final RecentTabFactory INSTANCE = new RecentTabFactory();

    public RecentTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameCategoryRecentListFragment();
    }
}
