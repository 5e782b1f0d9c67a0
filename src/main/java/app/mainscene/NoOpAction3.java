/*
 * Zero-argument function object returning Unit. SceneDispatcher starts onAllEnded with its
 * INSTANCE until a caller installs a real completion callback.
 */
package app.mainscene;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NoOpAction3 extends Lambda implements Function0 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
