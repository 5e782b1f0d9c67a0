/*
 * Holds one MMKV instance, checked non-null in the constructor, for other code to read.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class MiscMmkvHolder {
    public final MMKV mmkv;

    public MiscMmkvHolder(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
    }
}
