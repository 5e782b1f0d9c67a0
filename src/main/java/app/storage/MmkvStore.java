/*
 * Holds one MMKV instance, exposed through the final kv field.
 */
package app.storage;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    public final MMKV kv;

    public MmkvStore(MMKV mmkv) {
        this.kv = mmkv;
    }
}
