/*
 * One-argument function object that SceneDispatcher installs as the default onSceneStarted hook.
 * Invoking it with a scene has no effect and returns Unit, and a null scene fails the Kotlin
 * parameter check.
 */
package app.mainscene;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NoOpConsumer extends Lambda implements Function1 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MainScene) it, "it");
        return Unit.INSTANCE;
    }
}
