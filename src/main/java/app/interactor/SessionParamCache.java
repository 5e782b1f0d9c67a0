package app.interactor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.kv.DataStores;

/**
 * The home feed's expired ad rows (one string map a row), which RecommendFetcher fills and the home
 * analytics report. The list starts empty and is never null after construction.
 */
public final class SessionParamCache {
    public final DataStores metaKV;
    public List<Map<String, String>> filterList;

    public SessionParamCache(DataStores metaKV) {
        Intrinsics.checkNotNullParameter(metaKV, "metaKV");
        this.metaKV = metaKV;
        this.filterList = new ArrayList<>();
    }
}
