/*
 * A single shared click handler that does nothing, so taps on the QR card are absorbed.
 */
package app.talnonia;

import mn.n_2;

import xn.l_2;

import yn.j_2;

/** Consumes clicks on the QR card so they do not dismiss the dialog. */
public final class NoOpClickListener extends j_2 implements l_2 {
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
        return n_2.a;
    }
}
