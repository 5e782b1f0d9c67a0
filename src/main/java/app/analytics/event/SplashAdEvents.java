/*
 * Descriptors for splash ads: a hot-start scene and the creation of the splash wrapper screen.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class SplashAdEvents {
    public static final SplashAdEvents INSTANCE = null;
    public static final EventDescriptor splashHotScene = new EventDescriptor("event_new_ad_splash_hot_scene", "广告-热启动场景");
    public static final EventDescriptor splashWrapperCreate = new EventDescriptor("event_new_ad_splash_wrapper_create", "开屏广告-Ad_SplashWrapper-onCreate");
}
