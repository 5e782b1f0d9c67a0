/*
 * Function0 that switches the shoe event toggle off in the developer settings store, which it
 * obtains through ServiceRegistry's lazy versionService, and then returns Unit.
 */
package app.cleanup;

import app.kv.DevSettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DisableFeatureAction extends Lambda implements Function0 {
    public static final DisableFeatureAction INSTANCE = new DisableFeatureAction();

    @Override
    public Object invoke() {
        ServiceRegistry registry = ServiceRegistry.INSTANCE;
        ((DevSettingsStore) ServiceRegistry.versionService.getValue()).setShoeEventToggle(false);
        return Unit.INSTANCE;
    }

    public DisableFeatureAction() {
        super(0);
    }
}
