/*
 * Wraps a call to the core client's waitForEngine as a no-argument function. This lets startEngine
 * hand the wait to LoaderUtilsKt.executeAsync instead of making the call itself.
 */
package app.hotfix2;

import core.client.MetaCore;

public final class EngineWaiter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EngineWaiter instance = new EngineWaiter();
    public final void awaitEngine() {
        MetaCore.get().waitForEngine();
    }

    @Override
    public Object invoke() {
        awaitEngine();
        return kotlin.Unit.INSTANCE;
    }

    public EngineWaiter() {
        super(0);
    }
}
