/*
 * Returns the held fragment itself, which the scan page uses as the owner of the ViewModelStore
 * backing its view model.
 */
package com.meta.box.ui.qrcode;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object invoke() {
        return this.fragment;
    }
}
