/*
 * Returns the fragment captured at construction on every call. RemarkAlertFragment uses it as the
 * owner producer for its view model.
 */
package com.meta.box.ui.im.chatsetting;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return this.fragment;
    }
}
