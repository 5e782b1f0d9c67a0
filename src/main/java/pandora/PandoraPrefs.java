/*
 * Reads developer settings from the DevSettingsStore of a DataStores service, which is looked up
 * through Koin on first use of serviceLazy. Typed settings are read as text and parsed to the
 * default value's type, while the developer toggle is read as a plain boolean.
 */
package pandora;

import app.kv.DataStores;
import app.kv.DevSettingsStore;
import app.util2.PackageUtils;

import java.util.Objects;

import kotlin.ResultKt;

import kotlin.Lazy;

public final class PandoraPrefs {
    public static final PandoraPrefs INSTANCE = null;
    /**
     * Resolved through KoinServiceLookup, which throws IllegalStateException if Koin has not
     * started.
     */
    public static final Lazy serviceLazy = PackageUtils.createLazy(KoinServiceLookup.INSTANCE);

    public static final DataStores getPandoraService() {
        return (DataStores) serviceLazy.getValue();
    }

    // Falls back to defaultValue when nothing is stored or the stored text does not parse as the default's type.
    public static final Object getPreference(String key, Object defaultValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        DevSettingsStore store = getPandoraService().getDevSettingsStore();
        Objects.requireNonNull(store);
        // A missing key comes back as the empty string, so both absence and an empty stored value
        // lead to defaultValue.
        String value = store.mmkv.getString(key, "");
        Object parsed = value;
        if (parsed == null || value.length() == 0) {
            return defaultValue;
        }

        // A String default gets the stored text back unchanged, and so does a default of any type
        // not tested below.
        if (!(defaultValue instanceof String)) {
            if (defaultValue instanceof Integer) {
                try {
                    // Example: stored "42" with default 7 gives 42; stored "4x" throws
                    // NumberFormatException, the failure is caught and 7 is returned.
                    parsed = Integer.parseInt(value);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                if (parsed instanceof kotlin.Result.Failure) parsed = ((Number) defaultValue).intValue();
            } else if (defaultValue instanceof Long) {
                try {
                    parsed = Long.parseLong(value);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                if (parsed instanceof kotlin.Result.Failure) parsed = ((Number) defaultValue).longValue();
            } else if (defaultValue instanceof Float) {
                try {
                    parsed = Float.parseFloat(value);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                if (parsed instanceof kotlin.Result.Failure) parsed = ((Number) defaultValue).floatValue();
            } else if (defaultValue instanceof Double) {
                try {
                    parsed = Double.parseDouble(value);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                if (parsed instanceof kotlin.Result.Failure) parsed = ((Number) defaultValue).doubleValue();
            } else if (defaultValue instanceof Boolean) {
                try {
                    // Boolean.parseBoolean never throws: "true" in any letter case gives true, and
                    // any other text, such as "1", gives false rather than the default.
                    parsed = Boolean.parseBoolean(value);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                if (parsed instanceof kotlin.Result.Failure) parsed = ((Boolean) defaultValue).booleanValue();
            }
        }

        return !(parsed instanceof kotlin.Result.Failure) ? parsed : defaultValue;
    }

    public static final boolean isDeveloperEnabled() {
        DevSettingsStore store = getPandoraService().getDevSettingsStore();
        Objects.requireNonNull(store);
        // Read as a boolean directly, false when the key is absent.
        return store.mmkv.getBoolean("pandora_toggle_developer_enable", false);
    }

    /**
     * Developer switch: show the crash page after a crash also in builds that do not show it by
     * default. False when never written.
     */
    public static final boolean showCrashPage() {
        // Goes through getPreference, so the setting is read as text and only "true" in any letter
        // case turns it on.
        return (Boolean) getPreference("key_show_crash_page", Boolean.FALSE);
    }
}
