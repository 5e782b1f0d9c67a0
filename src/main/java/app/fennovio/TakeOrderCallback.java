package app.fennovio;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.TakeOrderResult;
import ho.b1_2;
import ho.f_2;
import mn.n_2;
import xn.l_2;
import yn.j_2;

/**
 * Handles the confirm-order result for InternalPayClient. Success ends the flow. A failure starts
 * an order query that carries the original take-order result plus the confirm call's message and
 * code.
 */
public final class TakeOrderCallback extends j_2 implements l_2<DataResult<?>, n_2> {
    public final DataResult<TakeOrderResult> $result;
    public final InternalPayClient this$0;

    public TakeOrderCallback(InternalPayClient internalPayClient, DataResult<TakeOrderResult> dataResult) {
        super(1);
        this.this$0 = internalPayClient;
        this.$result = dataResult;
    }

    @Override
    public n_2 invoke(DataResult<?> result) {
        if (result.isSuccess()) {
            this.this$0.notifySuccess();
        } else {
            InternalPayClient client = this.this$0;
            DataResult<TakeOrderResult> takeOrderResult = this.$result;
            String message = result.getMessage();
            Integer code = result.getCode();
            f_2.f(b1_2.a, null, 0, new QueryOrderCoroutine(client, takeOrderResult, message, code, null), 3, null);
        }
        return n_2.a;
    }
}
