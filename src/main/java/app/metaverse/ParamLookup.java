/*
 * Two-argument lookup that returns Pandora's A/B value for a key. The params map must be non-null
 * but is never read.
 */
package app.metaverse;

import app.analytics.Pandora;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParamLookup extends Lambda implements Function2 {
    public static final ParamLookup INSTANCE = new ParamLookup();

    public ParamLookup() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String key = (String) obj;
        Map map = (Map) obj2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(map, "params");
        // An empty key returns an empty result without querying Pandora; any other key returns
        // getAbValue(key, "").
        return key.length() > 0 ? Pandora.instance.getAbValue(key, "") : "";
    }
}
