/*
 * Resolves the AccountInteractor from the root scope of the global Koin container each time invoke
 * runs. LoginTracker wraps INSTANCE in userInfoLazy, so the lookup happens on first access. If
 * Koin has not been started, invoke throws IllegalStateException instead of returning null.
 */
package account;

import org.koin.core.Koin;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserInfoProvider extends Lambda implements Function0 {
    public static final UserInfoProvider INSTANCE = new UserInfoProvider();

    public UserInfoProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication != null) {
            return (AccountInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
