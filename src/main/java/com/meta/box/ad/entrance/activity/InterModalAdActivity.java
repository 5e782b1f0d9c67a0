/*
 * Receives a game launch request wrapped in EXTRA_INTENT, reads the game package, key and ad
 * position from it, and then shows a reward ad for that game, skips the ad when an ad-free
 * privilege applies, or reports an error and closes. prepareCheckAdShow runs from both onCreate
 * and onNewIntent and uses the process-wide AdState flag so that only one ad is in progress at a
 * time; a flag older than 30 seconds is treated as stale. AdShowCallback relays ad SDK events to
 * GameAdEvents and, on error, falls back to a brand video or a relive flow. Several exits go
 * through backToGameOfAdShow, which closes through AdCloser, clears AdState.isShowing and
 * finishes.
 */
package com.meta.box.ad.entrance.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.meta.box.party.R;
import com.meta.box.ad.relive.ReliveManager;
import com.meta.box.ad.relive.model.ReliveAdConfigInfo;

import ad.bridge.AdCloser;
import ad.bridge.AdState;
import ad.bridge.CallbackSender;
import ad.bridge.CallbackSender.GameAdEvents;

import ad.callback.AdEventCallback;

import game.GameHelper;

import app.util2.PackageUtils;

import adfree.PurchaseCallbacks;
import adfree.AdFreeManager;
import adfree.AdFreeObserver;

import app.analytics.event.AdIntermodalWrapperEvents;
import app.analytics.event.MemberExposureEvent;

import kotlin.Lazy;

import app.analytics.AdEventTracker;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.lang.ref.WeakReference;
import java.util.Map;

@androidx.annotation.Keep
public final class InterModalAdActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * The AdCloser is built by GameBackTraceFactory on the first getGameBackTrace call, not when
     * the activity is constructed.
     */
    private final Lazy gameBackTraceDelegate = PackageUtils.createLazy(GameBackTraceFactory.INSTANCE);
    /**
     * Resolved once in the constructor from the Koin root scope.
     */
    private final AdFreeManager adFreeInteractor;
    /**
     * Set only when the skip view should be shown. onDestroy detaches its purchase callback.
     */
    private AdFreeObserver adFreeObserver;

    /**
     * Defaults to 1001 and is refreshed by canStartShowAd, which maps any value below 1 back to
     * 1001.
     */
    private int pos = 1001;
    private String gamePkg;
    private String gameKey;

    /**
     * Throws IllegalStateException if Koin has not been started, so the activity cannot be
     * instantiated before Koin is running.
     */
    public InterModalAdActivity() {
        org.koin.core.Koin app = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (app == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        adFreeInteractor = (AdFreeManager) app.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AdFreeManager.class), null, null);
    }

    /**
     * Has side effects: it overwrites gamePkg, gameKey and pos from the nested intent, and later
     * steps read those fields. The null-intent tracking call therefore logs the values left from
     * an earlier request, or the defaults.
     */
    private final boolean canStartShowAd() {
        Intent intent = getIntent();
        if (intent == null || getIntent().getParcelableExtra(Intent.EXTRA_INTENT) == null) {
            AdEventTracker.trackAdEvent(AdIntermodalWrapperEvents.adIntermodalWrapperIntentNull, pos, gamePkg);
            return false;
        }
        Intent gameIntent = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        Intrinsics.checkNotNull(gameIntent);
        gamePkg = gameIntent.getStringExtra("mpg_cm_pkg");
        gameKey = gameIntent.getStringExtra("mpg_cm_key");
        pos = gameIntent.getIntExtra("mpg_cm_pos", 1001);
        // For example, an extra of 0 or -5 becomes 1001, while 3 is kept.
        if (pos < 1) pos = 1001;

        timber.log.Timber.Forest.d("canStartShowAd: " + gamePkg + ", " + gameKey + ", " + pos);
        // Rejects an empty package and the host's own package.
        if (gamePkg == null || gamePkg.length() == 0 || Intrinsics.areEqual(GameHelper.INSTANCE.getPackageName(), gamePkg)) {
            AdEventTracker.trackAdEvent(AdIntermodalWrapperEvents.adIntermodalWrapperPkgInvalid, pos, gamePkg);
            return false;
        }
        return true;
    }

    /**
     * Returns false only when the game's ads are removed for this user. In that case
     * updateAdFreeCount has already recorded the use and finished the activity. Every other case
     * returns true, including the one where a skip-view observer is created.
     */
    private final boolean isShowAdView() {
        if (adFreeInteractor.isRemoveAdByGame(String.valueOf(gamePkg), "4")) {
            updateAdFreeCount();
            return false;
        } else if (adFreeInteractor.shouldShowSkipView()) {
            adFreeObserver = new AdFreeObserver(
                    new WeakReference<>(this),
                    String.valueOf(gamePkg),
                    true,
                    "4",
                    adFreeInteractor.isInviteUserNoAdPrivilege());
            // When the user buys ad removal, the game is told the reward was earned, and the use
            // is recorded before the activity closes.
            adFreeObserver.purchaseCallback = new PurchaseCallbacks() {
                @Override
                public void onAdRemoved() {
                    GameAdEvents.INSTANCE.onShowReward(gamePkg);
                    updateAdFreeCount();
                }
            };
        }
        return true;
    }

    /**
     * Leaves AdState untouched, so a rejection caused by another ad in progress does not clear
     * that ad's flag.
     */
    private final void verifyFailFinish() {
        GameAdEvents.INSTANCE.onShowError(gamePkg);
        finish();
    }

    /**
     * Reports show, reward and close in that order, so the game treats the request as a fully
     * watched ad even though none was played.
     */
    private final void verifySuccessFinish() {
        GameAdEvents.INSTANCE.onShow(gamePkg);
        GameAdEvents.INSTANCE.onShowReward(gamePkg);
        GameAdEvents.INSTANCE.onShowClose(gamePkg);
        finish();
    }

    /**
     * Worked case: if isShowing is true and lastShowTime is 31000 ms ago, the flag is reset and
     * the request proceeds. At 29000 ms the flag stays set and the request fails through
     * verifyFailFinish.
     */
    private final void prepareCheckAdShow() {
        // 如果广告正在展示，并且距离上次展示超过30s，重置为初始状态
        if (AdState.isShowing && System.currentTimeMillis() - AdState.lastShowTime >= 30000) {
            AdState.lastShowTime = 0;
            AdState.isShowing = false;
        }
        // Because of short-circuiting, canStartShowAd runs only when no ad is showing, so the
        // fields are not refreshed for a rejected busy request.
        if (!AdState.isShowing && canStartShowAd()) {
            // canStartShowAd has already rejected an empty package. This check also requires a
            // non-empty key.
            if (gamePkg == null || gamePkg.length() == 0 || gameKey == null || gameKey.length() == 0) {
                verifyFailFinish();
            } else {
                if (isShowAdView()) {
                    showIntermodalAd(gamePkg, gameKey);
                } else {
                    verifySuccessFinish();
                }
            }
        } else {
            verifyFailFinish();
        }
    }

    /**
     * The flag and timestamp are set before the ad is requested, so a request arriving within the
     * next 30 seconds is rejected. The callback copies pos, pkg and key at this moment, so a later
     * onNewIntent does not change the values it reports. Its weak reference does not keep the
     * activity from being collected.
     */
    private final void showIntermodalAd(String pkg, String key) {
        timber.log.Timber.Forest.d("showIntermodalAd: " + pkg + ", " + key + ", " + pos);
        AdState.isShowing = true;
        AdState.lastShowTime = System.currentTimeMillis();
        GameHelper.INSTANCE.showRewardAd(
                this,
                pkg,
                key,
                pos,
                new Companion.AdShowCallback(
                        new WeakReference<>(this),
                        pos,
                        pkg,
                        key,
                        adFreeInteractor),
                0L);
    }

    /**
     * Records the ad-free use only when a package is known, but always returns to the game and
     * finishes.
     */
    private final void updateAdFreeCount() {
        if (gamePkg != null) {
            adFreeInteractor.recordAdFreeUse(gamePkg, pos, "normal", null);
        }
        backToGameOfAdShow(gamePkg);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Maps the ad SDK's callbacks onto GameAdEvents for the stored package. Each handler that
         * needs the activity first checks that the weak reference is still alive.
         */
        public static final class AdShowCallback implements AdEventCallback {
            public final WeakReference<InterModalAdActivity> activityRef;
            public final int pos;
            public final String gamePkg;
            public final String gameKey;
            public final AdFreeManager adFreeInteractor;

            public AdShowCallback(
                    WeakReference<InterModalAdActivity> activityRef,
                    int pos,
                    String gamePkg,
                    String gameKey,
                    AdFreeManager adFreeInteractor) {
                this.activityRef = activityRef;
                this.pos = pos;
                this.gamePkg = gamePkg;
                this.gameKey = gameKey;
                this.adFreeInteractor = adFreeInteractor;
            }

            /**
             * Fallback order on failure is brand video first, then, if this position is disabled
             * for relive or the game is excluded, a plain error. Otherwise relive runs when its
             * config exists, and a null config gives an error. The brand and relive paths clear
             * isShowing themselves because they finish directly. The error paths rely on
             * backToGameOfAdShow, so if the activity is already gone the flag stays set until the
             * 30-second reset.
             */
            @Override
            public void onError(String msg) {
                timber.log.Timber.Forest.d("onShowError " + msg);
                final InterModalAdActivity ref = activityRef.get();
                if (adFreeInteractor.shouldShowBrandVideo()) {
                    timber.log.Timber.Forest.d(" onBrandVideoShow:" + msg + ", pos: " + pos + ", 触发品牌视频");
                    AdState.isShowing = false;
                    if (ref != null) {
                        BrandVideoActivity.Companion.start(ref, gamePkg);
                        ref.finish();
                    }
                } else if (!ReliveManager.isPositionEnabled(pos) || ReliveManager.isGameExcluded(gamePkg)) {
                    timber.log.Timber.Forest.d(" onBrandVideoShow:" + msg + ", pos: " + pos + ", 不触发品牌视频");
                    GameAdEvents.INSTANCE.onShowError(gamePkg);
                    if (ref != null) {
                        ref.backToGameOfAdShow(gamePkg);
                    }
                } else {
                    final ReliveAdConfigInfo info = ReliveManager.getAdConfigInfo();
                    if (info == null) {
                        timber.log.Timber.Forest.d(" onBrandVideoShow:" + msg + ", pos: " + pos + ", 不触发品牌视频");
                        GameAdEvents.INSTANCE.onShowError(gamePkg);
                        if (ref != null) {
                            ref.backToGameOfAdShow(gamePkg);
                        }
                    } else {
                        AdState.isShowing = false;
                        if (ref != null) {
                            ReliveManager.startRelive(ref, gamePkg, gameKey, pos, info);
                            ref.finish();
                        }
                    }
                }
            }

            /**
             * Handled as the ad closing: the game is told the ad closed and is returned to. The
             * member exposure check still runs after the activity has finished, because it needs
             * only adFreeInteractor.
             */
            @Override
            public void onLoaded() {
                timber.log.Timber.Forest.d("onShowClose");
                GameAdEvents.INSTANCE.onShowClose(gamePkg);
                InterModalAdActivity ref = activityRef.get();
                if (ref != null) {
                    ref.backToGameOfAdShow(gamePkg);
                }
                if (ref != null) {
                    ref.onShowMemberExposureView(gamePkg);
                }
            }

            /**
             * Sends event code 6 on two channels named from the game package, one for the generic
             * callback and one for the back action.
             */
            @Override
            public void onClose() {
                timber.log.Timber.Forest.d("onShowClick");
                timber.log.Timber.Forest.d("onShowClick: " + gamePkg);
                timber.log.Timber.Forest.d("gamePkg: " + gamePkg + ", event: 6");
                CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".mpg.cm.callback", 6, null);
                CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".ads.INTERMODAL_BACK", 6, null);
            }

            @Override
            public void onReport(Map<String, String> map) {
                timber.log.Timber.Forest.d("onShow");
                GameAdEvents.INSTANCE.onShow(gamePkg);
            }

            @Override
            public void onComplete() {
                timber.log.Timber.Forest.d("onShowReward");
                GameAdEvents.INSTANCE.onShowReward(gamePkg);
            }

            @Override
            public void onShowSkip() {
                timber.log.Timber.Forest.d("onShowSkip");
                GameAdEvents.INSTANCE.onShowSkip(gamePkg);
            }
        }
    }

    private final AdCloser getGameBackTrace() {
        return (AdCloser) gameBackTraceDelegate.getValue();
    }

    /**
     * Closes the ad for the package, clears the shared flag so the next request is accepted, then
     * finishes this activity.
     */
    private final void backToGameOfAdShow(String pkg) {
        getGameBackTrace().tryClose(pkg);
        AdState.isShowing = false;
        finish();
    }

    /**
     * When exposure is due, posts a MemberExposureEvent through HermesEventBus and then records
     * the exposure for the package.
     */
    private final void onShowMemberExposureView(String pkg) {
        timber.log.Timber.Forest.d("member_exposure_showed %S", adFreeInteractor.shouldShowMemberExposure(pkg));
        if (adFreeInteractor.shouldShowMemberExposure(pkg)) {
            timber.log.Timber.Forest.d("member_exposure_showed");
            HermesEventBus.getDefault().post(new MemberExposureEvent(pkg));
            adFreeInteractor.recordMemberExposure(pkg);
        }
    }

    public final AdFreeObserver getAdFreeObserver() {
        return adFreeObserver;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timber.log.Timber.Forest.d("ad_free_联运广告");
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setContentView(R.layout.activity_ad_loading);
        prepareCheckAdShow();
        AdEventTracker.trackAdEvent(AdIntermodalWrapperEvents.adIntermodalWrapperCreate, pos, gamePkg);
    }

    @Override
    public void onDestroy() {
        if (adFreeObserver != null) {
            adFreeObserver.purchaseCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent stores the new intent so that this reads the latest launch request.
        setIntent(intent);
        prepareCheckAdShow();
        AdEventTracker.trackAdEvent(AdIntermodalWrapperEvents.adIntermodalWrapperNewIntent, pos, gamePkg);
    }

    public final void setAdFreeObserver(AdFreeObserver adFreeObserver) {
        this.adFreeObserver = adFreeObserver;
    }
}
