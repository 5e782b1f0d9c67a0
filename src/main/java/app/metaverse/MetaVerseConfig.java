/*
 * Supplies the HotfixInvoker settings: the hotfix URL from build config, A/B parameter values from
 * Pandora, and, as the base URL, the session key of the DeviceInfo2 registered in Koin.
 */
package app.metaverse;

import preload.HotfixInvoker;
import app.di.DeviceInfo2;
import com.meta.box.BuildConfig;
import org.koin.core.Koin;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.analytics.Pandora;

public final class MetaVerseConfig implements HotfixInvoker {
    @Override
    public String getHotfixUrl() {
        String META_VERSE_HOTFIX_URL = BuildConfig.META_VERSE_HOTFIX_URL;
        Intrinsics.checkNotNullExpressionValue(META_VERSE_HOTFIX_URL, "META_VERSE_HOTFIX_URL");
        return META_VERSE_HOTFIX_URL;
    }

    @Override
    public String getParamValue(String key) {
        // The empty string is passed to getAbValue as the default value.
        return Pandora.instance.getAbValue(key, "");
    }

    @Override
    public String getBaseUrl() {
        // getOrNull is null before Koin starts. That case throws IllegalStateException instead of
        // returning a URL.
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return ((DeviceInfo2) koin.getScopeRegistry().getRootScope().get(
                    Reflection.getOrCreateKotlinClass(DeviceInfo2.class),
                    /* qualifier= */ null,
                    /* parameters= */ null)).getSessionKey();
        }

        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
