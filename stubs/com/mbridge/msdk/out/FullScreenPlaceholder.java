// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: the grey "广告" panel a full-screen ad
// (rewarded video, interstitial) covers the activity with for 5 seconds; a click on it is told.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FullScreenPlaceholder {
    public static final long SHOW_MILLIS = 5000L;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private FullScreenPlaceholder() {
    }

    public static void show(Activity activity, Runnable onClick, Runnable onEnd) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView view = new TextView(activity);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.GRAY);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> onClick.run());
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        HANDLER.postDelayed(() -> {
            content.removeView(view);
            onEnd.run();
        }, SHOW_MILLIS);
    }
}
