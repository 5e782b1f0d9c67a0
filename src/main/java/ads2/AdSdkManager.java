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
import logging.Logger2;
import ad.meta.AdCacheManager;
import ad.meta.RewardAdSlot;
import ad.meta.FullscreenAdSlot;
import ad.meta.InterstitialAdSlot;
import ad.meta.AdTypeProvider;
import ad.meta.RewardAdController;
import ad.meta.SplashAdController;
import java.util.concurrent.ExecutorService;
import adthread.TaskRunner;
import util.MainThreadPoster;

import app.ads2.AdInitConfig;
import app.ads2.AdConfigData;

import android.app.Activity;

import app.ads2.ReportConfig;
import app.util2.ActivityLifecycleAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import sdkinit.SdkInitHooks;
import com.meta.android.bobtail.ad.http.ApiEndpoints;
import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide ad SDK state, reached through Holder.INSTANCE; keeps one loader per ad position for
 * each ad type.
 */
public final class AdSdkManager {
    public long initStartTime;
    public Application application;
    public AdInitConfig adConfig;
    public final AdConfigData adConfigData = new AdConfigData();
    public final JointOperationAdManager joinAdCfgMgr = new JointOperationAdManager();
    public final Map<Integer, RewardAdController> rewardLoaders = new ConcurrentHashMap<>();
    public final Map<Integer, RewardAdSlot> feedLoaders = new ConcurrentHashMap<>();
    public final Map<Integer, SplashAdController> splashLoaders = new ConcurrentHashMap<>();
    public final Map<Integer, InterstitialAdSlot> interstitialLoaders = new ConcurrentHashMap<>();
    public final Map<Integer, FullscreenAdSlot> fullscreenLoaders = new HashMap<>();
    public final Map<Integer, AdTypeProvider> nativeLoaders = new HashMap<>();
    // 0 = not initialized, 1 = initializing, 2 = initialized
    public final AtomicInteger initState = new AtomicInteger(0);
    public final AtomicInteger requestCount = new AtomicInteger(0);
    public final AtomicInteger loadCount = new AtomicInteger(0);
    public final ExecutorService executor = TaskRunner.EXECUTOR;
    public final AdCacheManager adCacheManager = new AdCacheManager(adConfigData);
    public final ReportConfig reportConfig = new ReportConfig();
    // Primary init registers the ad sources, secondary init reads the stored ad config; each
    // 0 = not started, 1 = running, 2 = done.
    public final AtomicInteger primaryInitState = new AtomicInteger(0);
    public final AtomicInteger secondaryInitState = new AtomicInteger(0);
    // Callbacks of callers that came while init was running; they hear that init's result.
    public final List<InitCallback> waitingCallbacks = new ArrayList<>();
    /**
     * The activity in front, for ads that need one to show; weak so a closed activity is freed.
     */
    public WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity.get() == activity) {
                currentActivity = new WeakReference<>(null);
            }
        }
    };

    /**
     * For a caller that arrives after init has finished: the result is success, posted like the
     * first caller's.
     */
    public final void notifyInitialized(final InitCallback initCallback) {
        if (initCallback != null) {
            MainThreadPoster.post(initCallback::onSuccess);
        }
    }

    /**
     * For a caller that arrives while init is running: it waits for that init's result.
     */
    public final void awaitInit(final InitCallback initCallback) {
        synchronized (this.waitingCallbacks) {
            if (this.initState.get() == 1) {
                this.waitingCallbacks.add(initCallback);
                return;
            }
        }
        if (this.initState.get() == 2) {
            notifyInitialized(initCallback);
        }
    }

    /**
     * Runs the installed init hooks (the ad sources get registered); success ends the init, a
     * failing hook fails it.
     */
    public final void startPrimaryInit(InitCallback initCallback) {
        AdTracker.logEvent(AdEvents.AD_SDK_INIT_START);
        try {
            SdkInitHooks.runAll(this);
        } catch (RuntimeException e) {
            Logger2.debug("MetaAdSdk", "primary init failed", e);
            this.primaryInitState.set(0);
            onInitFailed(initCallback, new AdError2(AdError2.NOT_READY.code, String.valueOf(e.getMessage())));
            return;
        }
        this.primaryInitState.set(2);
        onInitSuccess(initCallback);
    }

    /**
     * Reads the ad config cached from the last fetch into adConfigData, then fetches the ad
     * server's config for the app id, caches it and takes it in; with neither the placements stay
     * empty until a config arrives.
     */
    public final void startSecondaryInit(InitCallback initCallback) {
        java.io.File cache = new java.io.File(this.application.getFilesDir(), "meta_ad_config.json");
        try {
            this.adConfigData.updateConfig(new ad.config.AdConfig().fromJson(new org.json.JSONObject(kotlin.io.FilesKt.readText(cache, kotlin.text.Charsets.UTF_8))));
            AdTracker.logEvent(AdEvents.AD_SDK_LOCAL_CONFIG_SUCCESS);
        } catch (Exception e) {
            AdTracker.logEvent(AdEvents.AD_SDK_LOCAL_CONFIG_FAILED);
        }
        HttpResponse response = HttpClientImpl.getInstance().execute(new HttpRequest.Builder().setJsonResponse(true)
                .setUrl(ApiEndpoints.apiUrl("ad/v1/sdk/config") + "?appId=" + android.net.Uri.encode(this.adConfig.appId)).build());
        try {
            if (response == null || !response.isSuccess() || response.getCode() != 200) {
                throw new org.json.JSONException(response == null ? "no response" : response.getMessage());
            }
            org.json.JSONObject json = new org.json.JSONObject(response.getData());
            this.adConfigData.updateConfig(new ad.config.AdConfig().fromJson(json));
            kotlin.io.FilesKt.writeText(cache, json.toString(), kotlin.text.Charsets.UTF_8);
            AdTracker.logEvent(AdEvents.AD_SDK_NET_CONFIG_SUCCESS);
        } catch (Exception e) {
            Logger2.debug("MetaAdSdk", "ad config fetch failed", e);
            AdTracker.logEvent(AdEvents.AD_SDK_NET_CONFIG_FAILED);
        }
        this.secondaryInitState.set(2);
    }

    /**
     * The marker argument is unused; instances come from Holder.
     */
    public AdSdkManager(DefaultConstructorMarker marker) {
    }

    public final void onInitFailed(final InitCallback initCallback, final AdError2 adError2) {
        Logger2.debug("MetaAdSdk", adError2.message,
                new StringBuilder("init failed : ").append(System.currentTimeMillis() - this.initStartTime).append(" ms")
                .toString());
        // Elapsed time is read again here, so the tracked value can be a few milliseconds above
        // the logged one.
        long elapsed = System.currentTimeMillis() - this.initStartTime;
        AdTracker.logEvent(AdEvents.AD_SDK_INIT_FAILED, Pair.create("init_time", elapsed));
        // Failure is tracked every time, but only a failure while initializing (state 1) resets to
        // 0 and reaches the callbacks; a late failure after success is not reported.
        synchronized (this.waitingCallbacks) {
            if (!this.initState.compareAndSet(1, 0)) {
                return;
            }
            for (final InitCallback waiting : this.waitingCallbacks) {
                MainThreadPoster.post(() -> waiting.onFailed(adError2));
            }
            this.waitingCallbacks.clear();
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
        synchronized (this.waitingCallbacks) {
            this.initState.set(2);
            for (InitCallback waiting : this.waitingCallbacks) {
                notifyInitialized(waiting);
            }
            this.waitingCallbacks.clear();
        }
        Logger2.debug("MetaAdSdk",
                new StringBuilder("init success : ").append(System.currentTimeMillis() - this.initStartTime).append(" ms")
                .toString());
        long elapsed = System.currentTimeMillis() - this.initStartTime;
        AdTracker.logEvent(AdEvents.AD_SDK_INIT_SUCCESS, Pair.create("init_time", elapsed));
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

    public RewardAdSlot getFeedAdLoader(int pos) {
        RewardAdSlot loader = this.feedLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        // Second lookup under the map's lock, so two callers that miss at once share one loader
        // for the position.
        synchronized (this.feedLoaders) {
            RewardAdSlot created = this.feedLoaders.get(pos);
            if (created == null) {
                created = new RewardAdSlot(pos, this.adCacheManager, this.adConfigData);
                this.feedLoaders.put(pos, created);
            }
            return created;
        }
    }

    public InterstitialAdSlot getInterstitialAdLoader(int pos) {
        InterstitialAdSlot loader = this.interstitialLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        synchronized (this.interstitialLoaders) {
            InterstitialAdSlot created = this.interstitialLoaders.get(pos);
            if (created == null) {
                created = new InterstitialAdSlot(pos, this.adCacheManager, this.adConfigData);
                this.interstitialLoaders.put(pos, created);
            }
            return created;
        }
    }

    /** The banner slot of a position (library 4; its Bobtail / network banners). */
    public FullscreenAdSlot getFullscreenAdLoader(int pos) {
        synchronized (this.fullscreenLoaders) {
            FullscreenAdSlot created = this.fullscreenLoaders.get(pos);
            if (created == null) {
                created = new FullscreenAdSlot(pos, this.adCacheManager, this.adConfigData);
                this.fullscreenLoaders.put(pos, created);
            }
            return created;
        }
    }

    public RewardAdController getRewardAdLoader(int pos) {
        RewardAdController loader = this.rewardLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        synchronized (this.rewardLoaders) {
            RewardAdController created = this.rewardLoaders.get(pos);
            if (created == null) {
                created = new RewardAdController(pos, this.adCacheManager, this.adConfigData);
                this.rewardLoaders.put(pos, created);
            }
            return created;
        }
    }

    public SplashAdController getSplashAdLoader(int pos) {
        SplashAdController loader = this.splashLoaders.get(pos);
        if (loader != null) {
            return loader;
        }
        synchronized (this.splashLoaders) {
            SplashAdController created = this.splashLoaders.get(pos);
            if (created == null) {
                created = new SplashAdController(pos, this.adCacheManager, this.adConfigData);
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
                Logger2.debug("MetaAdSdk", gamePkgName);
                Logger2.debug("MetaAdSdk", gamePkgName);
                // store every placement of the game config by its position
                if (!TextUtils.isEmpty(gamePkgName) && gameAdConfig != null) {
                    List<AdPlacement> placements = gameAdConfig.adPlacements;
                    if (placements != null && !placements.isEmpty()) {
                        for (AdPlacement placement : gameAdConfig.adPlacements) {
                            if (placement != null) {
                                // Placements are keyed by pos; a later placement with the same pos
                                // overwrites an earlier one, and entries from other games stay in
                                // the map.
                                AdSdkManager.this.adConfigData.placementsById.put(placement.pos, placement);
                            } else {
                                Logger2.debug("MetaAdSdk", "ad strategy not synchronized or joint operation ads config is null");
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
                Logger2.debug("MetaAdSdk", adError2);
                if (callback != null) {
                    callback.onError(adError2);
                }
            }
        };
        Logger2.debug("JointOperationAd", "start", gamePkgName);
        // Fails early only when there is no context and no package name; with a context, an empty
        // name still goes through the cache lookup.
        if (manager.context == null && TextUtils.isEmpty(gamePkgName)) {
            Logger2.debug("JointOperationAd", "replyGameAdConfig error: gamePkgName", gamePkgName);
            manager.notifyError(AdError2.GAME_PKG_NAME_EMPTY, wrapped);
        } else {
            Context context = manager.context;
            JOAdConfigData configData = manager.configData;
            // cached stays null unless a stored config was updated within the window, e.g. updated
            // 1,800,000 ms ago still counts, 1,800,001 ms ago does not.
            GameAdConfig cached = null;
            if (configData != null) {
                Logger2.debug("JOAdConfigData", "start", gamePkgName);
                Long lastUpdateTime = configData.updateTimes.get(gamePkgName);
                GameAdConfig gameAdConfig;
                synchronized (configData.configs) {
                    gameAdConfig = configData.configs.get(gamePkgName);
                }
                if (gameAdConfig == null) {
                    Logger2.debug("JOAdConfigData", "fail:gameAdCfg is null", gamePkgName);
                } else if (lastUpdateTime != null && System.currentTimeMillis() - lastUpdateTime <= 1800000L) {
                    // cached config is still fresh (30 minutes)
                    if (!configData.configs.isEmpty() && configData.configs.containsKey(gamePkgName)) {
                        cached = configData.configs.get(gamePkgName);
                    } else {
                        Logger2.debug("JOAdConfigData", "fail:gameAdConfigMap is null", gamePkgName);
                    }
                } else {
                    // A stale config with no placements also drops the package's entry from the
                    // sp_app_deploy preferences.
                    List<AdPlacement> placements = gameAdConfig.adPlacements;
                    if ((placements == null || placements.size() == 0) && context != null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("sp_app_deploy", Context.MODE_PRIVATE);
                        if (sharedPreferences.contains(gamePkgName)) {
                            sharedPreferences.edit().remove(gamePkgName).apply();
                        }
                    }
                    Logger2.debug("JOAdConfigData", "fail:lastUpdateTime is null", gamePkgName);
                }
            }
            // A valid cache hit answers at once; anything else fetches on the IO executor with the
            // same wrapped callback.
            if (manager.configData.isValid(gamePkgName, cached)) {
                Logger2.debug("JointOperationAd", "replyGameAdConfig success from cache", cached);
                manager.notifySuccess(wrapped, cached);
            } else {
                Logger2.debug("JointOperationAd", "replyGameAdConfig fail from cache");
                TaskRunner.run(new FetchConfigTask(manager, gamePkgName, wrapped));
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
