/*
 * Bridges the Glide image request to the splash ad's events. A failed load reports error 101 to
 * the host's listener. A ready image starts the host's five-second countdown, ticking each second,
 * and then reports onAdShow. Both callbacks return false, so Glide still applies its own result to
 * the target.
 */
package com.meta.box.ad.relive.splash;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public class SplashImageLoadListener implements RequestListener {
    public final SplashAdView hostView;

    public SplashImageLoadListener(SplashAdView hostView) {
        this.hostView = hostView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        SplashAdListener adListener = hostView.listener;
        if (adListener != null) {
            adListener.onAdShowError(101, "load relive splash ad image failed");
        }
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object _resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) _resource;
        // Stored on the host before start, so onClick and the timer's own onFinish can find and
        // cancel it.
        hostView.skipTimer = hostView.new SkipCountDownTimer(5000, 1000);
        hostView.skipTimer.start();

        SplashAdListener adListener = hostView.listener;
        if (adListener != null) {
            adListener.onAdShow();
        }
        return false;
    }
}
