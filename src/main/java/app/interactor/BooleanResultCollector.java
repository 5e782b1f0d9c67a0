/*
 * Reduces each logoff result from a flow to one Boolean, which is true only when the result
 * succeeded and its data equals Boolean.TRUE. When the Boolean is true, the owning
 * LogoffInteractor is reset first, and then the Boolean goes to the optional callback.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanResultCollector<T> implements FlowCollector {
    public final LogoffInteractor owner;
    public final Function1<Boolean, Unit> callback;

    public BooleanResultCollector(LogoffInteractor interactor, Function1<? super Boolean, Unit> callback) {
        this.owner = interactor;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        DataResult result = (DataResult)value;
        // A success carrying false or null data counts as false. For example, isSuccess true with
        // data false gives false, and no reset happens.
        boolean success = result.isSuccess() && Intrinsics.areEqual(result.getData(), Boolean.TRUE);
        if(success) {
            this.owner.reset();
        }

        Function1<Boolean, Unit> callback = this.callback;
        Object outcome;
        if(callback != null) {
            callback.invoke(success);
            outcome = Unit.INSTANCE;
        } else {
            outcome = null;
        }
        // outcome is either Unit or null, and neither equals COROUTINE_SUSPENDED. So emit returns
        // Unit whether or not a callback was given.
        return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
    }
}
