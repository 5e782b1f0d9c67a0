package app.bridge;

import java.util.Collections;
import java.util.Map;

public final class ConfigDefaults {
    public kotlin.jvm.functions.Function0<? extends Map<String, ?>> defaultExtras;

    public kotlin.jvm.functions.Function0<String> defaultName;

    public kotlin.jvm.functions.Function0<String> defaultToken;

    public kotlin.jvm.functions.Function0<String> defaultKey;

    public kotlin.jvm.functions.Function0<Boolean> debugEnabled;

    public kotlin.jvm.functions.Function0<Boolean> analyticsEnabled;

    public kotlin.jvm.functions.Function0<MVCore.CommonParams> defaultError;

    public ConfigDefaults() {
        this.defaultExtras = () -> Collections.<String, Object>emptyMap();
        this.defaultName = () -> "";
        this.defaultToken = () -> "";
        this.defaultKey = () -> "";
        this.debugEnabled = () -> Boolean.FALSE;
        this.analyticsEnabled = () -> Boolean.FALSE;
        this.defaultError = () -> null;
    }
}
