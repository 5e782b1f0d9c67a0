package app.kv;

import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.Set;

/**
 * Holds the last NPS version as an int under "key_nps_last_version". It shares the "meta"
 * namespace with MetaUrlSettings, so this key must not repeat one of theirs.
 */
public final class NpsVersionSettings implements KeyedStore {
    public static final eo.i_2<Object>[] $$delegatedProperties;
    public final MMKV mmkv;
    public final KeyDelegate lastNPSVersion$delegate;

    static {
        yn.n_2 lastNpsVersion = new yn.n_2(NpsVersionSettings.class, "lastNPSVersion", "getLastNPSVersion()I", 0);
        Objects.requireNonNull(yn.z_2.a);
        // The array has one entry, so index 0 is lastNPSVersion. Its "I" descriptor marks an int
        // getter.
        $$delegatedProperties = new eo.i_2[]{lastNpsVersion};
    }

    public NpsVersionSettings(MMKV mmkv) {
        yn.i_2.f(mmkv, "mmkv");
        // This must be set before getMmkv() is called below, which would otherwise return null.
        this.mmkv = mmkv;

        // The default is boxed so it can pass through the same store-selection chain. The null
        // check below would also give 0.
        Integer defaultVersion = 0;
        MMKV mmkv2 = getMmkv();

        // Picks the store matching the value type; unmatched types get the generic class-based store.
        MmkvValue mmkvValue = yn.i_2.b(Integer.class, Integer.class) ? new IntStoreValue(mmkv2, defaultVersion != null ? defaultVersion.intValue() : 0) : yn.i_2.b(Integer.class, Long.class) ? (MmkvValue) new LongStoreValue(mmkv2, (Object) defaultVersion instanceof Long ? ((Long) (Object) defaultVersion).longValue() : 0L) : yn.i_2.b(Integer.class, Boolean.class) ? (MmkvValue) new BooleanPreference(mmkv2, (Object) defaultVersion instanceof Boolean ? ((Boolean) (Object) defaultVersion).booleanValue() : false) : yn.i_2.b(Integer.class, Float.class) ? (MmkvValue) new FloatProperty(mmkv2, (Object) defaultVersion instanceof Float ? ((Float) (Object) defaultVersion).floatValue() : 0.0F) : yn.i_2.b(Integer.class, String.class) ? (MmkvValue) new StringProperty(mmkv2, (Object) defaultVersion instanceof String ? (String) (Object) defaultVersion : null) : yn.i_2.b(Integer.class, Set.class) ? (MmkvValue) new StringSetProperty(mmkv2, (Object) defaultVersion instanceof Set ? (Set) (Object) defaultVersion : null) : yn.i_2.b(Integer.class, byte[].class) ? (MmkvValue) new ByteArrayPreference(mmkv2, (Object) defaultVersion instanceof byte[] ? (byte[]) (Object) defaultVersion : null) : new JsonStoreValue<>(Integer.class, mmkv2, defaultVersion);
        this.lastNPSVersion$delegate = new KeyDelegate<>("key_nps_last_version", mmkvValue);
    }

    @Override
    public MMKV getMmkv() {
        return this.mmkv;
    }

    @Override
    public String key(String name) {
        return KeyedStore.DefaultImpls.key(this, name);
    }

    @Override
    public String getNamespace() {
        return "meta";
    }
}
