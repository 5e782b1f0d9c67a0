/*
 * Continuation state for InterceptorController's loop play-game interceptor. The local fields keep
 * values across its suspension point, result holds the resumed value, and label tracks the resume
 * step.
 */
package app.interceptor;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.interceptor.InterceptorController", f = "InterceptorController.kt", l = {48}, m = "loopPlayGameInterceptor")
public final class LoopPlayGameInterceptorState extends ContinuationImpl {

    public final InterceptorController controller;

    // Step index of the suspended call.
    public int label;

    // local0 and local1 go back as the two strings, and local2 as the map; local3 is not read
    // here.
    public Object local0;

    public Object local1;

    public Object local2;

    public Object local3;

    public Object result;

    public LoopPlayGameInterceptorState(InterceptorController interceptorController, Continuation<? super LoopPlayGameInterceptorState> continuation) {
        super((Continuation) continuation);
        this.controller = interceptorController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value so the re-entered call can pick it up from this state object.
        this.result = obj;
        // The sign bit marks a resumed call; the interceptor loop (onPlayGameIntercepted) runs again
        // with the saved package, game id and extras.
        this.label |= Integer.MIN_VALUE;
        return this.controller.onPlayGameIntercepted((String) this.local0, (String) this.local1, (java.util.HashMap) this.local2, this);
    }
}
