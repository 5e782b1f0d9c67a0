// Stand-in for the Pangle (CSJ, ByteDance) ad SDK (com.bytedance.sdk.openadsdk), which is not served here: a loaded express
// (interstitial or banner) ad; rendering makes the placeholder panel, showing it covers the
// activity for 5 seconds and then dismisses it.
package com.bytedance.sdk.openadsdk;

import adstandin.Placeholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private AdInteractionListener listener;
    private View view;
    private int slideIntervalTime;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int millis) {
        this.slideIntervalTime = millis;
    }

    public void render() {
        view = Placeholder.panel(context);
        if (listener != null) {
            listener.onRenderSuccess(view, -1, -2);
        }
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        final AdInteractionListener l = listener;
        Placeholder.showFullScreen(activity, v -> {
            if (l != null) l.onAdClicked(v, 3);
        }, () -> {
            if (l != null) l.onAdDismiss();
        });
        if (l != null) {
            l.onAdShow(view, 3);
        }
    }
}
