/*
 * A shared zero-argument factory that returns a new FriendListFragment on each invoke.
 * FriendTabViewModel registers it as the second tab.
 */
package com.meta.box.ui.im;

import androidx.fragment.app.Fragment;

import com.meta.box.ui.im.friendlist.FriendListFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FriendListCreator extends Lambda<Fragment> implements Function0<Fragment> {
    public static final FriendListCreator INSTANCE = new FriendListCreator();

    public FriendListCreator() {
        super(0);
    }

    @Override
    public FriendListFragment invoke() {
        return new FriendListFragment();
    }
}
