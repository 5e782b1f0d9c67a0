// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: the plain placeholder every ad of the
// stand-in shows: a grey panel saying "广告"; a full-screen ad covers the activity for 5 seconds.
// A unit fills only after GDTAdSdk.init; before that a load fails with "SDK not initialised" (2003).
package com.qq.e.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public final class Placeholder {
    public static final long SHOW_MILLIS = 5000L;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    /** Null when the unit can fill, else the SDK's error for it. */
    public static AdError loadError(String posId) {
        if (!GDTAdSdk.isInitialized()) {
            return new AdError(2003, "SDK not initialised");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "invalid posId");
        }
        return null;
    }

    public static TextView panel(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.GRAY);
        view.setTextColor(Color.WHITE);
        return view;
    }

    /** Covers the activity with the panel, then takes it away after SHOW_MILLIS and runs onEnd. */
    public static void showFullScreen(Activity activity, View.OnClickListener onClick, final Runnable onEnd) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView view = panel(activity);
        view.setOnClickListener(onClick);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        HANDLER.postDelayed(() -> {
            content.removeView(view);
            onEnd.run();
        }, SHOW_MILLIS);
    }
}
