/*
 * Cancel-button callback of the flexible real-name reminder dialog, shared as one static instance.
 * Its only work is sending the flexible-dialog close-click analytics event; it has no effect on
 * dialog state.
 */
package app.realname;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RealNameHelper$showFlexibleDialog$1$1 extends Lambda implements Function0 {
    public static final RealNameHelper$showFlexibleDialog$1$1 INSTANCE = new RealNameHelper$showFlexibleDialog$1$1();

    public RealNameHelper$showFlexibleDialog$1$1() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        EventDescriptor event = EventNames.eventIdentificationFlexibleCloseClick;
        Intrinsics.checkNotNullParameter(event, "event");
        Pandora.instance.newEvent(event).send();
        return Unit.INSTANCE;
    }
}
