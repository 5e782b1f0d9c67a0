/*
 * A shared no-argument callback that asks RealNameDialogManager to clear its last game;
 * RealNameLifecycle uses it as the confirm action of its flexible real-name reminder.
 */
package com.meta.box.function.virtualcore.lifecycle;

import app.realname.RealNameDialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SureCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final SureCallback INSTANCE = new SureCallback();

    public SureCallback() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        RealNameDialogManager.INSTANCE.clearLastGame();
        return Unit.INSTANCE;
    }
}
