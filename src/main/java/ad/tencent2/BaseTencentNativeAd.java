/*
 * Builds and shows a Tencent unified native ad as an in-feed card. `show` asks the SDK for one ad
 * and prepares a reusable `NativeAdContainer`. `LoadListener` stores the first returned ad in
 * `nativeAdData`, records its price when bidding, and reports success or failure. `createAdView`
 * then fills an inflated card with that data, either a video view or a cover image plus icon,
 * title and description. It binds the clickable and image views to the SDK and puts the card into
 * the shared container, which it returns.
 */
package ad.tencent2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.meta.ad.baseadapter.tencent.R;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import adtype.AdMediaSlot;
import aderror.AdError2;
import logging.Logger2;
import ad.tencent.TencentInFeedAd;
import ad.tencent.TencentNativeAdListener;
import ads.gdt.AdCache;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.util2.ScreenUtil;

import java.util.List;

public abstract class BaseTencentNativeAd extends AdMediaSlot {
    /**
     * Set by `LoadListener` from the first loaded ad and null until a load succeeds; while null,
     * `createAdView` builds no card.
     */
    public NativeUnifiedADData nativeAdData;
    /**
     * Inflated once by `initContainer` and reused; each `createAdView` replaces its children and
     * returns it.
     */
    public NativeAdContainer adContainer;

    @SuppressLint("InflateParams")
    @Override
    public void show(Activity activity) {
        // Requests exactly one ad, which is delivered to `LoadListener`; the container is prepared
        // in the same call so a later `createAdView` finds it ready.
        new NativeUnifiedAD(activity, adInfo.unitId, new LoadListener()).loadData(1);
        initContainer(activity);
    }

    @Override
    public View createAdView(Context context) {
        initContainer(context);
        // The cast requires this object to be a `TencentInFeedAd`, or it throws
        // `ClassCastException`; every `inFeedAd` field written below belongs to this same object.
        TencentInFeedAd inFeedAd = (TencentInFeedAd) this;
        inFeedAd.adData = nativeAdData;
        View adView = null;
        if (context != null && nativeAdData != null) {
            inFeedAd.requestManager = com.bumptech.glide.Glide.with(context);
            adView = LayoutInflater.from(context).inflate(R.layout.layout_native_to_infeed_square, null);
            // The lists are cleared so that repeated calls do not keep views from an earlier
            // inflation.
            inFeedAd.clickableViews.clear();
            inFeedAd.imageViews.clear();

            inFeedAd.mediaView = adView.findViewById(R.id.meta_tencent_media_view);
            inFeedAd.coverImage = adView.findViewById(R.id.meta_tencent_big_image);
            ImageView iconView = adView.findViewById(R.id.meta_tencent_iv_game_icon);
            TextView titleView = adView.findViewById(R.id.meta_tencent_tv_game_name);
            TextView tagView = adView.findViewById(R.id.meta_tencent_tv_game_tag);
            int adPatternType = inFeedAd.adData.getAdPatternType();
            // Pattern type 2 shows the media view and preloads the video, while 1 or 4 shows the
            // cover image loaded through Glide; any other value changes neither view here, and the
            // cover is still added as clickable further down.
            if (adPatternType == 2) {
                inFeedAd.mediaView.setVisibility(View.VISIBLE);
                inFeedAd.coverImage.setVisibility(View.GONE);
                inFeedAd.clickableViews.add(inFeedAd.mediaView);
                inFeedAd.adData.preloadVideo(null);
            } else if (adPatternType == 4 || adPatternType == 1) {
                inFeedAd.clickableViews.add(inFeedAd.coverImage);
                inFeedAd.coverImage.setVisibility(View.VISIBLE);
                inFeedAd.mediaView.setVisibility(View.GONE);
                inFeedAd.imageViews.add(inFeedAd.coverImage);
                if (inFeedAd.requestManager != null && !TextUtils.isEmpty(inFeedAd.adData.getImgUrl())) {
                    inFeedAd.requestManager.load(inFeedAd.adData.getImgUrl()).into(inFeedAd.coverImage);
                }
            }

            titleView.setText(inFeedAd.adData.getTitle());
            tagView.setText(inFeedAd.adData.getDesc());
            if (inFeedAd.requestManager != null && !TextUtils.isEmpty(inFeedAd.adData.getIconUrl())) {
                // The icon gets rounded corners of 10 dp, turned into pixels for this context, and
                // shows a placeholder while it loads.
                int corner = ScreenUtil.INSTANCE.dpToPx(context, 10.0F);
                RequestBuilder apply = (RequestBuilder) inFeedAd.requestManager
                        .load(inFeedAd.adData.getIconUrl())
                        .placeholder(R.drawable.placeholder_corner_8);
                ((RequestBuilder) apply.transform(new RoundedCorners(corner)))
                        .into(iconView);
            }
            // views and imageViews are cleared before each inflation and then appended to. For
            // image ads coverImage ends up in views twice.
            inFeedAd.clickableViews.add(titleView);
            inFeedAd.clickableViews.add(tagView);
            inFeedAd.clickableViews.add(iconView);
            inFeedAd.clickableViews.add(inFeedAd.coverImage);
            // The clickable views are bound to the container first, then the image views, then the
            // subclass's own binding, and finally the listener for ad events.
            inFeedAd.adData.bindAdToView(context, inFeedAd.adContainer, null, inFeedAd.clickableViews);
            inFeedAd.adData.bindImageViews(inFeedAd.imageViews, 0);
            inFeedAd.bindAdView();
            inFeedAd.adData.setNativeAdEventListener(new TencentNativeAdListener(inFeedAd));
        }
        // `adView` is still null when the context or ad data was null, so the container keeps its
        // old content; the result is null when no container could be created.
        if (adContainer != null && adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
        return adContainer;
    }

    /**
     * Does nothing for a null context, and inflates the root layout only while `adContainer` is
     * null, so later calls keep the first container.
     */
    public final void initContainer(Context context) {
        if (context == null) {
            return;
        }
        NativeAdContainer nativeAdContainer = null;
        if (adContainer == null) {
            View container = LayoutInflater.from(context).inflate(R.layout.layout_native_infeed_root, null);
            nativeAdContainer = container.findViewById(R.id.meta_tencent_native_ad_container);
            adContainer = nativeAdContainer;
        }
    }

    /**
     * Receives the SDK's load result for the request made in `show` and turns it into a success or
     * error notification.
     */
    public class LoadListener implements NativeADUnifiedListener {

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            Logger2.info("BaseTencentNativeAd", "onADLoaded success");
            // Only the first ad is used; a null or empty list sends neither a success nor an error
            // notification.
            if (list != null && list.size() > 0) {
                BaseTencentNativeAd.this.nativeAdData = list.get(0);
                // In bidding mode the ad's eCPM becomes the price, and the ad is stored in
                // `AdCache` under this slot's `uniqueId`.
                if (adInfo.isBidding) {
                    adInfo.price = BaseTencentNativeAd.this.nativeAdData.getECPM();
                    AdCache.SingletonHolder.INSTANCE.nativeAds.put(BaseTencentNativeAd.this.adInfo.uniqueId, BaseTencentNativeAd.this.nativeAdData);
                }
                BaseTencentNativeAd.this.notifyLoadSuccess();
            }
        }

        @Override
        public void onNoAD(AdError error) {
            Logger2.info("BaseTencentNativeAd", "onADLoaded failed");
            // A null error is reported with code 0 and a fixed fallback message.
            BaseTencentNativeAd.this.notifyLoadError(AdError2.create("tencent",
                    error != null ? error.getErrorCode() : 0,
                    error != null ? error.getErrorMsg() : "未知错误"));
        }
    }
}
