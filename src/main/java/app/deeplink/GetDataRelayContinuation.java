/*
 * Holds the suspended state of a MetaDeepLink relay lookup: the L$ fields keep values saved across
 * suspension, label records the resume point and result holds the value delivered on resumption.
 * invokeSuspend stores that value, sets label's sign bit, and calls handleRelayIfNeeded again with
 * this continuation.
 */
package app.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.deeplink.MetaDeepLink", f = "MetaDeepLink.kt", l = {57, 58}, m = "getDataRelay")
public final class GetDataRelayContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    /* synthetic */ public Object result;
    public int label;
    public final /* synthetic */ MetaDeepLink deepLink;

    public GetDataRelayContinuation(MetaDeepLink metaDeepLink, Continuation<? super GetDataRelayContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.deepLink = metaDeepLink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.deepLink.handleRelayIfNeeded(null, null, this);
    }
}
