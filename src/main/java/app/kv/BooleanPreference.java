/*
 * Adapts an MMKV store to Boolean values: get reads a key and returns the constructor's default
 * when the key is absent, and put writes one.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class BooleanPreference extends MmkvValue<Boolean> {
    public BooleanPreference(MMKV mmkv, boolean z) {
        super(mmkv, Boolean.valueOf(z));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
    }

    @Override
    public Boolean get(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        MMKV store = this.mmkv;
        Object defaultValue = this.defaultValue;
        kotlin.jvm.internal.Intrinsics.checkNotNull(defaultValue);
        // Never null here, because the constructor sets it from Boolean.valueOf.
        return Boolean.valueOf(store.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
    }

    @Override
    public void put(String key, Boolean value) {
        // Unboxing comes first, so a null value throws NullPointerException before the key check
        // runs.
        boolean booleanValue = value.booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.mmkv.putBoolean(key, booleanValue);
    }
}
