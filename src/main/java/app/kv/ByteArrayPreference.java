/*
 * Adapts MMKV to byte arrays: get decodes a key and falls back to the constructor's array, and put
 * encodes one.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class ByteArrayPreference extends MmkvValue<byte[]> {
    public ByteArrayPreference(MMKV mmkv, byte[] bytes) {
        // bytes is not null-checked, so a null default makes get return null for absent keys.
        super(mmkv, bytes);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
    }

    @Override
    public byte[] get(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        return this.mmkv.decodeBytes(key, this.defaultValue);
    }

    @Override
    public void put(String key, byte[] value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.mmkv.encode(key, value);
    }
}
