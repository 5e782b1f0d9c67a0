/*
 * Holds one MMKV instance, checked non-null in the constructor, for other code to read.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class AppMmkvHolder {
    public final MMKV mmkv;

    public AppMmkvHolder(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmKV");
        this.mmkv = mmkv;
    }
}
