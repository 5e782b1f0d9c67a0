/*
 * Loads ads for one placement. addTasks builds AdTask candidates priced above a floor and keeps
 * them sorted by price, startLoad hands them to the subclass through executeLoad, and executeTask
 * prepares the provider's adapter if needed before loadTask creates and starts the matching ad
 * object. Every task ends in finishTask, after a success, a failure, a missing piece or its own
 * timer. finishTask then either asks the subclass for more work through onLoadComplete or ends
 * everything with stopLoad. All timers share mainHandler, so the single clear in stopLoad cancels
 * every one of them.
 */
package ad.load;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import ad.analytics.AdEvents;
import ad.analytics.AdTracker;
import ad.config.AdInfo2;
import ad.config.AdItem;
import ad.config.AdPlacement;
import ad.config.AdProviderConfig;

import adapi.AdErrorListener;

import aderror.AdError2;

import logging.Logger2;

import ads.load.AbsMetaAd;
import ads.load.AdLoadListener2;
import ads.load.AdRequest;
import ads.load.AdSource;

import app.ads2.AdConfigData;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AdLoadManager {
    public static final int DEFAULT_STATE;
    /**
     * Held weakly so that a pending load does not keep the activity alive; executeTask ends the
     * task once the reference has been cleared.
     */
    public final WeakReference<Activity> activityRef;
    /**
     * Layer timeout in milliseconds used by startTimeoutTiming; zero or a negative value means no
     * layer timer is started.
     */
    public long aLayerTimeout;
    /**
     * Bound to the main looper, so task timers, the start delay and the layer timeout all run on
     * the main thread, and stopLoad clears them together.
     */
    public final Handler mainHandler;
    /**
     * Set by startTimeoutTiming; finishTask removes it just before calling onLoadComplete.
     */
    public Runnable timeoutRunnable;
    /**
     * When positive, startLoad schedules onLoadTimeout this many milliseconds later.
     */
    public long startDelay;
    /**
     * Told about each ad that loads, before loadSuccessCount is incremented for that ad.
     */
    public AdLoadedCallback loadListener;
    /**
     * Receives loadSuccessCount when stopLoad ends a running load, then is set to null, so it
     * fires at most once per assignment.
     */
    public AdCountCallback stopListener;
    /**
     * finishTask removes a task from this list and decrements executeTaskCount only when the task
     * was actually present.
     */
    public List<AdTask> executeTasks = new CopyOnWriteArrayList<>();
    /**
     * Candidates not yet started, kept in descending price order by addTasks and emptied by
     * stopLoad.
     */
    public final List<AdTask> waitTasks = new ArrayList<>();
    public int concurrency = 1;
    /**
     * Target number of successful loads; finishTask calls stopLoad once loadSuccessCount reaches
     * it. With the default of 1, the first success ends the load.
     */
    public int needAdCount = 1;
    /**
     * Decremented only when the remove in finishTask succeeds, so finishing the same task twice
     * lowers the count only once.
     */
    public final AtomicInteger executeTaskCount = new AtomicInteger(0);
    public final AtomicInteger loadSuccessCount = new AtomicInteger(0);
    /**
     * True between startLoad and stopLoad. While it is set, a second startLoad does nothing;
     * stopLoad only acts while it is set.
     */
    public boolean loading = false;
    public final String positionId;
    public final AdPlacement config;
    public final AdConfigData adRegistry;

    /**
     * Called by startLoad when waitTasks is not empty; the subclass decides which tasks to start.
     */
    public abstract void executeLoad();

    /**
     * Called by finishTask when fewer than needAdCount ads have loaded and some task is still
     * waiting or running.
     */
    public abstract void onLoadComplete();

    /**
     * Called by the start-delay timer that startLoad posts and by the layer timeout runnable.
     */
    public abstract void onLoadTimeout();

    public interface AdCountCallback {
        void onAdCount(int i);
    }

    public interface AdLoadedCallback {
        void onAdLoaded(@NonNull AbsMetaAd absMetaAd);
    }

    static {
        DEFAULT_STATE = 0;
    }

    public AdLoadManager(Activity activity, @NonNull String str, @NonNull AdConfigData adConfigData, @NonNull AdPlacement adPlacement) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
        this.positionId = str;
        this.adRegistry = adConfigData;
        this.config = adPlacement;
    }

    /**
     * Adds one task per non-null item priced strictly above price, then re-sorts all of waitTasks.
     * Example: with price 1.5, items at 1.5 and 2.0 give a single task, for the 2.0 item. The
     * weight argument is stored as rank on each task, and a null list changes nothing.
     */
    public void addTasks(List<AdItem> adItems, int weight, float price) {
        if (adItems == null) {
            return;
        }
        // Each item overwrites every option field before its AdTask is built.
        AdTask.AdTaskOptions taskOptions = new AdTask.AdTaskOptions();
        for (AdItem adItem : adItems) {
            if (adItem != null && adItem.price > price) {
                // Each task gets a fresh random UUID as its request id, which loadTask later uses
                // as the ad's unique id.
                taskOptions.requestId = UUID.randomUUID().toString();
                taskOptions.unitId = adItem.unitId;
                taskOptions.provider = adItem.provider;
                taskOptions.priority = adItem.getType();
                taskOptions.placement = adItem.extra;
                taskOptions.price = adItem.price;
                taskOptions.bidding = adItem.biddingType != 0;
                taskOptions.timeoutMs = adItem.requestLimitTime;
                taskOptions.weight = adItem.adInterval;
                taskOptions.index = adItem.floorPrice;
                taskOptions.rank = weight;
                AdTask adTask = new AdTask(taskOptions);
                this.waitTasks.add(adTask);
            }
        }
        // The sort runs after every item has been added, so tasks from earlier calls are reordered
        // together with the new ones.
        Collections.sort(this.waitTasks, new AdScoreComparator(this));
    }

    /**
     * Ends one task and decides what comes next. Example: needAdCount 2, one success so far and
     * one task still waiting: the layer timer is cancelled and onLoadComplete runs. After a second
     * success, or with no task waiting or running, stopLoad runs instead.
     */
    public void finishTask(AdTask task) {
        // Drops the timeout callback and, unless the timer has already fired, removes the task's
        // pending post from its handler.
        task.timeoutCallback = null;
        if (!task.timedOut && task.timeoutHandler != null) {
            task.timeoutHandler.removeCallbacks(task);
        }
        Logger2.log(AdTask.TAG, "task finish time", task.unitId, Long.valueOf(System.currentTimeMillis() - task.startTime), "ms");
        Object[] objArr = new Object[1];
        StringBuilder sb = new StringBuilder("executeAdTaskList size is ");
        objArr[0] = sb.append(this.executeTasks.size()).toString();
        Logger2.log("b", objArr);
        if (this.executeTasks.size() > 0) {
            boolean removed = this.executeTasks.remove(task);
            if (removed) {
                this.executeTaskCount.decrementAndGet();
            }
            Logger2.log("b", "remove task", Boolean.valueOf(removed), task.provider, task.unitId, new StringBuilder("executeTaskCount is ").append(this.executeTaskCount.get()).toString());
        }
        Logger2.log("b", new StringBuilder("loadAdSuccessCount is ").append(this.loadSuccessCount).toString(), new StringBuilder(" needAdCount is ").append(this.needAdCount).toString());
        if (this.loadSuccessCount.get() < this.needAdCount) {
            Object[] objArr2 = new Object[3];
            StringBuilder waitBuilder = new StringBuilder("waitAdTaskList size is ");
            objArr2[0] = waitBuilder.append(this.waitTasks.size()).toString();
            StringBuilder executeBuilder = new StringBuilder("executeAdTaskList size is ");
            objArr2[1] = executeBuilder.append(this.executeTasks.size()).toString();
            objArr2[2] = new StringBuilder(" executeTaskCount size is ").append(this.executeTaskCount.get()).toString();
            Logger2.log("b", objArr2);
            // The load may stop only when nothing is left to try: no waiting tasks and none
            // counted as running.
            boolean canStopLoad = this.waitTasks.isEmpty() && this.executeTaskCount.get() < 1;
            if (!canStopLoad) {
                if (this.timeoutRunnable != null) {
                    this.mainHandler.removeCallbacks(this.timeoutRunnable);
                }
                onLoadComplete();
                return;
            }
        }
        Logger2.log("b", "canStopLoad");
        stopLoad();
    }

    /**
     * Builds the ad descriptor from the task and the placement, picks the ad object the provider
     * offers for this SDK type and ad format, and connects its result listener to finishTask. It
     * then arms the task's own timer and starts the load. A combination without an ad object
     * finishes the task at once.
     */
    public final void loadTask(@NonNull AdSource adProvider, AdProviderConfig adProviderConfig, @NonNull final AdTask task, Activity activity) {
        final AdPlacement config = this.config;
        AdInfo2.AdInfoBuilder adBuilder = new AdInfo2.AdInfoBuilder();
        adBuilder.uniqueId = task.requestId;
        adBuilder.pos = config.pos;
        adBuilder.unitId = task.unitId;
        adBuilder.provider = task.provider;
        adBuilder.price = task.price;
        adBuilder.refreshInterval = task.timeoutMs;
        adBuilder.adLibType = config.adLibType;
        adBuilder.videoType = config.videoType;
        adBuilder.type = task.priority;
        adBuilder.isBidding = task.bidding;
        adBuilder.floorPrice = task.weight;
        adBuilder.extraValue = task.index;
        AdInfo2 pickedAdInfo = adBuilder.build();
        // Pick the ad object for this SDK type and ad format.
        final AbsMetaAd metaAd;
        // Example: adLibType 1 with type 2 takes the native object when videoType is 1 and the
        // tracker object otherwise; type 3 under adLibType 1 gives null.
        switch (config.adLibType) {
            case 0:
                int adType = pickedAdInfo.getType();
                if (adType == 0) {
                    metaAd = adProvider.getRewardConfig();
                } else if (adType == 2) {
                    metaAd = adProvider.getSplashConfig();
                } else {
                    metaAd = null;
                }
                break;
            case 1:
                switch (pickedAdInfo.getType()) {
                    case 1:
                        metaAd = adProvider.getDrawConfig();
                        break;
                    case 2:
                        metaAd = pickedAdInfo.videoType == 1 ? adProvider.getNativeConfig() : adProvider.getTrackerConfig();
                        break;
                    case 4:
                        metaAd = adProvider.getBannerConfig();
                        break;
                    default:
                        metaAd = null;
                        break;
                }
                break;
            case 3:
                switch (pickedAdInfo.getType()) {
                    case 2:
                        metaAd = adProvider.getBidder();
                        break;
                    case 3:
                        metaAd = adProvider.getFeedConfig();
                        break;
                    default:
                        metaAd = null;
                        break;
                }
                break;
            case 4:
                switch (pickedAdInfo.getType()) {
                    case 2:
                        adProvider.getInterstitialConfig();
                        metaAd = null;
                        break;
                    case 5:
                        metaAd = adProvider.getAdCallbackHolder();
                        break;
                    default:
                        metaAd = null;
                        break;
                }
                break;
            case 5:
                if (pickedAdInfo.getType() == 2) {
                    metaAd = adProvider.getCacheConfig();
                } else {
                    metaAd = null;
                }
                break;
            default:
                metaAd = null;
                break;
        }
        if (metaAd != null) {
            metaAd.adInfo = pickedAdInfo;
            // The provider's expireTime is multiplied by 1000 in long arithmetic, so 30 becomes
            // 30000.
            metaAd.expireTime = adProviderConfig.expireTime * 1000L;
        }
        // With no matching ad object there is nothing to load, so the task ends at once and the
        // manager can move on.
        if (metaAd == null) {
            finishTask(task);
            return;
        }
        Logger2.log("b", task.provider, task.unitId, new StringBuilder("isBidding = ").append(task.bidding).toString());
        task.timeoutHandler = this.mainHandler;
        // The lambda captures the task, so its timer can end it through finishTask.
        task.timeoutCallback = () -> finishTask(task);
        task.startTime = System.currentTimeMillis();
        if (task.timeoutHandler == null) {
            task.timeoutHandler = new Handler(Looper.getMainLooper());
        }
        long expireTime = task.expireTime;
        // When the task's expireTime is zero or negative, no timer is posted and the task ends
        // only through its listener or a stop.
        if (expireTime > 0L) {
            task.timeoutHandler.postDelayed(task, expireTime);
        }
        // Both outcomes record loadEndTime and log how long the load took before calling
        // finishTask.
        metaAd.adListener = new AdErrorListener() {
            @Override
            public void onLoadFailed(@NonNull AdError2 error) {
                Logger2.log("b", "onFailed", error, metaAd);
                metaAd.loadEndTime = System.currentTimeMillis();
                final AbsMetaAd failedAd = metaAd;
                long j = failedAd != null ? failedAd.loadEndTime - failedAd.loadStartTime : 0L;
                AdTracker.logEventWithPairs(AdEvents.SSP_AD_LOAD_ERROR, failedAd, Pair.create("ad_load_time", j), Pair.create("error_code", error.code), Pair.create("error_msg", error.message));
                AdLoadManager.this.finishTask(task);
            }

            @Override
            public void onLoadSuccess() {
                Logger2.log("b", "onSuccess", metaAd);
                metaAd.loadEndTime = System.currentTimeMillis();
                AdTracker.logEventWithPairs(AdEvents.SSP_AD_LOAD_SUCCESS, metaAd, Pair.create("ad_load_time", metaAd.loadEndTime - metaAd.loadStartTime));
                // Tags the ad with this manager's position before it is handed to loadListener.
                metaAd.loadTagId = AdLoadManager.this.positionId;
                AdLoadedCallback listener = AdLoadManager.this.loadListener;
                if (listener != null) {
                    listener.onAdLoaded(metaAd);
                }
                // Incremented before finishTask so that the needAdCount check there already counts
                // this success.
                AdLoadManager.this.loadSuccessCount.incrementAndGet();
                AdLoadManager.this.finishTask(task);
            }
        };
        // Without an activity or a non-empty unit id, show is not called and a load error is
        // reported on the ad object instead.
        if (activity == null) {
            metaAd.notifyLoadError(AdError2.NO_ACTIVITY);
        } else {
            AdInfo2 adInfo = metaAd.adInfo;
            if (adInfo != null && !TextUtils.isEmpty(adInfo.unitId)) {
                AdTracker.logEventWithPairs(AdEvents.SSP_AD_LOAD, metaAd);
                // The start time is set just before show, so the logged load time covers only the
                // load.
                metaAd.loadStartTime = System.currentTimeMillis();
                metaAd.show(activity);
            } else {
                metaAd.notifyLoadError(AdError2.NO_UNIT_ID);
            }
        }
    }

    /**
     * Looks up the adapter and config by task.provider; if either is missing or the activity is
     * gone, the task ends. An adapter that is already loaded goes straight to loadTask. Otherwise
     * the adapter is loaded first, then loadTask runs on success and finishTask on failure.
     */
    public void executeTask(AdTask adTask) {
        final AdTask task = adTask;
        String str = task.provider;
        final AdSource adProvider = this.adRegistry.adaptersByName.get(str);
        final AdProviderConfig adProviderConfig = this.adRegistry.configsByKey.get(str);
        if (adProvider != null && adProviderConfig != null) {
            final Activity activity = this.activityRef.get();
            if (activity == null) {
                finishTask(task);
                return;
            }
            Logger2.log("b", str, adTask.unitId, new StringBuilder("price = ").append(adTask.price).toString());
            boolean zIsLoaded = adProvider.isLoaded();
            if (zIsLoaded) {
                loadTask(adProvider, adProviderConfig, task, activity);
                return;
            }
            String source = this.adRegistry.source;
            boolean enabled = AdConfigData.enabled;
            AdLoadListener2 listener = new AdLoadListener2() {
                @Override
                public void onSuccess() {
                    AdLoadManager.this.loadTask(adProvider, adProviderConfig, task, activity);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    int i = DEFAULT_STATE;
                    Logger2.log("b", Integer.valueOf(errorCode), message);
                    AdLoadManager.this.finishTask(task);
                }
            };
            Logger2.log("b", adProvider, adProviderConfig);
            // Personalized requests need both the global enabled flag and a personalizedState of 1
            // in the provider config.
            AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder(adProviderConfig.appUniqueKey, source, enabled && adProviderConfig.personalizedState == 1));
            AdLoadCallbackWrapper wrappedListener = new AdLoadCallbackWrapper(listener);
            adProvider.load(activity, adRequest, wrappedListener);
            return;
        }
        Logger2.log("b", "adAdapter or adProvider is null", adProvider, adProviderConfig, str, adTask.unitId);
        finishTask(adTask);
    }

    /**
     * Guarded by loading, so a repeated call during a load does nothing.
     */
    public void startLoad() {
        if (this.loading) {
            return;
        }
        if (this.startDelay > 0) {
            Logger2.log("b", "startLoadTiming", Long.valueOf(this.startDelay));
            this.mainHandler.postDelayed(this::onLoadTimeout, this.startDelay);
        }
        // Set before stopLoad, which only acts while loading; an empty task list therefore still
        // reports loadSuccessCount to stopListener right away.
        this.loading = true;
        if (this.waitTasks.isEmpty()) {
            stopLoad();
        } else {
            executeLoad();
        }
    }

    /**
     * Arms the layer timeout. finishTask cancels it before onLoadComplete, and stopLoad clears it
     * along with the rest of mainHandler.
     */
    public void startTimeoutTiming() {
        if (this.aLayerTimeout <= 0) {
            return;
        }
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                AdLoadManager.this.mainHandler.removeCallbacks(AdLoadManager.this.timeoutRunnable);
                int i = DEFAULT_STATE;
                Logger2.log("b", "load A layer of timeout", Long.valueOf(AdLoadManager.this.aLayerTimeout));
                AdLoadManager.this.onLoadTimeout();
            }
        };
        Logger2.log("b", "start A layer of Timing", Long.valueOf(this.aLayerTimeout));
        this.mainHandler.postDelayed(this.timeoutRunnable, this.aLayerTimeout);
    }

    public void stopLoad() {
        Logger2.log("b", "stopLoad", Boolean.valueOf(this.loading));
        if (this.loading) {
            // Passing null removes every pending runnable and message on mainHandler, including
            // the task timers and both load timers.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.waitTasks.clear();
            this.executeTasks.clear();
            this.loading = false;
            if (this.stopListener != null) {
                this.stopListener.onAdCount(this.loadSuccessCount.get());
                this.stopListener = null;
            }
        }
    }
}
