/*
 * Wraps a single non-null MMKV instance in an immutable public field.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class MmkvHolder {
    public final MMKV mmkv;

    public MmkvHolder(MMKV mmkv) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
    }
}
