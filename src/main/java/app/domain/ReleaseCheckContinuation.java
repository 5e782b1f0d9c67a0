/*
 * Suspension frame for DomainProvider's release check, which suspends inside removeActiveDomain.
 * It stores up to three saved locals, the resume value and the state label, so that
 * removeActiveDomain can continue where it left off.
 */
package app.domain;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.domain.DomainProvider", f = "DomainProvider.kt", l = 160, m = "releaseCheckDomainHandle")
public final class ReleaseCheckContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    /**
     * L$2 is a third saved local that removeActiveDomain restores itself, since invokeSuspend does
     * not read it.
     */
    public Object L$2;
    public Object result;
    public int label;
    public final DomainProvider provider;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call; removeActiveDomain runs again with the saved key (L$1;
        // L$0 keeps the provider).
        this.label |= Integer.MIN_VALUE;
        return this.provider.removeActiveDomain((String) this.L$1, this);
    }

    /**
     * The provider is set once here, and each resumption in invokeSuspend goes through it.
     */
    public ReleaseCheckContinuation(DomainProvider provider, Continuation<? super ReleaseCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = provider;
    }
}
