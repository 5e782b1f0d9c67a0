/*
 * Zero-argument function object that only returns Unit. MainScene.dispatchEnd puts it into
 * onAllEnded after that callback runs, so the callback cannot fire twice.
 */
package app.mainscene;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
