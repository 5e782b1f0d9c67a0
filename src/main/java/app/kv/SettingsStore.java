/*
 * Keeps app settings in one MMKV instance under the store name "meta". Most values go through
 * KeyDelegate fields, each built with a null first argument around a BooleanPreference or
 * LongStoreValue. They are read or written by passing the matching $$delegatedProperties entry. A
 * few methods skip the delegates and use literal keys directly, for the protocol agreement flags
 * and for a second read of the ad recommendation switch.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

public final class SettingsStore implements KeyedStore {
    /**
     * Six property references in declaration order. Accessors pass the entry that names their
     * delegate, for example index 3 for lastShowPreDownloadNoticeTimestamp and index 5 for
     * adRecommendToggle. Index 1 names hasAlwaysDeniedLocationPermission, which has no delegate
     * field.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsStore.class, "needCheckLocationPermission", "getNeedCheckLocationPermission()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsStore.class, "hasAlwaysDeniedLocationPermission", "getHasAlwaysDeniedLocationPermission()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsStore.class, "isPreDownloadWithMobileNet", "isPreDownloadWithMobileNet()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsStore.class, "lastShowPreDownloadNoticeTimestamp", "getLastShowPreDownloadNoticeTimestamp()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsStore.class, "lastPlayGameActivityPausedTimestamp", "getLastPlayGameActivityPausedTimestamp()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsStore.class, "adRecommendToggle", "getAdRecommendToggle()Z", 0)};
    public final MMKV mmkv;
    public final KeyDelegate needCheckLocationPermission;
    public final KeyDelegate isPreDownloadWithMobileNet;
    public final KeyDelegate lastShowPreDownloadNoticeTimestamp;
    public final KeyDelegate lastPlayGameActivityPausedTimestamp;
    public final KeyDelegate adRecommendToggle;

    @Override
    public final MMKV getMmkv() {
        return this.mmkv;
    }

    public SettingsStore(MMKV mmkv) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
        // The first KeyDelegate argument is null for every delegate in this class, while
        // StartupKvStore passes key prefixes there.
        this.needCheckLocationPermission = new KeyDelegate<>(null, new BooleanPreference(getMmkv(), false));
        // Value for hasAlwaysDeniedLocationPermission; no delegate field holds it.
        new BooleanPreference(getMmkv(), false);
        this.isPreDownloadWithMobileNet = new KeyDelegate<>(null, new BooleanPreference(getMmkv(), false));
        this.lastShowPreDownloadNoticeTimestamp = new KeyDelegate<>(null, new LongStoreValue(getMmkv(), 0L));
        this.lastPlayGameActivityPausedTimestamp = new KeyDelegate<>(null, new LongStoreValue(getMmkv(), 0L));
        this.adRecommendToggle = new KeyDelegate<>(null, new BooleanPreference(getMmkv(), true));
    }

    @Override
    public String key(String str) {
        // Key formatting comes from KeyedStore's default implementation, not from this class.
        return KeyedStore.DefaultImpls.key(this, str);
    }

    @Override
    public String getStoreName() {
        // StartupKvStore returns the same store name.
        return "meta";
    }

    /** When the pre-download notice was last shown (ms); 0 before the first time. */
    public final long getLastShowPreDownloadNoticeTimestamp2() {
        return ((Number) this.lastShowPreDownloadNoticeTimestamp.getValue(this, $$delegatedProperties[3])).longValue();
    }

    public final void setLastShowPreDownloadNoticeTimestamp2(long timestamp) {
        this.lastShowPreDownloadNoticeTimestamp.setValue(this, $$delegatedProperties[3], Long.valueOf(timestamp));
    }

    public final long getLastPlayGameActivityPausedTimestamp2() {
        // Read-only here, because no setter for this delegate appears in this class.
        return ((Number) this.lastPlayGameActivityPausedTimestamp.getValue(this, $$delegatedProperties[4])).longValue();
    }

    /** Personalised ads (settings' ad recommendation switch); on until turned off. */
    public final boolean getAdRecommendToggle() {
        return ((Boolean) this.adRecommendToggle.getValue(this, $$delegatedProperties[5])).booleanValue();
    }

    public final void setAdRecommendToggle(boolean on) {
        this.adRecommendToggle.setValue(this, $$delegatedProperties[5], Boolean.valueOf(on));
    }

    public final boolean getAdRecommendToggle2() {
        // Reads a literal key with default true straight from MMKV instead of going through the
        // adRecommendToggle delegate.
        return this.mmkv.getBoolean("key_setting_recommend_toggle", true);
    }

    public final boolean isPreDownloadWithMobileNet2() {
        // Uses entry 2, isPreDownloadWithMobileNet, whose delegate was built with false.
        return ((Boolean) this.isPreDownloadWithMobileNet.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void setProtocolAgreed() {
        // Only ever writes true, and nothing in this class clears the flag.
        this.mmkv.putBoolean("key_protocol_agree", true);
    }

    public final void setUpdateProtocolAgreed() {
        this.mmkv.putBoolean("key_update_protocol_agree", true);
    }
}
