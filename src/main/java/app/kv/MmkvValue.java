/*
 * Base for typed readers and writers over one MMKV instance plus a default value.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public abstract class MmkvValue<T> {
    public final T defaultValue;
    public final MMKV mmkv;

    public MmkvValue(MMKV mmkv, T defaultValue) {
        this.mmkv = mmkv;
        this.defaultValue = defaultValue;
    }

    public abstract T get(String key);

    public abstract void put(String key, T value);
}
