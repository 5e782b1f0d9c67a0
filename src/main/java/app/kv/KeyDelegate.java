/*
 * Kotlin property delegate that maps a property on a KeyedStore to one MMKV key and forwards reads
 * and writes to an MmkvValue, which does the typed conversion. Each get or set resolves the key
 * again and then calls the value store's get or put.
 */
package app.kv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class KeyDelegate<T> implements ReadWriteProperty<KeyedStore, T> {
    public final String keyName;
    public final MmkvValue<T> valueStore;

    public KeyDelegate(String keyName, MmkvValue<T> valueStore) {
        this.keyName = keyName;
        this.valueStore = valueStore;
    }

    @Override
    public T getValue(KeyedStore keyedStore, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(keyedStore, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.valueStore.get(resolveKey(keyedStore, property));
    }

    @Override
    public void setValue(KeyedStore keyedStore, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(keyedStore, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        this.valueStore.put(resolveKey(keyedStore, property), value);
    }

    // Without an explicit key name the store derives one from the property name
    public final String resolveKey(KeyedStore thisRef, KProperty<?> property) {
        String keyName = this.keyName;
        // An empty string counts as no key name. For example, with keyName "" and property
        // "refreshView" on a store named "meta", the key is "key_meta_refreshView".
        if ((keyName == null || keyName.length() == 0 ? 1 : 0) != 0) {
            return thisRef.key(property.getName());
        }
        return this.keyName;
    }
}
