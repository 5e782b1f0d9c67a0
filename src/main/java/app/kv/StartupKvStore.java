/*
 * Stores per-game launch state in MMKV under the store name "meta". Three boolean KeyDelegates
 * carry key prefixes. A StartupInfo per package name is saved and loaded as Gson JSON. Launch
 * times are keyed by game id, package name and the account uuid read through the injected
 * DataStores, which is used only for that lookup.
 */
package app.kv;

import app.util2.GsonHolder;
import com.meta.box.data.model.StartupInfo;
import com.tencent.mmkv.MMKV;

public final class StartupKvStore implements KeyedStore {
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.MutablePropertyReference1Impl(StartupKvStore.class, "autoDownloadArchiveTab", "getAutoDownloadArchiveTab()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(StartupKvStore.class, "downloadFromArchive", "getDownloadFromArchive()Z", 0), new kotlin.jvm.internal.MutablePropertyReference1Impl(StartupKvStore.class, "playFromGameDetail", "getPlayFromGameDetail()Z", 0)};
    /** The delegate properties under the name the archive tab's callers use. */
    public static final kotlin.reflect.KProperty<Object>[] properties = $$delegatedProperties;
    public final DataStores metaKV;
    public final MMKV mmkv;
    public final KeyDelegate autoDownloadArchiveTab;
    public final KeyDelegate downloadFromArchive;
    public final KeyDelegate playFromGameDetail;

    @Override
    public final MMKV getMmkv() {
        return this.mmkv;
    }

    public StartupKvStore(MMKV mmkv, DataStores dataStores) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataStores, "metaKV");
        this.mmkv = mmkv;
        this.metaKV = dataStores;
        // Each delegate gets its own key prefix; auto download defaults to true and the other two
        // default to false.
        this.autoDownloadArchiveTab = new KeyDelegate<>("key_auto_download_archive_prefix_", new BooleanPreference(getMmkv(), true));
        this.downloadFromArchive = new KeyDelegate<>("key_download_yh_from_archive_tab_prefix_", new BooleanPreference(getMmkv(), false));
        this.playFromGameDetail = new KeyDelegate<>("key_play_yh_from_game_detail_prefix_", new BooleanPreference(getMmkv(), false));
    }

    public final boolean getAutoDownloadArchiveTab() {
        return (Boolean) this.autoDownloadArchiveTab.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String key(String str) {
        return KeyedStore.DefaultImpls.key(this, str);
    }

    @Override
    public String getStoreName() {
        return "meta";
    }

    public final StartupInfo getStartupInfo(String packageName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The key is the fixed prefix plus the package name, so package x.y gives
        // key_cur_play_game_startup_info_x.y; saveStartupInfo builds the same key.
        String key = "key_cur_play_game_startup_info_" + packageName;
        String string = getMmkv().getString(key, (String) null);
        // A missing or empty string returns null without calling Gson.
        if (!(string == null || string.length() == 0)) {
            GsonHolder instance = GsonHolder.INSTANCE;
            StartupInfo startupInfo = null;
            try {
                startupInfo = GsonHolder.GSON.fromJson(string, StartupInfo.class);
            } catch (Exception e) {
                timber.log.Timber.Forest.e(e);
            }
            return startupInfo;
        }
        return null;
    }

    public final void saveStartupInfo(String packageName, StartupInfo startupInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        MMKV store = getMmkv();
        String key = "key_cur_play_game_startup_info_" + packageName;
        GsonHolder instance = GsonHolder.INSTANCE;
        // A null startupInfo is written as the JSON text null, which getStartupInfo reads back as
        // null.
        store.putString(key, GsonHolder.GSON.toJson(startupInfo));
    }

    public final void recordLaunchTimestamp(long gameId, String packageName) {
        // Stores the current epoch milliseconds. For example, gameId 42, a null packageName and
        // uuid u1 give key_last_launch_game_timestamp_prefix_42__u1, so a null package leaves two
        // adjacent underscores, and each account gets its own key.
        getMmkv().putLong("key_last_launch_game_timestamp_prefix_" + gameId + '_' + (packageName == null ? "" : packageName) + '_' + this.metaKV.getAccountCache().getUuid(), System.currentTimeMillis());
    }
}
