/*
 * Binds a loaded native ad's content to its views. For ad pattern type 2 it attaches the video to
 * mediaView with muted autoplay, and gives a VideoListener a completion action that loads the
 * cover image into coverImage. For pattern types 1 or 4 it loads the image URL into coverImage
 * through Glide, and any other type binds nothing. bindAdView reads adData, requestManager,
 * mediaView and coverImage directly, so callers must set those fields first. VideoListener logs
 * each media event and runs its completion action only when playback completes.
 */
package ad.tencent;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.meta.ad.baseadapter.tencent.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import logging.Logger2;
import ad.tencent2.BaseTencentNativeAd;

import java.util.ArrayList;
import java.util.List;

public class TencentInFeedAd extends BaseTencentNativeAd {
    /**
     * Must be set before bindAdView is called; while it is null, bindAdView returns without
     * touching any view.
     */
    public NativeUnifiedADData adData;
    /**
     * Glide request manager for the cover image; when it is null, neither branch loads an image.
     */
    public RequestManager requestManager;
    public MediaView mediaView;
    public ImageView coverImage;
    public final List<View> clickableViews = new ArrayList<>();
    public final List<ImageView> imageViews = new ArrayList<>();

    public void bindAdView() {
        final NativeUnifiedADData data = this.adData;
        if (data == null) {
            return;
        }
        // Pattern type 2 takes the video branch, and types 1 and 4 take the image branch.
        final int adPatternType = data.getAdPatternType();
        if (adPatternType != 2) {
            if (adPatternType == 4 || adPatternType == 1) {
                // Loads only when there is a request manager and a non-empty URL; the placeholder
                // shows while the image loads.
                if (this.requestManager != null && !TextUtils.isEmpty(this.adData.getImgUrl())) {
                    this.requestManager.load(this.adData.getImgUrl()).placeholder(R.drawable.placeholder_corner_8).into(coverImage);
                }
            }
        }
        else {
            // The constructor keeps nothing from its argument, so passing a null listener has no
            // effect.
            final TencentInFeedAd.VideoListener l = new TencentInFeedAd.VideoListener((TencentNativeAdListener)null);
            // once the video finishes, show the cover image in its place
            l.completionAction = new Runnable() {
                @Override
                public void run() {
                    // Skipped silently when either of these is unset, which leaves the finished
                    // video without a cover.
                    if (requestManager != null && TencentInFeedAd.this.coverImage != null) {
                        TencentInFeedAd.this.coverImage.setVisibility(View.VISIBLE);
                        requestManager.load(adData.getImgUrl()).placeholder(R.drawable.placeholder_corner_8).into(coverImage);
                    }
                }
            };
            // The option builder asks for muted autoplay, and setVideoMute on the next line mutes
            // the bound video as well.
            this.adData.bindMediaView(this.mediaView, new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build(), l);
            this.adData.setVideoMute(true);
        }
    }
    
    public static class VideoListener implements NativeADMediaListener
    {
        /**
         * Runs on each completion event; when it is null, completion is only logged.
         */
        public Runnable completionAction;

        public VideoListener(TencentNativeAdListener listener) {
        }
        
        @Override
        public void onVideoClicked() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoClicked");
        }
        
        @Override
        public void onVideoCompleted() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoCompleted");
            // Reading the field into a local keeps the null check and the call on the same
            // reference.
            final Runnable completionAction = this.completionAction;
            if (completionAction != null) {
                completionAction.run();
            }
        }
        
        @Override
        public void onVideoError(final AdError error) {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoError", error.getErrorCode(), error.getErrorMsg());
        }
        
        @Override
        public void onVideoInit() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoInit");
        }
        
        @Override
        public void onVideoLoaded(final int i) {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoLoaded");
        }
        
        @Override
        public void onVideoLoading() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoLoading");
        }
        
        @Override
        public void onVideoPause() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoPause");
        }
        
        @Override
        public void onVideoReady() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoReady");
        }
        
        @Override
        public void onVideoResume() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoResume");
        }
        
        @Override
        public void onVideoStart() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoStart");
        }
        
        @Override
        public void onVideoStop() {
            Logger2.debug("TencentNativeToInFeedAd", "onVideoStop");
        }
    }
}
