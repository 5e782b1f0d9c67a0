/*
 * Maps config tag names to string values: the build environment type, the cached account UUID from
 * Koin, or a fixed request prefix. Other tags give null.
 */
package app.inflate;

import com.meta.box.BuildConfig;

import app.interactor.AccountInteractor;

import java.util.Locale;

import kotlin.jvm.internal.Reflection;

public final class RemoteConfigProvider {

    public final Object getConfigValue(String tag) {
        String value = null;
        switch (tag) {
            case "getGameAdH4xReqType":
            case "getGameForceUpdateH4xReqType":
                // Both request-type tags share the lower-cased build constant. Locale.ROOT keeps
                // the lower-casing independent of the device locale.
                value = BuildConfig.MOD_AD_DEX_ENV_TYPE.toLowerCase(Locale.ROOT);
                break;
            case "getUserUUID": {
                // Throws IllegalStateException if Koin has not started. The UUID is read again
                // from the account cache on each call rather than kept.
                org.koin.core.Koin koinApp = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koinApp == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                value = ((app.kv.DataStores) koinApp.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(app.kv.DataStores.class), null, null)).getAccountCache().getUuid();
                break;
            }
            case "getRequestPrefix":
                value = "https://www.gameportal.example";
                break;
            default:
                break;
        }
        return value;
    }
}
