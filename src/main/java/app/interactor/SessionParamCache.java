package app.interactor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.kv.DataStores;

/**
 * Holds a list of string maps. The list starts empty and is never null after construction.
 */
public final class SessionParamCache {
    public final DataStores metaKV;
    public List<Map<String, String>> paramMaps;

    public SessionParamCache(DataStores metaKV) {
        Intrinsics.checkNotNullParameter(metaKV, "metaKV");
        this.metaKV = metaKV;
        this.paramMaps = new ArrayList<>();
    }
}
