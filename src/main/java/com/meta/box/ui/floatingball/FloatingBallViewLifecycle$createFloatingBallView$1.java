/*
 * Drives the floating ball after each MotionLayout transition and, when the ball opens, may put a
 * banner ad over the current activity. When the ball settles collapsed, the layout shrinks. When
 * it settles expanded, the layout grows, a timed fold is scheduled and a chain of limits is
 * checked before a full-window overlay is added and ad position 9 is loaded into it. Any other
 * settled state reaches FloatingBallController.close(). The banner gate reads the controller's
 * static isShowing and lastShowTimestamp fields, and the nested listener writes lastShowTimestamp
 * back when the banner shows.
 */
package com.meta.box.ui.floatingball;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.Pandora;
import app.floatingball.CloseClickHandler;
import app.floatingball.FloatingBallController;
import app.floatingball.RootClickHandler;
import com.meta.box.databinding.FloatingBallLayoutBinding;
import com.meta.box.databinding.ViewFloatingBallBannerAdBinding;
import com.meta.box.party.R;
import kotlin.ResultKt;
import app.data.ItemInfo;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import ad.meta.FullscreenAdSlot;
import aderror.AdError2;
import ads2.AdSdkManager;
import timber.log.Timber;
import app.state.AppState;
import app.analytics2.EventNames;
import app.ui.handlers.ViewExtKt;
import app.ui.handlers.CommonUtils;
import xiaofei.library.hermes.eventbus.HermesEventBus;
import android.view.Gravity;

public final class FloatingBallViewLifecycle$createFloatingBallView$1 extends TransitionAdapter {
    /**
     * Lifecycle whose binding and main-thread handler are used here; the lambda posted below also
     * captures it.
     */
    public final FloatingBallViewLifecycle owner;

    public FloatingBallViewLifecycle$createFloatingBallView$1(FloatingBallViewLifecycle floatingBallViewLifecycle) {
        this.owner = floatingBallViewLifecycle;
    }

    /**
     * Sends the fold event, with the lifecycle's game id and package map when that map is
     * non-null, and then animates to the collapsed state. That animation's completion comes back
     * into onTransitionCompleted with floating_ball_start.
     */
    private static final void collapseFloatingBall(FloatingBallViewLifecycle floatingBallViewLifecycle) {
        EventDescriptor eventDescriptor = EventNames.suspensionballFold;
        HashMap analyticMap = floatingBallViewLifecycle.getAnalyticMap();
        EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
        if (analyticMap != null) {
            newEvent.putParams(analyticMap);
        }
        newEvent.send();
        FloatingBallLayoutBinding binding = floatingBallViewLifecycle.binding;
        binding.motionLayout.transitionToState(R.id.floating_ball_start);
    }

    /**
     * Receives the id of the state the ball settled in; the size is changed first, so every
     * settled state resizes the layout.
     */
    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        boolean z;
        FloatingBallViewLifecycle floatingBallViewLifecycle = this.owner;
        // Only the collapsed state selects the small size (28x28 dp); every other id selects 78x91
        // dp.
        if (i == R.id.floating_ball_start) {
            z = true;
        } else {
            z = false;
        }
        floatingBallViewLifecycle.changeLayoutSize(z);
        if (i == R.id.floating_ball_end) {
            Handler handler = this.owner.handler;
            // Clearing all queued messages first leaves at most one pending fold. Otherwise an
            // earlier timer could fold a ball that was reopened just now.
            handler.removeCallbacksAndMessages(null);
            Handler handler2 = this.owner.handler;
            FloatingBallController controller = FloatingBallController.instance;
            // Collapse the expanded ball again after a delay
            handler2.postDelayed(() -> collapseFloatingBall(floatingBallViewLifecycle), controller.isEnabled() ? 8000L : 3000L);
            Timber.Forest logger = Timber.Forest;
            logger.d("show", new Object[0]);
            // The banner is shown only when every configured limit is met
            boolean canShow;
            if (controller.isEnabled()) {
                logger.d(new StringBuilder("BannerController.isInit=").append(AppState.initialized).toString());
                if (AppState.initialized) {
                    int usedDays = controller.getAdService().getAppStateStore().getAppUseDays();
                    StringBuilder daysBuilder = new StringBuilder("用户使用天数=").append(usedDays).append(", 配置天数=");
                    logger.d(daysBuilder.append(((Number) FloatingBallController.showDayLimit.getValue()).intValue()).toString());
                    // Strictly greater: with a configured limit of 3, a user at 3 days is refused
                    // and a user at 4 days passes.
                    if (usedDays > ((Number) FloatingBallController.showDayLimit.getValue()).intValue()) {
                        // Integer division turns milliseconds into whole minutes, so 179999 ms
                        // counts as 2 minutes; the limit then passes on equality.
                        long playMinutes = controller.getAdService().getAnalyticKV().getPlayTimeAllDuration() / 60000;
                        StringBuilder timeBuilder = new StringBuilder("游戏累计时长=").append(playMinutes).append(", 配置时长=");
                        logger.d(timeBuilder.append(((Number) FloatingBallController.gameTimeLimit.getValue()).longValue()).toString());
                        if (playMinutes >= ((Number) FloatingBallController.gameTimeLimit.getValue()).longValue()) {
                            logger.d(new StringBuilder("isShowing=").append(FloatingBallController.isShowing).toString());
                            // A banner already on screen blocks a second overlay.
                            if (!FloatingBallController.isShowing) {
                                logger.d(new StringBuilder("mControlValue=").append(controller.getControlValue()).toString());
                                // The control value is taken as seconds: 60 becomes 60000 ms, and
                                // the banner passes only when more than 60000 ms have gone by
                                // since the last show.
                                int controlValue = controller.getControlValue() * 1000;
                                StringBuilder canShowBuilder = new StringBuilder("canShow=");
                                long elapsed = System.currentTimeMillis() - FloatingBallController.lastShowTimestamp;
                                long interval = controlValue;
                                logger.d(canShowBuilder.append(elapsed > interval).toString());
                                if (System.currentTimeMillis() - FloatingBallController.lastShowTimestamp > interval) {
                                    canShow = true;
                                } else {
                                    canShow = false;
                                }
                            } else {
                                canShow = false;
                            }
                        } else {
                            canShow = false;
                        }
                    } else {
                        canShow = false;
                    }
                } else {
                    canShow = false;
                }
            } else {
                canShow = false;
            }
            // Beyond the limits, it also needs the application and a still-live activity. If the
            // weak reference has been cleared, nothing is shown and isShowing stays false.
            if (canShow) {
                logger.d("show 1");
                if (AppState.application != null) {
                    logger.d("show 2");
                    WeakReference<Activity> currentActivity = AppState.currentActivity;
                    if (currentActivity != null) {
                        Activity activity = currentActivity.get();
                        if (activity != null) {
                            logger.d(new StringBuilder("showBannerAd: gameKey=, gamePos=9, gamePkg=").append(controller.getPackageName()).toString());
                            ViewFloatingBallBannerAdBinding inflate = ViewFloatingBallBannerAdBinding.inflate(LayoutInflater.from(AppState.application));
                            // Holding the overlay root through a WeakReference keeps the static
                            // controller field from keeping the inflated view alive.
                            FloatingBallController.adContainer = new WeakReference<>(inflate.getRoot());
                            ConstraintLayout root = inflate.getRoot();
                            CommonUtils.setClickListenerDefault(root, 0, RootClickHandler.instance, 1);
                            ImageView imageView = inflate.tvClose;
                            CommonUtils.setClickListenerDefault(imageView, 0, CloseClickHandler.instance, 1);
                            // If adding the window throws, the failure is wrapped and discarded.
                            // Execution still goes on to mark the banner as showing and to load
                            // the ad.
                            try {
                                WindowManager windowManager = activity.getWindowManager();
                                ConstraintLayout root2 = inflate.getRoot();
                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                                layoutParams.format = 1;
                                layoutParams.type = 99;
                                layoutParams.flags = 66856;
                                int sdkInt = Build.VERSION.SDK_INT;
                                // Short-edge cutout mode is set only on API 28 and 29 (P
                                // inclusive, R exclusive).
                                if (sdkInt < Build.VERSION_CODES.R && sdkInt >= Build.VERSION_CODES.P) {
                                    layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                                }
                                layoutParams.gravity = Gravity.CENTER;
                                windowManager.addView(root2, layoutParams);
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                            // This is set before the ad loads, so opening the ball again while
                            // loading does not start a second overlay.
                            FloatingBallController.isShowing = true;
                            // The ad SDK loads the banner of position 9 into the frame, as BannerShowTask does for the game's banner.
                            FullscreenAdSlot slot = AdSdkManager.Holder.INSTANCE.getFullscreenAdLoader(9);
                            FloatingBallBannerListener listener = new FloatingBallBannerListener(slot, activity, inflate.flAdContainer, controller.getPackageName());
                            // The same listener serves as both slot listener and loader callback,
                            // so load results and show, click and close events all arrive in one
                            // place.
                            slot.listener = listener;
                            slot.loader.callback = listener;
                            slot.loadAd(activity);
                        }
                    }
                }
            }
            return;
        }
        FloatingBallController.instance.close();
    }

    /** Hears the floating ball's banner slot: shows the loaded banner, tells the game of show, click and close; an error closes it. */
    static final class FloatingBallBannerListener implements FullscreenAdSlot.FullscreenAdListener {
        final FullscreenAdSlot slot;
        final Activity activity;
        /**
         * Ad frame inside the overlay that the banner is shown into.
         */
        final ViewGroup container;
        final String gamePkg;

        FloatingBallBannerListener(FullscreenAdSlot slot, Activity activity, ViewGroup container, String gamePkg) {
            this.slot = slot;
            this.activity = activity;
            this.container = container;
            this.gamePkg = gamePkg;
        }

        @Override
        public void onLoadSuccess() {
            // Showing waits for a successful load and uses the activity that was current when the
            // ball opened.
            slot.showAd(activity, container);
        }

        @Override
        public void onLoadFailed(AdError2 error) {
            // A failed load goes down the same path as a show error: event code 3 is posted to the
            // game and the controller is closed.
            onAdError(error);
        }

        @Override
        public void onAdError(AdError2 error) {
            Timber.Forest.d("banner showError: " + error.message, new Object[0]);
            HermesEventBus.getDefault().post(new ItemInfo(3, gamePkg, ""));
            FloatingBallController.instance.close();
        }

        @Override
        public void onAdShow(Map<String, String> params) {
            // The interval gate starts from the moment the banner actually appears. A load that
            // fails never moves this timestamp.
            FloatingBallController.lastShowTimestamp = System.currentTimeMillis();
            HermesEventBus.getDefault().post(new ItemInfo(1, gamePkg, ""));
        }

        @Override
        public void onAdClick() {
            HermesEventBus.getDefault().post(new ItemInfo(6, gamePkg, ""));
        }

        @Override
        public void onAdClose() {
            FloatingBallController.instance.close();
        }
    }
}
