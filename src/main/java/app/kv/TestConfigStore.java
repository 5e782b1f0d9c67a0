/*
 * Keyed store named "meta" that holds three test settings. Each setting goes through a KeyDelegate
 * to a typed value store chosen from the property's class. properties holds the Kotlin property
 * references, indexed 0 to 2, that the getters pass to their delegates. Every delegate has a
 * non-empty key name, so resolveKey returns that name as is and the store-name prefix is never
 * used for these keys. The two game-id getters unbox the Long that their delegates return.
 */
package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class TestConfigStore implements KeyedStore {
    public final MMKV mmkv;
    public final KeyDelegate refreshViewDelegate;
    public final KeyDelegate testViewGameIdDelegate;
    public final KeyDelegate testPlazaGameIdDelegate;

    /**
     * The order matters: index 0 is refreshView, 1 is testViewGameId and 2 is testPlazaGameId.
     * Because explicit key names are used, a property reference only has to be non-null to pass
     * the delegate's checks.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(TestConfigStore.class, "refreshView", "getRefreshView()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TestConfigStore.class, "testViewGameId", "getTestViewGameId()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TestConfigStore.class, "testPlazaGameId", "getTestPlazaGameId()J", 0))};

    public TestConfigStore(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
        // Each delegate picks the value store that matches the property's type
        MMKV mmkv2 = getMmkv();
        Class cls = Boolean.class;
        // With Boolean.class the chain always takes the Boolean branch, giving a BooleanPreference
        // with default false.
        this.refreshViewDelegate = new KeyDelegate("key_ts_refresh_plaza_tab_view_prefix_", Intrinsics.areEqual(cls, Integer.class) ? new IntStoreValue(mmkv2, 0) : Intrinsics.areEqual(cls, Long.class) ? new LongStoreValue(mmkv2, 0L) : Intrinsics.areEqual(cls, Boolean.class) ? new BooleanPreference(mmkv2, false) : Intrinsics.areEqual(cls, Float.class) ? new FloatProperty(mmkv2, 0.0f) : Intrinsics.areEqual(cls, String.class) ? new StringProperty(mmkv2, (String) null) : Intrinsics.areEqual(cls, Set.class) ? new StringSetProperty(mmkv2, (Set) null) : Intrinsics.areEqual(cls, byte[].class) ? new ByteArrayPreference(mmkv2, (byte[]) null) : new JsonStoreValue(cls, mmkv2, Boolean.FALSE));
        MMKV mmkv3 = getMmkv();
        Class cls2 = Long.class;
        // Long.class matches the second test, so this delegate gets a LongStoreValue with default
        // 0 and reads return 0 until a value is written.
        this.testViewGameIdDelegate = new KeyDelegate("key_test_ts_view_game_id_prefix_", Intrinsics.areEqual(cls2, Integer.class) ? new IntStoreValue(mmkv3, 0) : Intrinsics.areEqual(cls2, Long.class) ? new LongStoreValue(mmkv3, 0L) : Intrinsics.areEqual(cls2, Boolean.class) ? new BooleanPreference(mmkv3, false) : Intrinsics.areEqual(cls2, Float.class) ? new FloatProperty(mmkv3, 0.0f) : Intrinsics.areEqual(cls2, String.class) ? new StringProperty(mmkv3, (String) null) : Intrinsics.areEqual(cls2, Set.class) ? new StringSetProperty(mmkv3, (Set) null) : Intrinsics.areEqual(cls2, byte[].class) ? new ByteArrayPreference(mmkv3, (byte[]) null) : new JsonStoreValue(cls2, mmkv3, 0L));
        MMKV mmkv4 = getMmkv();
        // This reuses cls2, so it also resolves to a LongStoreValue with default 0, stored under
        // its own key.
        this.testPlazaGameIdDelegate = new KeyDelegate("key_test_plaza_game_id_prefix_", Intrinsics.areEqual(cls2, Integer.class) ? new IntStoreValue(mmkv4, 0) : Intrinsics.areEqual(cls2, Long.class) ? new LongStoreValue(mmkv4, 0L) : Intrinsics.areEqual(cls2, Boolean.class) ? new BooleanPreference(mmkv4, false) : Intrinsics.areEqual(cls2, Float.class) ? new FloatProperty(mmkv4, 0.0f) : Intrinsics.areEqual(cls2, String.class) ? new StringProperty(mmkv4, (String) null) : Intrinsics.areEqual(cls2, Set.class) ? new StringSetProperty(mmkv4, (Set) null) : Intrinsics.areEqual(cls2, byte[].class) ? new ByteArrayPreference(mmkv4, (byte[]) null) : new JsonStoreValue(cls2, mmkv4, 0L));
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

    public final long getTestViewGameId2() {
        // Reads the long stored under exactly "key_test_ts_view_game_id_prefix_", because the key
        // name is used whole and nothing is appended to it.
        return ((Number) this.testViewGameIdDelegate.getValue(this, properties[1])).longValue();
    }

    public final long getTestPlazaGameId() {
        // Reads the long stored under exactly "key_test_plaza_game_id_prefix_", or 0 when that key
        // is absent.
        return ((Number) this.testPlazaGameIdDelegate.getValue(this, properties[2])).longValue();
    }
}
