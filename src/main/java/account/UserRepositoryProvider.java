/*
 * Resolves DeviceInfo2 from the global Koin container's root scope when invoked, and backs
 * LoginTracker's userRepositoryLazy. LoginTracker reads it in its static initializer, so Koin must
 * be started before LoginTracker loads; otherwise invoke throws IllegalStateException.
 */
package account;

import org.koin.core.Koin;

import app.interactor.DeviceInfo2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserRepositoryProvider extends Lambda implements Function0 {
    public static final UserRepositoryProvider INSTANCE = new UserRepositoryProvider();

    public UserRepositoryProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication != null) {
            return (DeviceInfo2) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
