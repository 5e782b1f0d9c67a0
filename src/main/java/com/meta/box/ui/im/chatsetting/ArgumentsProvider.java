/*
 * Supplies a fragment's argument Bundle on demand as a zero-argument function, and throws
 * IllegalStateException when the fragment has no arguments. RemarkAlertFragment passes it to
 * NavArgsLazy so that the navigation args are read from that Bundle.
 */
package com.meta.box.ui.im.chatsetting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if(arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        }
        return arguments;
    }
}
