package app.kv;

import com.tencent.mmkv.MMKV;

/**
 * How the app has been used on this device: days of use, open count, the last launch day, and
 * one-off flags and times of the home, archive and deep-link screens.
 */
public final class AppStateStore implements KeyedStore {
    /**
     * Delegates are read with the entry of the same property: 0 appUseDays, 1 appOpenTimes,
     * 2 newDay, 3 lastLaunchDayOfYear, 4 isShowedLabel, 5 dispatchClickTime, 6 deepLinkSuperGameId,
     * 7 showDeeplinkSuperGame, 8 isUnzipPlayerAsset, 9 superGameId, 10 isArchivedListGuideShowed,
     * 11 shareRelayDataProcessTime.
     */
    public static final kotlin.reflect.KProperty<Object>[] delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "appUseDays", "getAppUseDays()I", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "appOpenTimes", "getAppOpenTimes()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "newDay", "getNewDay()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "lastLaunchDayOfYear", "getLastLaunchDayOfYear()I", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "isShowedLabel", "isShowedLabel()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "dispatchClickTime", "getDispatchClickTime()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "deepLinkSuperGameId", "getDeepLinkSuperGameId()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "showDeeplinkSuperGame", "getShowDeeplinkSuperGame()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "isUnzipPlayerAsset", "isUnzipPlayerAsset()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "superGameId", "getSuperGameId()J", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "isArchivedListGuideShowed", "isArchivedListGuideShowed()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(AppStateStore.class, "shareRelayDataProcessTime", "getShareRelayDataProcessTime()J", 0)};
    public final MMKV mmkv;
    public final KeyDelegate appUseDaysDelegate;
    public final KeyDelegate appOpenTimesDelegate;
    public final KeyDelegate newDayDelegate;
    public final KeyDelegate lastLaunchDayOfYearDelegate;
    public final KeyDelegate isShowedLabelDelegate;
    public final KeyDelegate dispatchClickTimeDelegate;
    public final KeyDelegate deepLinkSuperGameIdDelegate;
    public final KeyDelegate showDeeplinkSuperGameDelegate;
    public final KeyDelegate isUnzipPlayerAssetDelegate;
    public final KeyDelegate superGameIdDelegate;
    public final KeyDelegate isArchivedListGuideShowedDelegate;
    public final KeyDelegate shareRelayDataProcessTimeDelegate;

    public AppStateStore(MMKV mmkv) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
        this.appUseDaysDelegate = new KeyDelegate<>(null, new IntStoreValue(mmkv, 0));
        this.appOpenTimesDelegate = new KeyDelegate<>(null, new LongStoreValue(mmkv, 0L));
        this.newDayDelegate = new KeyDelegate<>(null, new BooleanPreference(mmkv, false));
        // -1 is no day of the year, so the first launch always counts as a new day.
        this.lastLaunchDayOfYearDelegate = new KeyDelegate<>(null, new IntStoreValue(mmkv, -1));
        this.isShowedLabelDelegate = new KeyDelegate<>(null, new BooleanPreference(mmkv, false));
        this.dispatchClickTimeDelegate = new KeyDelegate<>(null, new LongStoreValue(mmkv, 0L));
        this.deepLinkSuperGameIdDelegate = new KeyDelegate<>(null, new LongStoreValue(mmkv, -1L));
        this.showDeeplinkSuperGameDelegate = new KeyDelegate<>(null, new BooleanPreference(mmkv, false));
        this.isUnzipPlayerAssetDelegate = new KeyDelegate<>(null, new BooleanPreference(mmkv, false));
        // -1 means no super game has been chosen yet.
        this.superGameIdDelegate = new KeyDelegate<>(null, new LongStoreValue(mmkv, -1L));
        this.isArchivedListGuideShowedDelegate = new KeyDelegate<>(null, new BooleanPreference(mmkv, false));
        this.shareRelayDataProcessTimeDelegate = new KeyDelegate<>(null, new LongStoreValue(mmkv, 0L));
    }

    @Override
    public MMKV getMmkv() {
        return this.mmkv;
    }

    @Override
    public String key(String propertyName) {
        return KeyedStore.DefaultImpls.key(this, propertyName);
    }

    @Override
    public String getStoreName() {
        return "app_state";
    }

    private Object read(KeyDelegate delegate, int index) {
        return delegate.getValue(this, delegatedProperties[index]);
    }

    private void write(KeyDelegate delegate, int index, Object value) {
        delegate.setValue(this, delegatedProperties[index], value);
    }

    public final int getAppUseDays() {
        return ((Number) read(appUseDaysDelegate, 0)).intValue();
    }

    public final long getAppOpenTimes() {
        return ((Number) read(appOpenTimesDelegate, 1)).longValue();
    }

    public final boolean getNewDay() {
        return (Boolean) read(newDayDelegate, 2);
    }

    /** Whether the pandora switch closes in-game item exchange for this session (key "pandora_switch"). */
    public final boolean isPandoraSwitchOn() {
        return mmkv.getBoolean("pandora_switch", false);
    }

    public final boolean isShowedLabel() {
        return (Boolean) read(isShowedLabelDelegate, 4);
    }

    public final void setShowedLabel(boolean showed) {
        write(isShowedLabelDelegate, 4, showed);
    }

    public final long getDispatchClickTime() {
        return ((Number) read(dispatchClickTimeDelegate, 5)).longValue();
    }

    public final void setDispatchClickTime(long time) {
        write(dispatchClickTimeDelegate, 5, time);
    }

    public final long getDeepLinkSuperGameId() {
        return ((Number) read(deepLinkSuperGameIdDelegate, 6)).longValue();
    }

    public final void setDeepLinkSuperGameId(long gameId) {
        write(deepLinkSuperGameIdDelegate, 6, gameId);
    }

    public final boolean getShowDeeplinkSuperGame() {
        return (Boolean) read(showDeeplinkSuperGameDelegate, 7);
    }

    public final void setShowDeeplinkSuperGame(boolean show) {
        write(showDeeplinkSuperGameDelegate, 7, show);
    }

    public final boolean isUnzipPlayerAsset() {
        return (Boolean) read(isUnzipPlayerAssetDelegate, 8);
    }

    public final void setUnzipPlayerAsset(boolean unzipped) {
        write(isUnzipPlayerAssetDelegate, 8, unzipped);
    }

    public final long getSuperGameId() {
        return ((Number) read(superGameIdDelegate, 9)).longValue();
    }

    public final boolean isArchivedListGuideShowed() {
        return (Boolean) read(isArchivedListGuideShowedDelegate, 10);
    }

    public final void setArchivedListGuideShowed(boolean showed) {
        write(isArchivedListGuideShowedDelegate, 10, showed);
    }

    public final long getShareRelayDataProcessTime() {
        return ((Number) read(shareRelayDataProcessTimeDelegate, 11)).longValue();
    }

    public final void setShareRelayDataProcessTime(long time) {
        write(shareRelayDataProcessTimeDelegate, 11, time);
    }
}
