package com.meta.box.ui.parental;

import androidx.fragment.app.Fragment;

import yn.j_2;

/**
 * Returns the fragment itself, so the view model store belongs to it.
 */
public final class FragmentOwnerProvider extends j_2 implements xn.a {

    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
