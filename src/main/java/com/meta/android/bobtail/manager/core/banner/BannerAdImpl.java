/*
 * Wraps one loaded banner: it builds a BannerAdView, hands it out only while BannerAdLoader still
 * counts the ad as valid, and keeps it fresh with a timer once the caller has turned refresh on.
 * The proxy listener sits between the view and the caller's listener. The first show or show error
 * starts the timer, and a close cancels it. Each timer tick asks BannerAdLoader for a new ad and
 * swaps its data into the same view, but skips any tick where the view reports itself covered. The
 * timer is also cancelled when the owning Activity is destroyed.
 */
package com.meta.android.bobtail.manager.core.banner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meta.android.bobtail.ads.api.ad.IBannerAd;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.manager.bean.ad.BannerBean;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.manager.core.bidding.BiddingAdWrapper;
import com.meta.android.bobtail.ui.view.BannerAdView;
import com.meta.android.bobtail.util.Logger2;

import java.util.Timer;
import java.util.TimerTask;

public class BannerAdImpl extends BiddingAdWrapper implements IBannerAd {

    private final BannerBean bean;
    private final AdRequestParam requestParam;
    private final BannerAdView bannerView;
    private final Activity activity;
    private BannerInteractionProxy interactionWrapper;
    /**
     * Set on the first expired check so reportExpired is sent once per instance, while the show
     * error still reaches the listener on every expired call.
     */
    private boolean expiredReported;
    /**
     * The bean whose data the view currently shows; replaced when a refresh swaps new data in.
     */
    private BannerBean currentBean;

    // 刷新相关
    private long refreshIntervalMs = 30000;
    /**
     * Refresh runs only after setRefresh has set this; without it, scheduleRefresh returns at
     * once.
     */
    private boolean refreshConfigured = false;
    /**
     * Set by the first scheduleRefresh and never cleared, so later show callbacks add no further
     * tasks to the timer.
     */
    private boolean refreshing = false;
    /**
     * Created lazily by scheduleRefresh and cancelled and nulled on close or on destroy of the
     * owning Activity; java.util.Timer runs its tasks on its own background thread.
     */
    private Timer refreshTimer;

    public BannerAdImpl(Activity activity, BannerBean bean, AdRequestParam adRequestParam) {
        super(bean);
        this.activity = activity;
        this.bean = bean;
        this.currentBean = bean;
        // The view is built on the SDK's stored context, and the Activity is handed to it
        // separately below.
        bannerView = new BannerAdView(AdSdkConfigHolder.getInstance().getContext(), bean);
        this.requestParam = adRequestParam;
        // Reads the activity field, so it must run after that assignment.
        isBidding();
        bannerView.setAdData(bean, adRequestParam);
        bannerView.setActivity(activity);

    }

    /**
     * Registers application-wide lifecycle callbacks in which only the destroy callback acts and
     * the others just log; with a null activity nothing is registered, and only onAdClose stops
     * the timer.
     */
    private void isBidding() {
        if (activity != null) {
            Logger2.getInstance().log("BannerAdImpl", "currentActivity is " + activity);
            Application application;
            // Falls back to the base context, cast to Application, when getApplication returns
            // null.
            if (activity.getApplication() == null) {
                application = (Application) activity.getBaseContext();
            } else {
                application = activity.getApplication();
            }
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Logger2.getInstance().log("BannerAdImpl", "onActivityCreated----" + activity);

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    Logger2.getInstance().log("BannerAdImpl", "onActivityStarted");
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    Logger2.getInstance().log("BannerAdImpl", "onActivityResumed----" + activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    Logger2.getInstance().log("BannerAdImpl", "onActivityPaused----" + activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    Logger2.getInstance().log("BannerAdImpl", "onActivityStopped");
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    Logger2.getInstance().log("BannerAdImpl", "onActivityDestroyed----" + activity);
                    //销毁定时器, 仅在当前Activity时候才销毁
                    if (BannerAdImpl.this.activity == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        if (BannerAdImpl.this.refreshTimer != null) {
                            BannerAdImpl.this.refreshTimer.cancel();
                            BannerAdImpl.this.refreshTimer = null;
                        }
                    }

                }
            });
        }

    }

    @Override
    public void setInteractionListener(@NonNull IAdInteractionListener.IBannerAdInteractionListener listener) {

        // Each call replaces any earlier proxy, and the view must receive it because the proxy's
        // show callbacks are what start refresh.
        this.interactionWrapper = new BannerInteractionProxy(listener);
        if (bannerView != null) {
            bannerView.setInteractionListener(interactionWrapper);
        }
    }

    @Override
    public View getBannerView() {

        if (bannerView != null) {
            // A get-view event is reported on every call, before the validity check, even when
            // null is returned.
            AdEventReporter.reportShowRequest(bean);
            // Validity comes from the request time BannerAdLoader stored for the shown bean's
            // request id, compared against that bean's effective time.
            if (!BannerAdLoader.sharedInstance().isStillValid(currentBean)) {
                if (!expiredReported) {
                    expiredReported = true;
                    AdEventReporter.reportExpired(bean);
                }
                if (interactionWrapper != null) {
                    // Error 1004 goes through the proxy, so it also reaches scheduleRefresh.
                    interactionWrapper.onAdShowError(1004, "reward video expired");
                }
                return null;
            } else {
                return bannerView;
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean isAdReady() {
        // Only checks that a view exists; unlike getBannerView, it does not check expiry.
        return bannerView != null;
    }

    @Override
    public void setApkDownLoadListener(@NonNull ApkDownloadListener apkDownloadListener) {

        if (bannerView != null) {
            bannerView.setDownLoadListener(apkDownloadListener);
        }
    }

    @Override
    public void setPackageName(String packageName) {
        // 媒体传递的包名
        if (bean != null && !TextUtils.isEmpty(packageName)) {
            bean.getBaseAdExtraInfoBean().setGamePackageName(packageName);
        }
    }

    @Override
    public void setRefresh(int intervalSeconds) {
        refreshConfigured = true;
        // Seconds are converted and clamped: 10 gives 10 000, raised to 30 000; 45 gives 45 000,
        // kept; 200 gives 200 000, cut to 120 000.
        long ms = intervalSeconds * 1000;
        if (ms < 30_000) {
            ms = 30_000;
        } else if (ms > 120_000) {
            ms = 120_000;
        }
        refreshIntervalMs = ms;
    }




    /**
     * Forwards every callback to the caller's listener (null-tolerant) and adds the refresh start
     * and stop around it.
     */
    public class BannerInteractionProxy implements IAdInteractionListener.IBannerAdInteractionListener {
        private final IAdInteractionListener.IBannerAdInteractionListener listener;

        public BannerInteractionProxy(IAdInteractionListener.IBannerAdInteractionListener bannerAdInteractionListener) {
            this.listener = bannerAdInteractionListener;

        }

        @Override
        public void onAdClicked() {
            Logger2.getInstance().log("BannerAdImpl", "onAdClicked");
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdShow() {
            Logger2.getInstance().log("BannerAdImpl", "onAdShow");
            if (listener != null) {
                listener.onAdShow();
            }
            // Starts the periodic refresh; scheduleRefresh ignores repeat calls.
            scheduleRefresh();
        }

        @Override
        public void onAdShowError(int errorCode, String errorMsg) {
            Logger2.getInstance().log("BannerAdImpl", "onAdShowError");
            if (listener != null) {
                listener.onAdShowError(errorCode, errorMsg);
            }
            scheduleRefresh();
        }

        @Override
        public void onAdClose() {
            Logger2.getInstance().log("BannerAdImpl", "onAdClose");
            if (listener != null) {
                listener.onAdClose();
            }
            // Stops future ticks; the refreshing flag stays set, so a later show does not schedule
            // again.
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }

        private void scheduleRefresh() {

            // Refresh needs both setRefresh to have been called and no earlier schedule.
            if (!refreshConfigured || refreshing) {
                return;
            }
            refreshing = true;

            if (refreshTimer == null) {
                refreshTimer = new Timer();
            }
            //创建一个计时任务
            TimerTask task = new TimerTask() {
                @Override
                public void run() {

                    Logger2.getInstance().log("BannerAdImpl", "startRefreshBanner");

                    if (bannerView != null) {
                        // Covered ticks are skipped rather than delayed; the next attempt comes
                        // one full interval later.
                        boolean covered = bannerView.isCovered();
                        Logger2.getInstance().log("BannerAdImpl", "是否遮挡======>" + covered);

                        if (!covered) {
                            refreshBanner();
                        }
                    }

                }
            };


            // The first run comes one interval after the show and then repeats every interval; for
            // example, a 45-second setting gives ticks at 45, 90 and 135 seconds.
            refreshTimer.schedule(task, refreshIntervalMs, refreshIntervalMs);
        }

        private void refreshBanner() {
            // The load runs on AsyncExecutor, and the loader posts a success back to the main
            // thread before onBannerLoaded runs.
            BannerAdLoader.sharedInstance().loadBannerAsync(requestParam, new RefreshCallback() {

                @Override
                public void onBannerLoaded(@Nullable BannerBean bannerBean) {
                    if (bannerView != null) {
                        Logger2.getInstance().log("BannerAdImpl", "refreshBannerAdLoaded");
                        // New data goes into the same view object, so the reference the caller got
                        // from getBannerView keeps showing the current ad; listeners are then
                        // attached again.
                        bannerView.setAdData(bannerBean, requestParam);
                        if (bannerBean != null) {
                            currentBean = bannerBean;
                        }
                        bannerView.initListeners();
                    }

                }

                @Override
                public void onError(int code, String message) {
                    // A failed refresh only logs, so the view keeps the previous ad and the timer
                    // keeps running.
                    Logger2.getInstance().log("BannerAdImpl", "refreshBannerError---" + message);
                }
            });
        }

    }

    /**
     * Result channel for refresh loads started through BannerAdLoader.loadBannerAsync.
     */
    public interface RefreshCallback {
        @MainThread
        void onBannerLoaded(@Nullable BannerBean bannerBean);

        @MainThread
        void onError(int errorCode, String errorMsg);
    }


}
