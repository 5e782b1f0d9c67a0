/*
 * Zero-argument function that returns the fragment it was built with. The game manager fragment
 * uses it as the owner producer for its view model.
 */
package com.meta.box.ui.parental;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {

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
