package app.analytics;

import yn.j_2;

public final class CommonParamsFactory extends j_2 implements xn.a {
    public static final CommonParamsFactory instance = new CommonParamsFactory();

    @Override
    public Pandora.Params invoke() {
        // Each call returns a new Params backed by its own empty map.
        return new Pandora.Params();
    }

    public CommonParamsFactory() {
        super(0);
    }
}
