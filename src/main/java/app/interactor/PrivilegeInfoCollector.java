/*
 * Handles each privilege-info result from a flow. A success passes its data, possibly null, to the
 * interactor's saveAdPrivilege. Any non-success sends one analytics event with is_ad_privilege set
 * to "timeout". Nothing is retried or stored on failure.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.privilege.UserPrivilegeInfo;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class PrivilegeInfoCollector<T> implements FlowCollector {
    public final UserPrivilegeInteractor manager;

    public PrivilegeInfoCollector(UserPrivilegeInteractor interactor) {
        this.manager = interactor;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        DataResult result = (DataResult)value;
        if(result.isSuccess()) {
            this.manager.saveAdPrivilege((UserPrivilegeInfo)result.getData());
        }
        else {
            EventDescriptor event = EventNames.eventMembersServerReturns;
            Pair[] params = new Pair[1];
            // Every non-success result is reported as "timeout", whatever error it actually
            // carried.
            Pair param = new Pair<>("is_ad_privilege", "timeout");
            int i = 0;
            params[0] = param;
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder builder = Pandora.INSTANCE.newEvent(event);
            // Copies the one parameter pair into the builder; send is called only after all
            // parameters have been added.
            for (; i < 1; i++) {
                Pair entry = params[i];
                builder.put((String)entry.getFirst(), entry.getSecond());
            }
            builder.send();
        }
        return Unit.INSTANCE;
    }
}
