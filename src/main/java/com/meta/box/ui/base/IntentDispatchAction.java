/*
 * Applies one new intent to one callback: LifecycleCallback.runOnMainThread receives this action, and
 * invoke calls the given observer with the intent stored at construction, returning Unit.
 */
package com.meta.box.ui.base;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntentDispatchAction extends Lambda<Unit> implements Function1<Function1<? super Intent, ? extends Unit>, Unit> {
    public final Intent intent;

    public IntentDispatchAction(Intent intent) {
        super(1);
        this.intent = intent;
    }

    @Override
    public Unit invoke(Function1<? super Intent, ? extends Unit> function1) {
        Function1<? super Intent, ? extends Unit> function12 = function1;
        Intrinsics.checkNotNullParameter(function12, "$this$dispatch");
        function12.invoke(this.intent);
        return Unit.INSTANCE;
    }
}
