/*
 * Renders a splash ad image with a skip label, runs a five-second countdown once the image loads,
 * and reports exposure, skip and click events with touch coordinates and visibility data.
 * setAdBean, setActivity and setDownLoadListener pass their values into the base class and
 * controller. setInteractionListener starts showAd() at once if the controller is ready. A guard
 * blocks repeat clicks for two seconds and is reset by an ExposureRunnable on the main looper.
 * isShown and countDownTimer decide whether the countdown shows a number and whether onAdTimeOver
 * is sent.
 */
package com.meta.android.bobtail.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.core.image.ImageLoader;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.manager.bean.SplashAdConfigBean;
import com.meta.android.bobtail.manager.bean.ad.AdBean2;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.ad.interaction.BaseAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdView extends BaseAdView implements View.OnClickListener {

    private ImageView foregroundView;

    private TextView skipTimeTv;

    private IAdInteractionListener.ISplashAdInteractionListener interactionListener;

    private ApkDownloadListener downloadListener;
    private FrameLayout rootView;
    /**
     * Set by the first click and cleared 2000 ms later, so further clicks in that window don't
     * perform another ad click.
     */
    private final AtomicBoolean clickGuard = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so the guard reset runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplashAdView(@NonNull Context context, @NonNull BaseAdBean bean) {
        super(context, bean);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initView() {
        // With this view passed as root, the layout is attached to it and the call returns this
        // view, so rootView is this FrameLayout itself.
        rootView = (FrameLayout) FrameLayout.inflate(getContext(), getLayoutId(), this);
        foregroundView = (ImageView) rootView.findViewById(R.id.bobtail_splash_foreground);
        skipTimeTv = (TextView) rootView.findViewById(R.id.bobtail_splash_skip_time);
        LandingPageView landingPageView = (LandingPageView) rootView.findViewById(R.id.landingPageView);

        skipTimeTv.setOnClickListener(this);
        bindClickListeners();
        // Until the countdown starts, the label is the skip string with its %d placeholder
        // removed; if nothing is left, the layout's own text is kept.
        String text = getResources().getString(R.string.bobtail_txt_skip).replace("%d", "");
        if (!TextUtils.isEmpty(text)) {
            skipTimeTv.setText(text);
        }
    }

    /**
     * For ads that are not internal installs, a click sets isShown, which stops the countdown from
     * showing seconds and from sending onAdTimeOver.
     */
    private void handleClick(View view) {
        if (!adBean.isInternalInstall()) {
            isShown = true;
        }
        // Only the first click inside the guard window reaches performAdClick; every call, blocked
        // or not, still posts a reset, so the guard reopens 2000 ms after the earliest pending
        // one.
        if (!clickGuard.get()) {
            clickGuard.set(true);
            reportInteraction(view, getAdInteractionInfo());
        }
        // 2s后允许再次点击
        mainHandler.postDelayed(new ExposureRunnable(this, 1), 2000L);
    }

    /**
     * Stores down and up coordinates and times in the shared interaction info that performAdClick
     * later receives; returning false leaves the event unconsumed, so the view's click listener
     * still fires.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                getAdInteractionInfo().setUpRawX((int) event.getRawX());
                getAdInteractionInfo().setUpRawY((int) event.getRawY());
                getAdInteractionInfo().setUpX((int) event.getX());
                getAdInteractionInfo().setUpY((int) event.getY());
                getAdInteractionInfo().setClickUpTime(System.currentTimeMillis());
            }
        } else {
            getAdInteractionInfo().setDownRawX((int) event.getRawX());
            getAdInteractionInfo().setDownRawY((int) event.getRawY());
            getAdInteractionInfo().setDownX((int) event.getX());
            getAdInteractionInfo().setDownY((int) event.getY());
            getAdInteractionInfo().setClickDownTime(System.currentTimeMillis());
        }
        return false;
    }

    private void resetClickGuard() {
        clickGuard.set(false);
    }

    /**
     * Keeps only a weak reference to the activity, then hands the controller the activity resolved
     * through the base class.
     */
    public void setActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        controller.setActivity(getActivity());
    }

    public void setAdBean(AdBean2 adBean) {
        this.adBean = adBean;
        // Copies the click id into the interaction info, so the bean must be set and non-null
        // before clicks are reported.
        getAdInteractionInfo().setClickId(this.adBean.getClickid());
    }

    public void setDownLoadListener(ApkDownloadListener listener) {
        this.downloadListener = listener;
        controller.setDownloadListener(getApkDownloadListener());
    }

    public void setInteractionListener(IAdInteractionListener listener) {
        // The listener must be a splash interaction listener or the cast throws
        // ClassCastException; null passes the cast.
        interactionListener = (IAdInteractionListener.ISplashAdInteractionListener) listener;
        controller.setInteractionListener(getAdInteractionListener());
        // showAd is private and called only here, so the image load starts only if the controller
        // is ready when the listener arrives.
        if (controller.isReady()) {
            showAd();
        }
    }

    @Override
    public IAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    @Override
    public ApkDownloadListener getApkDownloadListener() {
        return downloadListener;
    }

    /**
     * With no timer (before the image loads, after a skip or after the countdown ends), release
     * sends onAdTimeOver at once; while counting, it clears isShown instead, so the pending
     * onFinish sends it.
     */
    @Override
    public void release() {
        if (countDownTimer == null) {
            if (interactionListener != null) {
                interactionListener.onAdTimeOver();
            }
        } else {
            isShown = false;
        }
    }

    private void showAd() {
        foregroundView.setVisibility(View.VISIBLE);
        // Only a successful load starts the countdown and the exposure check; a failure reports
        // error 1009 both to the listener and to the event reporter.
        ImageLoader.load(context, foregroundView, adBean.getMediaUrl(), new ImageLoader.ImageLoadListener() {
            @Override
            public void onShow() {
                // 5000 ms counted in 1000 ms steps; each tick turns the remaining time into the
                // seconds on the label.
                countDownTimer = new SkipCountDownTimer(5000, 1000);
                countDownTimer.start();
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
                // 1s后 检查View是否可见并上报曝光
                Handler handler = new Handler();
                // Exposure is reported once, 1000 ms after loading, with the visibility measured
                // at that moment rather than at load time.
                handler.postDelayed(() -> {
                    boolean isEffective = !isCovered();
                    getAdInteractionInfo().setExposureEffective(isEffective)
                            .setAdViewWidth(visibleWidth)
                            .setAdViewHeight(visibleHeight)
                            .setScreenWidth(screenWidth)
                            .setScreenHeight(screenHeight);
                    AdEventReporter.reportShowSuccess(adBean, getAdInteractionInfo());
                }, 1000);
            }

            @Override
            public void onShowError() {
                if (interactionListener != null) {
                    interactionListener.onAdShowError(1009, "splash ad rendering failed");
                }
                AdEventReporter.reportShowFail(adBean, getAdInteractionInfo()
                        .setShowErrCode(1009)
                        .setShowErrMsg("splash ad rendering failed"));
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        // A skip reports the event and then cancels the countdown, so onFinish never runs for a
        // skipped ad and onAdTimeOver can only come from a later release().
        if (v.getId() == R.id.bobtail_splash_skip_time) {
            if (interactionListener != null) {
                interactionListener.onAdSkip();
            }
            if (controller != null) {
                controller.setFinished(true);
            }
            // The skip report carries the base class's status as progress, together with
            // visibility measured at the moment of the tap.
            boolean isEffective = !isCovered();
            getAdInteractionInfo()
                    .setExposureEffective(isEffective)
                    .setProgress(status)
                    .setAdViewWidth(visibleWidth)
                    .setAdViewHeight(visibleHeight)
                    .setScreenWidth(screenWidth)
                    .setScreenHeight(screenHeight);
            AdEventReporter.reportClickFsSkip(adBean, getAdInteractionInfo());
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

        }
    }

    private int getLayoutId() {
        return R.layout.bobtail_splash_screen;
    }


    /**
     * Null before the image loads and after a skip or finish; release() relies on this null to
     * treat the ad as over.
     */
    private SkipCountDownTimer countDownTimer;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public class SkipCountDownTimer extends CountDownTimer  {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the field marks the countdown as ended for release().
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            boolean isEffective = !isCovered();
            getAdInteractionInfo().setExposureEffective(isEffective)
                    .setAdViewWidth(visibleWidth)
                    .setAdViewHeight(visibleHeight)
                    .setScreenWidth(screenWidth)
                    .setScreenHeight(screenHeight);
            // A clicked ad (isShown true) ends silently; otherwise the listener is told the splash
            // time is over.
            if (!isShown && interactionListener != null) {
                interactionListener.onAdTimeOver();
            }
        }

        @Override
        public void onTick(long millis) {
            // Label without a number; it stays in use once the ad has been clicked.
            String text = getResources().getString(R.string.bobtail_txt_skip).replace("%d", "");
            if (!isShown) {
                // Seconds shown are millis / 1000 + 1, capped at 5: a tick at 4998 ms gives 5, one
                // at 3200 ms gives 4, and 5000 ms would give 6, which the cap turns into 5.
                text = String.format(getResources().getString(R.string.bobtail_txt_skip), Math.min(millis / 1000 + 1, 5));
            }
            if (skipTimeTv != null) {
                skipTimeTv.setText(text);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void bindClickListeners() {
        // A missing config counts as the standard style.
        SplashAdConfigBean configBean = AdConfigManager.getInstance().getSplashAdConfig();
        boolean isStandard = configBean != null ? configBean.isStandard() : true;
        ArrayList<View> clickViews = new ArrayList<>();
        // 标准样式只响应跳转提示的点击，否则整个根布局可点击
        clickViews.add(findViewById(isStandard ? R.id.bobtailSplashJumpTip : R.id.bobtail_splash_root_container));
        // Each click view gets a touch listener that routes to handleTouch through classId 1 and a
        // click listener that calls handleClick.
        for (View view : clickViews) {
            view.setOnTouchListener(new ViewTouchListener(this, 1));
            view.setOnClickListener(v -> handleClick(v));
        }
    }

    // 供外部监听器回调
    public static void handleClickStatic(SplashAdView adView, View v) {
        // Lets listener objects that hold this view reach the private handleClick.
        adView.handleClick(v);
    }

    public static boolean handleTouchStatic(SplashAdView adView, View v, MotionEvent e) {
        return adView.handleTouch(v, e);
    }

    /**
     * Reached through ExposureRunnable's default case, which handleClick schedules 2000 ms after
     * each click.
     */
    public static void resetClickGuardStatic(SplashAdView adView) {
        adView.resetClickGuard();
    }

}
