/*
 * Lazily created singleton that sends customer-service events to the Pandora analytics instance,
 * tagging each event with the current session's privileged_user value. Events are dropped while no
 * session listener is set.
 */
package app.kefu;

import app.analytics.Pandora;
import app.event.EventDescriptor;
import app.interactor.KeFuEventListener;
import app.maps.MapBuilder;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class KefuEventReporter {
    public static class Holder {
        public static final KefuEventReporter INSTANCE = new KefuEventReporter();
    }
    public KeFuEventListener userSession;

    /**
     * The call adds privileged_user into the caller's map, so that map must be mutable. If tag is
     * null, the Kotlin null check throws before anything is sent.
     */
    public final void sendEvent(String name, Map<String, Object> eventParams) {
        KeFuEventListener sink = userSession;
        if (sink != null) {
            String tag = sink.tag;
            Intrinsics.checkNotNullParameter(tag, "$privilegedUser");
            eventParams.put("privileged_user", tag);
            EventDescriptor descriptor = new EventDescriptor(name, "");
            Pandora.instance.newEvent(descriptor).putParams(eventParams).send();
        }
    }

    public void reportChatStatus(String str) {
        // The chat status is sent with an empty queue_num.
        sendEvent("event_kf_chat_status", MapBuilder.of("status", str, "queue_num", ""));
    }
}
