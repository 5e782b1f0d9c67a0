/*
 * Event descriptors for the lifecycle of an intermodal ad wrapper screen: creation, a new intent
 * arriving, a launch with empty parameters and a launch with a wrong package name. The first
 * argument is the event key sent upstream, and the second is a Chinese label.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class AdIntermodalWrapperEvents {
    public static final AdIntermodalWrapperEvents INSTANCE = null;
    public static final EventDescriptor adIntermodalWrapperCreate = new EventDescriptor("event_new_ad_intermodal_wrapper_create", "广告-AdIntermodalWrapper-onCreate");
    public static final EventDescriptor adIntermodalWrapperNewIntent = new EventDescriptor("event_new_ad_intermodal_wrapper_newintent", "广告-AdIntermodalWrapper-onNewIntent");
    public static final EventDescriptor adIntermodalWrapperIntentNull = new EventDescriptor("event_new_ad_intermodal_wrapper_intent_null", "广告-AdIntermodalWrapper-拉起时参数为空");
    public static final EventDescriptor adIntermodalWrapperPkgInvalid = new EventDescriptor("event_new_ad_intermodal_wrapper_pkg_invalid", "广告-AdIntermodalWrapper-拉起时包名错误");
}
