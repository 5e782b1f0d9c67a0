/*
 * Kotlin coroutine continuation for JsBridgeApi's execTargetMethod. It stores the value the method
 * resumes with and re-enters JsBridgeApi.invokeMethod with itself as the continuation.
 */
package jsapi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.ui.web.jsinterfaces.JsBridgeApi", f = "JsBridgeApi.kt", l = {130}, m = "execTargetMethod")
public final class ExecTargetMethodContinuation extends ContinuationImpl {
    public final JsBridgeApi api;
    public int label;
    public Object result;

    public ExecTargetMethodContinuation(JsBridgeApi innerClass, Continuation<? super ExecTargetMethodContinuation> continuation) {
        super((Continuation) continuation);
        this.api = innerClass;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks that this call is a resumption, while the low bits keep the
        // suspension point. The null arguments are passed because the resumed call receives this
        // continuation instead of fresh inputs.
        this.label |= Integer.MIN_VALUE;
        return JsBridgeApi.invokeMethod(this.api, null, null, this);
    }
}
