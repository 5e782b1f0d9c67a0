/*
 * Bound reference to the receiver's addRecEdgeEventParams that merges the Home scene parameter map
 * into an event, then the Detail one. It does this only when either edge-rec toggle is on and the
 * event kind is whitelisted.
 */
package app.cleanup;

import app.event.EventData;
import app.interactor.EdgeRecManager;
import com.meta.box.function.pandora.PandoraToggle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecEdgeParamsWriter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public RecEdgeParamsWriter(Object receiver) {
        super(1, receiver, ServiceRegistry.class, "addRecEdgeEventParams", "addRecEdgeEventParams(Lcom/meta/analytics/event/EventData;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        EventData eventData = (EventData) obj;
        Intrinsics.checkNotNullParameter(eventData, "p0");
        ServiceRegistry commonParamsWriter2 = (ServiceRegistry) this.receiver;
        ServiceRegistry instance = ServiceRegistry.INSTANCE;
        Objects.requireNonNull(commonParamsWriter2);
        String kind = eventData.descriptor.kind;
        // The same gate as RecEdgeInterceptor applies: at least one toggle on, and the kind
        // present in a non-null white list.
        if (PandoraToggle.INSTANCE.controlHomeEdgeRec() || PandoraToggle.INSTANCE.controlDetailEdgeRec()) {
            List<String> whiteKindList = commonParamsWriter2.getEdgeRecService().getWhiteKindList();
            if (whiteKindList != null && whiteKindList.contains(kind)) {
                EdgeRecManager homeManager = commonParamsWriter2.getEdgeRecService();
                EdgeRecManager.EdgeRecScene edgeRecScene = EdgeRecManager.EdgeRecScene.Home;
                Objects.requireNonNull(homeManager);
                // Scene params are read from the enum constant itself; the manager is only
                // null-checked and is not consulted for them.
                Map<String, ?> map = edgeRecScene.params;
                if (map != null) {
                    eventData.putParams(map);
                }
                EdgeRecManager detailManager = commonParamsWriter2.getEdgeRecService();
                EdgeRecManager.EdgeRecScene edgeRecScene2 = EdgeRecManager.EdgeRecScene.Detail;
                Objects.requireNonNull(detailManager);
                Map<String, ?> map2 = edgeRecScene2.params;
                // Detail is merged after Home, and a null map for either scene is skipped without
                // affecting the other.
                if (map2 != null) {
                    eventData.putParams(map2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
