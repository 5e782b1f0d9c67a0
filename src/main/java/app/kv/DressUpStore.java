/*
 * Keyed store over one MMKV instance whose store name is "meta", so keys it derives from property
 * names read "key_meta_<property>". It also reads a per-user string by appending the user id to a
 * fixed key prefix.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class DressUpStore implements KeyedStore {
    public final MMKV mmkv;

    public DressUpStore(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
    }

    @Override // app.kv.KeyedStore
    public String getStoreName() {
        return "meta";
    }

    @Override // app.kv.KeyedStore
    public MMKV getMmkv() {
        return this.mmkv;
    }

    @Override // app.kv.KeyedStore
    public String key(String propertyName) {
        return KeyedStore.DefaultImpls.key(this, propertyName);
    }

    /**
     * Returns null when nothing is stored under that user's key; a null userId becomes "null" in
     * the key through string concatenation.
     */
    public final String getDressUp(String userId) {
        return this.mmkv.getString("key_user_dress_up" + userId, null);
    }
}
