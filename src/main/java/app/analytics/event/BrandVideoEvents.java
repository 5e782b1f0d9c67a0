/*
 * Descriptors for a brand video ad: its exposure, its close, and clicks to share it or to open the
 * official website. Unlike the event_new_ad sets, these keys carry no event_ prefix.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class BrandVideoEvents {
    public static final BrandVideoEvents INSTANCE = null;
    public static final EventDescriptor brandVideoClickToShare = new EventDescriptor("brand_video_click_to_share", "品牌广告点击分享");
    public static final EventDescriptor brandVideoClickToWebsite = new EventDescriptor("brand_video_click_to_website", "品牌广告点击跳转官网");
    public static final EventDescriptor brandVideoClose = new EventDescriptor("brand_video_close", "关闭品牌广告");
    public static final EventDescriptor brandVideoShow = new EventDescriptor("brand_video_show", "品牌广告曝光");
}
