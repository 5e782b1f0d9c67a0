/*
 * Persists two played-game values in MMKV through KeyDelegate fields: an int request count that
 * defaults to 1 and a long timestamp that defaults to 0. Each field is read and written by passing
 * this store and its PROPERTIES entry, index 0 for the count and index 1 for the timestamp. Both
 * delegates get a null key, so KeyDelegate decides the stored key. The class exposes accessors
 * only for the timestamp.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class PlayedGameStore implements KeyedStore {
    /**
     * Index order must match the delegate fields: 0 for myPlayedGameReqCount and 1 for
     * lastSpaceManagementTimestamp.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final MMKV mmkv;

    public final KeyDelegate myPlayedGameReqCount;

    public final KeyDelegate lastSpaceManagementTimestamp;

    static {
        KProperty[] properties = new KProperty[2];
        properties[0] = new MutablePropertyReference1Impl(PlayedGameStore.class, "myPlayedGameReqCount", "getMyPlayedGameReqCount()I", 0);
        properties[1] = new MutablePropertyReference1Impl(PlayedGameStore.class, "lastSpaceManagementTimestamp", "getLastSpaceManagementTimestamp()J", 0);
        PROPERTIES = properties;
    }

    public PlayedGameStore(MMKV mmkv) {
        this.mmkv = mmkv;
        // This line must run after mmkv is set, since createDelegate reads it via getMmkv. The
        // Integer default 1 selects IntStoreValue, and the instanceof check keeps 1 as its
        // default.
        this.myPlayedGameReqCount = createDelegate(Integer.class, 1, null);
        this.lastSpaceManagementTimestamp = createDelegate(Long.class, 0L, null);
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
            // This is the only branch that passes the class along, so JsonStoreValue can handle
            // any type not matched above.
            value = new JsonStoreValue<>(clazz, mmkv, defaultValue);
        }
        return new KeyDelegate<>(key, value);
    }

    public final long getLastSpaceManagementTimestamp() {
        // The delegate returns Object, which this cast unboxes to long. PROPERTIES[1] must remain
        // this field's descriptor.
        return (Long) lastSpaceManagementTimestamp.getValue(this, PROPERTIES[1]);
    }

    public final void setLastSpaceManagementTimestamp(long timestamp) {
        // The long is autoboxed to Long before it reaches the delegate, matching the Long type
        // chosen in the constructor.
        lastSpaceManagementTimestamp.setValue(this, PROPERTIES[1], timestamp);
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
