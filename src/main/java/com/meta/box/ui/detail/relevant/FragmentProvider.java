/*
 * Returns the fragment it was built with, which lets the view model lazy in RelevantInfoFragment
 * reach that fragment as its store owner only when needed.
 */
package com.meta.box.ui.detail.relevant;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // jvmfunctions.Function0
    public Fragment invoke() {
        return this.fragment;
    }
}
