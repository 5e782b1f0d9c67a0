/*
 * Decides, for a game package named in the launching intent, whether to show a reward ad, and
 * hands control back to that game when the ad ends or cannot run. Each creation or new intent runs
 * prepareCheckAdShow, which clears a stale global show flag, checks the intent extras, then checks
 * ad-free status. Ad-free games get their use recorded and the screen closes at once; otherwise
 * GameHelper shows the ad and reports back through AdShowCallback. AdState.isShowing and
 * lastShowTime are static and shared by every instance, and finish() releases the flag only in the
 * instance that set it.
 */
package com.meta.box.ad.entrance.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.meta.box.party.R;
import ad.bridge.AdCloser;
import ad.bridge.AdState;
import ad.callback.AdEventCallback;
import game.GameHelper;
import adfree.PurchaseCallbacks;
import adfree.AdFreeManager;
import adfree.AdFreeObserver;
import app.analytics.event.AdWrapperEvents;
import app.analytics.event.MemberExposureEvent;
import app.analytics.AdEventTracker;
import app.lifecycle.ActivityService;
import app.lifecycle.FilterProvider;
import app.lifecycle.ServiceRegistry;
import app.lifecycle.VirtualCore;
import app.util2.PackageUtils;

import kotlin.Lazy;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.Reflection;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

@Keep
public final class RepackGameAdActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    private static final String GAME_POS = "gameAdType";
    /**
     * Fixed position value passed to every tracking call, to the ad request and to the ad-free
     * usage record.
     */
    private final int gamePos = 901;
    private static final String GAME_PKG = "packagename";
    private String gamePkg;
    private static final String GAME_POS_EXTRA = "game_pos_extra";
    /**
     * Nothing in this class assigns gameKey, so showRepackGameAd always receives the empty string.
     */
    private String gameKey = "";
    private String posExtra;

    private AdFreeObserver adFreeObserver;
    /**
     * True only between this instance setting AdState.isShowing and its own finish(), so one
     * screen never clears a flag set by another.
     */
    private boolean ownsShowFlag = false;

    private final AdFreeManager adFreeInteractor;
    /**
     * Built on the first getGameBackTrace call and reused afterwards.
     */
    private final Lazy gameBackTraceDelegate = PackageUtils.createLazy(GameBackTraceFactory.INSTANCE);

    /**
     * Closes through the AdCloser for the package, then finish() releases the show flag and sends
     * the broadcast.
     */
    private void backToGameOfAdShow(String gamePkg) {
        getGameBackTrace().tryClose(gamePkg);
        finish();
    }

    public RepackGameAdActivity() {
        // Resolves AdFreeManager from the Koin root scope when the activity is constructed, so an
        // activity built before Koin starts throws IllegalStateException.
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        this.adFreeInteractor = (AdFreeManager) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, null);
    }

    /**
     * Copies the extras into posExtra and gamePkg as a side effect, which later steps read; each
     * rejection sends a tracking event before returning false.
     */
    private boolean canStartShowAd() {
        if (getIntent() == null) {
            // gamePkg has not been read from this intent yet, so this reports null or the previous
            // intent's package.
            AdEventTracker.trackAdEvent(AdWrapperEvents.adWrapperIntentNull, gamePos, gamePkg);
            return false;
        }

        posExtra = getIntent().getStringExtra(GAME_POS_EXTRA);
        gamePkg = getIntent().getStringExtra(GAME_PKG);
        timber.log.Timber.Forest.d("canStartShowAd: " + gamePkg + ", " + posExtra + ", " + gamePos, new Object[0]);

        if (gamePkg == null || gamePkg.length() == 0) {
            AdEventTracker.trackAdEvent(AdWrapperEvents.adWrapperPkgInvalid, gamePos, gamePkg);
            return false;
        }
        // A package equal to the host's own package is rejected like an empty one.
        if (Objects.equals(GameHelper.INSTANCE.getPackageName(), gamePkg)) {
            AdEventTracker.trackAdEvent(AdWrapperEvents.adWrapperPkgInvalid, gamePos, gamePkg);
            return false;
        }

        return true;
    }

    /**
     * Returns false when the game is ad-free; updateAdFreeCount has then already recorded the use
     * and closed the screen.
     */
    private boolean isShowAdView() {
        if (adFreeInteractor.isRemoveAdByGame(String.valueOf(gamePkg), "2")) {
            updateAdFreeCount();
            return false;
        } else {
            if (adFreeInteractor.shouldShowSkipView()) {
                // gamePkg is non-empty here because prepareCheckAdShow checks it before calling
                // this method.
                adFreeObserver = new AdFreeObserver(new WeakReference<>(this), String.valueOf(gamePkg),
                        true, "2", adFreeInteractor.isInviteUserNoAdPrivilege());
                // A purchase made while the ad screen is open records the ad-free use and returns
                // to the game.
                adFreeObserver.purchaseCallback = new PurchaseCallbacks() {
                    @Override
                    public void onAdRemoved() {
                        updateAdFreeCount();
                    }
                };
            }
            return true;
        }
    }

    private AdCloser getGameBackTrace() {
        return (AdCloser) gameBackTraceDelegate.getValue();
    }

    private void onShowMemberExposureView(String pkg) {
        // Posts the exposure event, then records it, so shouldShowMemberExposure can see earlier
        // exposures for the package.
        if (adFreeInteractor.shouldShowMemberExposure(pkg)) {
            HermesEventBus.getDefault().post(new MemberExposureEvent(pkg));
            adFreeInteractor.recordMemberExposure(pkg);
        }
    }

    private void prepareCheckAdShow() {
        // A flag older than 30 seconds is treated as stale: set at t, a check at t+31000 ms resets
        // it and may show an ad, while a check at t+10000 ms finishes this screen without showing.
        if (AdState.isShowing && System.currentTimeMillis() - AdState.lastShowTime >= 30 * 1000L) {
            AdState.lastShowTime = 0L;
            AdState.isShowing = false;
        }
        if (AdState.isShowing) {
            verifyFailFinish();
        } else if (!canStartShowAd() || gamePkg == null || gamePkg.length() == 0 || !isShowAdView()) {
            verifyFailFinish();
        } else {
            showRepackGameAd(gamePkg, gameKey);
        }
    }

    private void showRepackGameAd(String pkg, String gameKey) {
        // Claiming the flag before the ad request makes any other screen that checks within 30
        // seconds finish without showing.
        AdState.isShowing = true;
        this.ownsShowFlag = true;
        AdState.lastShowTime = System.currentTimeMillis();

        GameHelper.INSTANCE.showRewardAd(this, pkg, gameKey, gamePos,
                new Companion.AdShowCallback(new WeakReference<>(this), pkg), 0L);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timber.log.Timber.Forest.d("ad_free_改包广告", new Object[0]);
        getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        setContentView(R.layout.activity_ad_loading);
        // The creation event is tracked after prepareCheckAdShow so it carries the package read
        // from the intent, or null if the intent was missing.
        prepareCheckAdShow();
        AdEventTracker.trackAdEvent(AdWrapperEvents.adWrapperCreate, gamePos, gamePkg);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets canStartShowAd read the new extras instead of the
        // original ones.
        setIntent(intent);
        prepareCheckAdShow();
        AdEventTracker.trackAdEvent(AdWrapperEvents.adWrapperNewIntent, gamePos, gamePkg);
    }

    /**
     * Called from both the ad-free branch and the purchase callback; it records usage only when a
     * package is known, then always returns to the game.
     */
    private void updateAdFreeCount() {
        String pkg = gamePkg;
        if (pkg != null) {
            adFreeInteractor.recordAdFreeUse(pkg, gamePos, "normal", null);
        }
        backToGameOfAdShow(gamePkg);
    }

    private void verifyFailFinish() {
        finish();
    }

    @Override
    public void finish() {
        // Every exit path goes through here, so the shared show flag is always released by the
        // screen that set it.
        if (this.ownsShowFlag) {
            AdState.isShowing = false;
            this.ownsShowFlag = false;
        }
        // The broadcast action comes from the registered filter provider; any failure is logged
        // and never stops the screen from finishing.
        try {
            VirtualCore core = VirtualCore.INSTANCE;
            ActivityService packageService = core.getPackageService();
            String filter = ((FilterProvider) ServiceRegistry.broadcastService.getValue()).getFilter();
            packageService.sendBroadcast(new Intent(filter));
        } catch (Throwable throwable) {
            timber.log.Timber.Forest.e(throwable);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Detaches the purchase callback so an observer that outlives this activity stops calling
        // updateAdFreeCount on it.
        if (adFreeObserver != null) {
            adFreeObserver.purchaseCallback = null;
        }
        super.onDestroy();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Holds the activity weakly so the ad request does not keep it alive; events that arrive
         * after the activity is collected only log.
         */
        public static final class AdShowCallback implements AdEventCallback {

            /**
             * ad activity
             */
            public final WeakReference<RepackGameAdActivity> activityRef;

            public final String gamePkg;

            public AdShowCallback(WeakReference<RepackGameAdActivity> activityRef, String gamePkg) {
                this.activityRef = activityRef;
                this.gamePkg = gamePkg;
            }

            @Override
            public void onError(String msg) {
                timber.log.Timber.Forest.d("onShowError " + msg, new Object[0]);
                // An ad error sends the player straight back to the game.
                RepackGameAdActivity activity = activityRef.get();
                if (activity != null) {
                    activity.backToGameOfAdShow(gamePkg);
                }
            }

            @Override
            public void onShowSkip() {
                timber.log.Timber.Forest.d("onShowSkip", new Object[0]);
            }

            @Override
            public void onComplete() {
                timber.log.Timber.Forest.d("onShowReward", new Object[0]);
            }

            @Override
            public void onLoaded() {
                timber.log.Timber.Forest.d("onShowClose", new Object[0]);
                // Returns to the game first and then checks member exposure on the same instance,
                // even though finish() has already been requested.
                RepackGameAdActivity activity = activityRef.get();
                if (activity != null) {
                    activity.backToGameOfAdShow(gamePkg);
                }
                if (activity != null) {
                    activity.onShowMemberExposureView(gamePkg);
                }
            }

            @Override
            public void onClose() {
                // Only logs; it does not close the screen.
                timber.log.Timber.Forest.d("onShowClick", new Object[0]);
            }

            @Override
            public void onReport(Map<String, String> m) {
                // The reported map is not read; only a log line is written.
                timber.log.Timber.Forest.d("onShow", new Object[0]);
            }
        }
    }
}
