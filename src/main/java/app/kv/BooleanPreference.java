package app.kv;

import com.tencent.mmkv.MMKV;

/**
 * Boolean stored under a caller-given key, with a fixed default set at construction.
 */
public final class BooleanPreference extends MmkvValue<Boolean> {
    public BooleanPreference(MMKV mmkv, boolean z) {
        super(mmkv, Boolean.valueOf(z));
        yn.i_2.f(mmkv, "mmkv");
    }

    @Override
    public Boolean get(String key) {
        yn.i_2.f(key, "key");
        MMKV store = this.mmkv;
        Object defaultValue = this.defaultValue;
        yn.i_2.d(defaultValue);
        return Boolean.valueOf(store.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
    }

    @Override
    public void write(String key, Boolean value) {
        boolean booleanValue = value.booleanValue();
        yn.i_2.f(key, "key");
        this.mmkv.putBoolean(key, booleanValue);
    }
}
