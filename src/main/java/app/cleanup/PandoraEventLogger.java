package app.cleanup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import kotlin.Unit;

/**
 * Writes each string under the "Pandora-event" log tag. A null argument throws before anything is
 * logged.
 */
public final class PandoraEventLogger extends Lambda implements Function1 {
    public static final PandoraEventLogger INSTANCE = new PandoraEventLogger();

    @Override
    public Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        Logger2.tag("Pandora-event").log(it);
        return Unit.INSTANCE;
    }

    public PandoraEventLogger() {
        super(1);
    }
}
