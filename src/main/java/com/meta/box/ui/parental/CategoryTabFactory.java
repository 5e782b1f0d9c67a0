package com.meta.box.ui.parental;

import yn.j_2;

/**
 * Builds page 1, the category list, as a new fragment on every call.
 */
public final class CategoryTabFactory extends j_2 implements xn.a {
    public static final CategoryTabFactory INSTANCE = new CategoryTabFactory();

    public CategoryTabFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GameCategoryListFragment();
    }
}
