package com.meta.box.ui.parental;

import yn.j_2;

/**
 * Builds page 2, the search list, as a new fragment on every call.
 */
public final class SearchTabFactory extends j_2 implements xn.a {
    public static final SearchTabFactory INSTANCE = new SearchTabFactory();

    public SearchTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameCategorySearchListFragment();
    }
}
