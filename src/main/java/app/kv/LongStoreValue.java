/*
 * Long-typed MmkvValue: get reads a long under the key and falls back to the default boxed at
 * construction, and put unboxes any Number and writes it as a long.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class LongStoreValue extends MmkvValue {
    public LongStoreValue(MMKV mmkv, long defaultValue) {
        super(mmkv, Long.valueOf(defaultValue));
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
    }

    @Override // app.kv.MmkvValue
    public Object get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        Object defaultValue = this.defaultValue;
        // Never null here, because the constructor always boxes a primitive long default.
        Intrinsics.checkNotNull(defaultValue);
        return Long.valueOf(mmkv.getLong(key, ((Number) defaultValue).longValue()));
    }

    @Override // app.kv.MmkvValue
    public void put(String key, Object value) {
        ((Number) value).longValue();
        Intrinsics.checkNotNullParameter(key, "key");
        // Non-long Numbers go through longValue, e.g. a Double 2.7 is stored as 2.
        this.mmkv.putLong(key, ((Number) value).longValue());
    }
}
