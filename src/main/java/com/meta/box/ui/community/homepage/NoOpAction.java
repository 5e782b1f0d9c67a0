/*
 * Shared no-argument callback that does nothing and returns Unit, for call sites that need a
 * Function0 but have no action.
 */
package com.meta.box.ui.community.homepage;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
