/*
 * A single shared click handler that does nothing, so taps on the QR card are absorbed.
 */
package app.talnonia;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Consumes clicks on the QR card so they do not dismiss the dialog. */
public final class NoOpClickListener extends Lambda implements Function1 {
    /**
     * Shared by every dialog, since it holds no state.
     */
    public static final NoOpClickListener INSTANCE;

    static {
        NoOpClickListener noOpClickListener = new NoOpClickListener();
        INSTANCE = noOpClickListener;
    }

    public NoOpClickListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
