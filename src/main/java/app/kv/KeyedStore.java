/*
 * Contract for a named store over one MMKV instance; DefaultImpls.key builds keys as
 * key_<storeName>_<propertyName>, e.g. "key_meta_testViewGameId".
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public interface KeyedStore {

    final class DefaultImpls {
        public static String key(KeyedStore keyedStore, String propertyName) {
            Intrinsics.checkNotNullParameter(propertyName, "propertyName");
            return "key_" + keyedStore.getStoreName() + "_" + propertyName;
        }
    }

    MMKV getMmkv();

    String getStoreName();

    String key(String propertyName);
}
