/*
 * Zero-argument function object returning Unit. SceneDispatcher uses its INSTANCE as the first
 * onBegin value, so the field starts non-null.
 */
package app.mainscene;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NoOpAction2 extends Lambda implements Function0 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
