/*
 * Gives callers the argument bundle of a fragment when they ask for it, as the navigation argument
 * lazy in the user info dialog does.
 */
package com.meta.box.ui.im.friendadd;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A fragment opened without arguments fails here with an IllegalStateException naming the
        // fragment, instead of passing null to the argument parser.
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
