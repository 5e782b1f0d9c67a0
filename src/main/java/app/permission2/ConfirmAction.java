/*
 * Kotlin no-argument callback that first runs the owning request's onDenied callback, then opens
 * the app details settings screen for that request's activity, and returns Unit.
 */
package app.permission2;

import app.util2.PermissionIntents;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConfirmAction extends Lambda implements Function0 {
    public final PermissionRequest2 owner;

    public ConfirmAction(PermissionRequest2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.onDenied.invoke();
        PermissionIntents.openAppDetailsSettings(owner.activity);
        return Unit.INSTANCE;
    }
}
