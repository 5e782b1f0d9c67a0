/*
 * The same four lifecycle signals as the intermodal wrapper set, but for the plain ad wrapper
 * screen: onCreate, onNewIntent, empty launch parameters and an invalid package name.
 */
package app.analytics.event;

import app.event.EventDescriptor;

public final class AdWrapperEvents {
    public static final AdWrapperEvents INSTANCE = null;
    public static final EventDescriptor adWrapperCreate = new EventDescriptor("event_new_ad_wrapper_create", "广告-AdWrapper-onCreate");
    public static final EventDescriptor adWrapperNewIntent = new EventDescriptor("event_new_ad_wrapper_newintent", "广告-AdWrapper-onNewIntent");
    public static final EventDescriptor adWrapperIntentNull = new EventDescriptor("event_new_ad_wrapper_intent_null", "广告-AdWrapper-拉起时参数为空");
    public static final EventDescriptor adWrapperPkgInvalid = new EventDescriptor("event_new_ad_wrapper_pkg_invalid", "广告-AdWrapper-拉起时包名错误");
}
