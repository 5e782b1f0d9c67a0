/*
 * Returns the fragment it was built with; EditorLocalFragment passes one instance as the owner
 * producer for both its view-model store lookup and its factory.
 */
package com.meta.box.ui.editor.local;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
