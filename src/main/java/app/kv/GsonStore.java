/*
 * Pairs an MMKV instance with the shared Gson from GsonHolder; both are set once in the
 * constructor and never reassigned.
 */
package app.kv;

import app.util2.GsonHolder;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class GsonStore {
    public final Gson gson;
    public final MMKV mmkv;

    public GsonStore(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
        GsonHolder gsonHolder = GsonHolder.INSTANCE;
        this.gson = GsonHolder.GSON;
    }
}
