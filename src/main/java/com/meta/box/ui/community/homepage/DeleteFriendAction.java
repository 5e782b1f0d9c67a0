/*
 * No-argument callback that calls deleteFriend on the held homepage fragment and returns Unit, for
 * APIs that take a Kotlin Function0.
 */
package com.meta.box.ui.community.homepage;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeleteFriendAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Each call goes to this fragment instance.
     */
    public final CircleHomepageFragment fragment;

    public DeleteFriendAction(CircleHomepageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.deleteFriend();
        return Unit.INSTANCE;
    }
}
