/*
 * Shows a splash ad image loaded by Glide with a skip label and clickable areas, and reports
 * events to a SplashAdControlListener. The image load drives the flow: SplashImageLoadListener
 * creates and starts a five-second SkipCountDownTimer on success, or reports an error on failure.
 * Timer ticks update the skip label. The timer's finish, a skip click, or the delayed action after
 * an ad click end the countdown by cancelling and clearing the shared skipTimer field.
 */
package com.meta.box.ad.relive.splash;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.meta.box.ad.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 开屏广告view
 */
public class SplashAdView extends FrameLayout implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public FrameLayout rootLayout;

    public SplashAdListener.SplashAdControlListener listener;


    public ImageView foregroundImage;
    public TextView skipText;
    public SkipCountDownTimer skipTimer;
    public String adId = "";
    public final AtomicBoolean clicked = new AtomicBoolean(false);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplashAdView(@NonNull Context context, @NonNull String adId, @NonNull SplashAdListener listener) {
        super(context);
        this.adId = adId;
        // The cast fails with ClassCastException unless the listener passed in also implements
        // SplashAdControlListener.
        this.listener = (SplashAdListener.SplashAdControlListener) listener;
        init();
    }

    private void init() {
        // Because a root is passed, the inflated layout is attached to this view, and the call
        // returns this view itself.
        rootLayout = (FrameLayout) FrameLayout.inflate(getContext(),
                R.layout.layout_splash_ad, this);

        foregroundImage = rootLayout.findViewById(R.id.bobtail_splash_foreground);
        skipText = rootLayout.findViewById(R.id.bobtail_splash_skip_time);
        String sufStr = getResources().getString(R.string.bobtail_txt_skip);
        // Removes the count placeholder so that, before the first tick, the label shows the text
        // without a number. An empty result leaves the layout's own text.
        sufStr = sufStr.replace("%d", "");

        if (!TextUtils.isEmpty(sufStr)) {
            skipText.setText(sufStr);
        }
        skipText.setOnClickListener(this);
        findViewById(R.id.bobtailSplashJumpTip).setOnClickListener(this);
        findViewById(R.id.bobtail_splash_logo_container).setOnClickListener(this);


        showImage();
    }

    private void showImage() {
        foregroundImage.setVisibility(VISIBLE);

        // adId is the Glide load model, so it must name the image source.
        Glide.with(this)
                .load(adId)
                .listener(new SplashImageLoadListener(this))
                .into(foregroundImage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bobtail_splash_skip_time) {
            if (null != listener) {
                listener.onAdSkip();
            }
            // Cancelling means the timer's onFinish will not run, so a skip reports onAdSkip but
            // not onAdTimeOver.
            if (null != skipTimer) {
                skipTimer.cancel();
                skipTimer = null;
            }

        } else if (v.getId() == R.id.bobtailSplashJumpTip ||
                v.getId() == R.id.bobtail_splash_logo_container) {
            // The flag limits onAdClicked to a single call per view.
            if (!clicked.get()) {
                clicked.set(true);
                if (null != listener) {
                    listener.onAdClicked();
                }
            }
            // Scheduled on every click, unlike onAdClicked, which the flag limits to once: two
            // seconds after the landing page opened, the splash ends as if its time were over.
            mainHandler.postDelayed(() -> {
                // A null timer means the countdown has already ended or been skipped, so
                // onAdTimeOver is not reported a second time.
                if (skipTimer != null) {
                    skipTimer.onFinish();
                }
            }, 2000);
        }
    }

    /**
     * Inner class, so it reads and clears the outer view's skipTimer, listener and skipText.
     */
    public class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture,
                                  long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clears the shared field first, so a pending click action that runs afterwards finds
            // null and does nothing.
            if (null != skipTimer) {
                skipTimer.cancel();
                skipTimer = null;
            }
            showSkipPage();

            if (null != listener) {
                listener.onAdTimeOver();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String sufStr = getResources().getString(R.string.bobtail_txt_skip);
            sufStr = sufStr.replace("%d", "");

            // Example: at 4999 ms left, 4999/1000+1 gives 5; at 3999 it gives 4. Values above 5
            // are capped at 5.
            long showSeconds = Math.min((millisUntilFinished / 1000 + 1), 5);
            String text = String.format(getResources().getString(R.string.bobtail_txt_skip), showSeconds);
            if (skipText != null) {
                skipText.setText(text);
            }
        }
    }

    /**
     * Cancels and clears the timer if one is still held.
     */
    private void showSkipPage() {
        if (null != skipTimer) {
            skipTimer.cancel();
            skipTimer = null;
        }

    }


}
