/*
 * A shared zero-argument factory that returns a new ConversationListFragment on each invoke.
 * FriendTabViewModel registers it as the first tab.
 */
package com.meta.box.ui.im;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConversationListCreator extends Lambda<Fragment> implements Function0<Fragment> {
    public static final ConversationListCreator INSTANCE = new ConversationListCreator();

    public ConversationListCreator() {
        super(0);
    }

    @Override
    public ConversationListFragment invoke() {
        return new ConversationListFragment();
    }
}
