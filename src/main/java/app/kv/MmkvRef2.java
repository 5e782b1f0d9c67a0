/*
 * Holds a single MMKV instance in a public final field, nothing more.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class MmkvRef2 {
    public final MMKV mmkv;

    public MmkvRef2(MMKV mmkv) {
        this.mmkv = mmkv;
    }
}
