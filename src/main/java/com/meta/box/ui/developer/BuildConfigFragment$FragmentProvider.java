/*
 * Zero-argument function that returns the fragment it was built with, serving as the
 * ViewModelStoreOwner producer for the screen's view-model lookup.
 */
package com.meta.box.ui.developer;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuildConfigFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public BuildConfigFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
