/*
 * Shared supplier that always returns true. DebouncedClickListener uses it as the default
 * needAntiViolence, so throttling is on unless another supplier is given.
 */
package app.util.view;

import kotlin.jvm.internal.Lambda;

public final class TrueProvider extends Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {

    public static final TrueProvider INSTANCE = new TrueProvider();

    public TrueProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return true;
    }
}
