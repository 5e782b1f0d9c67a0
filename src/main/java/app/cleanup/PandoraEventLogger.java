/*
 * Function1 that logs each String it receives at debug level through Timber under the tag
 * "Pandora-event" and returns Unit; a null argument fails the Kotlin not-null check.
 */
package app.cleanup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PandoraEventLogger extends Lambda implements Function1 {
    public static final PandoraEventLogger INSTANCE = new PandoraEventLogger();

    @Override
    public Object invoke(Object value) {
        String it = (String) value;
        Intrinsics.checkNotNullParameter(it, "it");
        timber.log.Timber.Forest.tag("Pandora-event").d(it, new Object[0]);
        return Unit.INSTANCE;
    }

    public PandoraEventLogger() {
        super(1);
    }
}
