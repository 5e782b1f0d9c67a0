/*
 * Coroutine body that forwards a detail click to the welfare callback through onDetailClick and
 * does not suspend.
 */
package app.welfare;

import app.crash.CrashReporter;

import com.meta.box.ui.detail.welfare.GameWelfareDelegate;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.ui.detail.welfare.GameWelfareDelegate$invoke$1", f = "GameWelfareDelegate.kt", l = {}, m = "invokeSuspend")
public final class WelfareRefreshCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final GameWelfareDelegate delegate;

    public WelfareRefreshCoroutine(GameWelfareDelegate gameWelfareDelegate, Continuation<? super WelfareRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.delegate = gameWelfareDelegate;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        GameWelfareDelegate gameWelfareDelegate;
        // invoke calls onDetailClick on the delegate directly instead of going through
        // invokeSuspend, so each entry point makes exactly one call.
        new WelfareRefreshCoroutine(gameWelfareDelegate = this.delegate, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        CrashReporter.throwOnFailure(unit);
        gameWelfareDelegate.welfareCallback.onDetailClick();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs when this object is resumed, for example after create, and makes the same single
        // onDetailClick call.
        CrashReporter.throwOnFailure(obj);
        this.delegate.welfareCallback.onDetailClick();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WelfareRefreshCoroutine(this.delegate, (Continuation) continuation);
    }
}
