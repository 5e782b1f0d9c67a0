// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: a splash ad unit. A load
// always fills with a plain placeholder ad (a grey panel saying "广告"); showing it puts the panel
// in the container, ticks each second for 5 seconds and then dismisses it as time over (a click
// on the panel is reported as an ad click). A load by bid token needs a token a bid gave.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class MBSplashHandler {
    private static final long SHOW_MILLIS = 5000L;

    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean ready;
    private String readyToken;

    public MBSplashHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    public void preLoad() {
        ready = true;
        final MBSplashLoadListener listener = loadListener;
        if (listener != null) {
            handler.post(() -> listener.onLoadSuccessed(ids(null), 1));
        }
    }

    public void preLoadByToken(String token) {
        final MBSplashLoadListener listener = loadListener;
        if (token == null || token.isEmpty()) {
            if (listener != null) {
                handler.post(() -> listener.onLoadFailed(ids(token), "bid token is empty", -1));
            }
            return;
        }
        readyToken = token;
        if (listener != null) {
            handler.post(() -> listener.onLoadSuccessed(ids(token), 1));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isReady(String token) {
        return token != null && token.equals(readyToken);
    }

    public void show(ViewGroup container) {
        ready = false;
        showIn(container, null);
    }

    public void show(ViewGroup container, String token) {
        readyToken = null;
        showIn(container, token);
    }

    private void showIn(final ViewGroup container, String token) {
        final MBridgeIds ids = ids(token);
        final MBSplashShowListener listener = showListener;
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setTextSize(24f);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(ids);
            }
        });
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener == null) {
            return;
        }
        listener.onShowSuccessed(ids);
        for (long left = SHOW_MILLIS - 1000L; left > 0; left -= 1000L) {
            final long millisLeft = left;
            handler.postDelayed(() -> listener.onAdTick(ids, millisLeft), SHOW_MILLIS - left);
        }
        handler.postDelayed(() -> {
            container.removeView(placeholder);
            listener.onDismiss(ids, 3);
        }, SHOW_MILLIS);
    }

    private MBridgeIds ids(String token) {
        return new MBridgeIds(placementId, unitId, token);
    }
}
