/*
 * Returns the fragment it was built with. AddFriendFragment uses it as the owner producer for both
 * the view model store provider and the view model factory.
 */
package com.meta.box.ui.im.friendadd;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFriendFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public AddFriendFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
