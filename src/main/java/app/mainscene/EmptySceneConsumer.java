/*
 * One-argument function object that accepts a MainScene, does nothing with it and returns Unit.
 */
package app.mainscene;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class EmptySceneConsumer extends Lambda implements Function1 {
    public static final EmptySceneConsumer INSTANCE = new EmptySceneConsumer();

    public EmptySceneConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // The cast fails for an argument that is not a MainScene, and the Kotlin check rejects
        // null.
        Intrinsics.checkNotNullParameter((MainScene) it, "it");
        return Unit.INSTANCE;
    }
}
