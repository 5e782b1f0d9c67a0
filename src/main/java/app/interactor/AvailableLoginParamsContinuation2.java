/*
 * Suspend lambda that, when it runs, wraps the caller's Boolean callback in a FragmentObserver,
 * records it on the interactor as the login observer, and subscribes it to the device interactor's
 * smId live data. create copies the interactor and callback into a new instance bound to the given
 * completion. invoke runs create and then invokeSuspend with Unit, so each call works on its own
 * instance.
 */
package app.interactor;

import app.crash.CrashReporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.data.interactor.AccountInteractor$availableLoginParams$2", f = "AccountInteractor.kt", l = {}, m = "invokeSuspend")
public final class AvailableLoginParamsContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountInteractor interactor;
    public final Function2<Boolean, Continuation<? super Unit>, Object> callback;

    public AvailableLoginParamsContinuation2(AccountInteractor interactor, Function2<? super Boolean, ? super Continuation<? super Unit>, ? extends Object> callback, Continuation<? super AvailableLoginParamsContinuation2> completion) {
        super(2, (Continuation) completion);
        this.interactor = interactor;
        this.callback = (Function2<Boolean, Continuation<? super Unit>, Object>) (Function2) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AvailableLoginParamsContinuation2(this.interactor, this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AvailableLoginParamsContinuation2) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resume value, so no observer is created or registered
        // in that case.
        CrashReporter.throwOnFailure(result);
        AccountInteractor interactor = this.interactor;
        FragmentObserver observer = new FragmentObserver(interactor, this.callback, 0);
        // The observer is saved on the interactor before subscribing. observeForever has no
        // lifecycle owner, so the observer stays subscribed until removeObserver is called with
        // this same instance.
        interactor.setLoginObserver(observer);
        interactor.deviceInteractor.getSmIdLive().observeForever(observer);
        return Unit.INSTANCE;
    }
}
