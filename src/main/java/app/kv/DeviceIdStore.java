/*
 * Reads two stored identifiers from MMKV, each returning an empty string when its key was never
 * written.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class DeviceIdStore {
    public final MMKV mmkv;

    public DeviceIdStore(MMKV mmKV) {
        this.mmkv = mmKV;
    }

    public final String getOaid() {
        return mmkv.getString("key_android_oaid", "");
    }

    public final String getSmId() {
        return mmkv.getString("key_sm_id", "");
    }
}
