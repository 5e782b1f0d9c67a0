/*
 * Receives the confirm step's result for InternalPayClient and reports success through
 * notifySuccess. On failure it launches QueryOrderContinuation with the client, the original order
 * result kept from construction, and the confirm step's message and code.
 */
package app.fennovio;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.TakeOrderResult;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TakeOrderCallback extends Lambda<Unit> implements Function1<DataResult<?>, Unit> {
    /**
     * Order result from the first step, kept so that a failed confirm can pass it on.
     */
    public final DataResult<TakeOrderResult> $result;
    public final InternalPayClient payClient;

    public TakeOrderCallback(InternalPayClient internalPayClient, DataResult<TakeOrderResult> dataResult) {
        super(1);
        this.payClient = internalPayClient;
        this.$result = dataResult;
    }

    @Override
    public Unit invoke(DataResult<?> result) {
        if (result.isSuccess()) {
            this.payClient.notifySuccess();
        } else {
            InternalPayClient client = this.payClient;
            DataResult<TakeOrderResult> takeOrderResult = this.$result;
            String message = result.getMessage();
            Integer code = result.getCode();
            // Runs on GlobalScope; this callback returns without waiting for it.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new QueryOrderContinuation(client, takeOrderResult, message, code).invoke(scope, continuation));
        }
        return Unit.INSTANCE;
    }
}
