/*
 * Resolves AccountInteractor from the global Koin root scope and registers it as a subscriber on
 * the default HermesEventBus. If Koin has not been started, it throws IllegalStateException.
 */
package app.startup2;

import app.interactor.AccountInteractor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class EventBusRegister extends Lambda<Unit> implements Function0<Unit> {
    public static final EventBusRegister INSTANCE = new EventBusRegister();

    public EventBusRegister() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        AccountInteractor accountInteractor = (AccountInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        // Registration happens on every invoke call. This function does not unregister the
        // subscriber.
        HermesEventBus.getDefault().register(accountInteractor);
        return Unit.INSTANCE;
    }
}
