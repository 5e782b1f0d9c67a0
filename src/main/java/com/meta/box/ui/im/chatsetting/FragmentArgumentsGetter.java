/*
 * Supplies the fragment's arguments bundle to NavArgsLazy. If it is read while no arguments are
 * set, it throws an IllegalStateException naming the fragment instead of returning null.
 */
package com.meta.box.ui.im.chatsetting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle fragmentBundle = fragment.getArguments();
        if (fragmentBundle != null) {
            return fragmentBundle;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Fragment ");
        sb.append(fragment);
        sb.append(" has null arguments");
        throw new IllegalStateException(sb.toString());
    }
}
