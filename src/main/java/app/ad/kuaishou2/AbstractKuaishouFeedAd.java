/*
 * Loads one native feed ad from the Kuaishou SDK and then builds the view that shows it. show()
 * turns the unit id into a position id and starts an asynchronous load. FeedLoadListener receives
 * the result: it keeps the first ad in ksNativeAd, copies its ECPM for bidding slots, and reports
 * success or failure. createAdView() depends on that success having happened first. It inflates
 * the layout, fills text and media according to the material type, and registers the clickable
 * views with download and interaction handlers. Each failure is reported through notifyLoadError
 * or notifyShowError rather than thrown.
 */
package app.ad.kuaishou2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.meta.ad.adapter.kuaishou.KuaishouBiddingAdHolder;
import com.meta.ad.adapter.kuaishou.R;

import adtype.AdMediaSlot;

import java.util.ArrayList;
import java.util.List;

import ad.AdDownloadListener;
import ad.AdInteractionHandler;
import ad.AdVideoPlayListener;
import ad.DislikeClickListener;
import ad.KuaishouInFeedAd;
import aderror.AdError2;
import logging.Logger2;

/**
 * 快手信息流广告（Feed In-Feed Native Ad）<br>
 * <p>
 * 快手信息流广告通过 {@link KsLoadManager} 加载，返回 {@link KsNativeAd} 对象。<br>
 * 该类实现了信息流广告的加载、展示、点击及下载等完整生命周期回调，支持视频和图片两种素材类型。
 */

public abstract class AbstractKuaishouFeedAd extends AdMediaSlot {

    /** 快手信息流广告 SDK 加载管理器 */
    public final KsLoadManager loadManager = KsAdSDK.getLoadManager();
    /** 快手信息流广告对象，加载成功后由系统回调赋值 */
    public KsNativeAd ksNativeAd;
    public boolean loadStarted = false;


    /**
     * 触发广告加载
     * <p>
     * 使用广告 ID（UnitID）构建 {@link KsScene} 场景后，发起信息流广告异步加载请求，
     * 加载结果通过 {@link FeedLoadListener} 回调处理。
     *
     * @param activity 请求广告的 Activity（此参数未使用）
     */
    @Override
    public void show(Activity activity) {
        Logger2.log("KuaishouInFeedNativeAd", "loadAd");
        // With no load manager the load fails with LOAD_MANAGER_NULL and no request is sent.
        if (loadManager == null) {
            notifyLoadError(AdError2.LOAD_MANAGER_NULL);
            return;
        }
        final long adPositionId;
        try {
            // The unit id must parse as a decimal long. For example "123456" becomes position id
            // 123456, while "12ab" throws NumberFormatException and reports AD_ID_INVALID.
            adPositionId = Long.parseLong(adInfo.unitId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            notifyLoadError(AdError2.AD_ID_INVALID);
            return;
        }
        KsScene scene = new KsScene.Builder(adPositionId)
                // 此场景内期望拉取的广告数量
                .adNum(1)
                .build();
        // This call returns at once and the result arrives later on FeedLoadListener. Because the
        // listener is an inner class, it writes into this slot's ksNativeAd and adInfo.
        loadManager.loadNativeAd(scene, new FeedLoadListener());
        Logger2.log("KuaishouInFeedNativeAd", "loadAd start", adPositionId);
    }

    /**
     * 释放广告资源<br>
     * 快手信息流广告无需显式销毁。
     */
    /**
     * 获取快手信息流广告的 View 视图，添加到宿主容器展示<br>
     * <p>
     * 流程：
     * <ol>
     *   <li>检查上下文和广告对象是否有效</li>
     *   <li>填充布局 R.layout.meta_ad_ks_infeed_native_home_two_row_style，并根据广告素材类型（视频/图片）展示媒体素材</li>
     *   <li>绑定广告标题、描述、图标和媒体素材</li>
     *   <li>设置不喜欢按钮和视频播放回调</li>
     *   <li>设置下载监听器并注册可点击区域</li>
     * </ol>
     *
     * @param context 获取广告 View 的 Context
     * @return 构建好的信息流广告 View；若广告对象为空或素材类型不支持则返回 null
     */
    @Nullable
    @Override
    public View createAdView(Context context) {
        Logger2.log("KuaishouInFeedNativeAd", "getView", ksNativeAd != null, adInfo.unitId);
        // Both guards report a show error and return null, so the caller gets no view without also
        // getting an error notification.
        if (context == null) {
            notifyShowError(AdError2.CONTEXT_NULL);
            return null;
        }
        if (ksNativeAd == null) {
            notifyShowError(AdError2.AD_NOT_LOADED);
            return null;
        }
        // The cast requires the concrete object to be a KuaishouInFeedAd, otherwise it throws
        // ClassCastException. The fields read through ad are this object's own fields.
        KuaishouInFeedAd ad = (KuaishouInFeedAd) this;
        // The layout is inflated without a parent, so the root's layout_* attributes are not
        // applied until the caller adds the view to a container.
        View view = LayoutInflater.from(context).inflate(R.layout.meta_ad_ks_infeed_native_home_two_row_style, null);
        ImageView iv_ad_img = (ImageView) view.findViewById(R.id.meta_ad_ks_iv_ad_img);
        CardView card_view_play = (CardView) view.findViewById(R.id.meta_ad_ks_card_view_play);
        FrameLayout player_layout = (FrameLayout) view.findViewById(R.id.meta_ad_ks_player_layout);
        ImageView iv_ad_icon = (ImageView) view.findViewById(R.id.meta_ad_ks_iv_ad_icon);
        ImageView iv_ad_dislike = (ImageView) view.findViewById(R.id.meta_ad_ks_iv_ad_dislike);
        TextView tv_app_name = (TextView) view.findViewById(R.id.meta_ad_ks_tv_app_name);
        TextView tv_app_des = (TextView) view.findViewById(R.id.meta_ad_ks_tv_app_des);

        tv_app_name.setText(ad.ksNativeAd.getAppName());
        tv_app_des.setText(ad.ksNativeAd.getAdDescription());
        RequestManager glide_with = Glide.with(context);
        if (ad.ksNativeAd.getAppIconUrl() != null) {
            glide_with.load(ad.ksNativeAd.getAppIconUrl())
                    .into(iv_ad_icon);
        }
        if (ad.ksNativeAd.getAppIconUrl() != null) {
            glide_with.load(ad.ksNativeAd.getAppIconUrl())
                    .into(iv_ad_icon);
        }
        iv_ad_dislike.setOnClickListener(new DislikeClickListener(ad));
        // The list holds every view that should react to a click. It starts with the root plus the
        // icon, name and description, and the switch below adds either the image or the player
        // container.
        ArrayList<View> list = new ArrayList<>();
        list.add(view);

        list.add(iv_ad_icon);
        list.add(tv_app_name);
        list.add(tv_app_des);

        // 展示广告内容, 指定广告内容展示的view, 注册视图交互
        final int materialType = ad.ksNativeAd.getMaterialType();
        // Case 1 takes the video path and cases 2 and 3 take the image path. Any other value ends
        // the method before listeners are set or views are registered.
        switch (materialType) {
            case 2:
            case 3:
                // 图片素材广告，直接加载图片到 ImageView
                list.add(iv_ad_img);
                // Only the first image is shown. A null or empty list, or an invalid first image,
                // leaves iv_ad_img blank, but it is still registered as clickable.
                if (ad.ksNativeAd.getImageList() != null && !ad.ksNativeAd.getImageList().isEmpty()) {
                    KsImage image = ad.ksNativeAd.getImageList().get(0);
                    if (image != null && image.isValid()) {
                        Glide.with(context)
                                .load(image.getImageUrl())
                                .into(iv_ad_img);
                    }
                }
                break;
            case 1:
                // 视频素材广告，获取快手 SDK 提供的视频播放 View 并添加到播放容器中
                // 需要单独注册视频播放回调以监听播放状态
                card_view_play.setVisibility(View.VISIBLE);
                list.add(player_layout);
                ad.ksNativeAd.setVideoPlayListener(new AdVideoPlayListener(ad));
                KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                        .dataFlowAutoStart(true)
                        .build();
                View videoView = ad.ksNativeAd.getVideoView(context, videoPlayConfig);
                // The video view is attached only when it has no parent, because Android's addView
                // throws IllegalStateException for a view that already has one. removeAllViews
                // empties the container before the new view goes in.
                if (videoView != null && videoView.getParent() == null) {
                    player_layout.removeAllViews();
                    player_layout.addView(videoView);
                }
                break;
            default:
                ad.notifyShowError(AdError2.UNSUPPORTED_MATERIAL);
                return null;
        }

        // 设置下载监听器，追踪应用下载进度（适用于应用类广告）
        ad.ksNativeAd.setDownloadListener(new AdDownloadListener(ad, context));
        // 注册可点击区域，确保用户点击后能触发广告交互回调
        ad.ksNativeAd.registerViewForInteraction((ViewGroup) view, list, new AdInteractionHandler(ad, context));
        return view;

    }

    /**
     * 快手信息流广告加载回调监听器<br>
     * <p>
     * 实现 {@link KsLoadManager.NativeAdListener} 接口，处理广告加载成功和失败事件。
     * 加载成功后取第一条 KsNativeAd 并存入宿主的 ksNativeAd 字段，
     * 对于竞价广告还会提取 ECPM 价格并缓存到 {@link KuaishouBiddingAdHolder}。
     */
    public class FeedLoadListener implements KsLoadManager.NativeAdListener {

        /**
         * 快手广告加载失败回调<br>
         * 将错误码和错误信息封装为 AdError2 并通知监听器。
         *
         * @param code     错误码
         * @param msg      错误描述
         */
        @Override
        public void onError(final int code, final String msg) {
            Logger2.log("KuaishouInFeedNativeAd", "onError", code, msg, adInfo.unitId);
            // The SDK's code and message are wrapped together with the provider into a load error.
            notifyLoadError(AdError2.create(adInfo.provider, code, msg));
        }

        /**
         * 快手广告加载成功回调<br>
         * <p>
         * 取广告列表中的第一条 KsNativeAd 赋值给宿主。
         * 若为竞价广告，从 KsNativeAd 中提取 ECPM 作为广告价格，
         * 并缓存到 {@link KuaishouBiddingAdHolder} 供竞价回传使用。
         *
         * @param ksNativeAds 快手原生广告对象列表，可能为 null 或空
         */
        @Override
        public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAds) {
            // A null or empty list counts as no fill and reports NO_AD_RETURNED.
            if (ksNativeAds == null || ksNativeAds.isEmpty()) {
                notifyLoadError(AdError2.NO_AD_RETURNED);
                return;
            }
            // Only the first ad is kept, matching the adNum(1) request. A null first entry is
            // treated as no fill.
            ksNativeAd = ksNativeAds.get(0);
            if (ksNativeAd == null) {
                notifyLoadError(AdError2.NO_AD_RETURNED);
                return;
            }
            // For bidding slots, the ad's ECPM becomes adInfo.price, and the ad is stored in
            // KuaishouBiddingAdHolder under adInfo.uniqueId.
            if (adInfo.isBidding) {
                adInfo.price = ksNativeAd.getECPM();
                KuaishouBiddingAdHolder.getInstance().putInFeedNativeAd(adInfo.uniqueId, ksNativeAd);
            }
            // Success is reported last, so listeners already see ksNativeAd and the price when
            // they are called.
            notifyLoadSuccess();

        }
    }
}
