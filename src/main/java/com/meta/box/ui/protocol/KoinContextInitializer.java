/*
 * Opens the system permission settings with the application Context held in Koin's root scope. It
 * throws IllegalStateException when Koin has not been started, because the Context lookup needs a
 * running container.
 */
package com.meta.box.ui.protocol;

import android.content.Context;

import app.util2.PermissionIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinContextInitializer extends Lambda implements Function0 {
    public static final KoinContextInitializer INSTANCE = new KoinContextInitializer();

    @Override
    public Object invoke() {
        PermissionIntents permissionIntents = PermissionIntents.INSTANCE;
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // The Context is resolved by its Kotlin class with no qualifier and no parameters, so the
        // cast holds only if the root scope registers a Context.
        PermissionIntents.openPermissionSettings((Context) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        return Unit.INSTANCE;
    }

    public KoinContextInitializer() {
        super(0);
    }
}
