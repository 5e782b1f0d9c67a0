/*
 * Callback for closing the flexible real-name prompt: each call logs a close-click analytics event
 * and then runs the wrapped callback.
 */
package app.realname;

import app.analytics.Pandora;

import app.event.EventDescriptor;

import app.analytics2.EventNames;

public final class RealNameFinishCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    public RealNameFinishCallback(kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(0);
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        EventDescriptor event = EventNames.eventIdentificationFlexibleCloseClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // The event is sent before onDone runs, so it is recorded even if onDone throws.
        Pandora.instance.newEvent(event).send();
        this.onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
