/*
 * Supplies the fragment's argument Bundle to NavArgsLazy in GameAssistantMainPortraitFragment. The
 * Bundle is returned as it is, and a null Bundle throws IllegalStateException naming the fragment.
 * It runs when the args are first read.
 */
package com.meta.box.ui.gameassistant.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PortraitArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public PortraitArgumentsProvider(Fragment fragment) {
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
