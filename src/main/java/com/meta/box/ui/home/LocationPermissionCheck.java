/*
 * Zero-argument callback that, when invoked, asks the header views' HomeViewModel to check
 * location permission using the fragment's context. requireContext throws IllegalStateException if
 * the fragment is not attached at that moment.
 */
package com.meta.box.ui.home;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationPermissionCheck extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragmentHeaderViews headerViews;
    public final HomeFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        HomeViewModel homeViewModel = this.headerViews.homeViewModel;
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "fragment.requireContext()");
        homeViewModel.checkLocationPermission(requireContext);
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches Function0; both references are kept for the callback's lifetime.
     */
    public LocationPermissionCheck(HomeFragmentHeaderViews homeFragmentHeaderViews, HomeFragment homeFragment) {
        super(0);
        this.headerViews = homeFragmentHeaderViews;
        this.fragment = homeFragment;
    }
}
