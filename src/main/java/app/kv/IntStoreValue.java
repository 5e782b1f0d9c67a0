/*
 * Int-typed MmkvValue: get reads an int under the key and falls back to the default boxed at
 * construction, and put unboxes any Number and writes it as an int.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class IntStoreValue extends MmkvValue {
    public IntStoreValue(MMKV mmkv, int defaultValue) {
        super(mmkv, Integer.valueOf(defaultValue));
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
    }

    @Override // app.kv.MmkvValue
    public Object get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV mmkv = this.mmkv;
        Object defaultValue = this.defaultValue;
        // Never null here, because the constructor always boxes a primitive int default.
        Intrinsics.checkNotNull(defaultValue);
        return Integer.valueOf(mmkv.getInt(key, ((Number) defaultValue).intValue()));
    }

    @Override // app.kv.MmkvValue
    public void put(String key, Object value) {
        ((Number) value).intValue();
        Intrinsics.checkNotNullParameter(key, "key");
        // Non-int Numbers are narrowed by intValue, e.g. a Double 3.9 is stored as 3.
        this.mmkv.putInt(key, ((Number) value).intValue());
    }
}
