package ads2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import ad.analytics.AdEvents;
import ad.analytics.AdTracker;
import ad.config.AdPlacement;
import ad.config.GameAdConfig;
import aderror.AdError2;
import ad.joint.FetchConfigTask;
import ad.joint.JOAdConfigData;
import ad.joint.JointOperationAdManager;
import ad.log.Logger2;
import ad.meta.AdCacheManager;
import ad.meta.FeedAdLoader;
import ad.meta.FullscreenAdLoader;
import ad.meta.InterstitialAdLoader;
import ad.meta.NativeAdLoader;
import ad.meta.RewardAdLoader;
import ad.meta.SplashAdLoader;
import ad.thread.AdExecutor;
import ad.thread.IoExecutor;
import util.MainThreadPoster;

import app.ads2.AdConfig;
import app.ads2.AdConfigData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide ad SDK state, reached through Holder.INSTANCE; keeps one loader per ad position for
 * each ad type.
 */
public final class AdSdkManager {
    public long initStartTime;
    public Application application;
    public AdConfig adConfig;
    public final AdConfigData adConfigData = new AdConfigData();
    public final JointOperationAdManager joinAdCfgMgr = new JointOperationAdManager();
    public final Map<Integer, RewardAdLoader> rewardLoaders = new HashMap<>();
    public final Map<Integer, FeedAdLoader> feedLoaders = new HashMap<>();
    public final Map<Integer, SplashAdLoader> splashLoaders = new HashMap<>();
    public final Map<Integer, InterstitialAdLoader> interstitialLoaders = new HashMap<>();
    public final Map<Integer, FullscreenAdLoader> fullscreenLoaders = new HashMap<>();
    public final Map<Integer, NativeAdLoader> nativeLoaders = new HashMap<>();
    // 0 = not initialized, 1 = initializing, 2 = initialized
    public final AtomicInteger initState = new AtomicInteger(0);
    public final AtomicInteger requestCount = new AtomicInteger(0);
    public final AtomicInteger loadCount = new AtomicInteger(0);
    public final AdExecutor executor = new AdExecutor();
    public final AdCacheManager adCacheManager = new AdCacheManager(adConfigData);

    /**
     * The marker argument is unused; instances come from Holder.
     */
    public AdSdkManager(AdSdkConstructorMarker marker) {
    }

    public final void onInitFailed(final InitCallback initCallback, final AdError2 adError2) {
        Logger2.d("MetaAdSdk", adError2.message,
                new StringBuilder("init failed : ").append(System.currentTimeMillis() - this.initStartTime).append(" ms")
                .toString());
        // Elapsed time is read again here, so the tracked value can be a few milliseconds above
        // the logged one.
        long elapsed = System.currentTimeMillis() - this.initStartTime;
        AdTracker.track(AdEvents.INIT_FAILED, Pair.create("init_time", elapsed));
        // Failure is tracked every time, but only a failure while initializing (state 1) resets to
        // 0 and reaches the callback; a late failure after success is not reported.
        if (!this.initState.compareAndSet(1, 0)) {
            return;
        }
        if (initCallback == null) {
            return;
        }
        // Callbacks are posted through MainThreadPoster, never run on the calling thread.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                initCallback.onFailed(adError2);
            }
        });
    }

    public final void onInitSuccess(final InitCallback initCallback) {
        // Sets state 2 unconditionally, whatever the state was before.
        this.initState.set(2);
        Logger2.d("MetaAdSdk",
                new StringBuilder("init success : ").append(System.currentTimeMillis() - this.initStartTime).append(" ms")
                .toString());
        long elapsed = System.currentTimeMillis() - this.initStartTime;
        AdTracker.track(AdEvents.INIT_SUCCESS, Pair.create("init_time", elapsed));
        if (initCallback == null) {
            return;
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                initCallback.onSuccess();
            }
        });
    }

    public FeedAdLoader getFeedAdLoader(int pos) {
        FeedAdLoader loader = this.feedLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        // Second lookup under the map's lock, so two callers that miss at once share one loader
        // for the position.
        synchronized (this.feedLoaders) {
            FeedAdLoader created = this.feedLoaders.get(pos);
            if (created == null) {
                created = new FeedAdLoader(pos, this.adCacheManager, this.adConfigData);
                this.feedLoaders.put(pos, created);
            }
            return created;
        }
    }

    public InterstitialAdLoader getInterstitialAdLoader(int pos) {
        InterstitialAdLoader loader = this.interstitialLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        synchronized (this.interstitialLoaders) {
            InterstitialAdLoader created = this.interstitialLoaders.get(pos);
            if (created == null) {
                created = new InterstitialAdLoader(pos, this.adCacheManager, this.adConfigData);
                this.interstitialLoaders.put(pos, created);
            }
            return created;
        }
    }

    public RewardAdLoader getRewardAdLoader(int pos) {
        RewardAdLoader loader = this.rewardLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        synchronized (this.rewardLoaders) {
            RewardAdLoader created = this.rewardLoaders.get(pos);
            if (created == null) {
                created = new RewardAdLoader(pos, this.adCacheManager, this.adConfigData);
                this.rewardLoaders.put(pos, created);
            }
            return created;
        }
    }

    public SplashAdLoader getSplashAdLoader(int pos) {
        SplashAdLoader loader = this.splashLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        synchronized (this.splashLoaders) {
            SplashAdLoader created = this.splashLoaders.get(pos);
            if (created == null) {
                created = new SplashAdLoader(pos, this.adCacheManager, this.adConfigData);
                this.splashLoaders.put(pos, created);
            }
            return created;
        }
    }

    public void requestGameAdConfig(final String gamePkgName, final JointOperationAdManager.ConfigCallback callback) {
        JointOperationAdManager manager = this.joinAdCfgMgr;
        JointOperationAdManager.ConfigCallback wrapped = new JointOperationAdManager.ConfigCallback() {
            @Override
            public void onSuccess(GameAdConfig gameAdConfig) {
                Logger2.d("MetaAdSdk", gamePkgName);
                Logger2.d("MetaAdSdk", gamePkgName);
                // store every placement of the game config by its position
                if (!TextUtils.isEmpty(gamePkgName) && gameAdConfig != null) {
                    List<AdPlacement> placements = gameAdConfig.placements;
                    if (placements != null && !placements.isEmpty()) {
                        for (AdPlacement placement : gameAdConfig.placements) {
                            if (placement != null) {
                                // Placements are keyed by pos; a later placement with the same pos
                                // overwrites an earlier one, and entries from other games stay in
                                // the map.
                                AdSdkManager.this.adConfigData.placementMap.put(placement.pos, placement);
                            } else {
                                Logger2.d("MetaAdSdk", "ad strategy not synchronized or joint operation ads config is null");
                            }
                        }
                    }
                }
                // The caller is notified even when nothing was stored.
                if (callback != null) {
                    callback.onSuccess(gameAdConfig);
                }
            }

            @Override
            public void onError(AdError2 adError2) {
                Logger2.d("MetaAdSdk", adError2);
                if (callback != null) {
                    callback.onError(adError2);
                }
            }
        };
        Logger2.d("JointOperationAd", "start", gamePkgName);
        // Fails early only when there is no context and no package name; with a context, an empty
        // name still goes through the cache lookup.
        if (manager.context == null && TextUtils.isEmpty(gamePkgName)) {
            Logger2.d("JointOperationAd", "replyGameAdConfig error: gamePkgName", gamePkgName);
            manager.notifyError(AdError2.GAME_PKG_NAME_EMPTY, wrapped);
        } else {
            Context context = manager.context;
            JOAdConfigData configData = manager.configData;
            // cached stays null unless a stored config was updated within the window, e.g. updated
            // 1,800,000 ms ago still counts, 1,800,001 ms ago does not.
            GameAdConfig cached = null;
            if (configData != null) {
                Logger2.d("JOAdConfigData", "start", gamePkgName);
                Long lastUpdateTime = configData.updateTimes.get(gamePkgName);
                GameAdConfig gameAdConfig;
                synchronized (configData.configs) {
                    gameAdConfig = configData.configs.get(gamePkgName);
                }
                if (gameAdConfig == null) {
                    Logger2.d("JOAdConfigData", "fail:gameAdCfg is null", gamePkgName);
                } else if (lastUpdateTime != null && System.currentTimeMillis() - lastUpdateTime <= 1800000L) {
                    // cached config is still fresh (30 minutes)
                    if (!configData.configs.isEmpty() && configData.configs.containsKey(gamePkgName)) {
                        cached = configData.configs.get(gamePkgName);
                    } else {
                        Logger2.d("JOAdConfigData", "fail:gameAdConfigMap is null", gamePkgName);
                    }
                } else {
                    // A stale config with no placements also drops the package's entry from the
                    // sp_app_deploy preferences.
                    List<AdPlacement> placements = gameAdConfig.placements;
                    if ((placements == null || placements.size() == 0) && context != null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_app_deploy", 0);
                        if (sharedPreferences.contains(gamePkgName)) {
                            sharedPreferences.edit().remove(gamePkgName).apply();
                        }
                    }
                    Logger2.d("JOAdConfigData", "fail:lastUpdateTime is null", gamePkgName);
                }
            }
            // A valid cache hit answers at once; anything else fetches on the IO executor with the
            // same wrapped callback.
            if (manager.configData.isValid(gamePkgName, cached)) {
                Logger2.d("JointOperationAd", "replyGameAdConfig success from cache", cached);
                manager.notifySuccess(wrapped, cached);
            } else {
                Logger2.d("JointOperationAd", "replyGameAdConfig fail from cache");
                IoExecutor.execute(new FetchConfigTask(manager, gamePkgName, wrapped));
            }
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first access to Holder.
     */
    public static final class Holder {
        public static final AdSdkManager INSTANCE = new AdSdkManager(null);
    }

    /**
     * Results arrive through MainThreadPoster; onFailed only while initialization is still in
     * progress.
     */
    public interface InitCallback {
        void onFailed(AdError2 adError2);

        void onSuccess();
    }
}
