/*
 * Tracks game splash ads in one MMKV instance: a daily play count, the day of the last play, and a
 * download-ad day, checked against remote toggles from PandoraToggle. recordSplashPlay stamps the
 * play time and day and increments the count. canShowSplashAd zeroes the count once a later day
 * begins and then compares it with the allowed daily count. The three eligibility checks differ
 * only in the launch ad type they require.
 */
package app.kv;

import app.util2.DateTimeUtils;
import com.meta.box.function.pandora.PandoraToggle;
import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdStore {
    public final MMKV mmkv;

    public SplashAdStore(MMKV mmkv) {
        Intrinsics.checkNotNullParameter(mmkv, "downloadAdMmkv");
        this.mmkv = mmkv;
    }

    public final int getSplashAdAllTime() {
        return this.mmkv.getInt("game_splash_ad_all_time", 0);
    }

    public final boolean isSplashAdUser() {
        return this.mmkv.getBoolean("game_splash_ad_user", false);
    }

    public final boolean canShowSplashAd() {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        long todayMillis = DateTimeUtils.getTodayMillis();
        Object[] objArr = {Integer.valueOf(getSplashAdAllTime())};
        timber.log.Timber.Forest.d("game_splash playCount:%s ", objArr);
        // A new day has begun: reset the daily play counter
        if (todayMillis > this.mmkv.getLong("game_splash_ad_last_day", 0L)) {
            this.mmkv.putInt("game_splash_ad_all_time", 0);
        }
        // With an allowed count of 3, counts 0 to 2 pass and 3 fails; an allowed count of 0 fails
        // every time.
        return getSplashAdAllTime() < PandoraToggle.INSTANCE.getGameLaunchAdCount();
    }

    public final boolean isDownloadAdToday() {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        // True when the stored download-ad day is not before today's value from DateTimeUtils.
        return DateTimeUtils.getTodayMillis() <= this.mmkv.getLong("game_download_ad_day", 0L);
    }

    public final boolean isAdTypeThreeEligible() {
        // The && chain stops at the first false condition, so canShowSplashAd, which may reset the
        // count, runs only for type 3 splash-ad users.
        return PandoraToggle.INSTANCE.getGameLaunchAdType() == 3 && isSplashAdUser() && canShowSplashAd() && !isDownloadAdToday();
    }

    public final boolean isAdTypeFourEligible() {
        return PandoraToggle.INSTANCE.getGameLaunchAdType() == 4 && isSplashAdUser() && canShowSplashAd() && !isDownloadAdToday();
    }

    public final boolean isAdTypeTwoEligible() {
        return PandoraToggle.INSTANCE.getGameLaunchAdType() == 2 && isSplashAdUser() && canShowSplashAd() && !isDownloadAdToday();
    }

    public final void recordSplashPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        this.mmkv.putLong("game_splash_ad_last_play_time", currentTimeMillis);
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        DateTimeUtils.getTodayMillis();
        this.mmkv.putLong("game_splash_ad_last_day", DateTimeUtils.getTodayMillis());
        // The count is not reset here; only canShowSplashAd zeroes it when the day has changed.
        int allTime = getSplashAdAllTime() + 1;
        this.mmkv.putInt("game_splash_ad_all_time", allTime);
        Object[] objArr = {Integer.valueOf(getSplashAdAllTime())};
        timber.log.Timber.Forest.d("game_splash_save_播放总次数 %s", objArr);
    }
}
