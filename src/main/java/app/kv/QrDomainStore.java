/*
 * Holds one string setting in MMKV under the explicit key ttai_key_id_100000, with a
 * comma-separated string of two patterns as its default. Its descriptor is a getter-only property
 * reference, unlike the mutable ones in the other stores. The String class routes the value to
 * StringProperty, whose get passes the default to MMKV getString as its fallback.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class QrDomainStore implements KeyedStore {
    public static final KProperty<Object>[] PROPERTIES;
    public final MMKV mmkv;

    public final KeyDelegate qrTrustedDomainValue;

    static {
        KProperty[] properties = new KProperty[1];
        // PropertyReference1Impl describes a getter only. This descriptor is the array's single
        // entry, at index 0.
        properties[0] = new PropertyReference1Impl(QrDomainStore.class, "qRTrustedDomainValue", "getQRTrustedDomainValue()Ljava/lang/String;", 0);
        PROPERTIES = properties;
    }

    public QrDomainStore(MMKV mmkv) {
        this.mmkv = mmkv;
        // This line runs after mmkv is assigned because createDelegate reads it through getMmkv. A
        // String default passes the instanceof check, so it is kept and not replaced by null.
        this.qrTrustedDomainValue = createDelegate(String.class, "*.portal-one.example,*.portal-two.example", "ttai_key_id_100000");
    }

    // Picks the MMKV value type matching the property class; anything else is stored as JSON
    private <T> KeyDelegate createDelegate(Class<T> clazz, T defaultValue, String key) {
        MMKV mmkv = getMmkv();
        MmkvValue value;
        if (Intrinsics.areEqual(clazz, Integer.class)) {
            value = new IntStoreValue(mmkv, defaultValue instanceof Integer ? (Integer) defaultValue : 0);
        } else if (Intrinsics.areEqual(clazz, Long.class)) {
            value = new LongStoreValue(mmkv, defaultValue instanceof Long ? (Long) defaultValue : 0L);
        } else if (Intrinsics.areEqual(clazz, Boolean.class)) {
            value = new BooleanPreference(mmkv, defaultValue instanceof Boolean ? (Boolean) defaultValue : false);
        } else if (Intrinsics.areEqual(clazz, Float.class)) {
            value = new FloatProperty(mmkv, defaultValue instanceof Float ? (Float) defaultValue : 0f);
        } else if (Intrinsics.areEqual(clazz, String.class)) {
            value = new StringProperty(mmkv, defaultValue instanceof String ? (String) defaultValue : null);
        } else if (Intrinsics.areEqual(clazz, Set.class)) {
            value = new StringSetProperty(mmkv, defaultValue instanceof Set ? (Set<String>) defaultValue : null);
        } else if (Intrinsics.areEqual(clazz, byte[].class)) {
            value = new ByteArrayPreference(mmkv, defaultValue instanceof byte[] ? (byte[]) defaultValue : null);
        } else {
            value = new JsonStoreValue<>(clazz, mmkv, defaultValue);
        }
        // The key and the typed value go into one KeyDelegate, and the caller supplies the
        // property descriptor separately at each get or set.
        return new KeyDelegate<>(key, value);
    }

    @Override
    public MMKV getMmkv() {
        return mmkv;
    }

    @Override
    public String key(String prefix) {
        return KeyedStore.DefaultImpls.key(this, prefix);
    }

    @Override
    public String getStoreName() {
        return "meta";
    }
}
