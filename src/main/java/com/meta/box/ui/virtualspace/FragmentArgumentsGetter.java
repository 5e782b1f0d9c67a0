/*
 * Supplies a fragment's arguments bundle on demand for code that builds navigation arguments
 * lazily, and fails fast rather than returning null.
 */
package com.meta.box.ui.virtualspace;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A missing bundle throws IllegalStateException naming the fragment, so the first read of
        // the arguments reports the problem.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
