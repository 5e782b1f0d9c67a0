/*
 * Takes an MMKV instance, but its constructor stores nothing and it has no members.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class MetaAppStore {
    public MetaAppStore(MMKV metaAppMmkv) {
    }
}
