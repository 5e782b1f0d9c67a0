/*
 * The coroutine body that LifecycleViewBindingProperty.getValue runs with runBlocking on the main
 * dispatcher when called off the main thread. It adds a ClearOnDestroyObserver to the lifecycle
 * from the main thread. invoke builds a fresh instance through create and runs invokeSuspend,
 * which has no suspension points and returns Unit once the observer is added.
 */
package com.meta.box.util.property;

import androidx.lifecycle.Lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.meta.box.util.property.LifecycleViewBindingProperty$getValue$1$1",
    f = "ViewBindingProperty.kt",
    l = {},
    m = "invokeSuspend")
public final class ObserverAttachContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LifecycleViewBindingProperty property;
    public final Lifecycle lifecycle;

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows if resumed with a failure, so no observer is added in that case.
        ResultKt.throwOnFailure(p1);
        lifecycle.addObserver(new LifecycleViewBindingProperty.ClearOnDestroyObserver(property));
        return Unit.INSTANCE;
    }

    public ObserverAttachContinuation(Lifecycle lifecycle,LifecycleViewBindingProperty property, Continuation continuation){
        super(2,continuation);
        this.lifecycle=lifecycle;
        this.property=property;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the lifecycle and property into the new instance; the scope argument is unused.
        return (Continuation<Unit>) (Continuation) new ObserverAttachContinuation(lifecycle, property, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ObserverAttachContinuation) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
