/*
 * Kotlin no-argument callback that, when invoked, runs the owning request's onDenied callback and
 * returns Unit; it holds no other state.
 */
package app.permission2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CancelAction extends Lambda implements Function0 {
    public final PermissionRequest2 owner;

    public CancelAction(PermissionRequest2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.onDenied.invoke();
        return Unit.INSTANCE;
    }
}
