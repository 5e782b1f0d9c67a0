/*
 * Keeps a group of string settings in an MMKV instance. Each setting is read through a KeyDelegate
 * tied to a fixed key and a default value. The static block builds an array of property
 * references, and the getters and clear() depend on its index order: hotfix, verse room, avatar
 * query, avatar download, selected version. The constructor builds each delegate over a typed
 * value store, chosen by testing the value class against a fixed list of types. clear() removes
 * each setting's key from the shared MMKV instance, and getMetaVerseApiUrl returns whatever the
 * hotfix getter returns.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

import java.util.Objects;
import java.util.Set;

/**
 * Implements KeyedStore by supplying the MMKV instance, the store name and the key function it
 * overrides.
 */
public final class MetaUrlSettings implements KeyedStore {
    /**
     * The references are used by position: entries 0 to 4 must stay in the same order as the
     * delegates listed in clear(), so inserting or reordering one changes which reference each
     * getter and the clear loop pass to a delegate.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;
    /**
     * One backing store serves all five delegates, and the constructor fetches it through
     * getMmkv() for each one, so it must be assigned before any delegate is built.
     */
    public final MMKV mmkv;
    public final KeyDelegate coreHotfixUrl$delegate;
    public final KeyDelegate avatarQueryUrl$delegate;
    public final KeyDelegate avatarDownloadUrl$delegate;
    public final KeyDelegate selectVersion$delegate;
    public final KeyDelegate verseRoomUrl$delegate;

    static {
        // Five slots, one per delegated property; each descriptor names a String getter, matching
        // the String type used when the delegates are built.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[5];
        properties[0] = new kotlin.jvm.internal.MutablePropertyReference1Impl(MetaUrlSettings.class, "coreHotfixUrl", "getCoreHotfixUrl()Ljava/lang/String;", 0);
        kotlin.jvm.internal.ReflectionFactory reflectionFactory = new kotlin.jvm.internal.ReflectionFactory();
        Objects.requireNonNull(reflectionFactory);
        properties[1] = new kotlin.jvm.internal.MutablePropertyReference1Impl(MetaUrlSettings.class, "verseRoomUrl", "getVerseRoomUrl()Ljava/lang/String;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[2] = new kotlin.jvm.internal.MutablePropertyReference1Impl(MetaUrlSettings.class, "avatarQueryUrl", "getAvatarQueryUrl()Ljava/lang/String;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[3] = new kotlin.jvm.internal.MutablePropertyReference1Impl(MetaUrlSettings.class, "avatarDownloadUrl", "getAvatarDownloadUrl()Ljava/lang/String;", 0);
        Objects.requireNonNull(reflectionFactory);
        properties[4] = new kotlin.jvm.internal.MutablePropertyReference1Impl(MetaUrlSettings.class, "selectVersion", "getSelectVersion()Ljava/lang/String;", 0);
        Objects.requireNonNull(reflectionFactory);
        $$delegatedProperties = properties;
    }

    public MetaUrlSettings(MMKV mmkv) {
        // Rejects a null store with an exception before any delegate can capture it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;

        // Each delegate picks the store matching the value type; unmatched types get the generic class-based store.
        MMKV mmkv2 = getMmkv();

        // The value type is String, so every areEqual test before the String branch is false and
        // the chain yields a StringProperty holding this default. For example, the first test
        // compares String.class with Integer.class, gets false and moves on. The JsonStoreValue
        // fallback is reached only for a type that none of the listed branches match.
        MmkvValue mmkvValue = kotlin.jvm.internal.Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(mmkv2, (Object) "https://api.app.example" instanceof Integer ? ((Integer) (Object) "https://api.app.example").intValue() : 0) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Long.class) ? (MmkvValue) new LongStoreValue(mmkv2, (Object) "https://api.app.example" instanceof Long ? ((Long) (Object) "https://api.app.example").longValue() : 0L) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Boolean.class) ? (MmkvValue) new BooleanPreference(mmkv2, (Object) "https://api.app.example" instanceof Boolean ? ((Boolean) (Object) "https://api.app.example").booleanValue() : false) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Float.class) ? (MmkvValue) new FloatProperty(mmkv2, (Object) "https://api.app.example" instanceof Float ? ((Float) (Object) "https://api.app.example").floatValue() : 0.0F) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, String.class) ? (MmkvValue) new StringProperty(mmkv2, "https://api.app.example") : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Set.class) ? (MmkvValue) new StringSetProperty(mmkv2, (Object) "https://api.app.example" instanceof Set ? (Set) (Object) "https://api.app.example" : null) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, byte[].class) ? (MmkvValue) new ByteArrayPreference(mmkv2, (Object) "https://api.app.example" instanceof byte[] ? (byte[]) (Object) "https://api.app.example" : null) : new JsonStoreValue<>(String.class, mmkv2, "https://api.app.example");
        // Fixed key for the hotfix URL; getCoreHotfixUrl reads it through property reference 0.
        this.coreHotfixUrl$delegate = new KeyDelegate<>("key_core_hot_fix_url", mmkvValue);


        MMKV mmkv3 = getMmkv();

        // Takes the same String branch as above, giving a StringProperty that holds the verse room
        // default.
        MmkvValue mmkvValue2 = kotlin.jvm.internal.Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(mmkv3, (Object) "ws://ds.app.example:20011" instanceof Integer ? ((Integer) (Object) "ws://ds.app.example:20011").intValue() : 0) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Long.class) ? (MmkvValue) new LongStoreValue(mmkv3, (Object) "ws://ds.app.example:20011" instanceof Long ? ((Long) (Object) "ws://ds.app.example:20011").longValue() : 0L) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Boolean.class) ? (MmkvValue) new BooleanPreference(mmkv3, (Object) "ws://ds.app.example:20011" instanceof Boolean ? ((Boolean) (Object) "ws://ds.app.example:20011").booleanValue() : false) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Float.class) ? (MmkvValue) new FloatProperty(mmkv3, (Object) "ws://ds.app.example:20011" instanceof Float ? ((Float) (Object) "ws://ds.app.example:20011").floatValue() : 0.0F) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, String.class) ? (MmkvValue) new StringProperty(mmkv3, "ws://ds.app.example:20011") : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Set.class) ? (MmkvValue) new StringSetProperty(mmkv3, (Object) "ws://ds.app.example:20011" instanceof Set ? (Set) (Object) "ws://ds.app.example:20011" : null) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, byte[].class) ? (MmkvValue) new ByteArrayPreference(mmkv3, (Object) "ws://ds.app.example:20011" instanceof byte[] ? (byte[]) (Object) "ws://ds.app.example:20011" : null) : new JsonStoreValue<>(String.class, mmkv3, "ws://ds.app.example:20011");
        // Built second, matching entry 1 in the property array, which clear() pairs with this
        // delegate.
        this.verseRoomUrl$delegate = new KeyDelegate<>("key_verse_room_url", mmkvValue2);


        MMKV mmkv4 = getMmkv();

        // Takes the same String branch, giving a StringProperty with the avatar query default.
        MmkvValue mmkvValue3 = kotlin.jvm.internal.Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(mmkv4, (Object) "https://http-gate-api.app.example" instanceof Integer ? ((Integer) (Object) "https://http-gate-api.app.example").intValue() : 0) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Long.class) ? (MmkvValue) new LongStoreValue(mmkv4, (Object) "https://http-gate-api.app.example" instanceof Long ? ((Long) (Object) "https://http-gate-api.app.example").longValue() : 0L) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Boolean.class) ? (MmkvValue) new BooleanPreference(mmkv4, (Object) "https://http-gate-api.app.example" instanceof Boolean ? ((Boolean) (Object) "https://http-gate-api.app.example").booleanValue() : false) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Float.class) ? (MmkvValue) new FloatProperty(mmkv4, (Object) "https://http-gate-api.app.example" instanceof Float ? ((Float) (Object) "https://http-gate-api.app.example").floatValue() : 0.0F) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, String.class) ? (MmkvValue) new StringProperty(mmkv4, "https://http-gate-api.app.example") : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Set.class) ? (MmkvValue) new StringSetProperty(mmkv4, (Object) "https://http-gate-api.app.example" instanceof Set ? (Set) (Object) "https://http-gate-api.app.example" : null) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, byte[].class) ? (MmkvValue) new ByteArrayPreference(mmkv4, (Object) "https://http-gate-api.app.example" instanceof byte[] ? (byte[]) (Object) "https://http-gate-api.app.example" : null) : new JsonStoreValue<>(String.class, mmkv4, "https://http-gate-api.app.example");
        // Stored under its own key; the getter uses property reference 2.
        this.avatarQueryUrl$delegate = new KeyDelegate<>("key_mw_avatar_query_url", mmkvValue3);


        MMKV mmkv5 = getMmkv();

        // Takes the same String branch, giving a StringProperty with the avatar download default.
        MmkvValue mmkvValue4 = kotlin.jvm.internal.Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(mmkv5, (Object) "https://api.app.example/" instanceof Integer ? ((Integer) (Object) "https://api.app.example/").intValue() : 0) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Long.class) ? (MmkvValue) new LongStoreValue(mmkv5, (Object) "https://api.app.example/" instanceof Long ? ((Long) (Object) "https://api.app.example/").longValue() : 0L) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Boolean.class) ? (MmkvValue) new BooleanPreference(mmkv5, (Object) "https://api.app.example/" instanceof Boolean ? ((Boolean) (Object) "https://api.app.example/").booleanValue() : false) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Float.class) ? (MmkvValue) new FloatProperty(mmkv5, (Object) "https://api.app.example/" instanceof Float ? ((Float) (Object) "https://api.app.example/").floatValue() : 0.0F) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, String.class) ? (MmkvValue) new StringProperty(mmkv5, "https://api.app.example/") : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Set.class) ? (MmkvValue) new StringSetProperty(mmkv5, (Object) "https://api.app.example/" instanceof Set ? (Set) (Object) "https://api.app.example/" : null) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, byte[].class) ? (MmkvValue) new ByteArrayPreference(mmkv5, (Object) "https://api.app.example/" instanceof byte[] ? (byte[]) (Object) "https://api.app.example/" : null) : new JsonStoreValue<>(String.class, mmkv5, "https://api.app.example/");
        // Paired with property reference 3 in both the getter and clear().
        this.avatarDownloadUrl$delegate = new KeyDelegate<>("key_mw_avatar_download_url", mmkvValue4);


        MMKV mmkv6 = getMmkv();

        // The selected version goes through the same String branch and is written inline rather
        // than through a local variable; it pairs with property reference 4.
        this.selectVersion$delegate = new KeyDelegate<>("key_select_version", kotlin.jvm.internal.Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(mmkv6, (Object) "" instanceof Integer ? ((Integer) (Object) "").intValue() : 0) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Long.class) ? (MmkvValue) new LongStoreValue(mmkv6, (Object) "" instanceof Long ? ((Long) (Object) "").longValue() : 0L) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Boolean.class) ? (MmkvValue) new BooleanPreference(mmkv6, (Object) "" instanceof Boolean ? ((Boolean) (Object) "").booleanValue() : false) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Float.class) ? (MmkvValue) new FloatProperty(mmkv6, (Object) "" instanceof Float ? ((Float) (Object) "").floatValue() : 0.0F) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, String.class) ? (MmkvValue) new StringProperty(mmkv6, "") : kotlin.jvm.internal.Intrinsics.areEqual(String.class, Set.class) ? (MmkvValue) new StringSetProperty(mmkv6, (Object) "" instanceof Set ? (Set) (Object) "" : null) : kotlin.jvm.internal.Intrinsics.areEqual(String.class, byte[].class) ? (MmkvValue) new ByteArrayPreference(mmkv6, (Object) "" instanceof byte[] ? (byte[]) (Object) "" : null) : new JsonStoreValue<>(String.class, mmkv6, ""));
    }

    @Override
    public MMKV getMmkv() {
        // Every delegate build and each pass of the clear loop go through this accessor rather
        // than reading the field directly.
        return this.mmkv;
    }

    public final String getCoreHotfixUrl() {
        // Reads through the delegate with property reference 0; the delegate was built over a
        // StringProperty, which matches the cast to String.
        return (String) this.coreHotfixUrl$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final String getAvatarQueryUrl() {
        // Uses property reference 2, the avatar query entry in the static array.
        return (String) this.avatarQueryUrl$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final String getAvatarDownloadUrl() {
        // Uses property reference 3, the avatar download entry in the static array.
        return (String) this.avatarDownloadUrl$delegate.getValue(this, $$delegatedProperties[3]);
    }

    /** Forgets every saved URL and the selected version: each reads its default again. */
    public final void clear() {
        // The array order mirrors the property array, so delegates[i] and $$delegatedProperties[i]
        // describe the same setting; for i = 2 this pairs avatarQueryUrl with reference 2.
        KeyDelegate[] delegates = {coreHotfixUrl$delegate, verseRoomUrl$delegate, avatarQueryUrl$delegate, avatarDownloadUrl$delegate, selectVersion$delegate};
        for (int i = 0; i < delegates.length; i++) {
            // Each delegate works out its own storage key from the paired property, and that key
            // is removed from MMKV rather than having the default written back.
            getMmkv().removeValueForKey(delegates[i].resolveKey(this, $$delegatedProperties[i]));
        }
    }

    /** The engine's API host: the resources (versions, hotfix files) stand under the hotfix URL. */
    public final String getMetaVerseApiUrl() {
        // Has no logic of its own, so changing the hotfix key or default also changes the value
        // returned here.
        return getCoreHotfixUrl();
    }

    @Override
    public String key(String name) {
        // Leaves key naming to the interface's default implementation, passing this instance along
        // with the name.
        return KeyedStore.DefaultImpls.key(this, name);
    }

    @Override
    public String getStoreName() {
        // Returns the same fixed store name as NpsVersionSettings.
        return "meta";
    }
}
