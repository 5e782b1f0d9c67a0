/*
 * Supplies a fragment's argument Bundle as a zero-argument function, so RuleFragment's NavArgsLazy
 * can read its navigation arguments; a fragment with no arguments makes invoke throw
 * IllegalStateException rather than return null.
 */
package com.meta.box.ui.community.post;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgsBundleProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public ArgsBundleProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
