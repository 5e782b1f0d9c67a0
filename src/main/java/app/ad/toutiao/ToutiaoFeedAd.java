/*
 * Adapts one in-feed native ad from the ad SDK to the AdMediaSlot contract. show sends a request
 * for a single ad, and FeedLoadListener stores the first result in feedAd before reporting load
 * success or error. createAdView needs a loaded ad: it inflates a fixed layout and fills it with
 * title, description, logo, icon and either a still image or a video view. It then registers the
 * views so that clicks and the show event reach AdInteractionListener. Clicks on the dislike icon
 * go to onAdClose through AdCloseListener.
 */
package app.ad.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.meta.ad.adapter.toutiao.R;

import adtype.AdMediaSlot;
import aderror.AdError2;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public final class ToutiaoFeedAd extends AdMediaSlot {
    /**
     * Null until the first successful load callback; createAdView refuses to render while it is
     * null.
     */
    public TTFeedAd feedAd;

    /**
     * Load callback created by show; its constructor argument is ignored.
     */
    public class FeedLoadListener implements TTAdNative.FeedAdListener {
        public FeedLoadListener(AdCloseListener listener) {
        }

        @Override
        public void onError(int code, String message) {
            Logger2.log("ToutiaoInFeedNativeAd", "onError", code, message);
            // SDK errors are reported with the provider from adInfo plus the SDK's own code and
            // message.
            notifyLoadError(AdError2.create(adInfo.provider, code, message));
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            Logger2.log("ToutiaoInFeedNativeAd", "onNativeExpressAdLoad");
            // The request asks for one ad, so only the first entry is kept; a null or empty list
            // counts as no fill and reports NO_AD instead of success.
            if (ads != null && ads.size() > 0) {
                feedAd = ads.get(0);
                notifyLoadSuccess();
            } else {
                notifyLoadError(AdError2.NO_AD);
            }
        }
    }

    /**
     * Both click callbacks map to the same onAdClick, so creative clicks and other registered-view
     * clicks are reported alike; the SDK's show callback becomes the exposure report.
     */
    public class AdInteractionListener implements TTNativeAd.AdInteractionListener {
        public AdInteractionListener(AdCloseListener listener) {
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            Logger2.log("ToutiaoInFeedNativeAd", "onAdClicked", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            Logger2.log("ToutiaoInFeedNativeAd", "onAdCreativeClick", adInfo.provider, adInfo.unitId);
            onAdClick();
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            Logger2.log("ToutiaoInFeedNativeAd", "onAdShow", adInfo.provider, adInfo.unitId);
            reportExposure();
        }
    }

    @Override
    public void show(Activity activity) {
        Logger2.log("ToutiaoInFeedNativeAd", "loadAd", adInfo.provider, adInfo.unitId);
        // A fresh listener per call; the request is sent from here, so show performs the load and
        // createAdView does the rendering afterwards.
        FeedLoadListener listener = new FeedLoadListener(null);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests exactly one ad for the unit id, with an accepted image size of 300 by 300.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adInfo.unitId)
                .setAdCount(1);
        builder.setImageAcceptedSize(300, 300);
        Logger2.log("ToutiaoInFeedNativeAd", "loadConfig error");
        adNative.loadFeedAd(builder.build(), listener);
    }

    @Override
    public View createAdView(Context context) {
        // Both guards report through notifyShowError and return null, so callers must handle a
        // null view.
        if (context == null) {
            notifyShowError(AdError2.CONTEXT_NULL);
            return null;
        }
        if (!(feedAd != null)) {
            notifyShowError(AdError2.AD_NOT_LOADED);
            return null;
        }

        ViewGroup adView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.meta_ad_tt_infeed_native_home_two_row_style, null);
        ImageView ivAdBg = adView.findViewById(R.id.meta_ad_tt_iv_ad_img);
        ImageView ivAdLogo = adView.findViewById(R.id.meta_ad_tt_iv_ad_icon);
        ImageView ivDislike = adView.findViewById(R.id.meta_ad_tt_iv_ad_dislike);
        TextView tvName = adView.findViewById(R.id.meta_ad_tt_tv_app_name);
        TextView tvDesc = adView.findViewById(R.id.meta_ad_tt_tv_app_des);
        ImageView ivAdLogoSmall = adView.findViewById(R.id.meta_ad_tt_ad_logo);
        CardView cardView = adView.findViewById(R.id.meta_ad_tt_card_view_play);
        FrameLayout flVideo = adView.findViewById(R.id.meta_ad_tt_player_layout);
        // The image, icon, name and description views are the clickable ones; the same list is
        // passed as both the click and creative-click views at registration.
        List<View> list = new ArrayList<>();
        list.add(ivAdBg);
        list.add(ivAdLogo);
        list.add(tvName);
        list.add(tvDesc);

        ivAdLogoSmall.setImageBitmap(feedAd.getAdLogo());
        tvName.setText(feedAd.getTitle());
        tvDesc.setText(feedAd.getDescription());
        Logger2.log("ToutiaoInFeedNativeAd", "ad date", feedAd.getTitle(), feedAd.getDescription());
        // getIcon() may be null, for example for image-only or video ads; ivAdLogo then stays as
        // inflated.
        TTImage icon = feedAd.getIcon();
        Logger2.log("ToutiaoInFeedNativeAd", "ad date", icon != null ? icon.getImageUrl() : null);
        Logger2.log("ToutiaoInFeedNativeAd", "ad ImageMode", feedAd.getImageMode());
        if (icon != null) {
            Glide.with(context).load(icon.getImageUrl()).into(ivAdLogo);
        }

        // The dislike icon closes the ad locally and is also handed to the SDK as the dislike view
        // at registration below.
        ivDislike.setOnClickListener(new AdCloseListener(this));

        // Modes 2-4 show a still image, mode 5 a video; anything else is unsupported
        int imageMode = feedAd.getImageMode();
        // For example, imageMode 3 takes the else branch and loads the first image, 5 builds the
        // video, and 1 reports UNSUPPORTED_IMAGE_MODE and returns null before any listener is
        // registered.
        if (imageMode != 2 && imageMode != 3 && imageMode != 4) {
            if (imageMode != 5) {
                notifyShowError(AdError2.UNSUPPORTED_IMAGE_MODE);
                return null;
            }

            cardView.setVisibility(View.VISIBLE);
            feedAd.setVideoAdListener(new VideoEventListener(this));
            View videoView = feedAd.getAdView();
            // With no video view from the SDK or no player frame in the layout, the card is shown
            // but left empty.
            if (videoView != null && flVideo != null) {
                Logger2.log("ToutiaoInFeedNativeAd", "renderAdView videoView", videoView);
                flVideo.setVisibility(View.VISIBLE);
                flVideo.removeAllViews();
                flVideo.addView(videoView);
            }
        } else {
            // Only the first image is used, and only when the SDK marks it valid; otherwise ivAdBg
            // keeps its inflated content.
            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                TTImage image = feedAd.getImageList().get(0);
                if (image != null && image.isValid()) {
                    Glide.with(context).load(image.getImageUrl()).into(ivAdBg);
                }
            }
        }

        // Registers the filled view with the SDK so clicks on the listed views and the show event
        // reach AdInteractionListener.
        feedAd.registerViewForInteraction(adView, list, list, ivDislike, new AdInteractionListener(null));
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here, after registration has already happened.
        feedAd.setDislikeCallback((Activity) context, new DislikeCallback(this));
        return adView;
    }

    /**
     * Releases nothing. feedAd keeps the last loaded ad.
     */}
