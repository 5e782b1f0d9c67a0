/*
 * Suspend lambda that reports a user balance result to an optional callback. A success is passed
 * on unchanged, and any failure is replaced by a newly built error result. create builds a new
 * instance with the same result and callback for a new completion. invoke runs create and then
 * invokeSuspend with Unit.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.privilege.UserBalance;

import app.crash.CrashReporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.data.interactor.PayInteractor$getUserBalance$2$1", f = "PayInteractor.kt", l = {}, m = "invokeSuspend")
public final class UserBalanceResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be non-null, because invokeSuspend calls isSuccess on it without a check.
    public final DataResult<UserBalance> result;
    public final Function1<DataResult<UserBalance>, Unit> callback;

    public UserBalanceResultContinuation(DataResult<UserBalance> result, Function1<? super DataResult<UserBalance>, Unit> callback, Continuation<? super UserBalanceResultContinuation> completion) {
        super(2, (Continuation) completion);
        this.result = result;
        this.callback = (Function1<DataResult<UserBalance>, Unit>) (Function1) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserBalanceResultContinuation(this.result, this.callback, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((UserBalanceResultContinuation) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure in the resume value before the result is examined.
        CrashReporter.throwOnFailure(value);
        if(this.result.isSuccess()) {
            Function1<DataResult<UserBalance>, Unit> callback = this.callback;
            // A null callback makes both branches do nothing, so the result is simply dropped.
            if(callback != null) {
                callback.invoke(this.result);
            }
        } else {
            Function1<DataResult<UserBalance>, Unit> callback2 = this.callback;
            if(callback2 != null) {
                // The callback gets DataResult.Companion.error("", null, null) instead of the
                // original failure, so nothing the original error carried is passed on.
                callback2.invoke(DataResult.Companion.error("", null, null));
            }
        }

        return Unit.INSTANCE;
    }
}
