/*
 * Suspension frame for DomainInteractor's fetch. It keeps two saved locals, the value the
 * coroutine resumed with and the state label, and on resumption it hands itself back to
 * fetchDomainConfig, which continues from the recorded label.
 */
package app.domain;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.function.domain.DomainInteractor", f = "DomainInteractor.kt", l = 93, m = "fetch")
public final class FetchDomainsContinuation extends ContinuationImpl {
    /**
     * L$0 and L$1 carry locals across the suspension point and are restored by fetchDomainConfig.
     */
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final DomainInteractor interactor;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call; fetchDomainConfig runs again under this frame.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.fetchDomainConfig(this);
    }

    /**
     * The interactor is fixed at construction, and invokeSuspend routes each resumption through
     * it.
     */
    public FetchDomainsContinuation(DomainInteractor interactor, Continuation<? super FetchDomainsContinuation> continuation) {
        super((Continuation) continuation);
        this.interactor = interactor;
    }
}
