/*
 * Decides whether each kind of ad may be shown by combining remote toggle values from
 * PandoraToggle with timestamps and counters kept in the ad timestamp store. That store lives
 * inside a DataStores object that is resolved lazily through Koin, so Koin must be started before
 * any check that reads it. canShowDownloadAd applies its gates in a fixed order: a new-user
 * window, then a total-count minimum, then a minimum gap since the last show. Only after all three
 * pass does it return the download-ad toggle. canShowHotSplashAd checks a closed flag, then an
 * interval in minutes and a showed-times limit, then the toggle and the lock state.
 */
package app.ad;


import app.kv.DataStores;
import app.lock.LockManager2;
import app.util2.PackageUtils;

import com.meta.box.function.pandora.PandoraToggle;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AdPolicy {

    public static final AdPolicy INSTANCE = null;

    /**
     * The first getValue runs DataStoresProvider.invoke, which resolves DataStores from Koin;
     * later calls reuse that instance.
     */
    public static final Lazy dataStores = PackageUtils.createLazy(DataStoresProvider.INSTANCE);

    public static final boolean canAdGroupPos() {
        return PandoraToggle.INSTANCE.controlAdCanGroupPos();
    }

    public static final boolean isBannerAdTypeOne() {
        return PandoraToggle.INSTANCE.controlBannerAd() == 1;
    }

    public static final boolean canShowDownloadAd() {
        long now = Calendar.getInstance().getTimeInMillis();
        TimeUnit unit = TimeUnit.DAYS;
        PandoraToggle toggle = PandoraToggle.INSTANCE;
        // The toggle counts in days, so a value of 3 becomes 259,200,000 ms.
        long protectMillis = unit.toMillis(toggle.getControlDownloadAdDays());
        // The configured gap is in seconds, so 600 becomes 600,000 ms.
        long intervalMillis = TimeUnit.SECONDS.toMillis(getDownloadAdLastTime());
        // protection period counted from the first recorded timestamp
        if (now < getDataStores().getAdTimestampStore().mmkv.getLong("key_download_ad_first_timestamp", 0L) + protectMillis) {
            // A missing first timestamp reads as 0, so the window ends protectMillis after the
            // epoch and has long passed.
            Timber.Forest.d("下载游戏的广告 新手保护 过滤", new Object[0]);
            return false;
        } else if (getDataStores().getAdTimestampStore().mmkv.getInt("key_download_ad_total_count", 0) < toggle.getControlDownloadAdTotalCount()) {
            // A stored total below the configured count blocks the ad; with a total of 2 and a
            // threshold of 5 this returns false.
            Timber.Forest.d("下载游戏的广告 次数保护 过滤", new Object[0]);
            return false;
        } else if (now > getDataStores().getAdTimestampStore().mmkv.getLong("key_download_ad_last_timestamp", 0L) + intervalMillis) {
            // The comparison is strict and a missing last timestamp reads as 0, so a fresh store
            // passes this gate; the download toggle is consulted only here.
            Timber.Forest.d("下载游戏的广告播放", new Object[0]);
            return isDownloadAdEnabled();
        } else {
            Timber.Forest.d("下载游戏的广告 时间保护 过滤", new Object[0]);
            return false;
        }
    }

    public static final boolean canShowHotSplashAd() {
        if (getDataStores().getAdTimestampStore().isHotSplashAdClosed()) {
            Timber.Forest.d("hot 开屏开关 关闭", new Object[0]);
            return false;
        }
        // Missing keys default to 0, so with no history the interval gate passes and the showed
        // count starts at 0.
        long lastTime = getDataStores().getAdTimestampStore().getKv().getLong("key_hot_splash_a_d_last_time_stamp", 0L);
        int showedTimes = getDataStores().getAdTimestampStore().getKv().getInt("key_hot_splash_a_d_today_showed_times", 0);
        long elapsed = System.currentTimeMillis() - lastTime;
        PandoraToggle toggle = PandoraToggle.INSTANCE;
        // the interval is configured in minutes
        if (elapsed > toggle.getControlHotSplashAdInterval() * 60000 && showedTimes < toggle.getControlHotSplashAdTimes()) {
            // With an interval of 5 the elapsed time must exceed 300,000 ms, and the showed count
            // must also be below the configured times.
            Timber.Forest.d("hot 开屏可以播放", new Object[0]);
            // Passing both limits is not enough: the hot-splash toggle must be on and LockManager2
            // must not report a lock.
            return toggle.getControlHotSplashAd() && !LockManager2.INSTANCE.isLockedForType();
        }
        // Both values are logged whenever either limit fails.
        Timber.Forest.d("hot 开屏频次限制 时间间隔 " + (System.currentTimeMillis() - lastTime), new Object[0]);
        Timber.Forest.d("hot 开屏频次限制 次数限制 " + showedTimes);
        return false;
    }

    public static final boolean isBannerAdAllowed() {
        int controlBannerAd = PandoraToggle.INSTANCE.controlBannerAd();
        // Accepts 0 or 1, while isBannerAdTypeOne accepts only 1.
        return controlBannerAd == 0 || controlBannerAd == 1;
    }

    public static final int getDownloadAdLastTime() {
        return PandoraToggle.INSTANCE.getControlDownloadAdLastTime();
    }

    public static final DataStores getDataStores() {
        return (DataStores) dataStores.getValue();
    }

    public static final boolean canPreloadRewardVideoAd() {
        return PandoraToggle.INSTANCE.getControlPreloadRewardVideoAd();
    }

    public static final boolean isDownloadAdEnabled() {
        return PandoraToggle.INSTANCE.getControlDownloadAd();
    }

    public static final class DataStoresProvider extends Lambda<DataStores> implements Function0<DataStores> {

        public static final DataStoresProvider INSTANCE = new DataStoresProvider();

        public DataStoresProvider() {
            super(0);
        }

        @Override
        public DataStores invoke() {
            // If Koin has not been started, getOrNull yields null and the IllegalStateException
            // below is thrown.
            org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }
}
