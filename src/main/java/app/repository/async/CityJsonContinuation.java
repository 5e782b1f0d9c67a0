/*
 * Holds the suspended state of loadCityJson so that it can resume where it paused. invokeSuspend
 * stores the delivered value and calls back into the same repository method, passing this object.
 */
package app.repository.async;

import com.meta.box.data.repository.CommunityRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resume state for CommunityRepository.loadCityJson; secondResult receives each resumed value.
 */
@DebugMetadata(c = "com.meta.box.data.repository.CommunityRepository", f = "CommunityRepository.kt", l = {291, 294, 297}, m = "getCityJsonByUrl")
public final class CityJsonContinuation extends ContinuationImpl {

    public Object firstResult;
    public Object secondResult;
    public int label;
    public final CommunityRepository repository;

    public CityJsonContinuation(CommunityRepository repository, Continuation<? super CityJsonContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.secondResult = obj;
        // Setting the sign bit marks the call as a resumption, so the callee can tell this saved
        // state apart from a fresh call's continuation.
        this.label |= Integer.MIN_VALUE;
        // This object is passed back in, so whatever loadCityJson returns, including a suspension
        // marker, goes straight to whoever resumed it.
        return repository.loadCityJson(null, this);
    }

}
