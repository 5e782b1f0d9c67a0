package app.interactor;

import android.support.v4.media.MediaBuilder;

import com.meta.box.data.base.DataResult;

import app.logging.Logger2;
import app.util.TextUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Logs each refund-entry result and stores its flag on the interactor.
 */
public final class RefundEntryCollector<T> implements FlowCollector {
    public final AutoRefundInteractor owner;

    public RefundEntryCollector(AutoRefundInteractor interactor) {
        this.owner = interactor;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        DataResult result = (DataResult)value;
        String message = TextUtil.appendResult(result, MediaBuilder.of("AutoRefund-Interactor getRefundEntry:"));
        Object[] args = new Object[0];
        Logger2.LOGGER.log(message, args);
        AutoRefundInteractor interactor = this.owner;
        // Runs for failures too: any result whose data is null, including a failed one, sets
        // refundEntry to false.
        Boolean data = (Boolean)result.getData();
        interactor.refundEntry = data != null ? data.booleanValue() : false;
        return Unit.INSTANCE;
    }
}
