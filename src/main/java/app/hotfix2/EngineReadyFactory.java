/*
 * Supplies a fresh ConditionVariable, closed on creation, as the lazily built engineReady value in
 * PluginBootstrap, which opens it once the engine has started.
 */
package app.hotfix2;

import android.os.ConditionVariable;

public final class EngineReadyFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final EngineReadyFactory instance = new EngineReadyFactory();

    @Override
    public Object invoke() {
        return new ConditionVariable();
    }

    public EngineReadyFactory() {
        super(0);
    }
}
