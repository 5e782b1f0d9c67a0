/*
 * Callback with no arguments that navigates from the captured DemoFragment to the realName
 * destination, passing a RealNameFragmentArgs bundle.
 */
package com.meta.box.ui.developer;

import android.os.Bundle;

import androidx.navigation.fragment.FragmentKt;

import com.meta.box.ui.realname.RealNameFragmentArgs;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToRealName extends Lambda implements Function0 {
    public final DemoFragment fragment;

    public NavigateToRealName(DemoFragment demoFragment) {
        super(0);
        this.fragment = demoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DemoFragment demoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(demoFragment, "fragment");
        // The constructor values are passed as they stand, and toBundle turns them into the
        // destination's arguments.
        Bundle bundle = new RealNameFragmentArgs(null, 5, -1, true).toBundle();
        // findNavController throws IllegalStateException if the fragment is not inside a NavHost;
        // no NavOptions are given, so the graph's defaults apply.
        FragmentKt.findNavController(demoFragment).navigate(com.meta.box.party.R.id.realName, bundle, null);
        return Unit.INSTANCE;
    }
}
