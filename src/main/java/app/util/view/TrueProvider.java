package app.util.view;

import yn.j_2;

/**
 * The default for needAntiViolence, so debouncing stays on.
 */
public final class TrueProvider extends j_2 implements xn.a<Boolean> {

    public static final TrueProvider INSTANCE = new TrueProvider();

    public TrueProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return true;
    }
}
