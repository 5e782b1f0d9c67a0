package app.analytics;

import yn.j_2;

public final class DefaultParamsFactory extends j_2 implements xn.a {
    public static final DefaultParamsFactory instance = new DefaultParamsFactory();

    @Override
    public Pandora.Params invoke() {
        // Each call returns a new Params backed by its own empty map.
        return new Pandora.Params();
    }

    public DefaultParamsFactory() {
        super(0);
    }
}
