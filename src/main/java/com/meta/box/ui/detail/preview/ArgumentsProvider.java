/*
 * Supplies a fragment's argument bundle on demand, as the source NavArgsLazy reads in
 * ImgPreDialogFragment. It throws when the fragment has no arguments.
 */
package com.meta.box.ui.detail.preview;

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

    public final Bundle invoke() {
        // Arguments are read at each call, not at construction, so a bundle set after this object
        // is created is still found.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder message = new StringBuilder("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        // The message names the fragment, for example "Fragment X has null arguments".
        throw new IllegalStateException(message.toString());
    }
}
