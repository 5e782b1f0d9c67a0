/*
 * Delivers one fixed share result to an observer function; notifyShareResult passes an instance to
 * runOnMainThread so the result reaches observers on the main thread.
 */
package com.meta.box.ui.detail.sharev2;

import com.meta.box.data.model.game.share.ShareResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShareResultDispatcher extends Lambda<Unit> implements Function1<Function1<? super ShareResult, ? extends Unit>, Unit> {
    final ShareResult result;

    public ShareResultDispatcher(ShareResult result) {
        super(1);
        this.result = result;
    }

    @Override
    public Unit invoke(Function1<? super ShareResult, ? extends Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "$this$dispatchOnMainThread");
        // The result is set at construction, so every observer invoked through this dispatcher
        // receives the same ShareResult instance.
        function1.invoke(result);
        return Unit.INSTANCE;
    }
}
