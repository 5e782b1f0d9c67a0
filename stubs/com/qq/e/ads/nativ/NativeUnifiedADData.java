// Stand-in for the Tencent GDT (Youlianghui) ad SDK (com.qq.e), which is not served here: a loaded native ad: an image ad titled
// "广告" without pictures; once bound, its container shows and is exposed, its views report clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import adstandin.Placeholder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    private NativeADEventListener eventListener;
    private boolean videoMute;
    public int winPrice = -1;
    public int lossWinnerPrice = -1;

    /** 1 two images, 2 video, 3 three images, 4 one image: the placeholder is a one-image ad. */
    public int getAdPatternType() {
        return 4;
    }

    public String getTitle() {
        return "广告";
    }

    public String getDesc() {
        return "广告";
    }

    public String getImgUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public int getECPM() {
        return 0;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(v -> {
                        if (eventListener != null) eventListener.onADClicked();
                    });
                }
            }
        }
        Placeholder.HANDLER.post(() -> {
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView view : imageViews) {
            if (view != null && defaultImageRes != 0) {
                view.setImageResource(defaultImageRes);
            }
        }
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void preloadVideo(Object listener) {
    }

    public void setVideoMute(boolean mute) {
        this.videoMute = mute;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int winnerPrice, int reason, String winnerAdnId) {
        lossWinnerPrice = winnerPrice;
    }
}
