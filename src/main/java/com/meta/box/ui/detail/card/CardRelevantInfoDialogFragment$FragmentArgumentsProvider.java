/*
 * Gives NavArgsLazy the fragment's argument bundle. If the arguments are null, it throws an
 * IllegalStateException that names the fragment, so a missing bundle fails at the first argument
 * access.
 */
package com.meta.box.ui.detail.card;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CardRelevantInfoDialogFragment$FragmentArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public CardRelevantInfoDialogFragment$FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
