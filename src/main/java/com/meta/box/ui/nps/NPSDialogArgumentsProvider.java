/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy, which builds NPSDialogArgs from it; a
 * fragment with no arguments makes the call throw IllegalStateException naming the fragment.
 */
package com.meta.box.ui.nps;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NPSDialogArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public NPSDialogArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
