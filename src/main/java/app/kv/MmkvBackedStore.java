/*
 * Holds a single MMKV instance in a public final field, nothing more.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class MmkvBackedStore {
    public final MMKV mmkv;

    public MmkvBackedStore(MMKV mmkv) {
        this.mmkv = mmkv;
    }
}
