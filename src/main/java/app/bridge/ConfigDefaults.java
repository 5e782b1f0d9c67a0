package app.bridge;

import java.util.Collections;
import java.util.Map;

public final class ConfigDefaults {
    public xn.a<? extends Map<String, ?>> defaultExtras;

    public xn.a<String> defaultName;

    public xn.a<String> defaultToken;

    public xn.a<String> defaultKey;

    public xn.a<Boolean> debugEnabled;

    public xn.a<Boolean> analyticsEnabled;

    public xn.a<ErrorInfo.Detail> defaultError;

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
