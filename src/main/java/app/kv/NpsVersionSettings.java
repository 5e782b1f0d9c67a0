/*
 * Keeps one integer setting, the last NPS version, in an MMKV instance through a single
 * KeyDelegate whose default is 0. The static block creates the property reference passed to that
 * delegate. The constructor picks an integer value store by testing the value class against a
 * fixed list of types.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.Set;

public final class NpsVersionSettings implements KeyedStore {
    /**
     * A one-entry array; entry 0 belongs to the lastNPSVersion delegate.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    public final MMKV mmkv;
    public final KeyDelegate lastNPSVersion$delegate;

    static {
        // The descriptor names an int getter, matching the Integer value type used in the
        // constructor.
        kotlin.jvm.internal.MutablePropertyReference1Impl lastNpsVersion = new kotlin.jvm.internal.MutablePropertyReference1Impl(NpsVersionSettings.class, "lastNPSVersion", "getLastNPSVersion()I", 0);
        kotlin.jvm.internal.Reflection.mutableProperty1(lastNpsVersion);
        $$delegatedProperties = new kotlin.reflect.KProperty[]{lastNpsVersion};
    }

    public NpsVersionSettings(MMKV mmkv) {
        // Rejects a null store before the delegate is built over it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;

        // Boxed so the default can pass through the same type-selection chain that also handles
        // object types.
        Integer defaultVersion = 0;
        // Integer.class equals Integer.class on the first test, so the chain below yields an
        // IntStoreValue with defaultVersion unboxed to 0; the null check would also give 0 if the
        // default were null.
        MMKV mmkv2 = getMmkv();

        // Picks the store matching the value type; unmatched types get the generic class-based store.
        MmkvValue mmkvValue = kotlin.jvm.internal.Intrinsics.areEqual(Integer.class, Integer.class) ? new IntStoreValue(mmkv2, defaultVersion != null ? defaultVersion.intValue() : 0) : kotlin.jvm.internal.Intrinsics.areEqual(Integer.class, Long.class) ? (MmkvValue) new LongStoreValue(mmkv2, (Object) defaultVersion instanceof Long ? ((Long) (Object) defaultVersion).longValue() : 0L) : kotlin.jvm.internal.Intrinsics.areEqual(Integer.class, Boolean.class) ? (MmkvValue) new BooleanPreference(mmkv2, (Object) defaultVersion instanceof Boolean ? ((Boolean) (Object) defaultVersion).booleanValue() : false) : kotlin.jvm.internal.Intrinsics.areEqual(Integer.class, Float.class) ? (MmkvValue) new FloatProperty(mmkv2, (Object) defaultVersion instanceof Float ? ((Float) (Object) defaultVersion).floatValue() : 0.0F) : kotlin.jvm.internal.Intrinsics.areEqual(Integer.class, String.class) ? (MmkvValue) new StringProperty(mmkv2, (Object) defaultVersion instanceof String ? (String) (Object) defaultVersion : null) : kotlin.jvm.internal.Intrinsics.areEqual(Integer.class, Set.class) ? (MmkvValue) new StringSetProperty(mmkv2, (Object) defaultVersion instanceof Set ? (Set) (Object) defaultVersion : null) : kotlin.jvm.internal.Intrinsics.areEqual(Integer.class, byte[].class) ? (MmkvValue) new ByteArrayPreference(mmkv2, (Object) defaultVersion instanceof byte[] ? (byte[]) (Object) defaultVersion : null) : new JsonStoreValue<>(Integer.class, mmkv2, defaultVersion);
        // Fixed key under which the last NPS version is stored.
        this.lastNPSVersion$delegate = new KeyDelegate<>("key_nps_last_version", mmkvValue);
    }

    @Override
    public MMKV getMmkv() {
        // The constructor reads the store back through this accessor after the field is set.
        return this.mmkv;
    }

    @Override
    public String key(String name) {
        return KeyedStore.DefaultImpls.key(this, name);
    }

    @Override
    public String getStoreName() {
        // Returns the same fixed store name as MetaUrlSettings.
        return "meta";
    }
}
