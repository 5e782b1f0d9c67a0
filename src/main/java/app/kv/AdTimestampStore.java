package app.kv;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Reads from two MMKV instances; the splash flag lives in metaAppMmkv.
 */
public final class AdTimestampStore {
    public final MMKV metaAppMmkv;
    public final MMKV mmkv;

    public AdTimestampStore(MMKV metaAppMmkv, MMKV mmkv) {
        Intrinsics.checkNotNullParameter(metaAppMmkv, "metaAppMmkv");
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.metaAppMmkv = metaAppMmkv;
        this.mmkv = mmkv;
    }

    /**
     * The instance that holds the splash flag and the splash ads' last-show time and daily count.
     */
    public final MMKV getKv() {
        return this.metaAppMmkv;
    }

    public final boolean isSplashEnabled() {
        // Defaults to true when the key has never been written.
        return this.metaAppMmkv.getBoolean("key_splash_times", true);
    }

    /**
     * The local switch that turns the hot-start splash ad off; off (false) until set.
     */
    public final boolean isHotSplashAdClosed() {
        return this.metaAppMmkv.getBoolean("key_hot_splash_ad_closed", false);
    }

    /**
     * Called while the consent dialog shows: the launch that asks for consent skips its cold splash
     * ad (the splash scene clears the flag when it skips).
     */
    public final void prepare() {
        this.metaAppMmkv.putBoolean("key_splash_times", true);
    }

    public final void recordDownloadAdFirstTime() {
        // Writes only once: a positive stored timestamp is kept, so later calls do nothing.
        if (this.mmkv.getLong("key_download_ad_first_timestamp", 0L) <= 0) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            this.mmkv.putLong("key_download_ad_first_timestamp", timeInMillis);
        }
    }
}
