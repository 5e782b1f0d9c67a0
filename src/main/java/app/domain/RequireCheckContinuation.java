package app.domain;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.domain.DomainProvider", f = "DomainProvider.kt", l = 160, m = "requireCheckDomainHandle")
public final class RequireCheckContinuation extends ContinuationImpl {
    /**
     * L$0 to L$2 keep tryAddActiveDomain's locals while it is suspended.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final DomainProvider provider;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes tryAddActiveDomain go on from label. The null argument is replaced by
        // the saved state.
        this.label |= Integer.MIN_VALUE;
        return DomainProvider.tryAddActiveDomain(this.provider, null, this);
    }

    public RequireCheckContinuation(DomainProvider provider, Continuation<? super RequireCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = provider;
    }
}
