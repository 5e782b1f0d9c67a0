/*
 * Supplies the bundle that NavArgsLazy parses into FriendApplyFragmentArgs. If the fragment has no
 * arguments it throws IllegalStateException, so the first getArgs call fails.
 */
package com.meta.box.ui.im.friendapply;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FriendApplyFragment$special$$inlined$navArgs$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FriendApplyFragment$special$$inlined$navArgs$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
