/*
 * Returns the fragment's argument Bundle on demand, for lazy readers such as the NavArgsLazy in
 * RelevantInfoFragment.
 */
package com.meta.box.ui.detail.relevant;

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

    @Override // jvmfunctions.Function0
    public Bundle invoke() {
        // A fragment created without arguments fails here with an IllegalStateException that names
        // the fragment, instead of handing null to the caller.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
