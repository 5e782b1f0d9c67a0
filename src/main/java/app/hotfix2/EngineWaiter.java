package app.hotfix2;

import core.client.MetaCore;

public final class EngineWaiter extends yn.j_2 implements xn.a {

    public static final EngineWaiter instance = new EngineWaiter();
    public final void awaitEngine() {
        MetaCore.get().waitForEngine();
    }

    @Override
    public Object invoke() {
        awaitEngine();
        return mn.n_2.a;
    }

    public EngineWaiter() {
        super(0);
    }
}
