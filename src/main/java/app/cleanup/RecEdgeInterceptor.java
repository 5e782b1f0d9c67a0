/*
 * Bound reference to the receiver's interceptRecEdgeEvents that forwards events to the edge
 * recommendation manager when either Pandora edge-rec toggle is on and the event kind is in the
 * manager's white list. It pushes the kind with a copy of the event params and logs the push, and
 * otherwise does nothing.
 */
package app.cleanup;

import app.event.EventData;
import app.interactor.EdgeRecManager;
import com.meta.box.function.pandora.PandoraToggle;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecEdgeInterceptor extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public RecEdgeInterceptor(Object receiver) {
        super(1, receiver, ServiceRegistry.class, "interceptRecEdgeEvents", "interceptRecEdgeEvents(Lcom/meta/analytics/event/EventData;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        EventData eventData = (EventData) obj;
        Intrinsics.checkNotNullParameter(eventData, "p0");
        ServiceRegistry commonParamsWriter2 = (ServiceRegistry) this.receiver;
        ServiceRegistry instance = ServiceRegistry.INSTANCE;
        Objects.requireNonNull(commonParamsWriter2);
        String kind = eventData.descriptor.kind;
        // The params are copied into a new map before any check, so later puts on the event do not
        // reach the map handed to the manager.
        HashMap<String, Object> hashMap = new HashMap<>(eventData.params);
        if (PandoraToggle.INSTANCE.controlHomeEdgeRec() || PandoraToggle.INSTANCE.controlDetailEdgeRec()) {
            List<String> whiteKindList = commonParamsWriter2.getEdgeRecService().getWhiteKindList();
            // A null white list is treated like an empty one, so nothing is pushed.
            if (whiteKindList != null && whiteKindList.contains(kind)) {
                EdgeRecManager edgeRecManager = commonParamsWriter2.getEdgeRecService();
                Objects.requireNonNull(edgeRecManager);
                Intrinsics.checkNotNullParameter(kind, "kind");
                // Hands the event over to the edge recommendation manager on its own executor
                edgeRecManager.pushBehavior(kind, hashMap);
                timber.log.Timber.Forest.d("jdoe pushBehavidor kind = %s  params = %s", new Object[]{kind, hashMap});
            }
        }
        return Unit.INSTANCE;
    }
}
