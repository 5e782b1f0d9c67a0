// Stand-in for the Mintegral (MBridge) ad SDK, which can't be had here: a banner view. A load fills it with the grey
// "广告" panel; its first time on screen is logged as the impression. A load by bid token fails
// (there is no bidding service).
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids;
    private BannerAdListener listener;
    private int refreshTime;
    private boolean allowClose;
    private boolean impressed;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setAllowShowCloseBtn(boolean allow) {
        this.allowClose = allow;
    }

    public void setRefreshTime(int seconds) {
        this.refreshTime = seconds;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        FullScreenPlaceholder.HANDLER.post(() -> {
            removeAllViews();
            TextView panel = new TextView(getContext());
            panel.setText("广告");
            panel.setGravity(Gravity.CENTER);
            panel.setBackgroundColor(Color.GRAY);
            panel.setTextColor(Color.WHITE);
            panel.setOnClickListener(v -> {
                if (listener != null) listener.onClick(ids);
            });
            addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onLoadSuccessed(ids);
        });
    }

    public void loadFromBid(String token) {
        FullScreenPlaceholder.HANDLER.post(() -> {
            if (listener != null) listener.onLoadFailed(ids, "bid token is invalid");
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!impressed && getChildCount() > 0 && listener != null) {
            impressed = true;
            listener.onLogImpression(ids);
        }
    }
}
