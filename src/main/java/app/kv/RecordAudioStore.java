/*
 * Persists one boolean flag in MMKV under KEY_RECORD_AUDIO with default false, through a
 * KeyDelegate paired with PROPERTIES[0]. getRecordAudio and isRecordAudio2 return the same value,
 * and setRecordAudio writes through that same delegate.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class RecordAudioStore implements KeyedStore {
    public static final KProperty<Object>[] PROPERTIES;
    public final MMKV mmkv;

    public final KeyDelegate recordAudioDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        // A single mutable descriptor serves both the getter and the setter, and it must stay at
        // index 0.
        properties[0] = new MutablePropertyReference1Impl(RecordAudioStore.class, "isRecordAudio", "isRecordAudio()Z", 0);
        PROPERTIES = properties;
    }

    public RecordAudioStore(MMKV mmkv) {
        this.mmkv = mmkv;
        // This line is created after mmkv is assigned, since createDelegate reads the instance via
        // getMmkv. Boolean.class with default false selects BooleanPreference.
        this.recordAudioDelegate = createDelegate(Boolean.class, false, "KEY_RECORD_AUDIO");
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
            // Any class not listed above ends up here as JSON, including primitive classes such as
            // boolean.class.
            value = new JsonStoreValue<>(clazz, mmkv, defaultValue);
        }
        return new KeyDelegate<>(key, value);
    }

    @Override
    public MMKV getMmkv() {
        return mmkv;
    }

    public final boolean isRecordAudio2() {
        // The cast unboxes the delegate's Object result to boolean.
        return (Boolean) recordAudioDelegate.getValue(this, PROPERTIES[0]);
    }

    public final boolean getRecordAudio() {
        // Alias that reads the same delegate through isRecordAudio2.
        return isRecordAudio2();
    }

    public final void setRecordAudio(boolean recordAudio) {
        // The value is autoboxed to Boolean before the write, matching the Boolean type the
        // delegate was built for.
        recordAudioDelegate.setValue(this, PROPERTIES[0], recordAudio);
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
