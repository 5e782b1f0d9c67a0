/*
 * Bundles configuration as Kotlin suppliers, so each value is read only when its function is
 * invoked, not fixed at construction. A caller can replace any field with its own lambda to supply
 * live values.
 */
package app.bridge;

import java.util.Collections;
import java.util.Map;

public final class ConfigDefaults {
    public kotlin.jvm.functions.Function0<? extends Map<String, ?>> httpBaseHead;

    public kotlin.jvm.functions.Function0<String> openIdApi;

    public kotlin.jvm.functions.Function0<String> gameInfoApi;

    public kotlin.jvm.functions.Function0<String> mgsOpenApi;

    public kotlin.jvm.functions.Function0<Boolean> autoUpdate;

    public kotlin.jvm.functions.Function0<Boolean> initDownload;

    public kotlin.jvm.functions.Function0<MVCore.CommonParams> commonParams;

    public ConfigDefaults() {
        this.httpBaseHead = () -> Collections.<String, Object>emptyMap();
        this.openIdApi = () -> "";
        this.gameInfoApi = () -> "";
        this.mgsOpenApi = () -> "";
        this.autoUpdate = () -> Boolean.FALSE;
        this.initDownload = () -> Boolean.FALSE;
        // Unlike the other defaults, this one yields null, so any code that reads commonParams
        // must handle a missing value.
        this.commonParams = () -> null;
    }
}
