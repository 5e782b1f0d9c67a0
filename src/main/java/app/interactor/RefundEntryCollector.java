package app.interactor;

import com.meta.box.data.base.DataResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

/**
 * Logs each refund-entry result and stores its flag on the interactor.
 */
public final class RefundEntryCollector<T> implements FlowCollector {
    public final SessionManager owner;

    public RefundEntryCollector(SessionManager interactor) {
        this.owner = interactor;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        DataResult result = (DataResult)value;
        String message = "AutoRefund-Interactor getRefundEntry:" + result;
        Object[] args = new Object[0];
        Timber.Forest.d(message, args);
        SessionManager interactor = this.owner;
        // Runs for failures too: any result whose data is null, including a failed one, sets
        // isShowFromRefundEntry to false.
        Boolean data = (Boolean)result.getData();
        interactor.isShowFromRefundEntry = data != null ? data.booleanValue() : false;
        return Unit.INSTANCE;
    }
}
